// Stand-in for Forge 45.
package net.minecraftforge.fml.javafmlmod;

import java.util.*;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;

public class FMLJavaModLoadingContext
{
	private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();
	private final Map<String, IEventBus> modBuses = new HashMap<>();

	public static FMLJavaModLoadingContext get() { return INSTANCE; }

	// The bus of the mod ModLoadingContext names as active.
	public IEventBus getModEventBus() { return modBuses.computeIfAbsent(ModLoadingContext.get().getActiveNamespace(), id -> new EventBus()); }
}
