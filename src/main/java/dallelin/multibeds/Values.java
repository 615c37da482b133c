/*
 * Lookups into Roster's registered beds and blankets, plus the mapping from a palette index to a
 * packed ARGB colour.
 */
package dallelin.multibeds;

import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Material;

import dallelin.multibeds.common.misc.EnumBedStyle;

public class Values
{
	public static final Material material = Material.f_76320_;

	public static Block getBed(EnumBedStyle style)
	{
		// A switch expression over the enum must cover every constant, so a new EnumBedStyle fails
		// to compile until a case is added here.
		return switch (style)
		{
			case CUSTOM -> Roster.Blocks.CUSTOM.get();
			case SLAB -> Roster.Blocks.SLAB.get();
			case COT -> Roster.Blocks.COT.get();
			case CLASSIC -> Roster.Blocks.CLASSIC.get();
			case VINTAGE -> Roster.Blocks.VINTAGE.get();
			case MODERN -> Roster.Blocks.MODERN.get();
			case RUSTIC -> Roster.Blocks.RUSTIC.get();
		};
	}

	public static Item getBlanket(DyeColor color)
	{
		return Roster.Items.BLANKETS.get(color).get();
	}

	// One palette serves every palette byte: the index bits RRRGGGBB spread over each channel.
	// A set alpha flag keeps the colour but makes the pixel see-through.
	public static int getColorFor(byte palette, int index, boolean alpha)
	{
		// Example: index 145 is 100 100 01, giving red and green 4*255/7 = 145 and blue 1*255/3 =
		// 85, so the result without alpha is 0xFF919155.
		int red = (index >> 5 & 7) * 255 / 7, green = (index >> 2 & 7) * 255 / 7, blue = (index & 3) * 255 / 3;
		return (alpha ? 0 : 0xFF000000) | red << 16 | green << 8 | blue;
	}
}
