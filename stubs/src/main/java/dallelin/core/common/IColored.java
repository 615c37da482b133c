// Replacement for the maker's core library dallelin.core: blocks and items that give a tint colour per tint index.
package dallelin.core.common;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;

public interface IColored
{
	int getColorFor(Data data, int tintIndex);

	// world and pos are null when an item is tinted; stack is empty when a placed block is tinted.
	public static class Data
	{
		public final BlockGetter world;
		public final BlockPos pos;
		public final ItemStack stack;

		public Data(BlockGetter world, BlockPos pos, ItemStack stack)
		{
			this.world = world;
			this.pos = pos;
			this.stack = stack;
		}
	}
}
