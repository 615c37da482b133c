// Stand-in for Forge 45 (1.19.4).
package net.minecraftforge.client.event;

import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.model.geometry.IGeometryLoader;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoadingContext;

public abstract class ModelEvent extends Event
{
	public static class RegisterGeometryLoaders extends ModelEvent
	{
		private final Map<ResourceLocation, IGeometryLoader<?>> loaders;

		public RegisterGeometryLoaders(Map<ResourceLocation, IGeometryLoader<?>> loaders) { this.loaders = loaders; }

		// Loaders are named under the namespace of the mod the event is dispatched to.
		public void register(String name, IGeometryLoader<?> loader)
		{
			ResourceLocation key = new ResourceLocation(ModLoadingContext.get().getActiveNamespace(), name);
			if (this.loaders.containsKey(key)) throw new IllegalStateException("Geometry loader already registered: " + key);
			this.loaders.put(key, loader);
		}
	}
}
