// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.level.block.state;

import com.google.common.collect.ImmutableMap;
import net.minecraft.core.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.HitResult;

public class BlockState extends BlockBehaviour.BlockStateBase
{
	public BlockState(Block owner, ImmutableMap<Property<?>, Comparable<?>> values) { super(owner, values); }

	@Override
	protected BlockState m_7160_() { return this; }

	public Direction getBedDirection(LevelReader level, BlockPos pos) { return m_60734_().getBedDirection(this, level, pos); }

	public ItemStack getCloneItemStack(HitResult target, BlockGetter level, BlockPos pos, Player player)
	{
		return m_60734_().getCloneItemStack(this, target, level, pos, player);
	}
}
