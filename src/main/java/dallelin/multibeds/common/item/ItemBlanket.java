/*
 * A blanket item tied to one dye colour. Its bed blanket comes from EnumBlanket.byColor, and any
 * other item maps to NONE.
 */
package dallelin.multibeds.common.item;

import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;

import dallelin.multibeds.common.misc.EnumBlanket;

// One per dye colour, all of the plain pattern.
public class ItemBlanket extends ItemBedCustomization
{
	private final DyeColor color;

	public ItemBlanket(DyeColor color)
	{
		super(EnumType.BLANKET);
		this.color = color;
	}

	@Override
	public DyeColor getColor(ItemStack stack)
	{
		return this.color;
	}

	public static EnumBlanket getBlanket(ItemStack stack)
	{
		return stack.m_41720_() instanceof ItemBlanket blanket ? EnumBlanket.byColor(blanket.color) : EnumBlanket.NONE;
	}

	public static String getPatternName(ItemStack stack)
	{
		// Always returns "plain", whatever the stack.
		return "plain";
	}
}
