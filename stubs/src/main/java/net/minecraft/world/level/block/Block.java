// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.*;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike
{
	protected final StateDefinition<Block, BlockState> f_49792_;
	private BlockState f_49786_;

	public Block(BlockBehaviour.Properties properties)
	{
		super(properties);
		StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
		m_7926_(builder);
		this.f_49792_ = builder.m_61101_(BlockState::new);
		m_49959_(this.f_49792_.m_61090_());
	}

	public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2)
	{
		return Shapes.m_83048_(x1 / 16.0D, y1 / 16.0D, z1 / 16.0D, x2 / 16.0D, y2 / 16.0D, z2 / 16.0D);
	}

	public static void m_49902_(BlockState oldState, BlockState newState, LevelAccessor level, BlockPos pos, int flags)
	{
		// When the new state is air, the block is removed without drops or break effects, where
		// vanilla destroys it on the server and drops items unless flag 32 is set.
		if (newState == oldState) return;
		if (newState.m_60795_()) level.m_7471_(pos, false);
		else level.m_7731_(pos, newState, flags & ~32);
	}

	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
	}

	protected final void m_49959_(BlockState state) { this.f_49786_ = state; }

	public final BlockState m_49966_() { return this.f_49786_; }

	public BlockState m_5573_(BlockPlaceContext context) { return m_49966_(); }

	public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack)
	{
	}

	/**
	 * Empty here; vanilla spawns the break particles and raises a block-destroy game event.
	 */
	public void m_5707_(Level level, BlockPos pos, BlockState state, Player player)
	{
	}

	public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) { return new ItemStack(this); }

	public static Block m_49814_(Item item) { return item instanceof BlockItem blockItem ? blockItem.m_40614_() : Blocks.f_50016_; }

	@Override
	public Item m_5456_() { return Item.m_41439_(this); }

	public String m_7705_()
	{
		ResourceLocation key = ForgeRegistries.BLOCKS.getKey(this);
		return "block." + key.m_135827_() + "." + key.m_135815_().replace('/', '.');
	}

	public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter level, BlockPos pos, Player player)
	{
		return m_7397_(level, pos, state);
	}

	public MaterialColor getMapColor(BlockState state, BlockGetter level, BlockPos pos, MaterialColor defaultColor) { return defaultColor; }

	public BlockState rotate(BlockState state, LevelAccessor level, BlockPos pos, Rotation direction) { return state.m_60717_(direction); }

	public Direction getBedDirection(BlockState state, LevelReader level, BlockPos pos)
	{
		return state.m_61143_(HorizontalDirectionalBlock.f_54117_);
	}

	@Override
	public String toString()
	{
		return "Block{" + ForgeRegistries.BLOCKS.getKey(this) + "}";
	}
}
