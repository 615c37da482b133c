// Replacement for the maker's core library dallelin.core: a named RGB colour.
package dallelin.core.common.rgb16;

import net.minecraft.world.item.DyeColor;

public class RGB16
{
	private final int color;

	// A dye colour name gives the dye's diffuse colour, "#RRGGBB" is read as hex, anything else is white.
	public RGB16(String name)
	{
		DyeColor dye = DyeColor.m_41057_(name, null);
		int color = 0xFFFFFF;
		if (dye != null)
		{
			float[] rgb = dye.m_41068_();
			color = Math.round(rgb[0] * 255) << 16 | Math.round(rgb[1] * 255) << 8 | Math.round(rgb[2] * 255);
		}
		else if (name != null && name.matches("#[0-9a-fA-F]{6}")) color = Integer.parseInt(name.substring(1), 16);
		this.color = color;
	}

	public int getColor() { return this.color; }
}
