// Stand-in for Forge 45 (1.19.4).
package net.minecraftforge.client.event;

import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.eventbus.api.Event;

public abstract class ClientPlayerNetworkEvent extends Event
{
	public static class LoggingOut extends ClientPlayerNetworkEvent
	{
		/**
		 * Arguments dropped; Forge's event keeps them.
		 */
		public LoggingOut(MultiPlayerGameMode multiPlayerGameMode, LocalPlayer player) {}
	}
}
