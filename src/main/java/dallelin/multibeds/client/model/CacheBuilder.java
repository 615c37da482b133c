/*
 * Holds the baker and sprite lookup handed over at each model bake, and builds bed and ladder part
 * models from them on demand. getBed and getLadder find a part by name in its list, bake it
 * rotated to the facing with its default texture swapped for the requested one, wrap it with a
 * fixed particle sprite, and memoise it under "part|key|facing". preBakeSetup must run before any
 * lookup: until then get returns null. Each new bake empties both caches, so no model from an
 * earlier bake survives.
 */
package dallelin.multibeds.client.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.BlockModelRotation;
import net.minecraft.client.resources.model.Material;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.model.BakedModelWrapper;
import net.minecraftforge.client.model.data.ModelData;
import net.minecraftforge.registries.ForgeRegistries;

import dallelin.core.client.model.IPartData;
import dallelin.multibeds.client.render.RenderArtOnBed;

/**
 * Bakes the parts Parts names, each retextured with a material key and turned to a facing, and
 * keeps them until the next bake.
 */
@OnlyIn(Dist.CLIENT)
public class CacheBuilder
{
	public static final CacheBuilder INSTANCE = new CacheBuilder();

	/**
	 * The item model code fills and reads this directly, under its own string keys; only
	 * preBakeSetup empties it.
	 */
	public final Map<String, BakedModel> ITEM_CACHE = new HashMap<>();
	private final Map<String, BakedModel> partCache = new HashMap<>();
	private ModelBaker baker;
	private Function<Material, TextureAtlasSprite> sprites;

	private CacheBuilder() {}

	/**
	 * A new bake drops every cached part and item model, and the UVs the art renderer rewrote on
	 * the old parts.
	 */
	public void preBakeSetup(ModelBaker baker, Function<Material, TextureAtlasSprite> sprites)
	{
		this.baker = baker;
		this.sprites = sprites;
		this.partCache.clear();
		this.ITEM_CACHE.clear();
		RenderArtOnBed.rebuildCache();
	}

	// The block texture named after the item's block id, e.g. oak planks give "minecraft:block/oak_planks".
	public String getTexture(ItemStack stack)
	{
		ResourceLocation id = ForgeRegistries.BLOCKS.getKey(Block.m_49814_(stack.m_41720_()));
		return id.m_135827_() + ":block/" + id.m_135815_();
	}

	public TextureAtlasSprite getTextureSprite(ItemStack stack)
	{
		return sprite(getTexture(stack));
	}

	private TextureAtlasSprite sprite(String texture)
	{
		// Sprites are resolved against the same atlas location that get uses for the swapped
		// material.
		return this.sprites.apply(new Material(InventoryMenu.f_39692_, new ResourceLocation(texture)));
	}

	public static BakedModel getLadder(String part, String key, Direction facing, String particle)
	{
		return INSTANCE.get(Parts.LADDER_MODELS, part, key, facing, particle);
	}

	public static BakedModel getBed(String part, String key, Direction facing, String particle)
	{
		return INSTANCE.get(Parts.BED_MODELS, part, key, facing, particle);
	}

	/**
	 * Key "default" keeps the part's own texture. The particle is not part of the cache key, so
	 * the first particle asked for a part, key and facing stays.
	 */
	private BakedModel get(List<IPartData> parts, String part, String key, Direction facing, String particle)
	{
		// Example: part "common/art", key "default" and facing NORTH give the id
		// "common/art|default|north".
		String id = part + "|" + key + "|" + facing;
		BakedModel model = this.partCache.get(id);
		// A cached model is returned at once. With no baker yet, null is returned and nothing is
		// cached, so a call made after preBakeSetup can still build the part.
		if (model != null || this.baker == null) return model;

		for (IPartData data : parts)
			if (data.getName().equals(part))
			{
				// Every entry of the part lists must be a PartData, or this cast throws.
				ResourceLocation from = new ResourceLocation(((PartData) data).getDefaultTexture());
				Material to = new Material(InventoryMenu.f_39692_, key.equals("default") ? from : new ResourceLocation(key));
				// Only the material whose texture equals the part's default is swapped; every
				// other material passes through, so the other faces keep their own textures. The
				// rotation is built from 0 and the facing's angle cast to int.
				BakedModel baked = this.baker.bake(data.getLocation(), BlockModelRotation.m_119153_(0, (int) facing.m_122435_()), material -> this.sprites.apply(material.m_119203_().equals(from) ? to : material));
				// A failed bake is not cached, so each later request for the same id tries to bake
				// again.
				if (baked == null) return null;
				model = new Part(baked, sprite(particle));
				this.partCache.put(id, model);
				return model;
			}

		return null;
	}

	/**
	 * Takes its quads from the wrapped model, but both particle lookups return the sprite fixed
	 * when the part was first baked.
	 */
	private static class Part extends BakedModelWrapper<BakedModel>
	{
		private final TextureAtlasSprite particle;

		Part(BakedModel model, TextureAtlasSprite particle)
		{
			super(model);
			this.particle = particle;
		}

		@Override
		public TextureAtlasSprite m_6160_() { return this.particle; }

		@Override
		public TextureAtlasSprite getParticleIcon(ModelData data) { return this.particle; }
	}
}
