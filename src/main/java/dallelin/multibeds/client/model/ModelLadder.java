/*
 * Supplies a Forge geometry loader for ladders. Its JSON read ignores the file's contents and
 * returns one shared geometry, and baking that geometry runs CacheBuilder's pre-bake setup and
 * then returns one shared baked model. For blocks, that model reads a ladder type and a material
 * stack from an NBT tag in the model data, asks CacheBuilder for the matching part at the block's
 * facing, and emits it on one render layer only. For items, it builds one assembled model per
 * material key, stores it in CacheBuilder's item cache, and gives it lazily built, shared display
 * transforms.
 */
package dallelin.multibeds.client.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import javax.annotation.Nonnull;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.block.model.ItemTransform;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.Material;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.ModelState;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.ChunkRenderTypeSet;
import net.minecraftforge.client.model.data.ModelData;
import net.minecraftforge.client.model.geometry.IGeometryBakingContext;
import net.minecraftforge.client.model.geometry.IGeometryLoader;
import net.minecraftforge.client.model.geometry.IUnbakedGeometry;

import org.joml.Vector3f;

import dallelin.core.client.ClientFunction;
import dallelin.core.client.model.AssembledBakedModel;
import dallelin.core.client.model.CompositeBakedModel;
import dallelin.core.client.model.data.ModelProperties;
import dallelin.core.common.UseContext;
import dallelin.multibeds.client.misc.TextureInfoHelper;
import dallelin.multibeds.common.block.BlockLadderBase;
import dallelin.multibeds.common.item.ItemBlockLadder;

@OnlyIn(Dist.CLIENT)
public class ModelLadder {
	/**
	 * The only loader instance, since the constructor below is private; the same object is handed
	 * out on each use.
	 */
	public static final Loader INSTANCE = new Loader();

	public static class Loader implements IGeometryLoader<Geometry> {
		private Loader() {}

		@Override
		public Geometry read(JsonObject modelContents, JsonDeserializationContext deserializationContext) throws JsonParseException {
			return Geometry.INSTANCE;
		}
	}

	@SuppressWarnings("deprecation")
	private static class Geometry implements IUnbakedGeometry<Geometry> {
		private static final Geometry INSTANCE = new Geometry();

		@Override
		public BakedModel bake(IGeometryBakingContext owner, ModelBaker bakery, Function<Material, TextureAtlasSprite> spriteGetter, ModelState modelTransform, ItemOverrides overrides, ResourceLocation modelLocation) {
			// Setup gets the current baker and sprite getter on each bake call. modelTransform,
			// overrides and modelLocation are not used, and the one Baked instance is returned for
			// every location.
			CacheBuilder.INSTANCE.preBakeSetup(bakery, spriteGetter);
			return Baked.INSTANCE;
		}
	}

	private static class Baked extends CompositeBakedModel {
		private static final BakedModel INSTANCE = new Baked();

		@Override
		public TextureAtlasSprite getParticleIcon(@Nonnull ModelData data) {

			ItemStack materialItem = ItemStack.f_41583_;

			if ( data.has(ModelProperties.NBTProperty) ) {
				CompoundTag nbtTag = data.get(ModelProperties.NBTProperty);

				// The tag can be present but null, or lack the key; either way materialItem keeps
				// its initial stack and reaches the fallback.
				if ( nbtTag != null && nbtTag.m_128441_("ladder_material") )
					materialItem = ItemStack.m_41712_(nbtTag.m_128469_("ladder_material"));
			}

			// An empty stack falls back to glass. This covers both an absent tag and a stored
			// stack that reads as empty.
			if ( materialItem.m_41619_() ) materialItem = new ItemStack(Blocks.f_50058_);

			return CacheBuilder.INSTANCE.getTextureSprite(materialItem);
		}

		@Override
		public ChunkRenderTypeSet getRenderTypes(BlockState state, RandomSource rand, ModelData data) {
			// All three layers are declared so the chunk renderer queries each one. getList then
			// returns parts for only one of them.
			return ChunkRenderTypeSet.of(RenderType.m_110466_(), RenderType.m_110463_(), RenderType.m_110451_());
		}

		@Override
		protected List<BakedModel> handleBlockState(BlockState state, Direction side, RandomSource rand, ModelData data, RenderType layer) {
			return BlockHandler.INSTANCE.getList(state, data, layer);
		}

		@Override
		protected BakedModel handleItemState(BakedModel model, ItemStack stack, Level world, LivingEntity entity) {
			return ItemHandler.INSTANCE.getModel(stack, model);
		}
	}

	private static class BlockHandler {
		static BlockHandler INSTANCE = new BlockHandler();

		@SuppressWarnings("deprecation")
		List<BakedModel> getList(BlockState state, ModelData data, RenderType layer) {
			// States from any other block yield an empty list, so nothing is drawn for them.
			if ( !(state.m_60734_() instanceof BlockLadderBase) ) return Collections.emptyList();

			// These defaults apply when the model data has no NBT property, when the tag is null,
			// or when a key is missing. Each key is read independently.
			String ladderType = "single";

			ItemStack materialItem = TextureInfoHelper.DEFAULT_TEXTURE;

			if ( data.has(ModelProperties.NBTProperty) ) {
				CompoundTag nbtTag = data.get(ModelProperties.NBTProperty);

				if ( nbtTag != null ) {
					// The stored type becomes the part name. For example, "top" gives
					// "ladder/top", which is one of the names Parts.LADDER_MODELS registers.
					if ( nbtTag.m_128441_("ladder_type") ) ladderType = nbtTag.m_128461_("ladder_type");

					if ( nbtTag.m_128441_("ladder_material") ) materialItem = ItemStack.m_41712_(nbtTag.m_128469_("ladder_material"));
				}
			}

			String material = CacheBuilder.INSTANCE.getTexture(materialItem);

			Direction facing = state.m_61143_(BlockLadderBase.f_54337_);

			BlockState materialState = UseContext.getBlockPlacementStateFor(materialItem);

			// Translucency is checked before cutout. A material that is both translucent and
			// cutout renders only on the translucent layer, and one that is neither renders on the
			// third layer. On the other two layer queries the list stays empty.
			boolean doRender = layer == (ClientFunction.isTranslucent(materialState) ? RenderType.m_110466_() : ClientFunction.isCutout(materialState) ? RenderType.m_110463_() : RenderType.m_110451_());

			List<BakedModel> list = new ArrayList<>();

			if ( doRender ) {
				// The material string serves both as the cache key and as the particle texture.
				add(list, "ladder/" + ladderType, material, facing, material);
			}

			return list;
		}
	}

	/**
	 * A null from the cache is dropped rather than added, so callers can get a shorter or empty
	 * list.
	 */
	private static void add(List<BakedModel> list, String part, String key, Direction facing, String particle) {
		BakedModel model = CacheBuilder.getLadder(part, key, facing, particle);
		if ( model != null ) list.add(model);
	}

	private static class ItemHandler {
		static ItemHandler INSTANCE = new ItemHandler();

		/**
		 * Static and null until the first ladder item is resolved. It is then built once and
		 * shared by every cached item model.
		 */
		private static ItemTransforms transforms;

		@SuppressWarnings("deprecation")
		BakedModel getModel(ItemStack stack, BakedModel original)
		{
			// Empty stacks and stacks of other items get the incoming model unchanged.
			if ( !stack.m_41619_() && stack.m_41720_() instanceof ItemBlockLadder ) {

				if ( transforms == null ) buildTransforms();

				ItemStack materialItem = ItemBlockLadder.getTextureStack(stack);

				String material = CacheBuilder.INSTANCE.getTexture(materialItem);

				// The key depends only on the material string. All ladder items whose texture
				// resolves to the same string share one model, because the item always uses the
				// "ladder/inventory" part.
				String modelKey = "ladder::" + material;

				if ( !CacheBuilder.INSTANCE.ITEM_CACHE.containsKey(modelKey) ) {
					List<BakedModel> list = new ArrayList<>();

					add(list, "ladder/inventory", material, Direction.SOUTH, material);

					BlockState materialState = UseContext.getBlockPlacementStateFor(materialItem);

					// The item layer follows the same translucent-then-cutout precedence as
					// getList, but picks from the Sheets types. The entry is put once and never
					// replaced.
					CacheBuilder.INSTANCE.ITEM_CACHE.put(modelKey, new AssembledBakedModel(list, new ItemTransforms[] { transforms }).setItemLayers(
						new RenderType[] { ClientFunction.isTranslucent(materialState) ? Sheets.m_110792_() : ClientFunction.isCutout(materialState) ? Sheets.m_110790_() : Sheets.m_110789_() }
					));
				}

				return CacheBuilder.INSTANCE.ITEM_CACHE.get(modelKey);
			}

			return original;
		}

		/**
		 * Both third-person slots share one transform, and so do both first-person slots. Head
		 * uses no transform.
		 */
		void buildTransforms() {
			ItemTransform thirdperson = create(75.0f, 135.0f, 0.0f, 0.0f, 2.5f, 0.0f, 0.375f, 0.375f, 0.375f);
			ItemTransform firstperson = create(0.0f, 135.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.4f, 0.4f, 0.4f);
			ItemTransform gui = create(30.0f, 225.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.625f, 0.625f, 0.625f);
			ItemTransform ground = create(0.0f, 0.0f, 0.0f, 0.0f, 3.0f, 0.0f, 0.25f, 0.25f, 0.25f);
			ItemTransform head = ItemTransform.f_111754_;
			ItemTransform fixed = create(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f);

			// Constructor order pairs one object with both third-person slots and another with
			// both first-person slots.
			transforms = new ItemTransforms(thirdperson, thirdperson, firstperson, firstperson, head, gui, ground, fixed);
		}

		/**
		 * Translation is given in sixteenths and multiplied by 0.0625, so tY 2.5 becomes 0.15625
		 * and 3.0 becomes 0.1875. It is then clamped to -5..5, and scale to -4..4.
		 */
		private ItemTransform create(float rX, float rY, float rZ, float tX, float tY, float tZ, float sX, float sY, float sZ) {
			// Rotation is passed through as given, with no clamping.
			Vector3f rotation = new Vector3f(rX, rY, rZ);
			Vector3f translation = new Vector3f(tX, tY, tZ);
			translation.mul(0.0625f);
			// Clamping happens after scaling, so a raw translation of 80 gives exactly 5.0, while
			// 96 gives 6.0 and is cut to 5.0.
			translation.set(Mth.m_14036_(translation.x, -5.0f, 5.0f), Mth.m_14036_(translation.y, -5.0f, 5.0f), Mth.m_14036_(translation.z, -5.0f, 5.0f));
			Vector3f scale = new Vector3f(sX, sY, sZ);
			scale.set(Mth.m_14036_(scale.x, -4.0f, 4.0f), Mth.m_14036_(scale.y, -4.0f, 4.0f), Mth.m_14036_(scale.z, -4.0f, 4.0f));
			return new ItemTransform(rotation, translation, scale);
		}
	}
}
