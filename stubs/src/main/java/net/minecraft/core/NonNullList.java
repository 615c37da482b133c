// Stand-in for Minecraft 1.19.4.
package net.minecraft.core;

import java.util.*;

public class NonNullList<E> extends AbstractList<E>
{
	private final List<E> list;
	private final E defaultValue;

	protected NonNullList(List<E> list, E defaultValue)
	{
		this.list = list;
		this.defaultValue = defaultValue;
	}

	public static <E> NonNullList<E> m_122779_() { return new NonNullList<>(new ArrayList<>(), null); }

	@SuppressWarnings("unchecked")
	public static <E> NonNullList<E> m_122780_(int size, E defaultValue)
	{
		Object[] values = new Object[size];
		Arrays.fill(values, Objects.requireNonNull(defaultValue));
		return new NonNullList<>(Arrays.asList((E[]) values), defaultValue);
	}

	@Override
	public E get(int i) { return this.list.get(i); }

	@Override
	public E set(int i, E value) { return this.list.set(i, Objects.requireNonNull(value)); }

	@Override
	public void add(int i, E value) { this.list.add(i, Objects.requireNonNull(value)); }

	@Override
	public E remove(int i) { return this.list.remove(i); }

	@Override
	public int size() { return this.list.size(); }

	@Override
	public void clear()
	{
		if (this.defaultValue == null) super.clear();
		else for (int i = 0; i < size(); i++) set(i, this.defaultValue);
	}
}
