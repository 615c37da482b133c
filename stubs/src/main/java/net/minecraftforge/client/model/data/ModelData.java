// Stand-in for Forge 45 (1.19.4).
package net.minecraftforge.client.model.data;

import java.util.*;

public final class ModelData
{
	public static final ModelData EMPTY = builder().build();
	private final Map<ModelProperty<?>, Object> properties;

	private ModelData(Map<ModelProperty<?>, Object> properties) { this.properties = properties; }

	public static Builder builder() { return new Builder(new IdentityHashMap<>()); }

	public boolean has(ModelProperty<?> property) { return this.properties.containsKey(property); }

	@SuppressWarnings("unchecked")
	public <T> T get(ModelProperty<T> property) { return (T) this.properties.get(property); }

	public static final class Builder
	{
		private final Map<ModelProperty<?>, Object> properties;

		private Builder(Map<ModelProperty<?>, Object> properties) { this.properties = properties; }

		/**
		 * This stub stores any value, while Forge's builder first tests the value with the
		 * property's predicate and throws if the test fails.
		 */
		public <T> Builder with(ModelProperty<T> property, T value)
		{
			this.properties.put(property, value);
			return this;
		}

		public ModelData build() { return new ModelData(this.properties); }
	}
}
