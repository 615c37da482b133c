/*
 * Forge event subscribers that let held items act on blocks. A banner used while m_6047_ holds
 * goes onto a multi-bed, a blanket used on a loom opens the blanket loom screen, and builder kits
 * get first say on block and item right-clicks. Each handler stops the vanilla interaction by
 * cancelling the event with a SUCCESS result once its item has acted. The placement handler copies
 * embroidery art from the banner item into the placed banner's persistent data under the
 * "multibeds" key.
 */
package dallelin.multibeds.common.misc;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BannerItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LoomBlock;
import net.minecraft.world.level.block.entity.BannerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.network.NetworkHooks;

import dallelin.multibeds.common.block.BlockMultiBedBase;
import dallelin.multibeds.common.inventory.ContainerProviders;
import dallelin.multibeds.common.item.ItemBedCustomization;
import dallelin.multibeds.common.item.ItemBlanket;
import dallelin.multibeds.common.item.ItemBuilderKit;
import dallelin.multibeds.common.item.ItemEmbroideryThread;

public class EventHandler
{
	@SubscribeEvent
	public void playerRightClickBlock(PlayerInteractEvent.RightClickBlock event)
	{
		// Both right-click handlers return when the level's m_5776_ is true. The unchecked cast to
		// ServerPlayer further down assumes this early return.
		if (event.getLevel().m_5776_()) return;

		Player player = event.getEntity();

		if (player != null)
		{
			ItemStack heldItem = event.getItemStack();

			if (!heldItem.m_41619_())
			{
				BlockState state = event.getLevel().m_8055_(event.getPos());
				Block block = state.m_60734_();

				if (player.m_6047_() && heldItem.m_41720_() instanceof BannerItem && block instanceof BlockMultiBedBase)
				{
					// putOnBed gets a separate stack from m_41777_. The held stack itself loses
					// one item only when putOnBed returns true and the f_35937_ flag of m_150110_
					// is false.
					if (ItemBedCustomization.putOnBed(heldItem.m_41777_(), player, event.getLevel(), event.getPos(), event.getFace(), true))
					{
						if (!player.m_150110_().f_35937_) heldItem.m_41774_(1);
						event.setCancellationResult(InteractionResult.SUCCESS);
						event.setCanceled(true);
						player.m_6674_(event.getHand());
					}
				}

				// These are separate ifs, not else-ifs, so a stack that matched the banner branch
				// is still tested here and below. The event may be cancelled more than once,
				// always with the same SUCCESS result.
				if (heldItem.m_41720_() instanceof ItemBlanket && block instanceof LoomBlock)
				{
					NetworkHooks.openScreen((ServerPlayer)player, new ContainerProviders.BlanketLoom(event.getLevel(), event.getPos()));
					event.setCancellationResult(InteractionResult.SUCCESS);
					event.setCanceled(true);
				}

				// handleRightClick decides on its own whether the kit acted, and only a true
				// result cancels the interaction.
				if (heldItem.m_41720_() instanceof ItemBuilderKit && ((ItemBuilderKit)heldItem.m_41720_()).handleRightClick(event.getLevel(), player, event.getHand()))
				{
					event.setCancellationResult(InteractionResult.SUCCESS);
					event.setCanceled(true);
				}
			}
		}
	}

	@SubscribeEvent
	public void playerRightClickItem(PlayerInteractEvent.RightClickItem event)
	{
		if (event.getLevel().m_5776_()) return;

		Player player = event.getEntity();

		if (player != null)
		{
			ItemStack heldItem = event.getItemStack();

			if (!heldItem.m_41619_())
			{
				// Same builder-kit rule as for block clicks, so the kit also acts on clicks that
				// carry no block position.
				if (heldItem.m_41720_() instanceof ItemBuilderKit && ((ItemBuilderKit)heldItem.m_41720_()).handleRightClick(event.getLevel(), player, event.getHand()))
				{
					event.setCancellationResult(InteractionResult.SUCCESS);
					event.setCanceled(true);
				}
			}
		}
	}

	// A banner placed from an embroidered banner item keeps the art, so BannerLootHandler can hand
	// it back when the banner is broken. The first hand holding a banner is the one placing it.
	@SubscribeEvent
	public void blockPlaced(BlockEvent.EntityPlaceEvent event)
	{
		BlockEntity tile = event.getLevel().m_7702_(event.getPos());
		// Placements that are not banner block entities, or that have no living entity as placer,
		// return at once.
		if (!(tile instanceof BannerBlockEntity) || !(event.getEntity() instanceof LivingEntity placer)) return;

		for (InteractionHand hand : InteractionHand.values())
		{
			ItemStack stack = placer.m_21120_(hand);
			// A banner without art in the first matching hand still ends the search, so the other
			// hand is never checked.
			if (stack.m_41720_() instanceof BannerItem)
			{
				CompoundTag art = ItemEmbroideryThread.getStorageTag(stack, true);
				// Nothing is written when getStorageTag returns null, leaving the block's
				// persistent data as it was.
				if (art != null) tile.getPersistentData().m_128365_("multibeds", art.m_6426_());
				return;
			}
		}
	}
}
