// Stand-in for Minecraft 1.19.4 with Forge 45's additions.
package net.minecraft.client.resources.model;

import java.util.function.Function;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;

public interface ModelBaker
{
	UnbakedModel m_245361_(ResourceLocation location);

	BakedModel m_245240_(ResourceLocation location, ModelState state);

	BakedModel bake(ResourceLocation location, ModelState state, Function<Material, TextureAtlasSprite> sprites);

	Function<Material, TextureAtlasSprite> getModelTextureGetter();
}
