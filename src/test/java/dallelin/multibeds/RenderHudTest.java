package dallelin.multibeds;

import static dallelin.multibeds.Roster.Items.*;
import static net.minecraft.core.Direction.*;
import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.platform.NativeImage;
import dallelin.multibeds.common.item.*;
import dallelin.multibeds.common.misc.*;
import java.util.*;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.model.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.*;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class RenderHudTest extends TestBase
{
	static RenderType[] LAYERS = { RenderType.m_110466_(), RenderType.m_110463_(), RenderType.m_110451_() };

	static ItemStack ladder(ItemStack t) { return ItemBlockLadder.createStack(Roster.Blocks.LADDER.get(), t); }
	static BakedModel bake(String m) { return new ModelBakery.ModelBakerImpl().m_245240_(new net.minecraft.resources.ResourceLocation("multibeds:block/" + m), BlockModelRotation.X0_Y0); }
	static List<?> quads(BakedModel m, BlockPos p, int l) { return m.getQuads(state(p), null, null, ((dallelin.core.common.tileentity.TileEntityBase) tile(p)).getModelData(), LAYERS[l % 3]); }
	static <T extends java.lang.reflect.AccessibleObject> T open(T f) { f.setAccessible(true); return f; }

	@Test
	void bedAndLadderModelsTintsArtAndHud()
	{
		var j = snownee.jade.impl.WailaRegistration.INSTANCE;
		var c = MC.m_91298_();
		ItemStack g = new ItemStack(f_50058_), b = new ItemStack(f_50414_);
		ItemStack[] s = { new ItemStack(f_50126_), g, ItemStack.f_41583_ };
		var m = bake("bed");
		var k = bake("ladder");
		c.m_92589_((a, w, q, t) -> 0x123456, f_50058_);
		BlockPos p = spot(), l = p.m_7918_(2, 0, 0);
		place(ItemBlockMultiBed.createStack(Roster.Blocks.RUSTIC.get(), g), p);
		useOn(dallelin.core.common.rgb16.RGB16StackHelper.setRGB16(new ItemStack(SHEET.get()), "red"), p, UP);
		for (int i = 0; i < 3; i++) place(ladder(s[i]), l.m_7918_(0, i, 0));
		for (int i = 0; i < 3; i++)
		{
			BlockPos q = l.m_7918_(0, i, 0);
			String t = "minecraft:block/" + "ice,glass,oak_planks".split(",")[i];
			assertEquals(List.of(List.of(), List.of(), dallelin.multibeds.client.model.CacheBuilder.getLadder("ladder/" + "bottom,middle,top".split(",")[i], t, SOUTH, t).m_213637_(null, null, null)), List.of(quads(k, q, i + 1), quads(k, q, i + 2), quads(k, q, i)));
		}
		var o = k.m_7343_();
		var i = o.m_173464_(k, ladder(g), null, null, 0);
		assertSame(i, o.m_173464_(k, ladder(g), null, null, 0));
		assertNotSame(i, o.m_173464_(k, ladder(s[0]), null, null, 0));
		assertEquals(24, quads(m, p.m_7918_(0, 0, 1), 1).size());
		assertEquals(List.of(0x123456, 0xB02E26, 0x123456), List.of(c.m_92577_(state(p), LEVEL, p, 0), c.m_92577_(state(p), LEVEL, p, 1), c.m_92577_(state(l = l.m_7494_()), LEVEL, l, 0)));
		assertEquals("[ * ⚠ Texture missing ⚠,  ** Shown as Oak Planks]", "" + mcjty.theoneprobe.apiimpl.TheOneProbeImp.INSTANCE.probe(null, PLAYER, LEVEL, l.m_7494_()));
		assertEquals("[ * Glass]", "" + j.getTooltip(LEVEL, PLAYER, p));
		assertSame(f_50058_.m_5456_(), ItemBlockMultiBed.getTextureStack(j.getShownItem(LEVEL, PLAYER, p)).m_41720_());
		PLAYER.m_20260_(true);
		assertEquals("[ + Red Sheet]", "" + j.getTooltip(LEVEL, PLAYER, p));
		ListTag t = new ListTag();
		CompoundTag e = new CompoundTag();
		e.m_128359_("Pattern", "cr");
		while (t.size() < 17) t.add(e);
		b.m_41698_("BlockEntityTag").m_128365_("Patterns", t);
		byte[] x = new byte[256];
		x[0] = -32;
		ItemEmbroideryThread.setArtwork(b, EnumSpreadArt.CUSTOM, Embroidery.fromUncompressed((byte) 0, x));
		useOn(b, p, UP);
		var n = net.minecraft.client.renderer.block.ModelBlockRenderer.QUADS_PER_CALL;
		n.clear();
		new dallelin.multibeds.client.render.RenderArtOnBed().m_6922_(tile(p), 0, new com.mojang.blaze3d.vertex.PoseStack(), y -> (a, q, u, v, z, r, f) -> {}, 0, 0);
		assertEquals(Collections.nCopies(18, 6), n);
		assertEquals(0xFF0000FF, ((net.minecraft.client.renderer.texture.DynamicTexture) MC.m_91097_().m_118506_(((dallelin.multibeds.common.tileentity.TileEntityMultiBed) tile(p)).getCustomArt())).m_117991_().m_84985_(0, 0));
	}

	@Test
	void artCacheEvictsIdleEntryOnlyWhenFull() throws Exception
	{
		var c = open(Class.forName("dallelin.multibeds.client.render.CustomArtTextures$Cache").getDeclaredConstructor()).newInstance();
		var g = open(c.getClass().getDeclaredMethod("getResourceLocation", String.class, NativeImage.class));
		var i = new NativeImage(1, 1, true);
		for (int k = 0; k < 255; k++) g.invoke(c, "" + k, i);
		Map m = (Map) open(c.getClass().getDeclaredField("cacheMap")).get(c);
		Object e = m.get("multibed.0");
		open(e.getClass().getDeclaredField("lastUseMillis")).setLong(e, 0);
		g.invoke(c, "a", i);
		assertTrue(m.containsKey("multibed.0"));
		g.invoke(c, "b", i);
		assertFalse(m.containsKey("multibed.0"));
	}
}
