// Replacement for the maker's core library dallelin.core: the block state an item stack would place.
package dallelin.core.common;

import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class UseContext
{
	public static BlockState getBlockPlacementStateFor(ItemStack stack)
	{
		return stack != null && stack.m_41720_() instanceof BlockItem ? ((BlockItem) stack.m_41720_()).m_40614_().m_49966_() : Blocks.f_50016_.m_49966_();
	}

	public static BlockState getBlockPlacementStateFor(ItemStack stack, Level world) { return getBlockPlacementStateFor(stack); }
}
