// Stand-in for Minecraft 1.19.4.
package net.minecraft.nbt;

import java.io.*;
import java.util.*;

/**
 * toString is AbstractList's bracketed list, while Minecraft's ListTag gives SNBT.
 */
public class ListTag extends AbstractList<Tag> implements Tag
{
	private final List<Tag> list = new ArrayList<>();
	private byte type;

	public byte m_7264_() { return this.type; }

	public CompoundTag m_128728_(int i) { return i >= 0 && i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); }

	public String m_128778_(int i) { return i >= 0 && i < size() ? get(i).m_7916_() : ""; }

	@Override
	public Tag get(int i) { return this.list.get(i); }

	@Override
	public int size() { return this.list.size(); }

	@Override
	public Tag set(int i, Tag tag)
	{
		check(tag);
		return this.list.set(i, tag);
	}

	@Override
	public void add(int i, Tag tag)
	{
		check(tag);
		this.list.add(i, tag);
	}

	@Override
	public Tag remove(int i)
	{
		Tag old = this.list.remove(i);
		if (this.list.isEmpty()) this.type = 0;
		return old;
	}

	private void check(Tag tag)
	{
		if (this.type != 0 && tag.m_7060_() != this.type) throw new UnsupportedOperationException("Trying to add tag of type " + tag.m_7060_() + " to list of " + this.type);
		this.type = tag.m_7060_();
	}

	@Override
	public void m_6434_(DataOutput out) throws IOException
	{
		out.writeByte(this.type);
		out.writeInt(size());
		for (Tag tag : this.list) tag.m_6434_(out);
	}

	@Override
	public byte m_7060_() { return 9; }

	@Override
	public ListTag m_6426_()
	{
		ListTag copy = new ListTag();
		for (Tag tag : this.list) copy.add(tag.m_6426_());
		return copy;
	}
}
