// Stand-in for Minecraft 1.19.4.
package net.minecraft.nbt;

import java.io.*;

public class StringTag implements Tag
{
	private final String data;

	private StringTag(String data) { this.data = data; }

	public static StringTag m_129297_(String data) { return new StringTag(data); }

	@Override
	public void m_6434_(DataOutput out) throws IOException { out.writeUTF(this.data); }

	@Override
	public byte m_7060_() { return 8; }

	@Override
	public Tag m_6426_() { return this; }

	@Override
	public String m_7916_() { return this.data; }

	@Override
	public boolean equals(Object o) { return o instanceof StringTag s && s.data.equals(this.data); }

	@Override
	public int hashCode() { return this.data.hashCode(); }

	/**
	 * Only double quotes are escaped, while Minecraft also escapes backslashes.
	 */
	@Override
	public String toString() { return '"' + this.data.replace("\"", "\\\"") + '"'; }
}
