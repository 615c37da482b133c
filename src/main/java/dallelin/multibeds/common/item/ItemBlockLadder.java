/*
 * Block item for ladders that hands texture storage, lookup and tooltip to ItemBlockMultiBed, so
 * ladder and bed stacks keep their texture under the same tag key. Unlike the bed item, it sets no
 * stack limit of 1.
 */
package dallelin.multibeds.common.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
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

	@Override
	public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag)
	{
		ItemBlockMultiBed.addTextureInfo(stack, tooltip);
	}
}
