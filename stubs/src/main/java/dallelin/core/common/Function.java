// Replacement for the maker's core library dallelin.core: small world and player helpers.
package dallelin.core.common;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Function
{
	// Marks the tile changed and sends a block update so clients receive its data.
	public static void syncTile(BlockEntity tile)
	{
		tile.m_6596_();
		if (tile.m_58904_() != null)
		{
			BlockState state = tile.m_58900_();
			tile.m_58904_().m_7260_(tile.m_58899_(), state, state, 3);
		}
	}

	// Into the inventory; whatever does not fit is dropped at the player.
	public static void giveItem(Player player, ItemStack stack)
	{
		if (!player.m_150109_().m_36054_(stack) && !stack.m_41619_()) player.m_36176_(stack, false);
	}
}
