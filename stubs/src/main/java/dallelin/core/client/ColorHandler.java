// Replacement for the maker's core library dallelin.core: block and item colour handlers asking IColored.
package dallelin.core.client;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.*;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;
import dallelin.core.common.IColored;

public class ColorHandler
{
	public static class BlockColor implements net.minecraft.client.color.block.BlockColor
	{
		public static final BlockColor INSTANCE = new BlockColor();

		@Override
		public int m_92566_(BlockState state, BlockAndTintGetter world, BlockPos pos, int tintIndex)
		{
			return state.m_60734_() instanceof IColored colored ? colored.getColorFor(new IColored.Data(world, pos, ItemStack.f_41583_), tintIndex) : 0xFFFFFF;
		}
	}

	public static class ItemColor implements net.minecraft.client.color.item.ItemColor
	{
		public static final ItemColor INSTANCE = new ItemColor();

		@Override
		public int m_92671_(ItemStack stack, int tintIndex)
		{
			Object owner = stack.m_41720_() instanceof BlockItem item ? item.m_40614_() : stack.m_41720_();
			return owner instanceof IColored colored ? colored.getColorFor(new IColored.Data(null, null, stack), tintIndex) : 0xFFFFFF;
		}
	}
}
