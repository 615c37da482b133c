// Stand-in for Minecraft 1.19.4.
package net.minecraft.client.renderer.texture;

public abstract class AbstractTexture implements AutoCloseable
{
	@Override
	public void close() {}
}
