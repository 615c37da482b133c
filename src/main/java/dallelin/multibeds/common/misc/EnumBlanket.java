/*
 * Blanket kinds a bed can carry, each tied to a dye colour that supplies its map colour. NONE and
 * BANNER borrow white. byColor builds the constant name from PLAIN_ and the dye's constant name,
 * so RED gives PLAIN_RED. Every DyeColor needs a matching constant, or valueOf throws
 * IllegalArgumentException.
 */
package dallelin.multibeds.common.misc;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.material.MaterialColor;

public enum EnumBlanket implements StringRepresentable
{
	NONE(DyeColor.WHITE),
	BANNER(DyeColor.WHITE),
	PLAIN_WHITE(DyeColor.WHITE),
	PLAIN_ORANGE(DyeColor.ORANGE),
	PLAIN_MAGENTA(DyeColor.MAGENTA),
	PLAIN_LIGHT_BLUE(DyeColor.LIGHT_BLUE),
	PLAIN_YELLOW(DyeColor.YELLOW),
	PLAIN_LIME(DyeColor.LIME),
	PLAIN_PINK(DyeColor.PINK),
	PLAIN_GRAY(DyeColor.GRAY),
	PLAIN_LIGHT_GRAY(DyeColor.LIGHT_GRAY),
	PLAIN_CYAN(DyeColor.CYAN),
	PLAIN_PURPLE(DyeColor.PURPLE),
	PLAIN_BLUE(DyeColor.BLUE),
	PLAIN_BROWN(DyeColor.BROWN),
	PLAIN_GREEN(DyeColor.GREEN),
	PLAIN_RED(DyeColor.RED),
	PLAIN_BLACK(DyeColor.BLACK);

	private final DyeColor color;

	EnumBlanket(DyeColor color)
	{
		this.color = color;
	}

	public static EnumBlanket byColor(DyeColor color)
	{
		return valueOf("PLAIN_" + color.name());
	}

	public MaterialColor getMapColor()
	{
		return this.color.m_41069_();
	}

	@Override
	public String m_7912_()
	{
		// Uses Locale.ROOT so the name does not depend on the machine's locale. For example,
		// PLAIN_LIGHT_BLUE gives plain_light_blue.
		return name().toLowerCase(Locale.ROOT);
	}
}
