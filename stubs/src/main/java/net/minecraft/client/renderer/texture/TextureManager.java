// Stand-in for Minecraft 1.19.4.
package net.minecraft.client.renderer.texture;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class TextureManager
{
	private final Map<ResourceLocation, AbstractTexture> textures = new HashMap<>();

	public void m_118495_(ResourceLocation location, AbstractTexture texture)
	{
		AbstractTexture old = this.textures.put(location, texture);
		if (old != null && old != texture) old.close();
	}

	/**
	 * An unregistered location gives null here, while Minecraft loads a texture file for it.
	 */
	public AbstractTexture m_118506_(ResourceLocation location) { return this.textures.get(location); }

	public void m_118513_(ResourceLocation location)
	{
		AbstractTexture texture = this.textures.remove(location);
		if (texture != null) texture.close();
	}
}
