// Stand-in for Forge 45.
package net.minecraftforge.fml;

import java.util.*;

public class ModList
{
	private static ModList INSTANCE = new ModList(Set.of());
	private final Set<String> modIds;

	private ModList(Collection<String> modIds) { this.modIds = Set.copyOf(modIds); }

	// Host: the mods present (those found and the stand-in hosts).
	public static ModList of(Collection<String> modIds) { return INSTANCE = new ModList(modIds); }

	public static ModList get() { return INSTANCE; }

	public boolean isLoaded(String modId) { return modIds.contains(modId); }
}
