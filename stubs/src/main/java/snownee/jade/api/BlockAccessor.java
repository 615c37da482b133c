// Stand-in for Jade 10.
package snownee.jade.api;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockAccessor
{
	Level getLevel();

	Player getPlayer();

	BlockPos getPosition();

	BlockState getBlockState();

	BlockEntity getBlockEntity();

	default Block getBlock() { return getBlockState().m_60734_(); }
}
