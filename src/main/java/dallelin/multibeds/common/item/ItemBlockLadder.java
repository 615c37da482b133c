package dallelin.multibeds.common.item;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

// Keeps its texture the way the bed item does, as BlockLadderBase reads it through ItemBlockMultiBed.
public class ItemBlockLadder extends BlockItem
{
	public ItemBlockLadder(Block block)
	{
		super(block, new Item.Properties());
	}

	public static ItemStack createStack(Block block, ItemStack texture)
	{
		return ItemBlockMultiBed.createStack(block, texture);
	}

	public static ItemStack getTextureStack(ItemStack stack)
	{
		return ItemBlockMultiBed.getTextureStack(stack);
	}
}
