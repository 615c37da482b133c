// Replacement for the maker's core library dallelin.core: a block whose RGB16 colour comes from the item that placed it.
package dallelin.core.common.rgb16;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import dallelin.core.common.*;

public class BlockRGB16 extends Block implements EntityBlock, IColored
{
	private final BlockEntityType.BlockEntitySupplier<? extends BlockEntity> supplier;

	public BlockRGB16(Properties properties, BlockEntityType.BlockEntitySupplier<? extends BlockEntity> supplier)
	{
		super(properties);
		this.supplier = supplier;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) { return this.supplier.m_155267_(pos, state); }

	@Override
	public void m_6402_(Level world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack)
	{
		super.m_6402_(world, pos, state, placer, stack);
		if (world.m_7702_(pos) instanceof TileEntityRGB16 tile)
		{
			tile.setRGB16(RGB16StackHelper.getRGB16(stack));
			Function.syncTile(tile);
		}
	}

	@Override
	public ItemStack m_7397_(BlockGetter world, BlockPos pos, BlockState state)
	{
		ItemStack stack = super.m_7397_(world, pos, state);
		return world.m_7702_(pos) instanceof TileEntityRGB16 tile ? RGB16StackHelper.setRGB16(stack, tile.getRGB16()) : stack;
	}

	@Override
	public int getColorFor(Data data, int tintIndex)
	{
		if (data.world != null && data.pos != null) return data.world.m_7702_(data.pos) instanceof TileEntityRGB16 tile ? tile.getColor() : 0xFFFFFF;
		return data.stack != null && !data.stack.m_41619_() ? new RGB16(RGB16StackHelper.getRGB16(data.stack)).getColor() : 0xFFFFFF;
	}
}
