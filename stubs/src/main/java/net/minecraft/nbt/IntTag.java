// Stand-in for Minecraft 1.19.4.
package net.minecraft.nbt;

import java.io.*;

public class IntTag extends NumericTag
{
	private final int data;

	private IntTag(int data) { this.data = data; }

	/**
	 * Always a new tag, while Minecraft caches small values.
	 */
	public static IntTag m_128679_(int data) { return new IntTag(data); }

	@Override
	public void m_6434_(DataOutput out) throws IOException { out.writeInt(this.data); }

	@Override
	public byte m_7060_() { return 3; }

	@Override
	public Tag m_6426_() { return this; }

	@Override
	public int m_7047_() { return this.data; }
}
