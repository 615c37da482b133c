/*
 * Server-side tests of embroidery. They cover applying a design by packet, tooltips for bedding
 * packages and banners, delivery of share tags, banners keeping art when broken, replacement of
 * vanilla beds in structure templates, and Embroidery round trips through share tag, NBT and
 * network buffer. DESIGN is palette 2 with 256 zero indices. lines() renders a stack's tooltip as
 * plain strings.
 */
package dallelin.multibeds;

import static dallelin.multibeds.common.network.NetworkHandler.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate.StructureBlockInfo;
import net.minecraftforge.standin.Host;
import org.junit.jupiter.api.Test;
import dallelin.multibeds.common.item.*;
import dallelin.multibeds.common.misc.*;
import dallelin.multibeds.common.network.*;
import dallelin.multibeds.mixins.MB_StructureTemplate;

class EmbroideryServerTest extends TestBase
{
	static final Embroidery DESIGN = Embroidery.fromUncompressed((byte) 2, new byte[256]);

	static List<String> lines(ItemStack s)
	{
		return s.m_41651_(null, TooltipFlag.f_256752_).stream().map(l -> l.getString()).toList();
	}

	@Test
	void embroideryNeedsReachAndThread()
	{
		var p = spot();
		place(new ItemStack(Roster.Blocks.RUSTIC.get()), p);
		var t = dallelin.multibeds.common.block.BlockMultiBedBase.getTiles(LEVEL, p);
		// The blanket goes on half 0 only, yet the design is later read from half 1, so an
		// accepted packet reaches the other half.
		t[0].setBlanketItem(new ItemStack(Values.getBlanket(DyeColor.RED)), false);
		var c = new PacketEmbroidery(p, EnumSpreadArt.CUSTOM, DESIGN);
		sendToServer(c);
		// With no thread in the inventory the packet changes nothing, and the blanket stays
		// without a tag.
		assertFalse(t[0].getBlanketItem().m_41782_());
		var h = new ItemStack(Roster.Items.EMBROIDERY_THREAD.get());
		PLAYER.m_150109_().m_6836_(0, h);
		sendToServer(c);
		assertArrayEquals(DESIGN.getIndices(), ItemEmbroideryThread.getArtworkEmbroidery(t[1].getBlanketItem()).getIndices());
		sendToServer(new PacketEmbroidery(p, EnumSpreadArt.NONE));
		assertEquals(1, h.m_41773_());
		PLAYER.m_6034_(0, 0, 0);
		// Moved to the origin, the player is out of reach of the bed, so this CUSTOM packet leaves
		// the cleared blanket untouched.
		sendToServer(c);
		assertFalse(t[1].getBlanketItem().m_41782_());
	}

	@Test
	void tooltipsListBeddingPartsAndBannerArt()
	{
		var bed = spot();
		place(new ItemStack(Roster.Blocks.RUSTIC.get()), bed);
		var blanket = new ItemStack(Values.getBlanket(DyeColor.RED));
		ItemEmbroideryThread.setArtwork(blanket, EnumSpreadArt.CUSTOM, DESIGN);
		for (var bedding : List.of(blanket, new ItemStack(Roster.Items.PILLOW.get()), new ItemStack(Roster.Items.SHEET.get()))) useOn(bedding, bed, net.minecraft.core.Direction.UP);
		var tiles = dallelin.multibeds.common.block.BlockMultiBedBase.getTiles(LEVEL, bed);
		// Each part gets a "+" line, and the blanket's art line follows the blanket it belongs to.
		assertEquals(List.of("Bedding Package", "§7§o + Red Blanket", "§7§o * Art: Custom", "§7§o + White Pillow", "§7§o + White Sheet"), lines(ItemBeddingPackage.createFor(tiles)));
		var banner = new ItemStack(Blocks.f_50414_);
		ItemEmbroideryThread.setArtwork(banner, EnumSpreadArt.CUSTOM, DESIGN);
		assertEquals(List.of("White Banner", "§7§o * Art: Custom"), lines(banner));
	}

	@Test
	void shareTagReachesAllOrNear()
	{
		var f = new net.minecraft.server.level.ServerPlayer(LEVEL);
		var d = net.minecraftforge.network.simple.SimpleChannel.CLIENT_DELIVERIES;
		// Placed 5000 blocks away, the second player can only be reached by a packet sent to all.
		f.m_6034_(0, 0, 5000);
		Host.PLAYERS.add(f);
		for (var a : List.of(true, false))
		{
			d.clear();
			sendToServer(new PacketShareTag("" + a, DESIGN, a));
			// A true flag reaches both players and false reaches only one. Either way the design
			// is stored as a session item under the given name.
			assertEquals(a ? 2 : 1, d.size());
			assertNotNull(dallelin.multibeds.client.misc.EmbroideryData.getSessionItem("" + a));
		}
		// The extra player is removed so later tests see only the usual one.
		Host.PLAYERS.remove(f);
	}

	@Test
	void bannerKeepsArtWhenBroken()
	{
		var p = spot();
		var e = new ItemStack(Blocks.f_50414_);
		ItemEmbroideryThread.setArtwork(e, EnumSpreadArt.CUSTOM, DESIGN);
		for (var b : List.of(e, new ItemStack(Blocks.f_50414_)))
		{
			var l = lines(b);
			place(b, p);
			PLAYER.f_8941_.m_9280_(p);
			// With art and without, the stack the player has after breaking the banner must give
			// the same tooltip lines as before placing it.
			assertEquals(l, lines(PLAYER.m_21205_()));
		}
	}

	@Test
	void structureBedsAreReplaced() throws Exception
	{
		// The mixin handler is private, so it is called by reflection on a bare instance.
		var m = MB_StructureTemplate.class.getDeclaredMethod("multibeds_loadPalette_StructureBlockInfo_ModifyArg", StructureBlockInfo.class);
		m.setAccessible(true);
		var x = new MB_StructureTemplate();
		var g = Configuration.GENERAL.replaceStructureBeds;
		for (var c : DyeColor.values())
		{
			// The facing cycles through the four horizontal directions, indices 2 to 5 of
			// values(). RED, ordinal 14, gives 2 + 14 % 4 = 4.
			var f = net.minecraft.core.Direction.values()[2 + c.ordinal() % 4];
			// The bed part alternates with the parity of the colour's ordinal.
			var h = List.copyOf(BedBlock.f_49440_.m_6908_()).get(c.ordinal() % 2);
			var i = new StructureBlockInfo(null, net.minecraftforge.registries.ForgeRegistries.BLOCKS.getValue(new net.minecraft.resources.ResourceLocation(c.m_41065_() + "_bed")).m_49966_().m_61124_(BedBlock.f_54117_, f).m_61124_(BedBlock.f_49440_, h), null);
			g.set(false);
			// With the option off, the very same info object comes back.
			assertSame(i, m.invoke(x, i));
			g.set(true);
			var o = (StructureBlockInfo) m.invoke(x, i);
			assertSame(Roster.Blocks.RUSTIC.get().m_49966_().m_61124_(BedBlock.f_54117_, f).m_61124_(BedBlock.f_49440_, h), o.f_74676_);
			for (var k : List.of("sheet", "pillow", "blanket_" + c.m_41065_()))
				assertEquals("multibeds:" + k, o.f_74677_.m_128469_(k.split("_")[0] + "_item").m_128461_("id"));
		}
	}

	@Test
	void embroideryRoundTrips()
	{
		// Sizes 144, 256, 576 and 1024 are 12, 16, 24 and 32 squared. a[9] = 9 makes one non-zero
		// cell that must survive every path.
		for (var n : List.of(144, 256, 576, 1024))
		{
			var a = new byte[n];
			a[9] = 9;
			var e = Embroidery.fromUncompressed((byte) -3, a);
			var t = new net.minecraft.nbt.CompoundTag();
			e.writeToNbt(t);
			var b = new net.minecraft.network.FriendlyByteBuf();
			e.writeToBuffer(b);
			for (var r : List.of(Embroidery.fromShareTag(e.buildShareTag()).getValue(), Embroidery.fromNbtTag(t), Embroidery.fromBuffer(b)))
				assertEquals(-3 + Arrays.toString(a), r.getPalette() + Arrays.toString(r.getIndices()));
		}
		// A share tag that does not decode gives null rather than throwing.
		assertNull(Embroidery.fromShareTag("AAAA"));
	}
}
