/*
 * Builds three static lists when the class loads: bed texture locations, bed model parts, and
 * ladder model parts. The texture-path helpers feed both the texture list and the default textures
 * given to parts, so the same strings appear in both. The part lists are assembled from fixed type
 * names combined with bed styles, filtered by whether each style is gangable or bunkable.
 */
package dallelin.multibeds.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dallelin.core.client.model.IPartData;
import dallelin.multibeds.common.misc.EnumBedStyle;
import dallelin.multibeds.common.misc.EnumBlanket;
import dallelin.multibeds.common.misc.EnumSpreadArt;

@OnlyIn(Dist.CLIENT)
class Parts {
	static final List<ResourceLocation> BED_TEXTURES = getBedTextures();
	static final List<IPartData> BED_MODELS = getBedModels();
	static final List<IPartData> LADDER_MODELS = getLadderModels();

	static String getMattressTexture() { return "multibeds:block/mattress"; }

	static String getPillowTexture() { return "multibeds:block/pillow"; }

	private static String getDefaultPillowTexture() { return "multibeds:block/pillow_bare"; }

	static String getSheetTexture() { return "multibeds:block/fitted_sheet"; }

	/**
	 * The final path segment is the enum value's m_7912_ result, appended under blanket/.
	 */
	static String getBlanketTexture(EnumBlanket blanket) { return "multibeds:block/blanket/" + blanket.m_7912_(); }

	static String getArtTexture(EnumSpreadArt art) { return "multibeds:block/art/" + art.m_7912_(); }

	private static List<ResourceLocation> getBedTextures() {
		List<ResourceLocation> list = new ArrayList<>();

		list.add(new ResourceLocation(getMattressTexture()));
		list.add(new ResourceLocation(getPillowTexture()));
		list.add(new ResourceLocation(getDefaultPillowTexture()));
		list.add(new ResourceLocation(getSheetTexture()));

		// NONE and BANNER are skipped, so no texture location is listed for them. The same applies
		// to NONE and CUSTOM in the art loop below.
		for ( EnumBlanket style : EnumBlanket.values() )
			if ( style != EnumBlanket.NONE && style != EnumBlanket.BANNER )
				list.add(new ResourceLocation(getBlanketTexture(style)));

		for ( EnumSpreadArt art : EnumSpreadArt.values() )
			if ( art != EnumSpreadArt.NONE && art != EnumSpreadArt.CUSTOM ) list.add(new ResourceLocation(getArtTexture(art)));

		return list;
	}

	private static List<IPartData> getBedModels() {
		List<IPartData> list = new ArrayList<>();

		list.add(new PartData("common/art"));
		list.add(new PartData("common/art_custom_foot"));
		list.add(new PartData("common/art_custom_head"));

		String[] types = new String[] { "bunk", "single", "left", "middle", "right" };

		for ( String type : types ) {
			// Banner parts default to the plain white blanket texture and blanket parts to plain
			// red. Each type gets foot and head variants, and banners also get mirrored ones.
			list.add(new PartData("common/banner_" + type + "_foot", getBlanketTexture(EnumBlanket.PLAIN_WHITE)));
			list.add(new PartData("common/banner_" + type + "_foot_mirror", getBlanketTexture(EnumBlanket.PLAIN_WHITE)));
			list.add(new PartData("common/banner_" + type + "_head", getBlanketTexture(EnumBlanket.PLAIN_WHITE)));
			list.add(new PartData("common/banner_" + type + "_head_mirror", getBlanketTexture(EnumBlanket.PLAIN_WHITE)));
			list.add(new PartData("common/blanket_" + type + "_foot", getBlanketTexture(EnumBlanket.PLAIN_RED)));
			list.add(new PartData("common/blanket_" + type + "_head", getBlanketTexture(EnumBlanket.PLAIN_RED)));

			// Only left and right also get bunk variants, for example
			// "common/banner_bunk_left_foot" and "common/blanket_bunk_right_head_mirror".
			if ( type.equals("left") || type.equals("right") ) {
				list.add(new PartData("common/banner_bunk_" + type + "_foot", getBlanketTexture(EnumBlanket.PLAIN_WHITE)));
				list.add(new PartData("common/banner_bunk_" + type + "_foot_mirror", getBlanketTexture(EnumBlanket.PLAIN_WHITE)));
				list.add(new PartData("common/banner_bunk_" + type + "_head", getBlanketTexture(EnumBlanket.PLAIN_WHITE)));
				list.add(new PartData("common/banner_bunk_" + type + "_head_mirror", getBlanketTexture(EnumBlanket.PLAIN_WHITE)));
				list.add(new PartData("common/blanket_bunk_" + type + "_foot", getBlanketTexture(EnumBlanket.PLAIN_RED)));
				list.add(new PartData("common/blanket_bunk_" + type + "_head", getBlanketTexture(EnumBlanket.PLAIN_RED)));
			}

			// "bunk" stops after banners and blankets in this loop; its frame parts come from the
			// bunkable loop further down. "single" gets mattress, slat and frame parts but no
			// pillow part.
			if ( !type.equals("bunk") ) {
				if ( !type.equals("single") ) list.add(new PartData("common/pillow_" + type, getDefaultPillowTexture()));

				list.add(new PartData("common/mattress_" + type + "_foot", getMattressTexture()));
				list.add(new PartData("common/mattress_" + type + "_head", getMattressTexture()));

				list.add(new PartData("base/slat_" + type + "_foot"));
				list.add(new PartData("base/slat_" + type + "_head"));

				for ( EnumBedStyle style : EnumBedStyle.values() )
					if ( type.equalsIgnoreCase("single") || style.isGangable() ) {
						list.add(new PartData(style + "/" + type + "_foot"));
						list.add(new PartData(style + "/" + type + "_head"));
					}
			}
		}

		types = new String[] { "bottom", "middle", "top" };

		// Each bunkable style adds two rails and foot and head parts for bottom, middle and top,
		// which is eight parts per style.
		for ( EnumBedStyle style : EnumBedStyle.values() )
			if ( style.isBunkable() ) {
				list.add(new PartData(style + "/bunk_rail_left"));
				list.add(new PartData(style + "/bunk_rail_right"));

				for ( String type : types ) {
					list.add(new PartData(style + "/bunk_" + type + "_foot"));
					list.add(new PartData(style + "/bunk_" + type + "_head"));
				}
			}

		list.add(new PartData("item/parts/pillow", getDefaultPillowTexture()));
		list.add(new PartData("item/parts/mattress", getMattressTexture()));

		list.add(new PartData("item/parts/base_slat"));

		// Every style gets an item part, whether or not it is gangable or bunkable.
		for ( EnumBedStyle style : EnumBedStyle.values() )
			list.add(new PartData("item/parts/bed_" + style));

		return list;
	}

	private static List<IPartData> getLadderModels() {
		List<IPartData> list = new ArrayList<>();

		// These four names match the "ladder/" + type parts that ModelLadder requests for blocks.
		list.add(new PartData("ladder/bottom"));
		list.add(new PartData("ladder/middle"));
		list.add(new PartData("ladder/single"));
		list.add(new PartData("ladder/top"));

		// The item model always requests this part.
		list.add(new PartData("ladder/inventory"));

		return list;
	}
}
