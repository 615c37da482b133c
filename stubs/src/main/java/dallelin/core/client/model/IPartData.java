// Replacement for the maker's core library dallelin.core: a named model part and its model location.
package dallelin.core.client.model;

import net.minecraft.resources.ResourceLocation;

public interface IPartData
{
	String getName();

	ResourceLocation getLocation();
}
