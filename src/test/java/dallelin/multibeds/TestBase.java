/*
 * Boots the mod once in a static initialiser and keeps the level, player and client it yields; a
 * superclass's static initialiser runs first, so subclasses' static fields can already use LEVEL
 * and MC. Tests build through spot(), then place() or useOn(), and read back with state() and
 * tile().
 */
package dallelin.multibeds;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.standin.Host;

// Boots the mod once in the stand-in host and drives the player as the host would.
abstract class TestBase
{
	static final ServerLevel LEVEL;
	static final ServerPlayer PLAYER;
	static final Minecraft MC;
	/**
	 * Incremented before use, so the first spot is x = 100 and each next one 100 blocks further
	 * east.
	 */
	private static int spots;

	static
	{
		Host.boot();
		LEVEL = Host.server();
		PLAYER = Host.player();
		MC = Minecraft.m_91087_();
	}

	// A fresh spot above a stone floor, away from other tests' blocks; the player stands north of it facing south.
	static BlockPos spot()
	{
		BlockPos pos = new BlockPos(100 * ++spots, 64, 0);
		// A 5×5 floor one block down, e.g. x 98 to 102, z -2 to 2 at y 63 for the first spot.
		for (int x = -2; x <= 2; x++) for (int z = -2; z <= 2; z++) LEVEL.m_7731_(pos.m_7918_(x, -1, z), Blocks.f_50069_.m_49966_(), 3);
		// For the first spot the player stands at (100.5, 64, -1.5).
		PLAYER.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() - 1.5);
		PLAYER.m_146922_(0);
		// Resets what an earlier test may have set, such as the flag
		// hudShowsTextureOrBeddingWhenSneaking turns on.
		PLAYER.m_20260_(false);
		PLAYER.m_150110_().f_35937_ = false;
		return pos;
	}

	static InteractionResult useOn(ItemStack held, BlockPos pos, Direction face)
	{
		// The stack goes into the main hand before the use, aimed at pos from the given face.
		PLAYER.m_21008_(InteractionHand.MAIN_HAND, held);
		return PLAYER.f_8941_.m_7179_(PLAYER, LEVEL, held, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), face, pos, false));
	}

	// Places the held item at pos by clicking the top of the block below it.
	static InteractionResult place(ItemStack held, BlockPos pos)
	{
		return useOn(held, pos.m_7495_(), Direction.UP);
	}

	static BlockState state(BlockPos pos)
	{
		return LEVEL.m_8055_(pos);
	}

	/**
	 * T is whatever the caller casts to; a wrong type fails with ClassCastException at the caller.
	 */
	@SuppressWarnings("unchecked")
	static <T extends BlockEntity> T tile(BlockPos pos)
	{
		return (T) LEVEL.m_7702_(pos);
	}
}
