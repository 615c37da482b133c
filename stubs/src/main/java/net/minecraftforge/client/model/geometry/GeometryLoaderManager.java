// Stand-in for Forge 45 (1.19.4).
package net.minecraftforge.client.model.geometry;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public final class GeometryLoaderManager
{
	// Host: the map the host hands to ModelEvent.RegisterGeometryLoaders.
	public static final Map<ResourceLocation, IGeometryLoader<?>> LOADERS = new HashMap<>();

	public static IGeometryLoader<?> get(ResourceLocation name) { return LOADERS.get(name); }
}
