/*
 * Block item for beds, and through delegation for ladders, that records the item that textures it.
 * createStack saves the texture stack into the tag, getTextureStack reads it back, and the tooltip
 * reports it through TextureInfoHelper.
 */
package dallelin.multibeds.common.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import dallelin.multibeds.client.misc.TextureInfoHelper;

public class ItemBlockMultiBed extends BlockItem
{
	// Beds and ladders keep their texture block under this key of the item tag.
	private static final String TEXTURE_KEY = "texture_item";

	public ItemBlockMultiBed(Block block)
	{
		super(block, new Item.Properties().m_41487_(1));
	}

	public static ItemStack createStack(Block block, ItemStack texture)
	{
		ItemStack stack = new ItemStack(block);
		// The texture is saved from a copy, so the caller's stack is not changed. An empty texture
		// leaves the stack without a tag.
		if (!texture.m_41619_()) stack.m_41784_().m_128365_(TEXTURE_KEY, texture.m_41777_().m_41620_(1).m_41739_(new CompoundTag()));
		return stack;
	}

	public static ItemStack getTextureStack(ItemStack stack)
	{
		CompoundTag tag = stack.m_41737_(TEXTURE_KEY);
		// A missing key gives the empty stack, which ModelBed then replaces with the default
		// texture.
		return tag != null ? ItemStack.m_41712_(tag) : ItemStack.f_41583_;
	}

	@Override
	public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag)
	{
		addTextureInfo(stack, tooltip);
	}

	// The texture, or why it is missing or invalid and what it is shown as.
	static void addTextureInfo(ItemStack stack, List<Component> tooltip)
	{
		// An untagged stack passes a fresh empty tag, so the helper finds no texture under the
		// key.
		TextureInfoHelper.addTextureInfo(tooltip, stack.m_41782_() ? stack.m_41783_() : new CompoundTag(), TEXTURE_KEY);
	}
}
