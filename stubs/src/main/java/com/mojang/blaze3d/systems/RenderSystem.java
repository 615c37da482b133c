// Stand-in for Minecraft 1.19.4; records the bound textures.
package com.mojang.blaze3d.systems;

import net.minecraft.resources.ResourceLocation;

public class RenderSystem
{
	private static final ResourceLocation[] TEXTURES = new ResourceLocation[12];

	public static void m_157456_(int unit, ResourceLocation texture) { TEXTURES[unit] = texture; }

	public static ResourceLocation boundTexture(int unit) { return TEXTURES[unit]; }

	/**
	 * Empty in this stub; Minecraft's RenderSystem changes render state here.
	 */
	public static void m_157429_(float r, float g, float b, float a) {}

	public static void m_69478_() {}

	public static void m_69461_() {}

	public static void m_69453_() {}
}
