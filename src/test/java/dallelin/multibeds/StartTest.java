/*
 * Checks that booting the mod has registered what it adds: a block, an item, a block entity type
 * and a menu type, each looked up under its multibeds name and expected to be the very instance
 * Roster holds, plus the banner loot modifier, the network messages on channel multibeds:main, the
 * replaceStructureBeds setting and hooks for The One Probe and Jade.
 */
package dallelin.multibeds;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

import dallelin.multibeds.common.loot.BannerLootHandler;
import dallelin.multibeds.common.network.PacketEmbroidery;
import dallelin.multibeds.common.network.PacketShareTag;
import mcjty.theoneprobe.apiimpl.TheOneProbeImp;
import snownee.jade.impl.WailaRegistration;

class StartTest extends TestBase
{
	@Test
	void modStartRegistersEverything()
	{
		assertSame(Roster.Blocks.RUSTIC.get(), ForgeRegistries.BLOCKS.getValue(new ResourceLocation("multibeds", "bed_rustic")));
		assertSame(Roster.Items.SHEET.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("multibeds", "sheet")));
		assertSame(Roster.Tiles.BED.get(), ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(new ResourceLocation("multibeds", "bed")));
		assertSame(Roster.Containers.LADDER_KIT.get(), ForgeRegistries.MENU_TYPES.getValue(new ResourceLocation("multibeds", "ladder_kit")));
		assertTrue(ForgeHooks.getLootModifiers().stream().anyMatch(BannerLootHandler.class::isInstance));
		// List equality is ordered, so PacketEmbroidery must be registered before PacketShareTag.
		assertEquals(java.util.List.of(PacketEmbroidery.class, PacketShareTag.class), SimpleChannel.MESSAGE_TYPES.get(new ResourceLocation("multibeds", "main")));
		assertTrue(Configuration.GENERAL.replaceStructureBeds.get());
		assertFalse(TheOneProbeImp.INSTANCE.providers.isEmpty());
		assertFalse(WailaRegistration.INSTANCE.plugins.isEmpty());
	}
}
