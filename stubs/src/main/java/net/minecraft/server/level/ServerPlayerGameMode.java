// Stand-in for Minecraft 1.19.4.
package net.minecraft.server.level;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.*;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class ServerPlayerGameMode
{
	protected final ServerPlayer f_9244_;

	public ServerPlayerGameMode(ServerPlayer player) { this.f_9244_ = player; }

	// Forge's RightClickBlock first, then the block's use (skipped when sneaking with an item), then the item's useOn.
	public InteractionResult m_7179_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit)
	{
		BlockPos pos = hit.m_82425_();
		PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, pos, hit);
		if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
		// Minecraft also skips spectators, checks item cooldowns, calls onItemUseFirst and honours
		// the event's useBlock and useItem denial; none of that happens here.
		boolean holding = !player.m_21205_().m_41619_() || !player.m_21206_().m_41619_();
		if (!(player.m_36341_() && holding))
		{
			InteractionResult result = level.m_8055_(pos).m_60664_(level, player, hand, hit);
			if (result.m_19077_()) return result;
		}
		if (stack.m_41619_()) return InteractionResult.PASS;
		int count = stack.m_41613_();
		InteractionResult result = stack.m_41661_(new UseOnContext(player, hand, hit));
		if (player.m_7500_()) stack.m_41764_(count);
		return result;
	}

	public InteractionResult m_6261_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand)
	{
		PlayerInteractEvent.RightClickItem event = new PlayerInteractEvent.RightClickItem(player, hand);
		if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
		// Minecraft also returns PASS for spectators or for items on cooldown, and in creative it
		// restores the damage value.
		int count = stack.m_41613_();
		InteractionResultHolder<ItemStack> holder = stack.m_41682_(level, player, hand);
		ItemStack result = holder.m_19095_();
		if (result != stack) player.m_21008_(hand, result);
		if (player.m_7500_() && !result.m_41619_()) result.m_41764_(count);
		if (result.m_41619_()) player.m_21008_(hand, ItemStack.f_41583_);
		return holder.m_19089_();
	}

	// Removes the block; outside creative its loot, after Forge's global loot modifiers, goes to the inventory (the rest drops).
	public boolean m_9280_(BlockPos pos)
	{
		ServerLevel level = (ServerLevel) f_9244_.m_9236_();
		BlockState state = level.m_8055_(pos);
		if (state.m_60795_()) return false;
		BlockEntity tile = level.m_7702_(pos);
		state.m_60734_().m_5707_(level, pos, state, f_9244_);
		if (!level.m_7471_(pos, false) || f_9244_.m_7500_()) return true;
		// Minecraft instead fires Forge's BreakEvent, damages the tool and has playerDestroy drop
		// the loot into the world.
		LootContext.Builder builder = new LootContext.Builder(level).m_78972_(LootContextParams.f_81461_, state).m_78984_(LootContextParams.f_81462_, tile);
		ObjectArrayList<ItemStack> drops = new ObjectArrayList<>(state.m_60724_(builder));
		ResourceLocation id = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
		drops = ForgeHooks.modifyLoot(new ResourceLocation(id.m_135827_(), "blocks/" + id.m_135815_()), drops, builder.m_78975_(LootContextParamSets.f_81421_));
		drops.forEach(f_9244_.m_150109_()::m_150079_);
		return true;
	}

	// Host/test: a left click on a block.
	public void attackBlock(BlockPos pos) { f_9244_.m_9236_().m_8055_(pos).m_60686_(f_9244_.m_9236_(), pos, f_9244_); }
}
