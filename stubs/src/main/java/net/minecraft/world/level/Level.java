// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.*;

// Block states and block entities in plain maps; a client level built on a server level shares them.
public abstract class Level implements LevelAccessor
{
	public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("dimension")), new ResourceLocation("overworld"));
	public final boolean f_46443_;
	private final Storage storage;
	// Host/test records: the last sound played here, positions given a scheduled tick, updates sent to clients, entities added.
	public SoundEvent lastSound;
	public final List<BlockPos> scheduledTicks = new ArrayList<>();
	public int sentBlockUpdates;
	public final List<Entity> addedEntities = new ArrayList<>();

	protected Level(boolean clientSide)
	{
		this.f_46443_ = clientSide;
		this.storage = new Storage();
	}

	protected Level(Level shared, boolean clientSide)
	{
		this.f_46443_ = clientSide;
		this.storage = shared.storage;
	}

	private static class Storage
	{
		final Map<BlockPos, BlockState> states = new HashMap<>();
		final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
		Holder<Biome> biome = new Holder.Reference<>(ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("plains")), List.of(BiomeTags.f_215817_));
	}

	// Host/test: the biome every position of this level (and levels sharing it) lies in.
	public void setBiome(Holder<Biome> biome) { this.storage.biome = biome; }

	public ResourceKey<Level> m_46472_() { return f_46428_; }

	public boolean m_7967_(Entity entity) { return this.addedEntities.add(entity); }

	@Override
	public boolean m_5776_() { return this.f_46443_; }

	@Override
	public Holder<Biome> m_204166_(BlockPos pos) { return this.storage.biome; }

	@Override
	public BlockState m_8055_(BlockPos pos)
	{
		BlockState state = this.storage.states.get(pos);
		return state != null ? state : Blocks.f_50016_.m_49966_();
	}

	@Override
	public BlockEntity m_7702_(BlockPos pos) { return this.storage.blockEntities.get(pos); }

	@Override
	public FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); }

	// Flags: 1 notifies neighbours, 2 sends the change to clients, 16 skips neighbour shape updates.
	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags)
	{
		// No onRemove or onPlace hook runs and no light update happens, unlike Minecraft.
		BlockState old = m_8055_(pos);
		if (old == state) return false;
		if (state.m_60795_()) this.storage.states.remove(pos);
		else this.storage.states.put(pos, state);
		BlockEntity tile = this.storage.blockEntities.get(pos);
		if (tile != null && old.m_60734_() != state.m_60734_())
		{
			this.storage.blockEntities.remove(pos);
			tile.m_7651_();
			tile = null;
		}
		if (tile != null) tile.m_155250_(state);
		else if (state.m_60734_() instanceof EntityBlock entityBlock && (tile = entityBlock.m_142194_(pos, state)) != null)
		{
			this.storage.blockEntities.put(pos, tile);
			tile.m_142339_(this);
		}
		if ((flags & 2) != 0) m_7260_(pos, old, state, flags);
		// Neighbours are notified on client levels too, while Minecraft does this only on the
		// server.
		if ((flags & 1) != 0) m_6289_(pos, old.m_60734_());
		// Only flag 1 is cleared for shape updates, while Minecraft also clears 32.
		if ((flags & 16) == 0) state.m_60701_(this, pos, flags & ~1);
		return true;
	}

	@Override
	public boolean m_7471_(BlockPos pos, boolean isMoving) { return m_7731_(pos, m_6425_(pos).m_76188_(), 3 | (isMoving ? 64 : 0)); }

	/**
	 * Visits neighbours in Direction.values() order and posts no Forge NeighborNotifyEvent, while
	 * Minecraft orders west, east, down, up, north, south.
	 */
	@Override
	public void m_6289_(BlockPos pos, Block block) { for (Direction dir : Direction.values()) m_46586_(pos.m_121945_(dir), block, pos); }

	public void m_46586_(BlockPos pos, Block block, BlockPos fromPos) { m_8055_(pos).m_60690_(this, pos, block, fromPos, false); }

	public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) { this.sentBlockUpdates++; }

	/**
	 * The fluid and delay are dropped and the tick never runs.
	 */
	@Override
	public void m_186469_(BlockPos pos, Fluid fluid, int delay) { this.scheduledTicks.add(pos); }

	@Override
	public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { this.lastSound = sound; }
}
