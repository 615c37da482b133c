// Stand-in for Forge 45.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;
import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent
{
	// sender: the sending player on the server side, null on the client.
	public record Context(NetworkDirection getDirection, ServerPlayer getSender)
	{
		// The host has one thread, so the work runs at once.
		public CompletableFuture<Void> enqueueWork(Runnable runnable)
		{
			runnable.run();
			return CompletableFuture.completedFuture(null);
		}

		/**
		 * This stub ignores the flag, while Forge records it.
		 */
		public void setPacketHandled(boolean packetHandled) {}
	}
}
