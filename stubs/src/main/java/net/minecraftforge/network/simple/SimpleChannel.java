// Stand-in for Forge 45.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.*;
import net.minecraftforge.standin.Host;

// Each message is written into a buffer behind its index byte and read back before a handler gets it.
public class SimpleChannel
{
	// Host: the message classes of each channel, by channel name.
	public static final Map<ResourceLocation, List<Class<?>>> MESSAGE_TYPES = new LinkedHashMap<>();
	// Host: each message sent to a client, as read back, with its player. Only the host's own player has a
	// client here, so only its messages reach the handler.
	public static final List<Map.Entry<ServerPlayer, Object>> CLIENT_DELIVERIES = new ArrayList<>();

	private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

	private final ResourceLocation name;
	private final Map<Integer, Message<?>> byIndex = new HashMap<>();
	private final Map<Class<?>, Message<?>> byType = new HashMap<>();

	public SimpleChannel(ResourceLocation name) { this.name = name; }

	public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer)
	{
		Message<M> message = new Message<>(index, encoder, decoder, messageConsumer);
		if (index < 0 || index > 255 || byIndex.putIfAbsent(index, message) != null) throw new IllegalArgumentException("Bad message index " + index + " on " + name);
		byType.put(messageType, message);
		MESSAGE_TYPES.computeIfAbsent(name, key -> new ArrayList<>()).add(messageType);
	}

	public <M> void sendToServer(M message) { deliver(message, NetworkDirection.PLAY_TO_SERVER, Host.player(), true); }

	public <M> void send(PacketDistributor.PacketTarget target, M message)
	{
		for (ServerPlayer player : target.players()) CLIENT_DELIVERIES.add(Map.entry(player, deliver(message, NetworkDirection.PLAY_TO_CLIENT, null, player == Host.player())));
	}

	@SuppressWarnings("unchecked")
	private <M> Object deliver(M message, NetworkDirection direction, ServerPlayer sender, boolean handle)
	{
		Message<M> codec = (Message<M>) byType.get(message.getClass());
		if (codec == null) throw new IllegalArgumentException("Unregistered message " + message.getClass() + " on " + name);
		FriendlyByteBuf buffer = new FriendlyByteBuf();
		buffer.writeByte(codec.index());
		codec.encoder().accept(message, buffer);
		Message<Object> read = (Message<Object>) byIndex.get((int) buffer.readUnsignedByte());
		Object received = read.decoder().apply(buffer);
		NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
		// The handler runs at once on the sending thread, with a context built here. In Forge it
		// runs on the receiving side's network thread after the packet arrives.
		if (handle) read.handler().accept(received, () -> context);
		return received;
	}
}
