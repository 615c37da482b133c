// Replacement for the maker's core library dallelin.core: a block entity whose data is written and read by one pair of methods.
package dallelin.core.common.tileentity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

public abstract class TileEntityBase extends BlockEntity
{
	public TileEntityBase(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

	public abstract void buildNBT(CompoundTag nbtTag);

	public abstract void processNBT(CompoundTag nbtTag);

	@Override
	protected void m_183515_(CompoundTag nbtTag)
	{
		super.m_183515_(nbtTag);
		buildNBT(nbtTag);
	}

	// Also reached by handleUpdateTag, so the client reads the update tag the same way.
	@Override
	public void m_142466_(CompoundTag nbtTag)
	{
		super.m_142466_(nbtTag);
		processNBT(nbtTag);
	}

	@Override
	public CompoundTag m_5995_() { return m_187480_(); }

	// On the client the block is marked for a fresh model built from getModelData.
	public void requestModelDataUpdate()
	{
		if (this.f_58857_ != null && this.f_58857_.m_5776_()) this.f_58857_.m_7260_(this.f_58858_, m_58900_(), m_58900_(), 8);
	}

	public ModelData getModelData() { return ModelData.EMPTY; }
}
