// Stand-in for Forge 45.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public class ForgeRegistry<V> implements IForgeRegistry<V>
{
	// Every registry by name, in the order made; the host fires RegisterEvent in this order.
	private static final Map<ResourceLocation, ForgeRegistry<?>> REGISTRIES = new LinkedHashMap<>();
	private final ResourceKey<Registry<V>> key;
	private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
	private final Map<V, ResourceLocation> names = new IdentityHashMap<>();

	private ForgeRegistry(ResourceKey<Registry<V>> key) { this.key = key; }

	// Host: the registry for a key, made on first use (vanilla keys too).
	@SuppressWarnings("unchecked")
	public static synchronized <V> ForgeRegistry<V> of(ResourceKey<? extends Registry<V>> key)
	{
		return (ForgeRegistry<V>) REGISTRIES.computeIfAbsent(key.m_135782_(), name -> new ForgeRegistry<>((ResourceKey<Registry<V>>) key));
	}

	public static synchronized List<ForgeRegistry<?>> all() { return List.copyOf(REGISTRIES.values()); }

	@Override
	public ResourceKey<Registry<V>> getRegistryKey() { return key; }

	/**
	 * Forge locks a registry once registration is over, but this stub accepts entries at any time.
	 */
	@Override
	public void register(ResourceLocation name, V value)
	{
		if (values.putIfAbsent(name, value) != null) throw new IllegalStateException("Duplicate registration " + name + " in " + key.m_135782_());
		names.put(value, name);
	}

	@Override
	public boolean containsKey(ResourceLocation name) { return values.containsKey(name); }

	/**
	 * An unknown name gives null here, whereas Forge returns a defaulted registry's default value,
	 * such as air for blocks.
	 */
	@Override
	public V getValue(ResourceLocation name) { return values.get(name); }

	@Override
	public ResourceLocation getKey(V value) { return names.get(value); }

	@Override
	public Collection<V> getValues() { return Collections.unmodifiableCollection(values.values()); }
}
