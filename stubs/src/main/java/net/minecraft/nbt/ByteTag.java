// Stand-in for Minecraft 1.19.4.
package net.minecraft.nbt;

import java.io.*;

public class ByteTag extends NumericTag
{
	private final byte data;

	private ByteTag(byte data) { this.data = data; }

	/**
	 * Always a new tag, while Minecraft returns cached instances.
	 */
	public static ByteTag m_128266_(byte data) { return new ByteTag(data); }

	@Override
	public void m_6434_(DataOutput out) throws IOException { out.writeByte(this.data); }

	@Override
	public byte m_7060_() { return 1; }

	@Override
	public Tag m_6426_() { return this; }

	@Override
	public int m_7047_() { return this.data; }
}
