// Stand-in for Forge 45.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.*;

public class NetworkHooks
{
	private static int containerCounter;

	// Opens the menu on the server, then on the one client the screen registered for its type, over the
	// same menu (client and server share one process here).
	public static void openScreen(ServerPlayer player, MenuProvider containerSupplier)
	{
		if (player.f_36096_ != player.f_36095_) player.m_6915_();
		containerCounter = containerCounter % 100 + 1;
		AbstractContainerMenu menu = containerSupplier.m_7208_(containerCounter, player.m_150109_(), player);
		if (menu == null) return;
		// Forge also sends the opening packet, initialises the menu's syncing and posts
		// PlayerContainerEvent.Open, while this stub only assigns the menu.
		player.f_36096_ = menu;
		openClientScreen(menu.m_6772_(), menu, containerSupplier.m_5446_());
	}

	@SuppressWarnings("unchecked")
	private static <T extends AbstractContainerMenu> void openClientScreen(MenuType<T> type, AbstractContainerMenu menu, Component title)
	{
		Minecraft minecraft = Minecraft.m_91087_();
		MenuScreens.getScreenFactory(type, minecraft, containerCounter, title).ifPresent(factory -> {
			minecraft.f_91074_.f_36096_ = menu;
			minecraft.m_91152_(factory.m_96214_((T) menu, minecraft.f_91074_.m_150109_(), title));
		});
	}
}
