// Stand-in for Forge 45.
package net.minecraftforge.fml;

import java.util.Locale;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLPaths;

public class ModLoadingContext
{
	private static final ModLoadingContext INSTANCE = new ModLoadingContext();
	private String activeMod = "minecraft";

	public static ModLoadingContext get() { return INSTANCE; }

	// Host: the mod being constructed or sent an event.
	public void setActiveMod(String modId) { activeMod = modId; }

	public String getActiveNamespace() { return activeMod; }

	// The file <gamedir>/config/<modid>-<type>.toml is read at once and written back whole.
	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { spec.load(FMLPaths.CONFIGDIR.get().resolve(activeMod + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml")); }
}
