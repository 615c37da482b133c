/*
 * Ladder base that keeps a texture stack in a TileEntityLadder and adds a lighting property fed by
 * BlockLightingHelper. Placement copies the item's texture into the tile and sets lighting;
 * neighbour changes resync and relight it; picking the block rebuilds an item from that texture.
 * Outlines come from a loaded hitbox table keyed by the tile's model type and facing, cached per
 * key, with the plain ladder shape as fallback.
 */
package dallelin.multibeds.common.block;

import com.google.common.collect.Table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.LadderBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

import dallelin.core.common.BlockLightingHelper;
import dallelin.core.common.Function;
import dallelin.core.common.IColored;
import dallelin.multibeds.client.render.RenderRegistry;
import dallelin.multibeds.common.item.ItemBlockLadder;
import dallelin.multibeds.common.item.ItemBlockMultiBed;
import dallelin.multibeds.common.tileentity.TileEntityLadder;

public abstract class BlockLadderBase extends LadderBlock implements EntityBlock, IColored, ILighting
{
	/**
	 * Loaded once when the class initialises; rows are "ladder_" plus a model type, columns are
	 * facings.
	 */
	private static final Table<String, Direction, VoxelShape> HITBOXES = new HitBoxHelper().loadLadderBoxes().get();
	/**
	 * Maps "type:facing" keys to outlines; entries are never removed, and each value depends only
	 * on its key, so one entry serves every position.
	 */
	private static final Map<String, VoxelShape> BOXCACHE = Collections.synchronizedMap(new HashMap<>());

	protected BlockLadderBase(BlockBehaviour.Properties builder)
	{
		// Light level is computed per state by BlockLightingHelper, so the LIGHTING property must
		// exist, which m_7926_ adds.
		super(builder.m_60953_(BlockLightingHelper::getLightValue));
		m_49959_(m_49966_().m_61124_(BlockLightingHelper.LIGHTING, BlockLightingHelper.PackedData.UNKNOWEN));
		doLater();
	}

	public void doLater()
	{
		DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> RenderRegistry.COLORIZE.add(this));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		super.m_7926_(builder);
		builder.m_61104_(BlockLightingHelper.LIGHTING);
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state)
	{
		return new TileEntityLadder(pos, state);
	}

	@Override
	public VoxelShape m_5939_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context)
	{
		switch (state.m_61143_(f_54337_))
		{
			case NORTH:
				return f_54341_;
			case SOUTH:
				return f_54342_;
			case WEST:
				return f_54339_;
			default:
				return f_54340_;
		}
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context)
	{
		String type = "single";
		BlockEntity tile = world.m_7702_(pos);
		if (tile instanceof TileEntityLadder) type = ((TileEntityLadder) tile).getModelType();

		// Example: a ladder without a tile uses the key "single:" plus its facing's m_122433_ name
		// and looks up row "ladder_single".
		String cacheKey = type + ":" + state.m_61143_(f_54337_).m_122433_();

		if (!BOXCACHE.containsKey(cacheKey))
		{
			VoxelShape shape = null;
			if (!HITBOXES.isEmpty()) shape = HITBOXES.get("ladder_" + type, state.m_61143_(f_54337_));

			// A missing table entry or an empty table falls back to the ladder shape from m_5939_,
			// and that fallback is cached too.
			if (shape == null) shape = this.m_5939_(state, world, pos, context);

			BOXCACHE.put(cacheKey, shape);
		}

		return BOXCACHE.get(cacheKey);
	}

	@Override
	public boolean m_7898_(BlockState state, LevelReader world, BlockPos pos)
	{
		// Returns true for any state and position, so no neighbouring block is needed.
		return true;
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context)
	{
		BlockState state = super.m_5573_(context);
		// Flips the facing the parent chose to its opposite and sets f_54338_ from the fluid at
		// the position; a null parent result passes through.
		return state != null ? state.m_61124_(f_54337_, state.m_61143_(f_54337_).m_122424_()).m_61124_(f_54338_, context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_) : state;
	}

	@Override
	public void m_6402_(Level world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack)
	{
		// Texture, sync and lighting happen only when a TileEntityLadder exists; the two world
		// calls after this block run either way.
		TileEntityLadder tile = getTile(world, pos);
		if (tile != null)
		{
			ItemStack texture = ItemBlockMultiBed.getTextureStack(stack);
			tile.setBedTextureBlock(texture);
			Function.syncTile(tile);
			setLighting(state, world, pos, texture);
		}

		world.m_6289_(pos, Blocks.f_50016_);
		state.m_60701_(world, pos, 3);
	}

	@Override
	public void m_6861_(BlockState state, Level world, BlockPos pos, Block block, BlockPos neighbor, boolean isMoving)
	{
		super.m_6861_(state, world, pos, block, neighbor, isMoving);
		TileEntityLadder tile = getTile(world, pos);
		if (tile != null)
		{
			Function.syncTile(tile);
			setLighting(state, world, pos, tile.getBedTextureBlock());
		}
	}

	@Override
	public ItemStack m_7397_(BlockGetter world, BlockPos pos, BlockState state)
	{
		TileEntityLadder tile = getTile(world, pos);
		// Without a tile, the stack is built from the empty stack.
		return ItemBlockLadder.createStack(this, tile != null ? tile.getBedTextureBlock() : ItemStack.f_41583_);
	}

	@Override
	public RenderShape m_7514_(BlockState state)
	{
		return RenderShape.MODEL;
	}

	/**
	 * Returns null for no block entity or one of another type; every caller checks for null.
	 */
	private static TileEntityLadder getTile(BlockGetter world, BlockPos pos)
	{
		BlockEntity tile = world.m_7702_(pos);
		return (tile instanceof TileEntityLadder) ? (TileEntityLadder) tile : null;
	}

	@Override
	public int getColorFor(Data data, int index)
	{
		// Colour comes from the tile only for index 0 with a known world and position; indexes 1
		// and 2, out-of-range indexes, or a missing tile give 0xFFFFFF.
		if (index > -1 && index < 3 && data.world != null && data.pos != null)
		{
			TileEntityLadder tile = getTile(data.world, data.pos);
			if (tile != null && index == 0) return tile.getMaterialColor();
		}

		return 0xFFFFFF;
	}
}
