// Stand-in for Forge 45.
package net.minecraftforge.fml;

import java.util.*;
import java.util.function.Supplier;
import java.util.stream.Stream;

public class InterModComms
{
	public record IMCMessage(String senderModId, String modId, String method, Supplier<?> messageSupplier) {}

	private static final List<IMCMessage> QUEUE = new ArrayList<>();

	public static synchronized boolean sendTo(String modId, String method, Supplier<?> thing)
	{
		return ModList.get().isLoaded(modId) && QUEUE.add(new IMCMessage(ModLoadingContext.get().getActiveNamespace(), modId, method, thing));
	}

	// Hands over and forgets the messages sent to modId.
	public static synchronized Stream<IMCMessage> getMessages(String modId)
	{
		List<IMCMessage> taken = QUEUE.stream().filter(message -> message.modId().equals(modId)).toList();
		QUEUE.removeAll(taken);
		return taken.stream();
	}
}
