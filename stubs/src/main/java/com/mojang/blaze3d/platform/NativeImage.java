// Stand-in for Minecraft 1.19.4.
package com.mojang.blaze3d.platform;

public class NativeImage implements AutoCloseable
{
	private final int width, height;
	private int[] pixels;
	// Images not yet closed, as the native memory they would hold.
	public static int open;

	/**
	 * clear is ignored: pixels always start zeroed, unlike Minecraft's uncleared memory.
	 */
	public NativeImage(int width, int height, boolean clear)
	{
		this.width = width;
		this.height = height;
		this.pixels = new int[width * height];
		open++;
	}

	// Pixels are ABGR, as in the real image.
	public int m_84985_(int x, int y) { return this.pixels[y * this.width + x]; }

	public void m_84988_(int x, int y, int abgr) { this.pixels[y * this.width + x] = abgr; }

	@Override
	public void close()
	{
		if (this.pixels != null) open--;
		this.pixels = null;
	}
}
