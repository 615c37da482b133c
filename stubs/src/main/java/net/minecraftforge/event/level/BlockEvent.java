// Stand-in for Forge 45.
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event
{
	private final LevelAccessor level;
	private final BlockPos pos;

	public BlockEvent(LevelAccessor level, BlockPos pos)
	{
		this.level = level;
		this.pos = pos;
	}

	public LevelAccessor getLevel() { return level; }

	public BlockPos getPos() { return pos; }

	public static class EntityPlaceEvent extends BlockEvent
	{
		private final Entity entity;

		/**
		 * This stub drops placedAgainst, while Forge's event keeps it and the snapshot for
		 * getPlacedAgainst and getBlockSnapshot.
		 */
		public EntityPlaceEvent(BlockSnapshot blockSnapshot, BlockState placedAgainst, Entity entity)
		{
			super(blockSnapshot.getLevel(), blockSnapshot.getPos());
			this.entity = entity;
		}

		public Entity getEntity() { return entity; }

		@Override
		public boolean isCancelable() { return true; }
	}
}
