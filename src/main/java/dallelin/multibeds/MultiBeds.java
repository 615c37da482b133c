/*
 * Mod entry point, constructed once at load. It queues every Roster registry on the mod bus,
 * registers the common and client config specs, sets up the network channel, and adds the common
 * event handler and the IMC listener. On the client only, it also adds the client event handler
 * and a client-setup step. enqueueIMC later hands The One Probe a supplier of
 * OneProbeRegistration.
 */
package dallelin.multibeds;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import dallelin.multibeds.client.ClientSetup;
import dallelin.multibeds.client.misc.EventHandlerClient;
import dallelin.multibeds.client.render.RenderRegistry;
import dallelin.multibeds.common.misc.EventHandler;
import dallelin.multibeds.common.network.NetworkHandler;
import dallelin.multibeds.modintegration.theoneprobe.OneProbeRegistration;

@Mod("multibeds")
public class MultiBeds
{
	public static final Logger LOGGER = LogManager.getLogger("multibeds");

	public MultiBeds()
	{
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		Roster.register(modBus);
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Configuration.COMMON_SPEC);
		ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, Configuration.CLIENT_SPEC);
		NetworkHandler.initialise("multibeds");
		MinecraftForge.EVENT_BUS.register(new EventHandler());
		modBus.addListener(this::enqueueIMC);
		// The nested lambda names client-only classes only inside the inner body, which runs on
		// the client alone, so a dedicated server never loads them.
		DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> {
			MinecraftForge.EVENT_BUS.register(new EventHandlerClient());
			modBus.addListener((FMLClientSetupEvent event) ->
			{
				// Runs at client setup, after registration, so ClientSetup can resolve the menu
				// types through get().
				RenderRegistry.setupLater();
				ClientSetup.setup();
			});
		});
	}

	private void enqueueIMC(InterModEnqueueEvent event)
	{
		// Passed as a supplier, so a OneProbeRegistration is only created when the receiver calls
		// it.
		InterModComms.sendTo("theoneprobe", "getTheOneProbe", OneProbeRegistration::new);
	}
}
