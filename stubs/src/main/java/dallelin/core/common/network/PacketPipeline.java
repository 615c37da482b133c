// Replacement for the maker's core library dallelin.core: a mod's network channel and its send helpers.
package dallelin.core.common.network;

import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.*;
import net.minecraftforge.network.simple.SimpleChannel;

public abstract class PacketPipeline
{
	private final SimpleChannel channel;

	protected PacketPipeline(String modId, String version)
	{
		this.channel = NetworkRegistry.newSimpleChannel(new ResourceLocation(modId, "main"), () -> version, version::equals, version::equals);
		registerPackets(this.channel);
	}

	public abstract void registerPackets(SimpleChannel wrapper);

	public static void onMessage(PacketBase packet, Supplier<NetworkEvent.Context> supplier)
	{
		NetworkEvent.Context context = supplier.get();
		if (context.getDirection().getReceptionSide().isServer()) context.enqueueWork(() -> packet.handleServerSide(context.getSender()));
		else context.enqueueWork(() -> packet.handleClientSide(Minecraft.m_91087_().f_91074_));
		context.setPacketHandled(true);
	}

	public void sendPacketToServer(PacketBase packet) { this.channel.sendToServer(packet); }

	public void sendPacketToAll(PacketBase packet) { this.channel.send(PacketDistributor.ALL.noArg(), packet); }

	public void sendPacketToAllAround(PacketBase packet, Entity entity, double range)
	{
		this.channel.send(PacketDistributor.NEAR.with(() -> new PacketDistributor.TargetPoint(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), range, entity.m_9236_().m_46472_())), packet);
	}
}
