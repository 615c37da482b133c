/*
 * A one-per-slot item that stores a bed's blanket, pillow and sheet as saved stacks under the
 * fixed tag keys below, which is how TagData finds them. createFor reads them from the bed tiles
 * without removing them. Using the package on a bed goes through ItemBedCustomization.useOnBed,
 * like the single bedding items.
 */
package dallelin.multibeds.common.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

import dallelin.multibeds.Roster;
import dallelin.multibeds.common.tileentity.TileEntityMultiBed;

// Holds a bed's blanket (with its mirror flag), pillow and sheet as item stacks in its tag.
public class ItemBeddingPackage extends Item implements TagData
{
	public ItemBeddingPackage()
	{
		super(new Item.Properties().m_41487_(1));
	}

	@Override
	public CompoundTag getTag(ItemStack stack)
	{
		// An untagged stack gets a fresh tag that is not attached to it, so anything written into
		// that tag is not kept.
		return stack.m_41782_() ? stack.m_41783_() : new CompoundTag();
	}

	@Override
	public String getMirrorKey()
	{
		return "mirror";
	}

	@Override
	public String getBlanketKey()
	{
		return "blanket";
	}

	@Override
	public String getPillowKey()
	{
		return "pillow";
	}

	@Override
	public String getSheetKey()
	{
		return "sheet";
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context)
	{
		return ItemBedCustomization.useOnBed(context);
	}

	@Override
	public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag)
	{
		addInformation(stack, tooltip);
	}

	// Each layer is taken from the first half holding it; no tiles or no bedding gives the empty stack.
	public static ItemStack createFor(TileEntityMultiBed[] tiles)
	{
		if (tiles == null) return ItemStack.f_41583_;
		CompoundTag tag = new CompoundTag();
		for (TileEntityMultiBed tile : tiles)
		{
			// The first tile in array order that has a blanket supplies both the blanket and the
			// mirror flag, so the two always come from the same half.
			if (tile.hasBlanket() && !tag.m_128441_("blanket"))
			{
				tag.m_128365_("blanket", tile.getBlanketItem().m_41739_(new CompoundTag()));
				tag.m_128379_("mirror", tile.isMirrored());
			}
			if (tile.hasPillow() && !tag.m_128441_("pillow")) tag.m_128365_("pillow", tile.getPillowItem().m_41739_(new CompoundTag()));
			if (tile.hasSheet() && !tag.m_128441_("sheet")) tag.m_128365_("sheet", tile.getSheetItem().m_41739_(new CompoundTag()));
		}
		// If no tile holds any layer, there is no package at all.
		if (tag.m_128456_()) return ItemStack.f_41583_;
		ItemStack stack = new ItemStack(Roster.Items.BEDDING_PACKAGE.get());
		stack.m_41751_(tag);
		return stack;
	}
}
