// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.*;
import java.util.function.UnaryOperator;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

// A template read from structure NBT: "palette" states and "blocks" {pos, state, nbt}.
public class StructureTemplate
{
	// Stands in for mixin weaving: each hook may replace the block info loadPalette hands to addToLists (the host fills it from the mixin configs).
	public static final List<UnaryOperator<StructureBlockInfo>> ADD_TO_LISTS_HOOKS = new ArrayList<>();
	private final List<StructureBlockInfo> blocks = new ArrayList<>();

	// Host/test: the blocks as loaded.
	public List<StructureBlockInfo> getBlocks() { return this.blocks; }

	public void load(CompoundTag tag)
	{
		this.blocks.clear();
		loadPalette(tag.m_128437_("palette", 10), tag.m_128437_("blocks", 10));
	}

	private void loadPalette(ListTag paletteTag, ListTag blocksTag)
	{
		List<BlockState> palette = new ArrayList<>();
		for (int i = 0; i < paletteTag.size(); i++) palette.add(readBlockState(paletteTag.m_128728_(i)));
		for (int i = 0; i < blocksTag.size(); i++)
		{
			CompoundTag entry = blocksTag.m_128728_(i);
			ListTag pos = entry.m_128437_("pos", 3);
			BlockPos blockPos = new BlockPos(pos.m_128763_(0), pos.m_128763_(1), pos.m_128763_(2));
			StructureBlockInfo info = new StructureBlockInfo(blockPos, palette.get(entry.m_128451_("state")), entry.m_128441_("nbt") ? entry.m_128469_("nbt") : null);
			for (UnaryOperator<StructureBlockInfo> hook : ADD_TO_LISTS_HOOKS) info = hook.apply(info);
			addToLists(info);
		}
	}

	private void addToLists(StructureBlockInfo info) { this.blocks.add(info); }

	private static BlockState readBlockState(CompoundTag tag)
	{
		Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(tag.m_128461_("Name")));
		BlockState state = (block != null ? block : Blocks.f_50016_).m_49966_();
		CompoundTag properties = tag.m_128469_("Properties");
		for (String name : properties.m_128431_())
		{
			Property<?> property = state.m_60734_().m_49965_().m_61081_(name);
			if (property != null) state = withValue(state, property, properties.m_128461_(name));
		}
		return state;
	}

	private static <T extends Comparable<T>> BlockState withValue(BlockState state, Property<T> property, String value)
	{
		return property.m_6215_(value).map(v -> state.m_61124_(property, v)).orElse(state);
	}

	public static class StructureBlockInfo
	{
		public final BlockPos f_74675_;
		public final BlockState f_74676_;
		public final CompoundTag f_74677_;

		public StructureBlockInfo(BlockPos pos, BlockState state, CompoundTag nbt)
		{
			this.f_74675_ = pos;
			this.f_74676_ = state;
			this.f_74677_ = nbt;
		}
	}
}
