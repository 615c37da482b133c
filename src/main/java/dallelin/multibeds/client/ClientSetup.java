/*
 * Called from the mod's client-setup listener, when the menu type RegistryObjects can already be
 * resolved. setup binds the screens, loads EmbroideryData once, and only then subscribes the
 * class, so loggingOut saves data that was loaded first.
 */
package dallelin.multibeds.client;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import dallelin.multibeds.Roster;
import dallelin.multibeds.client.gui.GuiBedKit;
import dallelin.multibeds.client.gui.GuiMenuScreen;
import dallelin.multibeds.client.gui.Textures;
import dallelin.multibeds.client.misc.EmbroideryData;
import dallelin.multibeds.common.inventory.ContainerBlanketLoom;
import dallelin.multibeds.common.inventory.ContainerBuilder;

/**
 * Client start, called from the mod's client setup: menu screens, the embroidery designs, and
 * saving them when the player leaves a world.
 */
@OnlyIn(Dist.CLIENT)
public class ClientSetup
{
	public static void setup()
	{
		MenuScreens.m_96206_(Roster.Containers.BED_KIT.get(), GuiBedKit::new);
		// The ladder kit and the loom need no screen code of their own, only a texture and a size:
		// 184 by 230 and 176 by 166.
		MenuScreens.m_96206_(Roster.Containers.LADDER_KIT.get(), (ContainerBuilder menu, Inventory inventory, Component title) -> new GuiMenuScreen<>(menu, inventory, title, Textures.LADDER_KIT, 184, 230));
		MenuScreens.m_96206_(Roster.Containers.BLANKET_LOOM.get(), (ContainerBlanketLoom menu, Inventory inventory, Component title) -> new GuiMenuScreen<>(menu, inventory, title, Textures.BLANKET_LOOM, 176, 166));
		EmbroideryData.INSTANCE.loadData();
		// The class itself is registered, which subscribes its static handlers such as loggingOut.
		MinecraftForge.EVENT_BUS.register(ClientSetup.class);
	}

	@SubscribeEvent
	public static void loggingOut(ClientPlayerNetworkEvent.LoggingOut event)
	{
		EmbroideryData.INSTANCE.saveData();
	}
}
