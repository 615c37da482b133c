// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.level.block.state.properties;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.util.StringRepresentable;

public class EnumProperty<T extends Enum<T> & StringRepresentable> extends Property<T>
{
	private final List<T> values;

	/**
	 * No check for shared serialized names; Minecraft's constructor throws on that.
	 */
	protected EnumProperty(String name, Class<T> clazz, Collection<T> values)
	{
		super(name, clazz);
		this.values = List.copyOf(values);
	}

	public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> m_61587_(String name, Class<T> clazz)
	{
		return m_61594_(name, clazz, value -> true);
	}

	public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> m_61594_(String name, Class<T> clazz, Predicate<T> filter)
	{
		return new EnumProperty<>(name, clazz, Arrays.stream(clazz.getEnumConstants()).filter(filter).toList());
	}

	@Override
	public Collection<T> m_6908_() { return this.values; }

	@Override
	public String m_6940_(T value) { return value.m_7912_(); }
}
