// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.item;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.level.BlockEvent;

public class BlockItem extends Item
{
	private final Block block;

	public BlockItem(Block block, Item.Properties properties)
	{
		super(properties);
		this.block = block;
		f_41373_.put(block, this);
	}

	public Block m_40614_() { return block; }

	@Override
	public InteractionResult m_6225_(UseOnContext context) { return m_40576_(new BlockPlaceContext(context)); }

	// Forge posts EntityPlaceEvent while the stack still holds the placed item; a cancelled event puts the old block back.
	public InteractionResult m_40576_(BlockPlaceContext context)
	{
		// Unlike Minecraft's place, nothing here checks that the new state clears entities, and no
		// place sound or game event follows.
		if (!context.m_7059_()) return InteractionResult.FAIL;
		BlockPos pos = context.m_8083_();
		Level level = context.m_43725_();
		BlockState state = block.m_5573_(context);
		if (state == null || !state.m_60710_(level, pos)) return InteractionResult.FAIL;
		BlockState old = level.m_8055_(pos);
		BlockSnapshot snapshot = BlockSnapshot.create(null, level, pos);
		if (!level.m_7731_(pos, state, 11)) return InteractionResult.FAIL;
		Player player = context.m_43723_();
		ItemStack stack = context.m_43722_();
		BlockState placed = level.m_8055_(pos);
		if (placed.m_60713_(state.m_60734_()))
		{
			m_40582_(level, player, pos, stack);
			placed.m_60734_().m_6402_(level, pos, placed, player, stack);
		}
		BlockState against = level.m_8055_(pos.m_121945_(context.m_43719_().m_122424_()));
		if (player != null && MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(snapshot, against, player)))
		{
			level.m_7731_(pos, old, 3);
			return InteractionResult.FAIL;
		}
		if (player == null || !player.m_150110_().f_35937_) stack.m_41774_(1);
		return InteractionResult.m_19078_(level.m_5776_());
	}

	// Merges the stack's BlockEntityTag into the placed block entity.
	public static boolean m_40582_(Level level, @Nullable Player player, BlockPos pos, ItemStack stack)
	{
		// Applies on any side for any player, while Minecraft returns false without a server and
		// keeps op-only block entities from non-operators.
		CompoundTag data = stack.m_41737_("BlockEntityTag");
		BlockEntity tile = data == null ? null : level.m_7702_(pos);
		if (tile == null) return false;
		CompoundTag merged = tile.m_187482_();
		CompoundTag before = merged.m_6426_();
		merged.m_128391_(data);
		if (merged.equals(before)) return false;
		tile.m_142466_(merged);
		tile.m_6596_();
		return true;
	}

	@Override
	public String m_5524_() { return block.m_7705_(); }
}
