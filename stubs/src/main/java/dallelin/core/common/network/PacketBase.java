// Replacement for the maker's core library dallelin.core: a packet handled on either side.
package dallelin.core.common.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;

public abstract class PacketBase
{
	public abstract void handleClientSide(Player player);

	public abstract void handleServerSide(Player player);

	public static void writeString(FriendlyByteBuf buffer, String text) { buffer.m_130070_(text); }

	public static String readString(FriendlyByteBuf buffer) { return buffer.m_130277_(); }
}
