/*
 * Checks the mod's client side on beds and ladders built in the world: which render layer baked
 * quads land in, which colour each tint index gives, what The One Probe and Jade show, and how bed
 * art is drawn and cached. Each test builds in a fresh spot() and reads results back through
 * quads, tint and drawArt. BED, LADDER and the GLASS colour handler are set up once, in static
 * initialisers that run after TestBase's. The art cache is reached by reflection on
 * CustomArtTextures and its nested Cache.
 */
package dallelin.multibeds;

import static dallelin.multibeds.Roster.Items.SHEET;
import static net.minecraft.core.Direction.*;
import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.vertex.PoseStack;
import dallelin.core.common.rgb16.RGB16StackHelper;
import dallelin.core.common.tileentity.TileEntityBase;
import dallelin.multibeds.client.model.CacheBuilder;
import dallelin.multibeds.client.render.RenderArtOnBed;
import dallelin.multibeds.common.item.*;
import dallelin.multibeds.common.misc.*;
import dallelin.multibeds.common.tileentity.TileEntityMultiBed;
import java.util.*;
import mcjty.theoneprobe.apiimpl.TheOneProbeImp;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.ModelBlockRenderer;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.resources.model.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import snownee.jade.impl.WailaRegistration;

class RenderHudTest extends TestBase
{
	/**
	 * quads() indexes this modulo 3, so callers can pass i + 1 or i + 2 and wrap; the ladder test
	 * expects the ICE ladder's quads at 0, GLASS at 1 and the untextured one at 2.
	 */
	static final RenderType[] LAYERS = { RenderType.m_110466_(), RenderType.m_110463_(), RenderType.m_110451_() };
	static final ItemStack GLASS = new ItemStack(f_50058_), ICE = new ItemStack(f_50126_);

	// The game bakes its models when it loads resources, before anything is drawn.
	static final BakedModel BED = bake("bed"), LADDER = bake("ladder");

	static
	{
		// A fixed colour on the block GLASS is made from shows, in tintsFollowMaterialAndSheet,
		// that tint index 0 of a bed or ladder is passed on to its texture block's handler.
		MC.m_91298_().m_92589_((state, level, pos, tint) -> 0x123456, f_50058_);
	}

	static ItemStack ladder(ItemStack texture) { return ItemBlockLadder.createStack(Roster.Blocks.LADDER.get(), texture); }
	static BakedModel bake(String model) { return new ModelBakery.ModelBakerImpl().m_245240_(new ResourceLocation("multibeds:block/" + model), BlockModelRotation.X0_Y0); }
	/**
	 * Side and random are null and the tile's model data is used, so pos must hold a
	 * TileEntityBase; layer 4 picks LAYERS[1].
	 */
	static List<?> quads(BakedModel model, BlockPos pos, int layer) { return model.getQuads(state(pos), null, null, ((TileEntityBase) tile(pos)).getModelData(), LAYERS[layer % 3]); }
	static int tint(BlockPos pos, int index) { return MC.m_91298_().m_92577_(state(pos), LEVEL, pos, index); }
	/**
	 * Every consumer ignores its input, so a draw shows only through what it leaves behind:
	 * NativeImage.open, ModelBlockRenderer.QUADS_PER_CALL and registered textures.
	 */
	static void drawArt(BlockPos pos) { new RenderArtOnBed().m_6922_(tile(pos), 0, new PoseStack(), type -> (x, y, z, r, g, b, a) -> {}, 0, 0); }
	static <T extends java.lang.reflect.AccessibleObject> T open(T member) { member.setAccessible(true); return member; }

	// A rustic bed of glass with a red sheet; the foot is returned.
	static BlockPos glassBedWithSheet()
	{
		BlockPos bed = spot();
		place(ItemBlockMultiBed.createStack(Roster.Blocks.RUSTIC.get(), GLASS), bed);
		// The sheet dyed red is used on the bed's top face; the foot stays at the spot and tests
		// take the head at +1 z.
		useOn(RGB16StackHelper.setRGB16(new ItemStack(SHEET.get()), "red"), bed, UP);
		return bed;
	}

	// Ladders of ice, glass and no texture, stacked bottom to top; the bottom one is returned.
	static BlockPos ladderStack()
	{
		BlockPos bottom = spot();
		ItemStack[] textures = { ICE, GLASS, ItemStack.f_41583_ };
		// From i = 1 on, the click below lands on the ladder just placed.
		for (int i = 0; i < 3; i++) place(ladder(textures[i]), bottom.m_7918_(0, i, 0));
		return bottom;
	}

	@Test
	void modelsBakePartsInTheMaterialLayer()
	{
		BlockPos bottom = ladderStack();
		for (int i = 0; i < 3; i++)
		{
			// For i = 1 this is minecraft:block/glass with part ladder/middle; the untextured top
			// expects oak_planks.
			String texture = "minecraft:block/" + "ice,glass,oak_planks".split(",")[i];
			List<?> part = CacheBuilder.getLadder("ladder/" + "bottom,middle,top".split(",")[i], texture, SOUTH, texture).m_213637_(null, null, null);
			BlockPos pos = bottom.m_7918_(0, i, 0);
			// The part must be in LAYERS[i % 3] and the other two layers empty, e.g. the GLASS
			// ladder only in LAYERS[1].
			assertEquals(List.of(List.of(), List.of(), part), List.of(quads(LADDER, pos, i + 1), quads(LADDER, pos, i + 2), quads(LADDER, pos, i)));
		}
		var overrides = LADDER.m_7343_();
		var glassItem = overrides.m_173464_(LADDER, ladder(GLASS), null, null, 0);
		// Two separately made stacks with equal textures give the same model instance, so
		// overrides are cached by texture, not by stack; another texture gives another model.
		assertSame(glassItem, overrides.m_173464_(LADDER, ladder(GLASS), null, null, 0));
		assertNotSame(glassItem, overrides.m_173464_(LADDER, ladder(ICE), null, null, 0));
		BlockPos head = glassBedWithSheet().m_7918_(0, 0, 1);
		// The head gives 24 quads in LAYERS[1], the layer of its GLASS texture, and none in
		// LAYERS[2].
		assertEquals(24, quads(BED, head, 1).size());
		assertEquals(List.of(), quads(BED, head, 2));
		// A lone upper bunk: both rails, on the head half only
		place(ItemBlockMultiBed.createStack(Roster.Blocks.RUSTIC.get(), GLASS), head.m_7918_(0, 1, -1));
		// The upper head counts 12 quads more than the lower head's 24; the upper foot counts 18.
		assertEquals(List.of(36, 18), List.of(quads(BED, head.m_7494_(), 1).size(), quads(BED, head.m_7918_(0, 1, -1), 1).size()));
	}

	@Test
	void tintsFollowMaterialAndSheet()
	{
		BlockPos bed = glassBedWithSheet(), glassLadder = ladderStack().m_7494_();
		// Index 0 gives the 0x123456 set for GLASS, for bed and ladder alike; index 1 of the bed
		// gives the red sheet's colour. glassLadder is the middle, GLASS ladder of the stack.
		assertEquals(List.of(0x123456, 0xB02E26, 0x123456), List.of(tint(bed, 0), tint(bed, 1), tint(glassLadder, 0)));
	}

	@Test
	void hudShowsTextureOrBeddingWhenSneaking()
	{
		var jade = WailaRegistration.INSTANCE;
		BlockPos bed = glassBedWithSheet(), untextured = ladderStack().m_7918_(0, 2, 0);
		assertEquals("[ * ⚠ Texture missing ⚠,  ** Shown as Oak Planks]", "" + TheOneProbeImp.INSTANCE.probe(null, PLAYER, LEVEL, untextured));
		assertEquals("[ * Glass]", "" + jade.getTooltip(LEVEL, PLAYER, bed));
		assertSame(GLASS.m_41720_(), ItemBlockMultiBed.getTextureStack(jade.getShownItem(LEVEL, PLAYER, bed)).m_41720_());
		// spot() clears this flag; once set, Jade shows the bedding instead of the texture.
		PLAYER.m_20260_(true);
		assertEquals("[ + Red Sheet]", "" + jade.getTooltip(LEVEL, PLAYER, bed));
		ItemStack marble = ladder(GLASS);
		// An id that no registry knows, under texture_item, turns the warning from missing to
		// invalid and is listed itself.
		marble.m_41737_("texture_item").m_128359_("id", "oldmod:marble");
		assertEquals("[Rustic Bed,  * Glass][Ladder,  * ⚠ Texture invalid ⚠,  ** oldmod:marble,  ** Shown as Oak Planks]", "" + ItemBlockMultiBed.createStack(Roster.Blocks.RUSTIC.get(), GLASS).m_41651_(null, null) + marble.m_41651_(null, null));
	}

	@Test
	void artRendersAtMost17BannerLayersAndCustomPixelsAsAbgr() throws Exception
	{
		BlockPos bed = glassBedWithSheet();
		ItemStack banner = new ItemStack(f_50414_);
		ListTag patterns = new ListTag();
		CompoundTag cross = new CompoundTag();
		cross.m_128359_("Pattern", "cr");
		while (patterns.size() < 18) patterns.add(cross);
		banner.m_41698_("BlockEntityTag").m_128365_("Patterns", patterns);
		byte[] indices = new byte[256];
		indices[0] = -32;
		ItemEmbroideryThread.setArtwork(banner, EnumSpreadArt.CUSTOM, Embroidery.fromUncompressed((byte) 0, indices));
		useOn(banner, bed, UP);
		ModelBlockRenderer.QUADS_PER_CALL.clear();
		drawArt(bed);
		assertEquals(Collections.nCopies(18, 6), ModelBlockRenderer.QUADS_PER_CALL);
		DynamicTexture art = (DynamicTexture) MC.m_91097_().m_118506_(((TileEntityMultiBed) tile(bed)).getCustomArt());
		// Pixel (0, 0) comes from the one index set above; read as ABGR, 0xFF0000FF has FF in its
		// alpha and red bytes.
		assertEquals(0xFF0000FF, art.m_117991_().m_84985_(0, 0));
		assertEquals(((TileEntityMultiBed) tile(bed)).getArtData().getLeft(), ((TileEntityMultiBed) tile(bed.m_7918_(0, 0, 1))).getArtData().getLeft());
		// The head's image finds its art cached and is closed; the foot keeps its texture in use, and gets it back once released.
		int images = NativeImage.open;
		drawArt(bed.m_7918_(0, 0, 1));
		assertEquals(images, NativeImage.open);
		// TEXTURES is static, hence get(null); cacheMap is keyed by location.m_135815_(), strings
		// such as "multibed.0".
		Object cache = open(Class.forName("dallelin.multibeds.client.render.CustomArtTextures").getDeclaredField("TEXTURES")).get(null);
		Map<?, ?> entries = (Map<?, ?>) open(cache.getClass().getDeclaredField("cacheMap")).get(cache);
		ResourceLocation location = ((TileEntityMultiBed) tile(bed)).getCustomArt();
		Object entry = entries.get(location.m_135815_());
		var lastUse = open(entry.getClass().getDeclaredField("lastUseMillis"));
		// After the last use is zeroed, one draw of the foot must set it again.
		lastUse.setLong(entry, 0);
		drawArt(bed);
		assertNotEquals(0, lastUse.getLong(entry));
		entries.remove(location.m_135815_());
		// With the entry dropped and m_118513_ called on the location, the next draw has to build
		// the texture anew.
		MC.m_91097_().m_118513_(location);
		drawArt(bed);
		assertNotNull(MC.m_91097_().m_118506_(location));
	}

	@Test
	void artCacheEvictsIdleEntryOnlyWhenFull() throws Exception
	{
		// A fresh Cache, so entries from other tests do not count toward its size.
		var cache = open(Class.forName("dallelin.multibeds.client.render.CustomArtTextures$Cache").getDeclaredConstructor()).newInstance();
		var get = open(cache.getClass().getDeclaredMethod("getResourceLocation", String.class, NativeImage.class));
		var image = new NativeImage(1, 1, true);
		// 255 entries, "multibed.0" to "multibed.254", all sharing one 1×1 image.
		for (int i = 0; i < 255; i++) get.invoke(cache, "" + i, image);
		Map<?, ?> entries = (Map<?, ?>) open(cache.getClass().getDeclaredField("cacheMap")).get(cache);
		Object first = entries.get("multibed.0");
		open(first.getClass().getDeclaredField("lastUseMillis")).setLong(first, 0);
		// The 256th entry still fits, so nothing is evicted even though multibed.0 is idle.
		get.invoke(cache, "full", image);
		assertTrue(entries.containsKey("multibed.0"));
		// The 257th overflows, and the idle multibed.0 is the one dropped.
		get.invoke(cache, "over", image);
		assertFalse(entries.containsKey("multibed.0"));
	}
}
