// Stand-in for Forge 45.
package net.minecraftforge.event.entity.player;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraftforge.eventbus.api.Event;

public class ItemTooltipEvent extends Event
{
	private final ItemStack itemStack;
	private final List<Component> toolTip;

	/**
	 * This stub drops player and flags, which Forge's event keeps.
	 */
	public ItemTooltipEvent(ItemStack itemStack, Player player, List<Component> list, TooltipFlag flags)
	{
		this.itemStack = itemStack;
		this.toolTip = list;
	}

	public ItemStack getItemStack() { return itemStack; }

	public List<Component> getToolTip() { return toolTip; }
}
