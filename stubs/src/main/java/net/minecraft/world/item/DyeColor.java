// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.item;

import javax.annotation.Nullable;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.material.MaterialColor;

public enum DyeColor implements StringRepresentable
{
	WHITE(0xF9FFFE, MaterialColor.f_76406_),
	ORANGE(0xF9801D, MaterialColor.f_76413_),
	MAGENTA(0xC74EBD, MaterialColor.f_76414_),
	LIGHT_BLUE(0x3AB3DA, MaterialColor.f_76415_),
	YELLOW(0xFED83D, MaterialColor.f_76416_),
	LIME(0x80C71F, MaterialColor.f_76417_),
	PINK(0xF38BAA, MaterialColor.f_76418_),
	GRAY(0x474F52, MaterialColor.f_76419_),
	LIGHT_GRAY(0x9D9D97, MaterialColor.f_76420_),
	CYAN(0x169C9C, MaterialColor.f_76421_),
	PURPLE(0x8932B8, MaterialColor.f_76422_),
	BLUE(0x3C44AA, MaterialColor.f_76361_),
	BROWN(0x835432, MaterialColor.f_76362_),
	GREEN(0x5E7C16, MaterialColor.f_76363_),
	RED(0xB02E26, MaterialColor.f_76364_),
	BLACK(0x1D1D21, MaterialColor.f_76365_);

	private final String name = name().toLowerCase(java.util.Locale.ROOT);
	private final float[] diffuse;
	private final MaterialColor mapColor;

	DyeColor(int rgb, MaterialColor mapColor)
	{
		this.diffuse = new float[] {(rgb >> 16 & 255) / 255F, (rgb >> 8 & 255) / 255F, (rgb & 255) / 255F};
		this.mapColor = mapColor;
	}

	public String m_41065_() { return name; }

	public float[] m_41068_() { return diffuse; }

	public MaterialColor m_41069_() { return mapColor; }

	public static DyeColor m_41053_(int id) { return id >= 0 && id < values().length ? values()[id] : WHITE; }

	@Nullable
	public static DyeColor m_41057_(String name, @Nullable DyeColor fallback)
	{
		for (DyeColor color : values())
			if (color.name.equals(name)) return color;
		return fallback;
	}

	@Override
	public String m_7912_() { return name; }

	@Override
	public String toString() { return name; }
}
