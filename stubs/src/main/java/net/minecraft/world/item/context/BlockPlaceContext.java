// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.item.context;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext extends UseOnContext
{
	private final BlockPos relativePos;
	protected boolean f_43628_ = true;

	public BlockPlaceContext(Player player, InteractionHand hand, ItemStack stack, BlockHitResult hitResult)
	{
		this(player.m_9236_(), player, hand, stack, hitResult);
	}

	public BlockPlaceContext(UseOnContext context)
	{
		this(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.m_43718_());
	}

	protected BlockPlaceContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack stack, BlockHitResult hitResult)
	{
		super(level, player, hand, stack, hitResult);
		this.relativePos = hitResult.m_82425_().m_121945_(hitResult.m_82434_());
		this.f_43628_ = level.m_8055_(hitResult.m_82425_()).m_60629_(this);
	}

	@Override
	public BlockPos m_8083_() { return f_43628_ ? super.m_8083_() : relativePos; }

	public boolean m_7059_() { return f_43628_ || m_43725_().m_8055_(m_8083_()).m_60629_(this); }

	public boolean m_7058_() { return f_43628_; }

	// The player's look directions, nearest first; when not replacing, the face clicked against leads.
	public Direction[] m_6232_()
	{
		Direction[] dirs = byLook();
		if (f_43628_) return dirs;
		Direction against = m_43719_().m_122424_();
		int i = Arrays.asList(dirs).indexOf(against);
		System.arraycopy(dirs, 0, dirs, 1, i);
		dirs[0] = against;
		return dirs;
	}

	private Direction[] byLook()
	{
		Player player = m_43723_();
		double yaw = Math.toRadians(player == null ? 0 : player.m_146908_()), pitch = Math.toRadians(player == null ? 0 : player.m_146909_());
		double x = -Math.sin(yaw) * Math.cos(pitch), y = -Math.sin(pitch), z = Math.cos(yaw) * Math.cos(pitch);
		Direction[] dirs = Direction.values();
		// Arrays.sort is stable, so directions whose dot products tie keep enum order, while
		// Minecraft's Direction.orderedByNearest picks its own tie order, so exact ties may come
		// out differently.
		Arrays.sort(dirs, Comparator.comparingDouble(d -> -(d.m_122429_() * x + d.m_122430_() * y + d.m_122431_() * z)));
		return dirs;
	}
}
