// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.level.block.state;

import java.util.List;
import java.util.function.ToIntFunction;
import com.google.common.collect.ImmutableMap;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.*;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour
{
	protected final Material f_60442_;
	protected final boolean f_60443_;
	protected final Properties f_60439_;

	public BlockBehaviour(Properties properties)
	{
		this.f_60442_ = properties.material;
		this.f_60443_ = properties.hasCollision;
		this.f_60439_ = properties;
	}

	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.m_83144_(); }

	public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
	{
		return this.f_60443_ ? state.m_60651_(level, pos, context) : Shapes.m_83040_();
	}

	public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return true; }

	public FluidState m_5888_(BlockState state) { return Fluids.f_76191_.m_76145_(); }

	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit)
	{
		return InteractionResult.PASS;
	}

	public void m_6256_(BlockState state, Level level, BlockPos pos, Player player)
	{
	}

	public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving)
	{
	}

	public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos)
	{
		return state;
	}

	public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }

	public BlockState m_6843_(BlockState state, Rotation rotation) { return state; }

	public BlockState m_6943_(BlockState state, Mirror mirror) { return state; }

	public boolean m_6864_(BlockState state, BlockPlaceContext context)
	{
		ItemStack stack = context.m_43722_();
		return this.f_60442_.m_76336_() && (stack.m_41619_() || stack.m_41720_() != m_5456_());
	}

	public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder)
	{
		// Always yields one of the block's own item, or nothing when that item is empty as for
		// air; vanilla rolls the block's loot table instead.
		ItemStack stack = new ItemStack(m_5456_());
		return stack.m_41619_() ? List.of() : List.of(stack);
	}

	public abstract Item m_5456_();

	public static class Properties
	{
		Material material;
		MaterialColor materialColor;
		boolean hasCollision = true, canOcclude = true;
		ToIntFunction<BlockState> lightEmission = state -> 0;

		public static Properties m_60939_(Material material) { return m_60944_(material, material.m_76339_()); }

		public static Properties m_60944_(Material material, MaterialColor color)
		{
			Properties properties = new Properties();
			properties.material = material;
			properties.materialColor = color;
			return properties;
		}

		// Sounds other than the ones blocks play themselves, and mining times, play no part here.
		public Properties m_60918_(SoundType soundType) { return this; }

		public Properties m_60913_(float destroyTime, float explosionResistance) { return this; }

		public Properties m_60955_()
		{
			this.canOcclude = false;
			return this;
		}

		public Properties m_60910_()
		{
			this.hasCollision = false;
			this.canOcclude = false;
			return this;
		}

		public Properties m_60953_(ToIntFunction<BlockState> lightEmission)
		{
			this.lightEmission = lightEmission;
			return this;
		}
	}

	public abstract static class BlockStateBase extends StateHolder<Block, BlockState>
	{
		protected BlockStateBase(Block owner, ImmutableMap<Property<?>, Comparable<?>> values) { super(owner, values); }

		protected abstract BlockState m_7160_();

		public Block m_60734_() { return this.f_61112_; }

		public boolean m_60713_(Block block) { return this.f_61112_ == block; }

		public Material m_60767_() { return this.f_61112_.f_60442_; }

		/**
		 * Air here means the block's material is the air material; vanilla reads a flag set in the
		 * block's properties.
		 */
		public boolean m_60795_() { return this.f_61112_.f_60442_ == Material.f_76296_; }

		public int m_60791_() { return this.f_61112_.f_60439_.lightEmission.applyAsInt(m_7160_()); }

		public boolean m_60815_() { return this.f_61112_.f_60439_.canOcclude; }

		public MaterialColor m_60780_(BlockGetter level, BlockPos pos)
		{
			return this.f_61112_.getMapColor(m_7160_(), level, pos, this.f_61112_.f_60439_.materialColor);
		}

		public FluidState m_60819_() { return this.f_61112_.m_5888_(m_7160_()); }

		public VoxelShape m_60816_(BlockGetter level, BlockPos pos) { return m_60651_(level, pos, CollisionContext.m_82749_()); }

		public VoxelShape m_60651_(BlockGetter level, BlockPos pos, CollisionContext context)
		{
			return this.f_61112_.m_5940_(m_7160_(), level, pos, context);
		}

		/**
		 * A side counts as full only if one box of the outline shape touches it and spans 0 to 1
		 * on both other axes: a ladder facing north (z from 13/16 to 1) is full on its south side
		 * but not its north. Vanilla tests the support shape as a whole, so faces covered by
		 * several boxes, or blocks with an outline but no collision, can answer differently.
		 */
		public boolean m_60783_(BlockGetter level, BlockPos pos, Direction side)
		{
			int axis = side.m_122434_().ordinal();
			for (AABB box : m_60816_(level, pos).m_83299_())
			{
				double[] min = {box.f_82288_, box.f_82289_, box.f_82290_}, max = {box.f_82291_, box.f_82292_, box.f_82293_};
				boolean full = side.m_122421_() == Direction.AxisDirection.POSITIVE ? max[axis] >= 1.0D : min[axis] <= 0.0D;
				for (int i = 0; i < 3; i++) full &= i == axis || min[i] <= 0.0D && max[i] >= 1.0D;
				if (full) return true;
			}
			return false;
		}

		public List<ItemStack> m_60724_(LootContext.Builder builder) { return this.f_61112_.m_7381_(m_7160_(), builder); }

		public boolean m_60710_(LevelReader level, BlockPos pos) { return this.f_61112_.m_7898_(m_7160_(), level, pos); }

		public boolean m_60629_(BlockPlaceContext context) { return this.f_61112_.m_6864_(m_7160_(), context); }

		public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit)
		{
			return this.f_61112_.m_6227_(m_7160_(), level, hit.m_82425_(), player, hand, hit);
		}

		public void m_60686_(Level level, BlockPos pos, Player player) { this.f_61112_.m_6256_(m_7160_(), level, pos, player); }

		public void m_60690_(Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving)
		{
			this.f_61112_.m_6861_(m_7160_(), level, pos, block, fromPos, isMoving);
		}

		public BlockState m_60728_(Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos)
		{
			return this.f_61112_.m_7417_(m_7160_(), direction, neighborState, level, pos, neighborPos);
		}

		public final void m_60701_(LevelAccessor level, BlockPos pos, int flags)
		{
			// Neighbours are visited in Direction.values() order (down, up, north, south, west,
			// east); vanilla uses west, east, north, south, down, up.
			for (Direction dir : Direction.values())
			{
				BlockPos neighborPos = pos.m_121945_(dir);
				BlockState neighbor = level.m_8055_(neighborPos);
				Block.m_49902_(neighbor, neighbor.m_60728_(dir.m_122424_(), m_7160_(), level, neighborPos, pos), level, neighborPos, flags);
			}
		}

		public BlockState m_60717_(Rotation rotation) { return this.f_61112_.m_6843_(m_7160_(), rotation); }
	}
}
