/*
 * Art kinds a blanket or banner can carry, looked up by ordinal or by lower-case name. Anything
 * unknown falls back to NONE.
 */
package dallelin.multibeds.common.misc;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

public enum EnumSpreadArt implements StringRepresentable
{
	NONE,
	CUSTOM;

	// Out-of-range indices give NONE.
	public static EnumSpreadArt byIndex(int index)
	{
		return index >= 0 && index < values().length ? values()[index] : NONE;
	}

	public static EnumSpreadArt byName(String name)
	{
		// Linear search over the constants. A null name equals nothing and so also gives NONE.
		for (EnumSpreadArt art : values())
			if (art.m_7912_().equals(name)) return art;
		return NONE;
	}

	@Override
	public String m_7912_()
	{
		return name().toLowerCase(Locale.ROOT);
	}
}
