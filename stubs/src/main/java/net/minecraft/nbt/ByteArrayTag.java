// Stand-in for Minecraft 1.19.4.
package net.minecraft.nbt;

import java.io.*;
import java.util.Arrays;

public class ByteArrayTag implements Tag
{
	private final byte[] data;

	public ByteArrayTag(byte[] data) { this.data = data; }

	public byte[] m_128227_() { return this.data; }

	@Override
	public void m_6434_(DataOutput out) throws IOException
	{
		out.writeInt(this.data.length);
		out.write(this.data);
	}

	@Override
	public byte m_7060_() { return 7; }

	@Override
	public Tag m_6426_() { return new ByteArrayTag(this.data.clone()); }

	@Override
	public boolean equals(Object o) { return o instanceof ByteArrayTag b && Arrays.equals(b.data, this.data); }

	@Override
	public int hashCode() { return Arrays.hashCode(this.data); }

	/**
	 * Only the length is shown, while Minecraft's toString lists every byte in SNBT.
	 */
	@Override
	public String toString() { return "[B;" + this.data.length + " bytes]"; }
}
