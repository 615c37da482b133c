/*
 * Hanger block whose state holds an attachment kind, a horizontal facing and a waterlogged flag,
 * backed by a TileEntityRGB16. Placement takes the facing from the clicked face or from the
 * placer, then getAttachment measures the gap to the block behind and to the block below to pick
 * an EnumAttached value. Each neighbour update reruns that measurement, and the outline is read
 * from SHAPES by attachment and facing.
 */
package dallelin.multibeds.common.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

import dallelin.core.common.rgb16.BlockRGB16;
import dallelin.core.common.rgb16.TileEntityRGB16;
import dallelin.multibeds.Roster;
import dallelin.multibeds.Values;
import dallelin.multibeds.client.render.RenderRegistry;

@SuppressWarnings("deprecation")
public class BlockHanger extends BlockRGB16 implements SimpleWaterloggedBlock
{
	public static final EnumProperty<EnumAttached> ATTACHED = EnumProperty.m_61587_("attached", EnumAttached.class);
	public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	public BlockHanger()
	{
		// Every placed hanger gets a TileEntityRGB16 of the registered RGB16 type; the default
		// state rests on a block, faces NORTH and is dry.
		super(BlockBehaviour.Properties.m_60939_(Values.material), (pos, state) -> new TileEntityRGB16(Roster.Tiles.RGB16.get(), pos, state));
		m_49959_(m_49966_().m_61124_(ATTACHED, EnumAttached.BLOCK).m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
		doLater();
	}

	public void doLater()
	{
		// Runs only on the client, adding this block to the COLORIZE set; on a server it does
		// nothing.
		DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> RenderRegistry.COLORIZE.add(this));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		super.m_7926_(builder);
		builder.m_61104_(ATTACHED, FACING, WATERLOGGED);
	}

	/**
	 * Four outlines per EnumAttached value, in enum order. Later groups reach further past the
	 * cell: WALL by 4 units, POST by 6, the ground groups by 2, and GROUND_TALL also reaches 8
	 * units below the floor.
	 */
	private static final VoxelShape[] SHAPES = {
			// BLOCK
			Shapes.m_83110_(Block.m_49796_(2, 6, 0, 14, 11, 16), Block.m_49796_(6, 11, 0, 10, 15, 3)),
			Shapes.m_83110_(Block.m_49796_(0, 6, 2, 16, 11, 14), Block.m_49796_(13, 11, 6, 16, 15, 10)),
			Shapes.m_83110_(Block.m_49796_(2, 6, 0, 14, 11, 16), Block.m_49796_(6, 11, 13, 10, 15, 16)),
			Shapes.m_83110_(Block.m_49796_(0, 6, 2, 16, 11, 14), Block.m_49796_(0, 11, 6, 3, 15, 10)),
			// WALL
			Shapes.m_83110_(Block.m_49796_(2, 6, -4, 14, 11, 16), Block.m_49796_(6, 11, -4, 10, 16, 1)),
			Shapes.m_83110_(Block.m_49796_(0, 6, 2, 20, 11, 14), Block.m_49796_(17, 11, 6, 20, 16, 10)),
			Shapes.m_83110_(Block.m_49796_(2, 6, 0, 14, 11, 20), Block.m_49796_(6, 11, 17, 10, 16, 20)),
			Shapes.m_83110_(Block.m_49796_(-4, 6, 2, 16, 11, 14), Block.m_49796_(-4, 11, 6, 1, 16, 10)),
			// POST
			Shapes.m_83110_(Block.m_49796_(2, 6, -6, 14, 11, 16), Block.m_49796_(6, 11, -6, 10, 17, -3)),
			Shapes.m_83110_(Block.m_49796_(0, 6, 2, 22, 11, 14), Block.m_49796_(19, 11, 6, 22, 17, 10)),
			Shapes.m_83110_(Block.m_49796_(2, 6, 0, 14, 11, 22), Block.m_49796_(6, 11, 19, 10, 17, 22)),
			Shapes.m_83110_(Block.m_49796_(-6, 6, 2, 16, 11, 14), Block.m_49796_(-6, 11, 6, -3, 17, 10)),
			// GROUND
			Shapes.m_83110_(Block.m_49796_(2, 0, -2, 14, 11, 16), Block.m_49796_(6, 11, -2, 10, 15, 3)),
			Shapes.m_83110_(Block.m_49796_(0, 0, 2, 18, 11, 14), Block.m_49796_(13, 11, 6, 18, 15, 10)),
			Shapes.m_83110_(Block.m_49796_(2, 0, 0, 14, 11, 18), Block.m_49796_(6, 11, 13, 10, 15, 18)),
			Shapes.m_83110_(Block.m_49796_(-2, 0, 2, 16, 11, 14), Block.m_49796_(-2, 11, 6, 3, 15, 10)),
			// GROUND_TALL
			Shapes.m_83110_(Block.m_49796_(2, -8, -2, 14, 11, 16), Block.m_49796_(6, 11, -2, 10, 15, 3)),
			Shapes.m_83110_(Block.m_49796_(0, -8, 2, 18, 11, 14), Block.m_49796_(13, 11, 6, 18, 15, 10)),
			Shapes.m_83110_(Block.m_49796_(2, -8, 0, 14, 11, 18), Block.m_49796_(6, 11, 13, 10, 15, 18)),
			Shapes.m_83110_(Block.m_49796_(-2, -8, 2, 16, 11, 14), Block.m_49796_(-2, 11, 6, 3, 15, 10))
			};

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context)
	{
		// The index is the ordinal times four plus FACING's m_122416_ value, which must be 0 to 3;
		// POST (ordinal 2) with a value of 1 reads entry 9.
		return SHAPES[(state.m_61143_(ATTACHED).ordinal() * 4) + state.m_61143_(FACING).m_122416_()];
	}

	@Override
	public FluidState m_5888_(BlockState state)
	{
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context)
	{
		Level world = context.m_43725_();
		BlockPos pos = context.m_8083_();
		Direction face = context.m_43719_();

		// A top or bottom click faces opposite to m_8125_; a side click uses the clicked face.
		Direction direction = face.m_122434_() == Direction.Axis.Y ? context.m_8125_().m_122424_() : face;

		// Only a click on UP skips the sideways check, leaving the block below to decide.
		return m_49966_().m_61124_(ATTACHED, getAttachment(world, pos, direction, face != Direction.UP)).m_61124_(FACING, direction).m_61124_(WATERLOGGED, world.m_6425_(pos).m_76152_() == Fluids.f_76193_);
	}

	/**
	 * Works in up to two passes: a sideways pass, run when asked or when the ground below is
	 * unusable, then a downward pass only if GROUND is still chosen.
	 */
	private EnumAttached getAttachment(LevelAccessor world, BlockPos pos, Direction facing, boolean horizontals)
	{
		// Assume ground, unless in air
		boolean unusableGround = isUnusableGround(world, pos.m_7495_());
		EnumAttached attached = unusableGround ? EnumAttached.BLOCK : EnumAttached.GROUND;

		// If looking at the sides, or in air, check the surroundings
		if (horizontals || unusableGround)
		{
			BlockPos oPos = pos.m_121945_(facing.m_122424_());
			VoxelShape shape = world.m_8055_(oPos).m_60816_(world, oPos);
			// The block behind lies opposite FACING, so for a positive facing the gap is one minus
			// its shape's maximum on that axis, else its minimum; a full cube gives 0.
			double distance = (facing.m_122421_() == Direction.AxisDirection.POSITIVE ? (1 - shape.m_83297_(facing.m_122434_())) : shape.m_83288_(facing.m_122434_()));
			// Example: a shape from 0.375 to 0.625 gives 0.375, hence POST; gaps over 0.375 keep
			// the earlier choice, so unusable ground stays BLOCK.
			attached = (distance <= 0.125) ? EnumAttached.BLOCK : (distance <= 0.25) ? EnumAttached.WALL : (distance <= 0.375) ? EnumAttached.POST : attached;
		}

		// If the ground has not changed, check below
		if (attached == EnumAttached.GROUND)
		{
			BlockPos oPos = pos.m_121945_(Direction.DOWN);
			VoxelShape shape = world.m_8055_(oPos).m_60816_(world, oPos);
			double distance = (1 - shape.m_83297_(Direction.Axis.Y));
			// Example: a slab topped at 0.5 leaves a gap of 0.5, giving GROUND_TALL, which matches
			// the outlines that drop 8 units; larger gaps fall back to BLOCK.
			attached = (distance <= 0.125) ? EnumAttached.GROUND : (distance <= 0.5) ? EnumAttached.GROUND_TALL : EnumAttached.BLOCK;
		}

		// Return the final attachment
		return attached;
	}

	/**
	 * Shared by placement and updates, so a hanger resting on another hanger counts as unusable,
	 * just like air.
	 */
	private boolean isUnusableGround(LevelAccessor world, BlockPos pos)
	{
		// Check if there is air below
		if (world.m_46859_(pos)) return true;

		// This position is occupied with something that is potentially solid
		BlockState state = world.m_8055_(pos);

		// Replaceable materials do not offer a suitable surface
		if (state.m_60767_().m_76336_()) return true;

		// If the block is this block, it does not have a suitable attachment surface
		if (state.m_60734_() instanceof BlockHanger) return true;

		// All other potential surfaces are suitable
		return false;
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor world, BlockPos pos, BlockPos neighborPos)
	{
		// Keeps the fluid ticking with its own delay whenever a neighbour changes.
		if (state.m_61143_(WATERLOGGED)) world.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));

		// A ground hanger on usable ground rechecks only below; any other state also rechecks the
		// block behind.
		state = state.m_61124_(ATTACHED, getAttachment(world, pos, state.m_61143_(FACING), !state.m_61143_(ATTACHED).isGround() || isUnusableGround(world, pos.m_7495_())));

		return super.m_7417_(state, direction, neighborState, world, pos, neighborPos);
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rotation)
	{
		// Only FACING turns; ATTACHED is refreshed on the next neighbour update.
		return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirror)
	{
		return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
	}

	/**
	 * Order must match the groups in SHAPES, since the ordinal picks the group; reordering or
	 * inserting values shifts every outline.
	 */
	public static enum EnumAttached implements StringRepresentable
	{
		BLOCK("block"),
		WALL("wall"),
		POST("post"),
		GROUND("ground"),
		GROUND_TALL("ground_tall");

		private final String name;

		private EnumAttached(String name)
		{
			this.name = name;
		}

		@Override
		public String m_7912_()
		{
			return this.name;
		}

		boolean isGround()
		{
			return this == GROUND || this == GROUND_TALL;
		}
	}
}
