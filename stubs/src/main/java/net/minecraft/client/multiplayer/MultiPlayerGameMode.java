// Stand-in for Minecraft 1.19.4. What the client sends reaches the host's player at once.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class MultiPlayerGameMode
{
	public void m_105208_(int containerId, int buttonId)
	{
		ServerPlayer player = Minecraft.m_91087_().f_91074_.serverPlayer;
		AbstractContainerMenu menu = player.f_36096_;
		// No spectator check, unlike the server's packet handler.
		if (menu.f_38840_ == containerId && menu.m_6875_(player) && menu.m_6366_(player, buttonId)) menu.m_38946_();
	}
}
