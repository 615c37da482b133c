// Stand-in for Forge 45.
package net.minecraftforge.common.util;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.*;

public record BlockSnapshot(LevelAccessor getLevel, BlockPos getPos)
{
	/**
	 * This stub ignores dim and records no block state, unlike Forge's snapshot.
	 */
	public static BlockSnapshot create(ResourceKey<Level> dim, LevelAccessor level, BlockPos pos) { return new BlockSnapshot(level, pos.m_7949_()); }
}
