/*
 * Lists the bed styles, each with a lowercase name, gang and bunk flags and a base type; the name,
 * index and block lookups fall back to COT when nothing matches.
 */
package dallelin.multibeds.common.misc;

import net.minecraft.world.level.block.Block;

import dallelin.multibeds.common.block.BlockMultiBedBase;

public enum EnumBedStyle
{
	CUSTOM  ("custom", true, false, BaseType.SLAT),
	SLAB    ("slab", true, false, BaseType.NONE),
	COT     ("cot", true, true, BaseType.SLAT),
	CLASSIC ("classic", true, true, BaseType.SLAT),
	VINTAGE ("vintage", true, true, BaseType.SLAT),
	MODERN  ("modern", true, true, BaseType.SLAT),
	RUSTIC  ("rustic", true, true, BaseType.SLAT);

	private final String name;
	private final boolean bunkable;
	private final boolean gangable;
	private final BaseType baseType;

	/**
	 * Parameter order is gangable then bunkable, the reverse of the field order, so SLAB and
	 * CUSTOM can be ganged but not bunked.
	 */
	EnumBedStyle(String name, boolean gangable, boolean bunkable, BaseType base)
	{
		this.name = name;
		this.gangable = gangable;
		this.bunkable = bunkable;
		this.baseType = base;
	}

	public String getString()
	{
		return this.name;
	}

	public String toString()
	{
		return this.name;
	}

	public boolean isGangable()
	{
		return this.gangable;
	}

	public boolean isBunkable()
	{
		return this.bunkable;
	}

	public String getBaseType()
	{
		// Gives 'slat' or 'none' for the current constants.
		return this.baseType.name().toLowerCase();
	}

	public static EnumBedStyle byName(String name)
	{
		for (EnumBedStyle entry : EnumBedStyle.values())
		{
			if (entry.getString().equalsIgnoreCase(name)) return entry;
		}

		return COT;
	}

	public static EnumBedStyle byIndex(int index)
	{
		EnumBedStyle[] values = EnumBedStyle.values();
		// Indexes follow declaration order, so reordering constants changes which style an index
		// maps to.
		return index >= 0 && index < values.length ? values[index] : COT;
	}

	public static EnumBedStyle byBlock(Block block)
	{
		// Non-bed blocks fall back to COT rather than null.
		return block instanceof BlockMultiBedBase ? ((BlockMultiBedBase)block).getBedStyle() : COT;
	}

	private enum BaseType
	{
		SLAT,
		FLAT,
		NONE;
	}
}
