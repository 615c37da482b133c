// Replacement for the maker's core library dallelin.core: a block entity holding an RGB16 colour name.
package dallelin.core.common.rgb16;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import dallelin.core.common.tileentity.TileEntityBase;

public class TileEntityRGB16 extends TileEntityBase
{
	private String name = "white";
	private int color = 0xFFFFFF;

	public TileEntityRGB16(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

	public void setRGB16(String name)
	{
		this.name = name;
		this.color = new RGB16(name).getColor();
	}

	public String getRGB16() { return this.name; }

	public int getColor() { return this.color; }

	@Override
	public void buildNBT(CompoundTag nbtTag) { nbtTag.m_128359_("rgb16", this.name); }

	@Override
	public void processNBT(CompoundTag nbtTag) { setRGB16(nbtTag.m_128441_("rgb16") ? nbtTag.m_128461_("rgb16") : "white"); }
}
