// Stand-in for Minecraft 1.19.4.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag
{
	public abstract int m_7047_();

	public byte m_7063_() { return (byte) m_7047_(); }

	@Override
	public boolean equals(Object o) { return o != null && o.getClass() == getClass() && ((NumericTag) o).m_7047_() == m_7047_(); }

	@Override
	public int hashCode() { return m_7047_(); }
}
