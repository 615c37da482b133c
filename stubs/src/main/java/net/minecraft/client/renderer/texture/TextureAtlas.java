// Stand-in for Minecraft 1.19.4. Each named sprite gets its own 16x16 cell.
package net.minecraft.client.renderer.texture;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class TextureAtlas extends AbstractTexture
{
	private static final int SIZE = 1024;
	private final ResourceLocation location;
	private final Map<ResourceLocation, TextureAtlasSprite> sprites = new HashMap<>();

	public TextureAtlas(ResourceLocation location) { this.location = location; }

	public TextureAtlasSprite m_118316_(ResourceLocation name)
	{
		// An unknown name gets a fresh cell here, while Minecraft returns the missing sprite for
		// it.
		return this.sprites.computeIfAbsent(name, n -> {
			int cell = this.sprites.size() * 16;
			return new TextureAtlasSprite(this.location, new SpriteContents(n), SIZE, SIZE, cell % SIZE, cell / SIZE * 16) {};
		});
	}
}
