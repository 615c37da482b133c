/*
 * Hooks the mod's client rendering into Forge's mod event bus. It registers the 'bed' and 'ladder'
 * geometry loaders, color handlers for whatever was queued in COLORIZE, and RenderArtOnBed for the
 * bed block entity. Item property overrides queued in OVERRIDES are registered later, when
 * setupLater is called.
 */
package dallelin.multibeds.client.render;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.renderer.item.ItemPropertyFunction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.tuple.Triple;

import dallelin.core.client.ColorHandler;
import dallelin.multibeds.Roster;
import dallelin.multibeds.client.model.ModelBed;
import dallelin.multibeds.client.model.ModelLadder;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "multibeds", bus = Mod.EventBusSubscriber.Bus.MOD)
public class RenderRegistry
{
	/**
	 * Holds blocks and items, which must be added before the color events fire; objects of other
	 * types are ignored.
	 */
	public static List<Object> COLORIZE = new ArrayList<>();
	/**
	 * Each entry is an item, a property name parsed as a ResourceLocation, and the property
	 * function.
	 */
	public static List<Triple<Item, String, ItemPropertyFunction>> OVERRIDES = new ArrayList<>();
	
	@SubscribeEvent
	public static void modelRegistryEvent(final ModelEvent.RegisterGeometryLoaders event)
	{
		event.register("bed", ModelBed.INSTANCE);
		event.register("ladder", ModelLadder.INSTANCE);
	}

	@SubscribeEvent
	public static void blockColorHandlerEvent(final RegisterColorHandlersEvent.Block event)
	{
		for (Object object : COLORIZE)
		{
			if (object instanceof Block)
			{
				event.register(ColorHandler.BlockColor.INSTANCE, (Block)object);
			}
		}
	}
	
	@SubscribeEvent
	public static void itemColorHandlerEvent(final RegisterColorHandlersEvent.Item event)
	{
		for (Object object : COLORIZE)
		{
			// A block's color handler also covers its item form.
			if (object instanceof Block)
			{
				event.register(ColorHandler.ItemColor.INSTANCE, Item.m_41439_((Block)object));
			} else if (object instanceof Item)
			{
				event.register(ColorHandler.ItemColor.INSTANCE, (Item)object);
			}
		}
	}
	
	@SubscribeEvent
	public static void entityRenderersEvent(EntityRenderersEvent.RegisterRenderers event)
	{
		// A new renderer is made per context; its caches are static, so all instances share them.
		event.registerBlockEntityRenderer(Roster.Tiles.BED.get(), context -> new RenderArtOnBed());
	}

	public static void setupNow()
	{
	}

	public static void setupLater()
	{
		for (Triple<Item, String, ItemPropertyFunction> data : OVERRIDES)
		{
			ItemProperties.register(data.getLeft(), new ResourceLocation(data.getMiddle()), data.getRight());
		}
		// Cleared after registering, so a second call registers nothing twice.
		OVERRIDES.clear();
	}
}
