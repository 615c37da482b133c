// Stand-in for Minecraft 1.19.4.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlasSprite
{
	private final SpriteContents contents;
	private final float u0, u1, v0, v1;

	protected TextureAtlasSprite(ResourceLocation atlas, SpriteContents contents, int atlasWidth, int atlasHeight, int x, int y)
	{
		this.contents = contents;
		this.u0 = (float) x / atlasWidth;
		// Every sprite spans 16 pixels here; Minecraft uses the sprite's own width and height.
		this.u1 = (float) (x + 16) / atlasWidth;
		this.v0 = (float) y / atlasHeight;
		this.v1 = (float) (y + 16) / atlasHeight;
	}

	public float m_118409_() { return this.u0; }

	public float m_118410_() { return this.u1; }

	public float m_118411_() { return this.v0; }

	public float m_118412_() { return this.v1; }
}
