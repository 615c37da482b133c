// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockEntity
{
	private final BlockEntityType<?> type;
	protected Level f_58857_;
	protected final BlockPos f_58858_;
	protected boolean f_58859_;
	private BlockState blockState;
	private CompoundTag persistentData;

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state)
	{
		this.type = type;
		this.f_58858_ = pos;
		this.blockState = state;
	}

	public Level m_58904_() { return this.f_58857_; }

	public void m_142339_(Level level) { this.f_58857_ = level; }

	public BlockPos m_58899_() { return this.f_58858_; }

	public BlockState m_58900_() { return this.blockState; }

	public void m_155250_(BlockState state) { this.blockState = state; }

	public void m_7651_() { this.f_58859_ = true; }

	/**
	 * Empty here; vanilla marks the chunk as changed and updates comparator output around the
	 * block.
	 */
	public void m_6596_()
	{
	}

	// Forge keeps other mods' data under "ForgeData".
	public void m_142466_(CompoundTag tag) { if (tag.m_128425_("ForgeData", 10)) this.persistentData = tag.m_128469_("ForgeData"); }

	protected void m_183515_(CompoundTag tag) { if (this.persistentData != null) tag.m_128365_("ForgeData", this.persistentData.m_6426_()); }

	public final CompoundTag m_187480_()
	{
		CompoundTag tag = m_187482_();
		tag.m_128359_("id", ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(this.type).toString());
		return tag;
	}

	public final CompoundTag m_187482_()
	{
		CompoundTag tag = new CompoundTag();
		m_183515_(tag);
		return tag;
	}

	public CompoundTag m_5995_() { return new CompoundTag(); }

	public void handleUpdateTag(CompoundTag tag) { m_142466_(tag); }

	public CompoundTag getPersistentData()
	{
		if (this.persistentData == null) this.persistentData = new CompoundTag();
		return this.persistentData;
	}

	public AABB getRenderBoundingBox() { return new AABB(this.f_58858_); }
}
