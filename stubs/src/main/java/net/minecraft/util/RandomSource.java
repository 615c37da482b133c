// Stand-in for Minecraft 1.19.4.
package net.minecraft.util;

public interface RandomSource
{
	/**
	 * Has no methods, while Minecraft's has.
	 */
	static RandomSource m_216327_() { return new RandomSource() {}; }
}
