/*
 * Holds one model part: its name, a location in the multibeds namespace, and a default texture,
 * which is oak planks unless the caller passes another.
 */
package dallelin.multibeds.client.model;

import net.minecraft.resources.ResourceLocation;

import dallelin.core.client.model.IPartData;

class PartData implements IPartData {
	private final String name;
	private final ResourceLocation location;
	private final String texture;

	PartData(String name) { this(name, "minecraft:block/oak_planks"); }

	PartData(String name, String defaultTexture) {
		this.name = name;
		// "common/art" becomes multibeds:block/common/art, while "item/parts/pillow" keeps its own
		// prefix and becomes multibeds:item/parts/pillow.
		String prefix = (name.startsWith("block/") || name.startsWith("item/")) ? "" : "block/";
		this.location = new ResourceLocation("multibeds", prefix + name);
		this.texture = defaultTexture;
	}

	@Override public String getName() { return this.name; }

	@Override public ResourceLocation getLocation() { return this.location; }

	public String getDefaultTexture() { return this.texture; }
}
