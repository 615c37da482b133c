// Stand-in for Minecraft 1.19.4.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class SpriteContents
{
	private final ResourceLocation name;

	public SpriteContents(ResourceLocation name) { this.name = name; }

}
