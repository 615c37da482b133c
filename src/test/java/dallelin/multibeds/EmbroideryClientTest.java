/*
 * Client-side tests of the embroidery screen and the embroidery data kept on disk. open() shows a
 * screen, saves a design named "!" whose 256 indices run 0 to 255, and clicks into it. is()
 * renders the screen and compares one canvas pixel with the palette-0 colour of an index. The
 * tests drive the screen with raw clicks and key codes. They then check the bed's art, the active
 * page, favourites, sessions and projects across a save and reload, and which web designs are
 * active today.
 */
package dallelin.multibeds;

import static dallelin.multibeds.client.gui.GuiEmbroidery.ActivePage.*;
import static dallelin.multibeds.client.misc.EmbroideryData.*;
import static net.minecraft.world.InteractionHand.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import com.mojang.blaze3d.vertex.PoseStack;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.*;
import net.minecraftforge.fml.loading.FMLPaths;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import dallelin.multibeds.client.gui.GuiEmbroidery;
import dallelin.multibeds.client.misc.*;
import dallelin.multibeds.common.misc.*;
import dallelin.multibeds.common.tileentity.TileEntityMultiBed;

class EmbroideryClientTest extends TestBase
{
	/**
	 * Each byte value appears once, at its own position, so the index shown in a pixel tells which
	 * cell reached it.
	 */
	static final byte[] INDICES = new byte[256];
	static { for (int i = 0; i < 256; i++) INDICES[i] = (byte) i; }
	static final Embroidery ART = Embroidery.fromUncompressed((byte) 0, INDICES);
	GuiEmbroidery g;

	void open(GuiEmbroidery s)
	{
		// With null, the screen the thread use already opened stays up.
		if (s != null) MC.m_91152_(s);
		save("!", ART);
		// The cast assumes the current screen is a GuiEmbroidery.
		g = (GuiEmbroidery) MC.f_91080_;
		click(101, 49);
		click(262, 49);
	}

	void click(int x, int y) { g.m_6375_(x, y, 0); }

	void key(int... k) { for (int c : k) g.m_7920_(c, 0, 0); }

	// pixel 0 of DRAW's canvas or SCALE's output shows index i, mouse at (m, m - 38)
	void is(int i, int m)
	{
		g.m_86412_(new PoseStack(), m, m - 38, 0);
		// DRAW is sampled at (105, 67). Any other page is sampled at 105 + 122 = 227 and 67 + 4 =
		// 71.
		int d = g.activePage == DRAW ? 0 : 1;
		assertEquals(Values.getColorFor((byte) 0, i, false), GuiComponent.CANVAS.getRGB(105 + 122 * d, 67 + 4 * d));
	}

	@Test
	void threadOpensScreenDesignReachesBedAndLayerFloats()
	{
		var p = spot();
		place(new ItemStack(Roster.Blocks.RUSTIC.get()), p);
		useOn(new ItemStack(Roster.Items.BLANKETS.get(DyeColor.RED).get()), p, Direction.UP);
		var t = new ItemStack(Roster.Items.EMBROIDERY_THREAD.get());
		PLAYER.m_21008_(MAIN_HAND, t);
		var h = new BlockHitResult(Vec3.m_82512_(p), Direction.UP, p, false);
		// An off-hand use answers PASS and opens nothing. Only the main-hand use that follows
		// opens the screen.
		assertEquals(net.minecraft.world.InteractionResult.PASS, t.m_41661_(new UseOnContext(MC.f_91074_, OFF_HAND, h)));
		t.m_41661_(new UseOnContext(MC.f_91074_, MAIN_HAND, h));
		open(null);
		click(303, 56);
		click(244, 67);
		TileEntityMultiBed b = tile(p);
		// The clicks so far send the saved design to the bed, whose art data now holds INDICES.
		assertArrayEquals(INDICES, b.getArtData().getRight());
		click(244, 107);
		assertEquals(SELECT, g.activePage);
		click(262, 49);
		key(49, 61, 257);
		is(68, 170);
		is(0, 0);
		click(170, 132);
		is(68, 0);
	}

	@Test
	void scalePageSizesScaleCropKeysAndTheme()
	{
		open(new GuiEmbroidery(spot()));
		key(61);
		is(68, 0);
		click(213, 128);
		is(0, 0);
		key(61, 61, 61, 61);
		is(85, 0);
		key(45, 49);
		is(34, 0);
		key(265, 265, 265);
		is(2, 0);
		click(290, 179);
		is(3, 0);
		key(264, 262);
		is(18, 0);
		// The style option is read before the click and compared after it, so the click must
		// change it.
		var s = Configuration.GUI_STYLE.mc_painter;
		var v = s.get();
		click(101, 49);
		assertNotEquals(v, s.get());
		key(257);
		click(244, 87);
		// The design stored as "!" now starts with index 18, the last value the canvas showed.
		assertEquals(18, get("!").getIndices()[0]);
	}

	@Test
	void leavingWorldSavesAndLoadReadsBack() throws Exception
	{
		favorite("per:i:r", null);
		save("i:r", ART);
		// A favourite registered before its design was saved still resolves to that same design
		// object.
		assertSame(ART, getFavorite("per:i:r"));
		favorite("inc:x", null);
		saveProject("!p", new WIPProject(INDICES, (byte) 0, new byte[][] { INDICES }, new boolean[] { true }, 16));
		var f = FMLPaths.GAMEDIR.get().resolve(".persistent/multibeds/embroidery.dat").toFile();
		// The file is deleted so the one read afterwards can only have been written when the world
		// was left.
		f.delete();
		var l = MC.f_91073_;
		var q = MC.f_91074_;
		MC.m_91399_();
		// The level and player are put back after leaving, so the rest of the test still has a
		// world.
		MC.f_91073_ = l;
		MC.f_91074_ = q;
		var t = NbtIo.m_128937_(f);
		t.m_128359_("junk", "x!");
		// An unknown string entry and an array under ByteArrayImport are added before reloading.
		// After the load, the junk entry is no design and the import appears as session item
		// imp:i.
		t.m_128469_("ByteArrayImport").m_128382_("i", INDICES);
		NbtIo.m_128944_(t, f);
		INSTANCE.loadData();
		assertArrayEquals(INDICES, get("i:r").getIndices());
		assertNull(get("junk"));
		assertEquals(Set.of("per:i:r", "inc:x"), getFavorites());
		assertArrayEquals(INDICES, getSessionItem("imp:i").getIndices());
		assertArrayEquals(INDICES, getProject("!p").getLayer(0));
	}

	@Test
	void webSourceAndTimedSetDates(@TempDir Path dir) throws Exception
	{
		var c = Calendar.getInstance();
		int m = c.get(Calendar.MONTH) + 1, d = c.get(Calendar.DATE);
		// r starts today and wraps; y spans last month to next month, days on either side of today's
		String s = ART.buildShareTag(), t = m + "/" + d, r = t + "-" + (m - 1) + "/" + (d - 1), x = t + 1 + "-" + t + 2, y = (m + 10) % 12 + 1 + "/" + (d + 1) + "-" + (m % 12 + 1) + "/" + (d - 1);
		var f = Files.writeString(dir.resolve("w"), new Gson().toJson(Map.of("w", s, "previews", Map.of("p", s), "timed", Map.of(t, 0, r, 0, x, 0, y, 0), t, Map.of("t", s), r, Map.of("r", s), x, Map.of("x", s), y, Map.of("y", s))));
		var p = EmbroideryData.class.getDeclaredMethod("process", String.class);
		// process is private, so it is called by reflection with the file's URI.
		p.setAccessible(true);
		p.invoke(INSTANCE, f.toUri().toString());
		// Names w and p come from the top-level and preview entries. x appends 1 and 2 to today's
		// day, so day 5 becomes 51 and 52. Its range never holds today, so x is left out.
		assertEquals(Set.of("w", "p", "t", "r", "y"), getWebItems());
	}
}
