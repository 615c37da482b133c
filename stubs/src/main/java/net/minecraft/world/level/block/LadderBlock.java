// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.shapes.*;

public class LadderBlock extends Block implements SimpleWaterloggedBlock
{
	public static final DirectionProperty f_54337_ = HorizontalDirectionalBlock.f_54117_;
	public static final BooleanProperty f_54338_ = BlockStateProperties.f_61362_;
	protected static final VoxelShape f_54339_ = m_49796_(0.0D, 0.0D, 0.0D, 3.0D, 16.0D, 16.0D);
	protected static final VoxelShape f_54340_ = m_49796_(13.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D);
	protected static final VoxelShape f_54341_ = m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 3.0D);
	protected static final VoxelShape f_54342_ = m_49796_(0.0D, 0.0D, 13.0D, 16.0D, 16.0D, 16.0D);

	public LadderBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
		m_49959_(m_49966_().m_61124_(f_54337_, Direction.NORTH).m_61124_(f_54338_, false));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_54337_, f_54338_); }

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
	{
		switch (state.m_61143_(f_54337_))
		{
			case NORTH:
				return f_54342_;
			case SOUTH:
				return f_54341_;
			case WEST:
				return f_54340_;
			default:
				return f_54339_;
		}
	}

	@Override
	public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos)
	{
		Direction facing = state.m_61143_(f_54337_);
		BlockPos wall = pos.m_121945_(facing.m_122424_());
		return level.m_8055_(wall).m_60783_(level, wall, facing);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos)
	{
		if (direction.m_122424_() == state.m_61143_(f_54337_) && !state.m_60710_(level, pos)) return Blocks.f_50016_.m_49966_();
		if (state.m_61143_(f_54338_)) level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
		return state;
	}

	// Faces away from the first wall, nearest the player's look, it can hang on; clicking the side of a ladder adds none.
	@Override
	public BlockState m_5573_(BlockPlaceContext context)
	{
		if (!context.m_7058_())
		{
			BlockState against = context.m_43725_().m_8055_(context.m_8083_().m_121945_(context.m_43719_().m_122424_()));
			if (against.m_60713_(this) && against.m_61143_(f_54337_) == context.m_43719_()) return null;
		}
		boolean water = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
		for (Direction dir : context.m_6232_())
		{
			if (!dir.m_122434_().m_122479_()) continue;
			BlockState state = m_49966_().m_61124_(f_54337_, dir.m_122424_());
			if (state.m_60710_(context.m_43725_(), context.m_8083_())) return state.m_61124_(f_54338_, water);
		}
		return null;
	}

	@Override
	public FluidState m_5888_(BlockState state) { return state.m_61143_(f_54338_) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state); }

	@Override
	public BlockState m_6843_(BlockState state, Rotation rotation) { return state.m_61124_(f_54337_, rotation.m_55954_(state.m_61143_(f_54337_))); }

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirror) { return state.m_60717_(mirror.m_54846_(state.m_61143_(f_54337_))); }
}
