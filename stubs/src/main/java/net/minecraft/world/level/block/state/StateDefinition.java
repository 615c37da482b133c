// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.level.block.state;

import java.util.*;
import com.google.common.collect.*;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S extends StateHolder<O, S>>
{
	private final ImmutableList<S> states;

	private StateDefinition(O owner, Factory<O, S> factory, Map<String, Property<?>> properties)
	{
		List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>();
		combos.add(new LinkedHashMap<>());
		for (Property<?> property : properties.values())
		{
			List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
			for (Map<Property<?>, Comparable<?>> combo : combos) for (Comparable<?> value : property.m_6908_())
			{
				Map<Property<?>, Comparable<?>> map = new LinkedHashMap<>(combo);
				map.put(property, value);
				next.add(map);
			}
			combos = next;
		}
		Map<Map<Property<?>, Comparable<?>>, S> all = new HashMap<>();
		ImmutableList.Builder<S> list = ImmutableList.builder();
		for (Map<Property<?>, Comparable<?>> combo : combos)
		{
			S state = factory.create(owner, ImmutableMap.copyOf(combo));
			state.all = all;
			all.put(new HashMap<>(combo), state);
			list.add(state);
		}
		this.states = list.build();
	}

	public S m_61090_() { return this.states.get(0); }

	public interface Factory<O, S>
	{
		S create(O owner, ImmutableMap<Property<?>, Comparable<?>> values);
	}

	public static class Builder<O, S extends StateHolder<O, S>>
	{
		private final O owner;
		private final Map<String, Property<?>> properties = new LinkedHashMap<>();

		public Builder(O owner) { this.owner = owner; }

		/**
		 * Only a duplicate name is rejected here; Minecraft's builder also rejects property or
		 * value names outside lowercase letters, digits and underscores.
		 */
		public Builder<O, S> m_61104_(Property<?>... properties)
		{
			for (Property<?> property : properties)
			{
				if (this.properties.put(property.m_61708_(), property) != null) throw new IllegalArgumentException(this.owner + " has duplicate property: " + property.m_61708_());
			}
			return this;
		}

		public StateDefinition<O, S> m_61101_(Factory<O, S> factory) { return new StateDefinition<>(this.owner, factory, this.properties); }
	}
}
