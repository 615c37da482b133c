// Stand-in for Minecraft 1.19.4.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

public class DynamicTexture extends AbstractTexture
{
	private final NativeImage pixels;

	public DynamicTexture(NativeImage pixels) { this.pixels = pixels; }

	public NativeImage m_117991_() { return this.pixels; }

	@Override
	public void close() { this.pixels.close(); }
}
