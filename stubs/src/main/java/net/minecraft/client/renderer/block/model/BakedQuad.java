// Stand-in for Minecraft 1.19.4. Vertices are 4 x 8 ints (x, y, z, colour, u, v, light, normal).
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;

public class BakedQuad
{
	protected final int[] f_111292_;
	protected final int f_111293_;
	protected final Direction f_111294_;
	protected final TextureAtlasSprite f_111295_;
	/**
	 * Stored but never read here; Minecraft exposes it through isShade.
	 */
	private final boolean shade;

	public BakedQuad(int[] vertices, int tintIndex, Direction direction, TextureAtlasSprite sprite, boolean shade)
	{
		this.f_111292_ = vertices;
		this.f_111293_ = tintIndex;
		this.f_111294_ = direction;
		this.f_111295_ = sprite;
		this.shade = shade;
	}

	public TextureAtlasSprite m_173410_() { return this.f_111295_; }

	public int[] m_111303_() { return this.f_111292_; }

	public boolean m_111304_() { return this.f_111293_ != -1; }

}
