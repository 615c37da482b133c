/*
 * Draws a multibed's banner patterns and custom embroidered art as extra textured layers over the
 * bed. For banners, the bed's model type picks a blanket model whose UVs are localized once, so
 * each pattern texture spans it, and each pattern layer is drawn tinted by its dye. Custom art is
 * painted pixel by pixel into a NativeImage, cached as a texture through CustomArtTextures, and
 * drawn on an art model tinted by the block color. MODEL_CACHE and VERTEX_CACHE are static, shared
 * by every instance and cleared together by rebuildCache.
 */
package dallelin.multibeds.client.render;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Table;
import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.datafixers.util.Pair;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.block.ModelBlockRenderer;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.Material;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.entity.BannerBlockEntity;
import net.minecraft.world.level.block.entity.BannerPattern;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.model.data.ModelData;

import org.apache.commons.lang3.tuple.Triple;

import dallelin.multibeds.client.model.CacheBuilder;
import dallelin.multibeds.common.block.BlockMultiBedBase;
import dallelin.multibeds.common.misc.Embroidery;
import dallelin.multibeds.common.tileentity.TileEntityMultiBed;

@OnlyIn(Dist.CLIENT)
public class RenderArtOnBed implements BlockEntityRenderer<TileEntityMultiBed>
{
	private static final Table<String, Direction, Boolean> MODEL_CACHE = HashBasedTable.create();
	/**
	 * Keyed by a quad's own vertex array, compared by identity, and holding a copy of its
	 * unmodified atlas UVs, so localizing again never reads already-rewritten values.
	 */
	private static final Map<int[], int[]> VERTEX_CACHE = new HashMap<>();
	
	private static final BlockColors BLOCK_COLORS = Minecraft.m_91087_().m_91298_();
	private static final ModelBlockRenderer RENDERER = new ModelBlockRenderer(BLOCK_COLORS);
	
	
	/**
	 * After clearing, the next render of each key and facing localizes its model's UVs again.
	 */
	public static void rebuildCache()
	{
		MODEL_CACHE.clear();
		VERTEX_CACHE.clear();
	}

	@SuppressWarnings("resource")
	@Override
	public void m_6922_(final TileEntityMultiBed tile, final float partialTicks, final PoseStack matrixStack, final MultiBufferSource buffer, final int combinedLight, final int combinedOverlay)
	{
		if (tile.getBannerEntity() == null && tile.getArtData() == null) return;
		final Direction facing = tile.getFacing();
		if (tile.m_58904_() == null) return;

		final BlockState state = tile.m_58900_();
		// The art path reads BlockMultiBedBase's bed-part property from this state, so other
		// blocks are skipped.
		if (!(state.m_60734_() instanceof BlockMultiBedBase)) return;
		
		final BannerBlockEntity banner = tile.getBannerEntity();
		if (banner != null)
		{
			// The model type holds the legs and the body separated by '#'.
			String[] types = tile.getModelType().split("#");
			String typeLegs = types[0];
			String typeBody = types[1];
			// Any bunk body shares the 'bunk' blanket; other bodies name their own.
			String typeBlanket = typeBody.contains("bunk") ? "bunk" : typeBody;
			boolean isUp = typeLegs.equalsIgnoreCase("bunk_middle") || typeLegs.equalsIgnoreCase("bunk_top");
			// Only upper bunks have rails; a 'single' body has rails on both sides.
			boolean railLeft = isUp && (typeBody.contains("left") || typeBody.contains("single"));
			boolean railRight = isUp && (typeBody.contains("right") || typeBody.contains("single"));
			
			// On bunk legs, a rail on just one side picks a one-sided blanket. For legs 'bunk_top'
			// and body 'bunk_left': the blanket starts as 'bunk', only the left rail is set, so it
			// becomes 'bunk_left', and an unmirrored head gives the key
			// 'common/banner_bunk_left_head'.
			typeBlanket = typeLegs.contains("bunk")? (railLeft && !railRight)? "bunk_left" : (!railLeft && railRight)? "bunk_right" : typeBlanket : typeBlanket;
			String key = "common/banner_" + typeBlanket + "_" + (tile.isBedFoot() ? "foot" : "head") + (tile.isMirrored() ? "_mirror" : "");
			BakedModel model = CacheBuilder.getBed(key, "default", facing, "minecraft:white_wool");
			
			if (model != null)
			{
				// Must run before drawing, so the pattern textures map onto 0 to 1 UVs instead of
				// atlas coordinates.
				this.localizeModelUVs(model, key, facing, state);
				
				List<Pair<Holder<BannerPattern>, DyeColor>> list = banner.m_58508_();
				// At most the first 17 layers are drawn.
				for (int index = 0; index < 17 && index < list.size(); ++index)
				{
					final Pair<Holder<BannerPattern>, DyeColor> pair = list.get(index);
					
					// The dye's three color components become this layer's tint.
					final float[] values = pair.getSecond().m_41068_();
					final Optional<ResourceKey<BannerPattern>> pattern = pair.getFirst().m_203543_();
					
					if (pattern.isPresent())
					{
						// Each pattern is its own texture on the banner sheet, so each layer gets
						// its own vertex consumer.
						final Material material = new Material(Sheets.f_110737_, BannerPattern.m_222697_(pattern.get(), true));
						final VertexConsumer vertexBuilder = material.m_119194_(buffer, RenderType::m_110473_);
						RENDERER.renderModel(matrixStack.m_85850_(), vertexBuilder, state, model, values[0], values[1], values[2], combinedLight, combinedOverlay, ModelData.EMPTY, null);
					}
				}
			}
		}
		
		// Each frame keeps the art's texture in use; a released one is built again.
		if (tile.getCustomArt() != null && !CustomArtTextures.TEXTURES.markUsed(tile.getCustomArt())) tile.setArtLocation(null);

		// Runs when no texture is set yet or the cached one was just released, so the texture is
		// rebuilt in the same frame.
		if (tile.getCustomArt() == null)
		{
			final Triple<String, Byte, byte[]> artData = tile.getArtData();
			if (artData != null)
			{
				final byte[] indices = artData.getRight();
				// The canvas is square, canvasScale pixels per side, read row by row from the
				// index bytes.
				final int canvasScale = Embroidery.getCanvasScale(indices);
				final NativeImage image = new NativeImage(canvasScale, canvasScale, true);
				
				for (int row = 0; row < canvasScale; row++) for (int col = 0; col < canvasScale; col++)
				{
					// Convert ARGB to the ABGR layout used by NativeImage
					int javaColor = Embroidery.getColorAt(artData.getMiddle(), indices, ((canvasScale * row) + col));
					// The signed shift makes vA negative for alphas of 128 and up, but shifting it
					// back left by 24 restores the same top byte. For 0xFF112233: A=FF, R=11,
					// G=22, B=33, giving 0xFF332211.
					int vA = (javaColor & 0xFF000000) >> 24;
					int vR = (javaColor & 0x00FF0000) >> 16;
					int vG = (javaColor & 0x0000FF00) >> 8;
					int vB = (javaColor & 0x000000FF);
					int mojangColor = (vA << 24) + (vB << 16) + (vG << 8) + vR;
					
					image.m_84988_(col, row, mojangColor);
				}
				
				// The image is only uploaded if this id is not cached yet; otherwise it is closed.
				tile.setArtLocation(CustomArtTextures.TEXTURES.getResourceLocation(artData.getLeft(), image));
			}
		}

		if (tile.getCustomArt() != null)
		{
			final String part = ((state.m_61143_(BlockMultiBedBase.f_49440_) == BedPart.FOOT) ? "foot" : "head");
			final String key = "common/art_custom_" + part;
			final ResourceLocation texture = tile.getCustomArt();
			final BakedModel model = CacheBuilder.getBed(key, "default", facing, texture.toString());
			
			if (model != null)
			{
				this.localizeModelUVs(model, key, facing, state);
				final VertexConsumer builder = buffer.m_6299_(RenderType.m_110473_(texture));
				// The tint comes from the block's color handler at tint index 0, with no level or
				// position. For 0x80FF40 it gives about 0.502, 1.0 and 0.251.
				final int color = BLOCK_COLORS.m_92577_(state, null, null, 0);
				final float red = (color >> 16 & 255) / 255.0F;
				final float green = (color >> 8 & 255) / 255.0F;
				final float blue = (color & 255) / 255.0F;
				RENDERER.renderModel(matrixStack.m_85850_(), builder, state, model, red, green, blue, combinedLight, combinedOverlay, ModelData.EMPTY, null);
			}
		}
	}
	
	/**
	 * Rewrites the UVs of the model's quads so they are relative to each quad's sprite
	 * instead of the texture atlas. Done once per key and facing.
	 */
	private void localizeModelUVs(final BakedModel model, final String key, final Direction facing, final BlockState state)
	{
		// Quads are rewritten in place, so the baked model keeps the localized UVs after this
		// runs.
		if (model != null && !MODEL_CACHE.contains(key, facing))
		{
			RenderSystem.m_157456_(0, InventoryMenu.f_39692_); //Binds the block atlas to texture unit 0
			List<BakedQuad> quads = model.getQuads(state, null, RandomSource.m_216327_(), ModelData.EMPTY, null);

			for (BakedQuad quad : quads)
			{
				TextureAtlasSprite sprite = quad.m_173410_();
				int[] vertex = quad.m_111303_();
				// Each quad has four vertices of equal size, with U and V stored as floats at
				// offsets 4 and 5 of each vertex.
				int stride = vertex.length / 4;

				// Only the first copy is kept, so later passes start from the atlas UVs.
				if (!VERTEX_CACHE.containsKey(vertex)) VERTEX_CACHE.put(vertex, vertex.clone());
				int[] original = VERTEX_CACHE.get(vertex);

				for (int vertexIndex = 0; vertexIndex < 4; vertexIndex++)
				{
					float u = Float.intBitsToFloat(original[vertexIndex * stride + 4]);
					float v = Float.intBitsToFloat(original[vertexIndex * stride + 5]);
					// Maps the atlas UV into the sprite's own 0 to 1 range: with sprite U bounds
					// 0.25 and 0.5, a U of 0.3125 becomes 0.25.
					u = (u - sprite.m_118409_()) / (sprite.m_118410_() - sprite.m_118409_());
					v = (v - sprite.m_118411_()) / (sprite.m_118412_() - sprite.m_118411_());
					vertex[vertexIndex * stride + 4] = Float.floatToRawIntBits(u);
					vertex[vertexIndex * stride + 5] = Float.floatToRawIntBits(v);
				}
			}
			
			MODEL_CACHE.put(key, facing, true);
		}
	}
}
