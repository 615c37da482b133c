// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.level.block.state.properties;

import java.util.*;

/**
 * Identity equality here; Minecraft compares name and class.
 */
public abstract class Property<T extends Comparable<T>>
{
	private final Class<T> clazz;
	private final String name;

	protected Property(String name, Class<T> clazz)
	{
		this.clazz = clazz;
		this.name = name;
	}

	public String m_61708_() { return this.name; }

	public Class<T> m_61709_() { return this.clazz; }

	public abstract Collection<T> m_6908_();

	public abstract String m_6940_(T value);
}
