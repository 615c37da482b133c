/*
 * Adds artwork lines to the tooltip of any non-empty banner item whose embroidery storage tag can
 * be found. ItemEmbroideryThread does both the lookup and the line text.
 */
package dallelin.multibeds.client.misc;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.BannerItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import dallelin.multibeds.common.item.ItemEmbroideryThread;

@OnlyIn(Dist.CLIENT)
public class EventHandlerClient
{
	@SubscribeEvent
	public void itemTooltip(ItemTooltipEvent event)
	{
		ItemStack stack = event.getItemStack();
		if (!stack.m_41619_() && stack.m_41720_() instanceof BannerItem)
		{
			CompoundTag tag = ItemEmbroideryThread.getStorageTag(stack, true);
			// A null tag means the banner has no stored art, so nothing is added.
			if (tag != null) ItemEmbroideryThread.addArtToTooltip(event.getToolTip(), tag);
		}
	}
}
