/*
 * Kit items that open a builder menu on right-click, with each subclass choosing the menu through
 * getMenu. handleRightClick is the entry point. On a server player using the main hand it sends
 * the screen built from a fresh provider and answers true. On the client or with the off hand it
 * does nothing and answers false.
 */
package dallelin.multibeds.common.item;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

import dallelin.multibeds.common.inventory.ContainerProviders;

// Damageable: each item built in its menu takes one point of durability.
public abstract class ItemBuilderKit extends Item
{
	protected ItemBuilderKit()
	{
		super(new Item.Properties().m_41503_(64));
	}

	/**
	 * Called once per opening. Bed and Ladder build a new provider each time, so two openings
	 * never share a provider.
	 */
	protected abstract MenuProvider getMenu();

	// The menu takes its kit from the selected slot, so it opens only for the main hand.
	public boolean handleRightClick(Level world, Player player, InteractionHand hand)
	{
		if (hand != InteractionHand.MAIN_HAND || !(player instanceof ServerPlayer)) return false;
		NetworkHooks.openScreen((ServerPlayer) player, getMenu());
		return true;
	}

	public static class Bed extends ItemBuilderKit
	{
		@Override
		protected MenuProvider getMenu()
		{
			return new ContainerProviders.BedKit();
		}
	}

	public static class Ladder extends ItemBuilderKit
	{
		@Override
		protected MenuProvider getMenu()
		{
			return new ContainerProviders.LadderKit();
		}
	}
}
