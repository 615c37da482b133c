// Stand-in for Minecraft 1.19.4.
package net.minecraft.nbt;

import java.io.*;

public interface Tag
{
	void m_6434_(DataOutput out) throws IOException;

	byte m_7060_();

	Tag m_6426_();

	default String m_7916_() { return toString(); }
}
