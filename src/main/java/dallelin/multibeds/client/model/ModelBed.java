/*
 * Registers a geometry loader whose reads all yield one shared geometry. Baking that geometry
 * resets CacheBuilder with the new baker and sprites and returns the single Baked model. Baked
 * assembles a fresh list of cached part models on each request. For blocks, the parts come from
 * the bed block's style, facing and half and from the data tag (material, bed_type, sheet,
 * pillowcase, blanket, art). For items, they come from the item's style and texture stack. Every
 * bed shares one Baked instance, so all variation comes from the model data or the stack, and
 * parts only resolve after a bake has set up CacheBuilder.
 */
package dallelin.multibeds.client.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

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
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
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
import dallelin.multibeds.common.block.BlockMultiBedBase;
import dallelin.multibeds.common.item.ItemBlockMultiBed;
import dallelin.multibeds.common.misc.EnumBedStyle;
import dallelin.multibeds.common.misc.EnumBlanket;
import dallelin.multibeds.common.misc.EnumSpreadArt;

/**
 * Client-only model for every bed block and bed item, the bed counterpart of ModelLadder: the
 * parts come from the bed's model data and the item's style and material.
 */
@OnlyIn(Dist.CLIENT)
public class ModelBed
{
	public static final Loader INSTANCE = new Loader();

	public static class Loader implements IGeometryLoader<Geometry>
	{
		private Loader() {}

		@Override
		public Geometry read(JsonObject modelContents, JsonDeserializationContext deserializationContext) throws JsonParseException
		{
			// The JSON contents are ignored; every bed model gets the same geometry.
			return Geometry.INSTANCE;
		}
	}

	private static class Geometry implements IUnbakedGeometry<Geometry>
	{
		private static final Geometry INSTANCE = new Geometry();

		@Override
		public BakedModel bake(IGeometryBakingContext owner, ModelBaker bakery, Function<Material, TextureAtlasSprite> spriteGetter, ModelState modelTransform, ItemOverrides overrides, ResourceLocation modelLocation)
		{
			// Each bake of a bed model resets the shared caches, which also drops the ladder parts
			// and the cached item models.
			CacheBuilder.INSTANCE.preBakeSetup(bakery, spriteGetter);
			return Baked.INSTANCE;
		}
	}

	private static class Baked extends CompositeBakedModel
	{
		private static final BakedModel INSTANCE = new Baked();
		/**
		 * Built on the first item model request and then reused for every bed item.
		 */
		private static ItemTransforms transforms;

		private static CompoundTag getTag(ModelData data)
		{
			// A missing property and a null tag both yield a fresh empty tag, so the lookups below
			// find no keys.
			CompoundTag tag = data.has(ModelProperties.NBTProperty) ? data.get(ModelProperties.NBTProperty) : null;
			return tag != null ? tag : new CompoundTag();
		}

		private static ItemStack getMaterial(CompoundTag tag)
		{
			ItemStack material = tag.m_128441_("bed_material") ? ItemStack.m_41712_(tag.m_128469_("bed_material")) : ItemStack.f_41583_;
			// An absent or empty bed_material falls back to the shared default texture stack.
			return material.m_41619_() ? TextureInfoHelper.DEFAULT_TEXTURE : material;
		}

		@Override
		public TextureAtlasSprite getParticleIcon(ModelData data)
		{
			return CacheBuilder.INSTANCE.getTextureSprite(getMaterial(getTag(data)));
		}

		@Override
		public ChunkRenderTypeSet getRenderTypes(BlockState state, RandomSource rand, ModelData data)
		{
			// Declares all three layers that the material check in handleBlockState can choose
			// between.
			return ChunkRenderTypeSet.of(RenderType.m_110466_(), RenderType.m_110463_(), RenderType.m_110451_());
		}

		/**
		 * bed_type is "legs#body" as TileEntityMultiBed.getModelType builds it. Frame and base
		 * follow the legs, mattress, pillow and blanket the body; every part is drawn in the
		 * material's layer only.
		 */
		@Override
		protected List<BakedModel> handleBlockState(BlockState state, Direction side, RandomSource rand, ModelData data, RenderType layer)
		{
			List<BakedModel> list = new ArrayList<>();
			if (!(state.m_60734_() instanceof BlockMultiBedBase)) return list;

			CompoundTag tag = getTag(data);
			ItemStack materialItem = getMaterial(tag);
			BlockState materialState = UseContext.getBlockPlacementStateFor(materialItem);
			// The parts are drawn only in the layer picked for the material: isTranslucent first,
			// then isCutout, otherwise the third layer. A request for any other layer gets an
			// empty list, so each part is drawn once.
			if (layer != (ClientFunction.isTranslucent(materialState) ? RenderType.m_110466_() : ClientFunction.isCutout(materialState) ? RenderType.m_110463_() : RenderType.m_110451_())) return list;

			String material = CacheBuilder.INSTANCE.getTexture(materialItem);
			EnumBedStyle style = ((BlockMultiBedBase) state.m_60734_()).getBedStyle();
			Direction facing = state.m_61143_(BlockMultiBedBase.f_54117_);
			String half = state.m_61143_(BlockMultiBedBase.f_49440_) == BedPart.FOOT ? "foot" : "head";

			String bedType = tag.m_128461_("bed_type");
			// A bed_type without '#' is read as "single#single".
			String[] types = (bedType.contains("#") ? bedType : "single#single").split("#");
			String legs = types[0], body = types[1];
			// Bunks without a gang carry the bunk name as body; they lie on a single mattress.
			String mattress = body.contains("bunk") ? "single" : body;
			boolean isUp = legs.equals("bunk_middle") || legs.equals("bunk_top");
			boolean railLeft = isUp && (body.contains("left") || body.contains("single"));
			boolean railRight = isUp && (body.contains("right") || body.contains("single"));
			// Bunk legs pick a blanket to match the rails. Legs "bunk_top" with a body containing
			// "left" set only railLeft and give "bunk_left". Body "bunk" sets neither rail and
			// gives "bunk". Body "single" sets both rails and falls through to the body name. Any
			// other legs use the body itself.
			String blanket = legs.contains("bunk") ? (railLeft && !railRight) ? "bunk_left" : (!railLeft && railRight) ? "bunk_right" : body.contains("bunk") ? "bunk" : body : body;

			// The material texture replaces the frame's default texture and, as in every add here,
			// also supplies the particle sprite.
			add(list, style + "/" + legs + "_" + half, material, facing, material);
			// Rails as the hitbox puts them: head half only, chosen by the mattress size.
			boolean rails = isUp && half.equals("head");
			// The rails test the mattress, which is "single" for bunk bodies. So body "bunk" still
			// gets both rails here, although railLeft and railRight were both false above.
			if (rails && (mattress.contains("left") || mattress.contains("single"))) add(list, style + "/bunk_rail_left", material, facing, material);
			if (rails && (mattress.contains("right") || mattress.contains("single"))) add(list, style + "/bunk_rail_right", material, facing, material);
			add(list, "base/" + style.getBaseType() + "_" + mattress + "_" + half, material, facing, material);
			// With a sheet, a fixed sheet texture is swapped in; without one, key "default" keeps
			// the mattress part's own texture.
			add(list, "common/mattress_" + mattress + "_" + half, tag.m_128471_("has_sheet") ? Parts.getSheetTexture() : "default", facing, material);
			// Single beds have no pillow part of their own; the centred middle pillow serves.
			if (half.equals("head")) add(list, "common/pillow_" + (mattress.equals("single") ? "middle" : mattress), tag.m_128471_("has_pillowcase") ? Parts.getPillowTexture() : "default", facing, material);

			String blanketType = tag.m_128461_("blanket_type");
			// A blanket is drawn only when blanket_type equals an entry's m_7912_ string. NONE and
			// BANNER never draw here, and an unknown name draws nothing.
			for (EnumBlanket entry : EnumBlanket.values())
				if (entry != EnumBlanket.NONE && entry != EnumBlanket.BANNER && entry.m_7912_().equals(blanketType))
					add(list, "common/blanket_" + blanket + "_" + half, Parts.getBlanketTexture(entry), facing, material);

			String artType = tag.m_128461_("art_type");
			// Art works the same way, skipping NONE and CUSTOM; every art entry uses the one
			// "common/art" part with its own texture.
			for (EnumSpreadArt entry : EnumSpreadArt.values())
				if (entry != EnumSpreadArt.NONE && entry != EnumSpreadArt.CUSTOM && entry.m_7912_().equals(artType))
					add(list, "common/art", Parts.getArtTexture(entry), facing, material);

			return list;
		}

		/**
		 * Item models are cached per style and material, keyed as "bed::style::material".
		 */
		@Override
		protected BakedModel handleItemState(BakedModel model, ItemStack stack, Level world, LivingEntity entity)
		{
			// An empty stack, or any item that is not a bed item, keeps the incoming model.
			if (stack.m_41619_() || !(stack.m_41720_() instanceof ItemBlockMultiBed)) return model;

			EnumBedStyle style = EnumBedStyle.byBlock(((ItemBlockMultiBed) stack.m_41720_()).m_40614_());
			ItemStack materialItem = ItemBlockMultiBed.getTextureStack(stack);
			// As in the block path, an empty texture stack falls back to the default texture.
			if (materialItem.m_41619_()) materialItem = TextureInfoHelper.DEFAULT_TEXTURE;
			String material = CacheBuilder.INSTANCE.getTexture(materialItem);
			// Example: a style whose string form is S and oak planks give
			// "bed::S::minecraft:block/oak_planks".
			String modelKey = "bed::" + style + "::" + material;

			// Each key is built once and then reused until the next bake clears ITEM_CACHE. Parts
			// that fail to resolve are simply left out of the list.
			if (!CacheBuilder.INSTANCE.ITEM_CACHE.containsKey(modelKey))
			{
				if (transforms == null)
				{
					// Translation is given in sixteenths, so tY 2.5 becomes 0.15625 of a block.
					ItemTransform thirdperson = create(75, 45, 0, 0, 2.5f, 0, 0.375f);
					ItemTransform firstperson = create(0, 45, 0, 0, 0, 0, 0.4f);
					// Both hands share one third-person transform and one first-person transform;
					// the last four slots get their own values.
					transforms = new ItemTransforms(thirdperson, thirdperson, firstperson, firstperson, ItemTransform.f_111754_, create(30, 160, 0, 0, 0, 0, 0.5f), create(0, 0, 0, 0, 3, 0, 0.25f), create(0, 0, 0, 0, 0, 0, 0.5f));
				}

				List<BakedModel> list = new ArrayList<>();
				// Item parts always face SOUTH. Mattress and pillow keep their own textures, while
				// frame and base take the material.
				add(list, "item/parts/bed_" + style, material, Direction.SOUTH, material);
				add(list, "item/parts/base_" + style.getBaseType(), material, Direction.SOUTH, material);
				add(list, "item/parts/mattress", "default", Direction.SOUTH, material);
				add(list, "item/parts/pillow", "default", Direction.SOUTH, material);

				BlockState materialState = UseContext.getBlockPlacementStateFor(materialItem);
				// The item layer follows the same three-way choice as the block layers, but uses
				// the Sheets render types.
				CacheBuilder.INSTANCE.ITEM_CACHE.put(modelKey, new AssembledBakedModel(list, new ItemTransforms[] { transforms }).setItemLayers(
					new RenderType[] { ClientFunction.isTranslucent(materialState) ? Sheets.m_110792_() : ClientFunction.isCutout(materialState) ? Sheets.m_110790_() : Sheets.m_110789_() }));
			}

			return CacheBuilder.INSTANCE.ITEM_CACHE.get(modelKey);
		}

		// Translation in sixteenths of a block, one scale for all axes.
		private static ItemTransform create(float rX, float rY, float rZ, float tX, float tY, float tZ, float scale)
		{
			// Example: tY 3 becomes 3 × 0.0625 = 0.1875 of a block.
			return new ItemTransform(new Vector3f(rX, rY, rZ), new Vector3f(tX, tY, tZ).mul(0.0625f), new Vector3f(scale, scale, scale));
		}
	}

	/**
	 * Used by both the block and item paths. A part that does not resolve (no bake yet, unknown
	 * name, failed bake) is skipped rather than added as null.
	 */
	private static void add(List<BakedModel> list, String part, String key, Direction facing, String particle)
	{
		BakedModel model = CacheBuilder.getBed(part, key, facing, particle);
		if (model != null) list.add(model);
	}
}
