// Stand-in for Minecraft 1.19.4.
package net.minecraft.client.resources.model;

import java.util.*;
import java.util.function.Function;
import net.minecraft.client.renderer.block.model.BlockModel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;

public class ModelBakery
{
	private static final Map<ResourceLocation, UnbakedModel> MODELS = new HashMap<>();

	// The host's baker: models come from assets/<namespace>/models/<path>.json on the class path, sprites from the atlases.
	public static class ModelBakerImpl implements ModelBaker
	{
		private final Function<Material, TextureAtlasSprite> sprites = Material::m_119204_;

		@Override
		public UnbakedModel m_245361_(ResourceLocation location)
		{
			// One static cache serves every baker here; in Minecraft each bakery instance keeps
			// its own model cache.
			synchronized (MODELS)
			{
				UnbakedModel model = MODELS.get(location);
				if (model == null) MODELS.put(location, model = BlockModel.read(location));
				return model;
			}
		}

		@Override
		public BakedModel m_245240_(ResourceLocation location, ModelState state) { return bake(location, state, this.sprites); }

		@Override
		public BakedModel bake(ResourceLocation location, ModelState state, Function<Material, TextureAtlasSprite> sprites) { return m_245361_(location).m_7611_(this, sprites, state, location); }

		@Override
		public Function<Material, TextureAtlasSprite> getModelTextureGetter() { return this.sprites; }
	}
}
