/*
 * Relays a named Embroidery from one client to others. The server-side handler re-sends a copy
 * either to every player or to players within 128 of the sender, and each receiving client stores
 * it with EmbroideryData.addSessionItem. Fields go over the wire in the order name, embroidery,
 * toAll.
 */
package dallelin.multibeds.common.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dallelin.core.common.network.PacketBase;
import dallelin.multibeds.client.misc.EmbroideryData;
import dallelin.multibeds.common.misc.Embroidery;

public class PacketShareTag extends PacketBase
{
	private final String name;
	private final boolean toAll;
	private final Embroidery embroidery;

	public PacketShareTag(String name, Embroidery embroidery, boolean toAll)
	{
		this.name = name;
		this.embroidery = embroidery;
		this.toAll = toAll;
	}

	public static void writeData(PacketShareTag packet, FriendlyByteBuf buffer)
	{
		writeString(buffer, packet.name);
		// writeToBuffer is called on embroidery without a check, so a packet must be built with a
		// non-null Embroidery.
		packet.embroidery.writeToBuffer(buffer);
		buffer.writeBoolean(packet.toAll);
	}

	public static PacketShareTag readData(FriendlyByteBuf buffer)
	{
		return new PacketShareTag(readString(buffer), Embroidery.fromBuffer(buffer), buffer.readBoolean());
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void handleClientSide(Player player)
	{
		EmbroideryData.addSessionItem(this.name, this.embroidery);
	}

	@Override
	public void handleServerSide(Player player)
	{
		// Forwarded copies always carry toAll false; the flag only steers the server's choice
		// between a broadcast and a range of 128 around the sender.
		if (this.toAll)	NetworkHandler.sendToAll(new PacketShareTag(this.name, this.embroidery, false));
		else if (player != null) NetworkHandler.sendToAllAround(new PacketShareTag(this.name, this.embroidery, false), player, 128);
	}
}
