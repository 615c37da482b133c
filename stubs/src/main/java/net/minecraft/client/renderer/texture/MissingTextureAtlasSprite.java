// Stand-in for Minecraft 1.19.4.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public final class MissingTextureAtlasSprite
{
	private static final ResourceLocation LOCATION = new ResourceLocation("missingno");

	public static ResourceLocation m_118071_() { return LOCATION; }
}
