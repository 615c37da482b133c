/*
 * Singleton packet channel for the mod. initialise must run once before any send helper, because
 * the static helpers forward to INSTANCE and would throw NullPointerException while it is null.
 * registerPackets hands out ids in call order, so both sides must register the packets
 * identically.
 */
package dallelin.multibeds.common.network;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.simple.SimpleChannel;

import dallelin.core.common.network.PacketBase;
import dallelin.core.common.network.PacketPipeline;

public class NetworkHandler extends PacketPipeline
{
	private static NetworkHandler INSTANCE = null;

	public static void initialise(String modId) { INSTANCE = new NetworkHandler(modId, "1.0.0"); }

	private NetworkHandler(String modId, String version) { super(modId, version); }

	@Override
	public void registerPackets(SimpleChannel wrapper)
	{
		// Ids follow registration order, so PacketEmbroidery gets 0 and PacketShareTag gets 1.
		// Adding a packet at the end keeps existing ids stable, while inserting one earlier shifts
		// every later id.
		int packetId = 0;
		wrapper.registerMessage(packetId++, PacketEmbroidery.class, PacketEmbroidery::writeData, PacketEmbroidery::readData, PacketPipeline::onMessage);
		wrapper.registerMessage(packetId++, PacketShareTag.class, PacketShareTag::writeData, PacketShareTag::readData, PacketPipeline::onMessage);
	}

	public static void sendToServer(PacketBase packet) { INSTANCE.sendPacketToServer(packet); }
	public static void sendToAll(PacketBase packet) { INSTANCE.sendPacketToAll(packet); }
	public static void sendToAllAround(PacketBase packet, Entity entity, double range) { INSTANCE.sendPacketToAllAround(packet, entity, range); }
}
