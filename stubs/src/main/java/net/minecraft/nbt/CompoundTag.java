// Stand-in for Minecraft 1.19.4.
package net.minecraft.nbt;

import java.io.*;
import java.util.*;

/**
 * No toString override, so this and m_7916_ give Object's identity text, while Minecraft gives
 * SNBT.
 */
public class CompoundTag implements Tag
{
	private final Map<String, Tag> tags = new HashMap<>();

	public Set<String> m_128431_() { return this.tags.keySet(); }

	public boolean m_128456_() { return this.tags.isEmpty(); }

	public Tag m_128365_(String key, Tag tag) { return this.tags.put(key, tag); }

	public void m_128344_(String key, byte value) { m_128365_(key, ByteTag.m_128266_(value)); }

	public void m_128379_(String key, boolean value) { m_128344_(key, (byte) (value ? 1 : 0)); }

	public void m_128405_(String key, int value) { m_128365_(key, IntTag.m_128679_(value)); }

	public void m_128359_(String key, String value) { m_128365_(key, StringTag.m_129297_(value)); }

	public void m_128382_(String key, byte[] value) { m_128365_(key, new ByteArrayTag(value)); }

	public Tag m_128423_(String key) { return this.tags.get(key); }

	public boolean m_128441_(String key) { return this.tags.containsKey(key); }

	public boolean m_128425_(String key, int type)
	{
		Tag tag = this.tags.get(key);
		return tag != null && (tag.m_7060_() == type || type == 99 && tag instanceof NumericTag);
	}

	public byte m_128445_(String key) { return this.tags.get(key) instanceof NumericTag n ? n.m_7063_() : 0; }

	public boolean m_128471_(String key) { return m_128445_(key) != 0; }

	public int m_128451_(String key) { return this.tags.get(key) instanceof NumericTag n ? n.m_7047_() : 0; }

	public String m_128461_(String key) { return m_128425_(key, 8) ? this.tags.get(key).m_7916_() : ""; }

	public byte[] m_128463_(String key) { return this.tags.get(key) instanceof ByteArrayTag b ? b.m_128227_() : new byte[0]; }

	public CompoundTag m_128469_(String key) { return this.tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

	public ListTag m_128437_(String key, int type)
	{
		if (this.tags.get(key) instanceof ListTag l && (l.isEmpty() || l.m_7264_() == type)) return l;
		return new ListTag();
	}

	public void m_128473_(String key) { this.tags.remove(key); }

	public CompoundTag m_128391_(CompoundTag other)
	{
		for (String key : other.tags.keySet())
		{
			Tag tag = other.tags.get(key);
			if (tag instanceof CompoundTag c && this.tags.get(key) instanceof CompoundTag own) own.m_128391_(c);
			else m_128365_(key, tag.m_6426_());
		}
		return this;
	}

	@Override
	public void m_6434_(DataOutput out) throws IOException
	{
		for (Map.Entry<String, Tag> e : this.tags.entrySet())
		{
			out.writeByte(e.getValue().m_7060_());
			out.writeUTF(e.getKey());
			e.getValue().m_6434_(out);
		}
		out.writeByte(0);
	}

	@Override
	public byte m_7060_() { return 10; }

	@Override
	public CompoundTag m_6426_()
	{
		CompoundTag copy = new CompoundTag();
		this.tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
		return copy;
	}

	@Override
	public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(this.tags); }

	@Override
	public int hashCode() { return this.tags.hashCode(); }
}
