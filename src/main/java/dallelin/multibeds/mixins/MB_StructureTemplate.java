/*
 * Intercepts structure palette loading so that, when replaceStructureBeds is on, each of sixteen
 * listed vanilla bed blocks is swapped for a RUSTIC multi-bed that keeps the bed's part and
 * facing. The new block info carries NBT holding sheet, pillow and blanket item tags. The sheet
 * and pillow tags are built lazily into static fields and the blanket tags into a per-colour map,
 * so later replacements reuse them.
 */
package dallelin.multibeds.mixins;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

import dallelin.core.common.rgb16.RGB16StackHelper;
import dallelin.multibeds.Configuration;
import dallelin.multibeds.Roster;
import dallelin.multibeds.Values;
import dallelin.multibeds.common.block.BlockMultiBedBase;

@Mixin(StructureTemplate.class)
public class MB_StructureTemplate
{
	private static volatile CompoundTag SHEET = null;
	private static volatile CompoundTag PILLOW = null;
	private static final Map<DyeColor, CompoundTag> BLANKETS = Collections.synchronizedMap(new HashMap<>());

	/**
	 * Mixin passes the StructureBlockInfo that loadPalette is about to hand to addToLists through
	 * this method and forwards whatever it returns, so the swap happens before addToLists ever
	 * sees the info.
	 */
	@ModifyArg(method = "loadPalette", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/levelgen/structure/templatesystem/StructureTemplate;addToLists(Lnet/minecraft/world/level/levelgen/structure/templatesystem/StructureTemplate$StructureBlockInfo;Ljava/util/List;Ljava/util/List;Ljava/util/List;)V"))
	private StructureTemplate.StructureBlockInfo multibeds_loadPalette_StructureBlockInfo_ModifyArg(StructureTemplate.StructureBlockInfo original)
	{
		// The bed check runs before the config lookup, and if either fails the original info is
		// returned unchanged.
		if (this.isBed(original.f_74676_.m_60734_()) && Configuration.GENERAL.replaceStructureBeds.get())
		{
			BedPart part = original.f_74676_.m_61143_(BedBlock.f_49440_);
			Direction facing = original.f_74676_.m_61143_(BedBlock.f_54117_);
			// Part and facing are copied so that both halves of a two-block bed map to matching
			// multi-bed halves. WATERLOGGED is forced to false rather than taken from the source.
			BlockState multibed = Roster.Blocks.RUSTIC.get().m_49966_().m_61124_(BlockMultiBedBase.f_54117_, facing).m_61124_(BlockMultiBedBase.f_49440_, part).m_61124_(BlockMultiBedBase.WATERLOGGED, false);
			CompoundTag nbtTag = new CompoundTag();
			// The keys sheet_item, pillow_item, blanket_item and mirror form the data given with
			// the new state. The blanket follows the source bed's colour, while the sheet and
			// pillow are always the cached white-tinted items.
			nbtTag.m_128365_("sheet_item", this.getSheet());
			nbtTag.m_128365_("pillow_item", this.getPillow());
			nbtTag.m_128365_("blanket_item", this.getBlanket(original.f_74676_.m_60734_()));
			nbtTag.m_128379_("mirror", false);
			// Only the state and NBT are replaced; original.f_74675_ is carried over as is.
			return new StructureTemplate.StructureBlockInfo(original.f_74675_, multibed, nbtTag);
		}

		return original;
	}

	private CompoundTag getSheet()
	{
		// A null field means the tag is not built yet. The tag is filled in a local variable
		// before it is written to the volatile field, so readers never see a half-filled tag.
		if (SHEET == null)
		{
			CompoundTag tag = new CompoundTag();
			RGB16StackHelper.setRGB16(new ItemStack(Roster.Items.SHEET.get()), "white").m_41739_(tag);
			SHEET = tag;
		}

		return SHEET;
	}

	private CompoundTag getPillow()
	{
		if (PILLOW == null)
		{
			CompoundTag tag = new CompoundTag();
			RGB16StackHelper.setRGB16(new ItemStack(Roster.Items.PILLOW.get()), "white").m_41739_(tag);
			PILLOW = tag;
		}

		return PILLOW;
	}

	private CompoundTag getBlanket(Block block)
	{
		// A block that is not a BedBlock falls back to WHITE. For example, a bed whose m_49554_()
		// returns DyeColor.RED builds one red blanket tag, which every later red bed reuses.
		DyeColor color = block instanceof BedBlock ? ((BedBlock) block).m_49554_() : DyeColor.WHITE;

		// containsKey, put and get are separate synchronized calls, so two threads can both build
		// a tag for the same colour, and the later put replaces the earlier one.
		if (!BLANKETS.containsKey(color))
		{
			CompoundTag tag = new CompoundTag();
			new ItemStack(Values.getBlanket(color)).m_41739_(tag);
			BLANKETS.put(color, tag);
		}

		return BLANKETS.get(color);
	}

	private boolean isBed(Block block)
	{
		// The instanceof test comes first, so the identity checks against the sixteen Blocks
		// constants only run for BedBlock instances. Any BedBlock not in the list returns false
		// and is left alone.
		return block instanceof BedBlock && (block == Blocks.f_50029_ || block == Blocks.f_50025_
				|| block == Blocks.f_50026_ || block == Blocks.f_50023_ || block == Blocks.f_50021_
				|| block == Blocks.f_50027_ || block == Blocks.f_50017_ || block == Blocks.f_50022_
				|| block == Blocks.f_50019_ || block == Blocks.f_50068_ || block == Blocks.f_50067_
				|| block == Blocks.f_50020_ || block == Blocks.f_50024_ || block == Blocks.f_50028_
				|| block == Blocks.f_50066_ || block == Blocks.f_50018_);
	}
}
