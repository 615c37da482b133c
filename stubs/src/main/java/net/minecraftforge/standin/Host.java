// Stand-in for the Forge mod loader and the game start: boots the client with its integrated server.
package net.minecraftforge.standin;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import mcjty.theoneprobe.apiimpl.TheOneProbeImp;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.client.model.geometry.GeometryLoaderManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.*;
import net.minecraftforge.registries.*;
import snownee.jade.api.*;
import snownee.jade.impl.WailaRegistration;

public final class Host
{
	private static final List<String> ANNOTATIONS = List.of("Lnet/minecraftforge/fml/common/Mod;", "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;", "Lsnownee/jade/api/WailaPlugin;");
	private static final Map<String, Object> MODS = new LinkedHashMap<>();
	private static boolean booted;
	private static ServerLevel server;
	private static ServerPlayer player;

	// Game folder from the system property multibeds.gamedir, else a new temporary folder.
	public static synchronized void boot()
	{
		if (booted) return;
		booted = true;
		try
		{
			String dir = System.getProperty("multibeds.gamedir");
			Path gameDir = (dir != null ? Paths.get(dir) : Files.createTempDirectory("multibeds-game")).toAbsolutePath();
			Files.createDirectories(gameDir.resolve("config"));
			FMLPaths.setGameDir(gameDir);
			Minecraft minecraft = new Minecraft(gameDir.toFile());
			ClassLoader loader = Thread.currentThread().getContextClassLoader();
			List<Class<?>> annotated = scan(loader);
			Class.forName("net.minecraft.world.level.block.Blocks", true, loader);
			Class.forName("net.minecraft.world.item.Items", true, loader);

			List<Class<?>> modClasses = annotated.stream().filter(type -> type.isAnnotationPresent(Mod.class)).toList();
			Set<String> ids = new LinkedHashSet<>(List.of("minecraft", "forge", "jade", "theoneprobe"));
			modClasses.forEach(type -> ids.add(type.getAnnotation(Mod.class).value()));
			ModList.of(ids);
			for (Class<?> type : modClasses)
			{
				String modId = type.getAnnotation(Mod.class).value();
				ModLoadingContext.get().setActiveMod(modId);
				MODS.put(modId, type.getDeclaredConstructor().newInstance());
				for (Class<?> subscriber : annotated)
				{
					Mod.EventBusSubscriber info = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
					// A subscriber counts only when its modid names this mod exactly. FML also
					// treats a subscriber that leaves modid out as belonging to the mod it ships
					// with.
					if (info == null || !Arrays.asList(info.value()).contains(FMLEnvironment.dist) || !info.modid().equals(modId)) continue;
					(info.bus() == Mod.EventBusSubscriber.Bus.MOD ? FMLJavaModLoadingContext.get().getModEventBus() : MinecraftForge.EVENT_BUS).register(subscriber);
				}
			}

			for (ForgeRegistry<?> registry : ForgeRegistry.all()) postToMods(new RegisterEvent(registry));
			// Each lifecycle event goes to every mod in turn on this one thread, whereas FML
			// dispatches setup and IMC events to mods in parallel.
			postToMods(new FMLCommonSetupEvent());
			postToMods(new FMLClientSetupEvent());
			postToMods(new InterModEnqueueEvent());
			postToMods(new InterModProcessEvent());
			TheOneProbeImp.INSTANCE.processIMC();
			postToMods(new ModelEvent.RegisterGeometryLoaders(GeometryLoaderManager.LOADERS));
			postToMods(new RegisterColorHandlersEvent.Block(minecraft.m_91298_()));
			postToMods(new RegisterColorHandlersEvent.Item(minecraft.getItemColors()));
			postToMods(new EntityRenderersEvent.RegisterRenderers());
			for (Class<?> type : annotated) if (type.isAnnotationPresent(WailaPlugin.class)) WailaRegistration.INSTANCE.load((IWailaPlugin) type.getDeclaredConstructor().newInstance());

			// The player joins a world: the integrated server's level and player, and the client's view of both.
			server = new ServerLevel();
			player = new ServerPlayer(server);
			PLAYERS.add(player);
			minecraft.f_91073_ = new ClientLevel(server);
			minecraft.f_91074_ = new LocalPlayer(minecraft.f_91073_, player);
		}
		catch (IOException e) { throw new UncheckedIOException(e); }
		catch (ReflectiveOperationException e) { throw new IllegalStateException("Boot failed", e); }
	}

	private static void postToMods(Event event)
	{
		for (String modId : MODS.keySet())
		{
			ModLoadingContext.get().setActiveMod(modId);
			FMLJavaModLoadingContext.get().getModEventBus().post(event);
		}
		ModLoadingContext.get().setActiveMod("minecraft");
	}

	public static ServerLevel server() { return server; }

	public static ServerPlayer player() { return player; }

	// All players on the server; a test may add more.
	public static final List<ServerPlayer> PLAYERS = new ArrayList<>();

	public static List<ServerPlayer> players() { return PLAYERS; }

	public static Map<String, Object> mods() { return Collections.unmodifiableMap(MODS); }

	// Classes bearing a loader annotation, in every mod root on the class path: a folder or jar holding META-INF/mods.toml.
	private static List<Class<?>> scan(ClassLoader loader) throws IOException, ClassNotFoundException
	{
		List<Class<?>> classes = new ArrayList<>();
		for (URL url : Collections.list(loader.getResources("META-INF/mods.toml")))
		{
			String name = url.toString();
			boolean jar = name.startsWith("jar:");
			Path file = Paths.get(URI.create(jar ? name.substring(4, name.indexOf("!/")) : name));
			try (FileSystem zip = jar ? FileSystems.newFileSystem(file) : null; Stream<Path> files = Files.walk(jar ? zip.getPath("/") : file.getParent().getParent()))
			{
				for (Path path : files.filter(f -> f.toString().endsWith(".class")).toList())
				{
					// Classes are matched by searching each class file's raw bytes for the
					// annotation descriptor text, rather than by parsing annotations as FML's
					// scanner does. For this reason, later steps recheck each class by reflection.
					String text = new String(Files.readAllBytes(path), StandardCharsets.ISO_8859_1);
					if (ANNOTATIONS.stream().anyMatch(text::contains)) classes.add(load(loader, (jar ? path : file.getParent().getParent().relativize(path)).toString()));
				}
			}
		}
		return classes;
	}

	private static Class<?> load(ClassLoader loader, String file) throws ClassNotFoundException
	{
		return Class.forName(file.substring(file.startsWith("/") ? 1 : 0, file.length() - 6).replace(File.separatorChar, '.').replace('/', '.'), false, loader);
	}
}
