// Example host: boots the stand-in Forge with the mod and prints what the mod registered.
package dallelin.multibeds.example;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import mcjty.theoneprobe.apiimpl.TheOneProbeImp;
import net.minecraft.core.registries.Registries;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.standin.Host;
import snownee.jade.impl.WailaRegistration;

public class ExampleHost
{
	public static void main(String[] args) throws IOException
	{
		// Everything printed below is read after boot, so it shows what loading the mod put there.
		Host.boot();
		System.out.println("Mods: " + Host.mods().keySet());
		// Each registry goes through print, which lists only this mod's entries.
		print("Blocks", ForgeRegistries.BLOCKS);
		print("Items", ForgeRegistries.ITEMS);
		print("Block entity types", ForgeRegistries.BLOCK_ENTITY_TYPES);
		print("Menu types", ForgeRegistries.MENU_TYPES);
		// This registry is held behind a supplier, hence get().
		print("Loot modifier codecs", ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get());
		// Condition types are looked up by registry key and wrapped with ForgeRegistry.of, so
		// print can treat them like the others.
		print("Loot condition types", ForgeRegistry.of(Registries.f_256976_));
		ForgeHooks.getLootModifiers().forEach(modifier -> System.out.println("Global loot modifier: " + modifier.getClass().getName()));
		SimpleChannel.MESSAGE_TYPES.forEach((channel, types) -> System.out.println("Channel " + channel + ": " + types.stream().map(Class::getSimpleName).toList()));
		// The directory stream is closed by the try block. Files are sorted by path so the output
		// order is the same on every run, and a failed read ends main with the IOException.
		try (Stream<Path> files = Files.list(FMLPaths.CONFIGDIR.get()))
		{
			for (Path file : files.sorted().toList()) System.out.println("Config " + file.getFileName() + ":\n" + Files.readString(file));
		}
		WailaRegistration.INSTANCE.plugins.forEach(plugin -> System.out.println("Jade plugin: " + plugin.getClass().getName()));
		TheOneProbeImp.INSTANCE.providers.forEach(provider -> System.out.println("TOP provider: " + provider.getID()));
	}

	private static <V> void print(String title, IForgeRegistry<V> registry)
	{
		System.out.println(title + ":");
		// Maps each value back to its id and keeps ids whose m_135827_() is "multibeds", leaving
		// out other mods' entries; the registry's iteration order decides the line order.
		registry.getValues().stream().map(registry::getKey).filter(id -> id.m_135827_().equals("multibeds")).forEach(id -> System.out.println("  " + id));
	}
}
