// Stand-in for Forge 45.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T>
{
	private final ResourceKey<? extends Registry<T>> key;
	private final String modid;
	private final Map<RegistryObject<?>, Supplier<? extends T>> entries = new LinkedHashMap<>();

	private DeferredRegister(ResourceKey<? extends Registry<T>> key, String modid)
	{
		this.key = key;
		this.modid = modid;
	}

	public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) { return new DeferredRegister<>(registry.getRegistryKey(), modid); }

	public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) { return new DeferredRegister<>(key, modid); }

	/**
	 * A repeated name passes here and fails only when the registry adds it, whereas Forge's
	 * DeferredRegister rejects it at this call.
	 */
	public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier)
	{
		RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modid, name), ForgeRegistry.of(key));
		entries.put(object, supplier);
		return object;
	}

	public void register(IEventBus bus) { bus.addListener((RegisterEvent event) -> entries.forEach((object, supplier) -> event.register(key, object.getId(), supplier::get))); }
}
