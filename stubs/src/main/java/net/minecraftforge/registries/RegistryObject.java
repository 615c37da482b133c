// Stand-in for Forge 45.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T>
{
	private final ResourceLocation name;
	private final ForgeRegistry<?> registry;

	RegistryObject(ResourceLocation name, ForgeRegistry<?> registry)
	{
		this.name = name;
		this.registry = registry;
	}

	/**
	 * Looks up each call; Forge caches the registered value.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public T get() { return (T) Objects.requireNonNull(registry.getValue(name), () -> "Registry Object not present: " + name); }

	public ResourceLocation getId() { return name; }
}
