// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.shapes.*;

// A two-block bed: the foot faces the head along FACING. Sleeping is not part of the stand-in, so use passes.
public class BedBlock extends HorizontalDirectionalBlock implements EntityBlock
{
	public static final EnumProperty<BedPart> f_49440_ = BlockStateProperties.f_61391_;
	public static final BooleanProperty f_49441_ = BlockStateProperties.f_61443_;
	private static final VoxelShape MATTRESS = m_49796_(0.0D, 3.0D, 0.0D, 16.0D, 9.0D, 16.0D);
	private final DyeColor color;

	public BedBlock(DyeColor color, BlockBehaviour.Properties properties)
	{
		super(properties);
		this.color = color;
		m_49959_(m_49966_().m_61124_(f_49440_, BedPart.FOOT).m_61124_(f_49441_, false));
	}

	public DyeColor m_49554_() { return this.color; }

	private static Direction towardsOtherHalf(BlockState state)
	{
		Direction facing = state.m_61143_(f_54117_);
		return state.m_61143_(f_49440_) == BedPart.FOOT ? facing : facing.m_122424_();
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_54117_, f_49440_, f_49441_); }

	@Override
	public BlockState m_5573_(BlockPlaceContext context)
	{
		Direction facing = context.m_8125_();
		BlockPos head = context.m_8083_().m_121945_(facing);
		// Placement checks only that the head cell can be replaced here; vanilla also requires
		// that cell to lie inside the world border.
		return context.m_43725_().m_8055_(head).m_60629_(context) ? m_49966_().m_61124_(f_54117_, facing) : null;
	}

	// A half lives only while the other half stands next to it.
	@Override
	public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos)
	{
		if (direction != towardsOtherHalf(state)) return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
		return neighborState.m_60713_(this) && neighborState.m_61143_(f_49440_) != state.m_61143_(f_49440_) ? state.m_61124_(f_49441_, neighborState.m_61143_(f_49441_)) : Blocks.f_50016_.m_49966_();
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
	{
		Direction end = towardsOtherHalf(state).m_122424_();
		double lo = end.m_122421_() == Direction.AxisDirection.POSITIVE ? 13.0D : 0.0D;
		return end.m_122434_() == Direction.Axis.Z ? Shapes.m_83124_(MATTRESS, m_49796_(0.0D, 0.0D, lo, 3.0D, 3.0D, lo + 3.0D), m_49796_(13.0D, 0.0D, lo, 16.0D, 3.0D, lo + 3.0D)) : Shapes.m_83124_(MATTRESS, m_49796_(lo, 0.0D, 0.0D, lo + 3.0D, 3.0D, 3.0D), m_49796_(lo, 0.0D, 13.0D, lo + 3.0D, 3.0D, 16.0D));
	}

	// Vanilla beds keep no block entity in the stand-in.
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) { return null; }
}
