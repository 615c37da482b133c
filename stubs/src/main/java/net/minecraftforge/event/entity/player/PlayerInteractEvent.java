// Stand-in for Forge 45.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.eventbus.api.Event;

public class PlayerInteractEvent extends Event
{
	private final Player player;
	private final InteractionHand hand;
	private final BlockPos pos;
	private final Direction face;
	private InteractionResult cancellationResult = InteractionResult.PASS;

	protected PlayerInteractEvent(Player player, InteractionHand hand, BlockPos pos, Direction face)
	{
		this.player = player;
		this.hand = hand;
		this.pos = pos;
		this.face = face;
	}

	public Player getEntity() { return player; }

	public Level getLevel() { return player.m_9236_(); }

	public InteractionHand getHand() { return hand; }

	public ItemStack getItemStack() { return player.m_21120_(hand); }

	public BlockPos getPos() { return pos; }

	public Direction getFace() { return face; }

	public InteractionResult getCancellationResult() { return cancellationResult; }

	public void setCancellationResult(InteractionResult result) { cancellationResult = result; }

	@Override
	public boolean isCancelable() { return true; }

	public static class RightClickBlock extends PlayerInteractEvent
	{
		/**
		 * This stub uses hitVec only for its face, while Forge's event also keeps it for getHitVec
		 * and has useBlock and useItem results.
		 */
		public RightClickBlock(Player player, InteractionHand hand, BlockPos pos, BlockHitResult hitVec) { super(player, hand, pos, hitVec.m_82434_()); }
	}

	public static class RightClickItem extends PlayerInteractEvent
	{
		public RightClickItem(Player player, InteractionHand hand) { super(player, hand, player.m_20183_(), null); }
	}
}
