/*
 * Sheet and pillow items whose colour comes from the RGB16 name stored on the stack. getColor
 * turns that name into a DyeColor with white as the fallback. getRenderColor turns it into an RGB
 * value for tinting, and getColorFor answers white when the data has no stack. Each instance adds
 * itself to the client tint list when constructed.
 */
package dallelin.multibeds.common.item;

import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

import dallelin.core.common.IColored;
import dallelin.core.common.rgb16.RGB16;
import dallelin.core.common.rgb16.RGB16StackHelper;
import dallelin.multibeds.client.render.RenderRegistry;

// A sheet or pillow coloured by the RGB16 name it carries (white when none).
public class ItemPillowSheet extends ItemBedCustomization implements IColored
{
	public ItemPillowSheet(EnumType type)
	{
		super(type);
		// The double lambda runs only on the client, so a dedicated server never has to load
		// RenderRegistry.
		DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> RenderRegistry.COLORIZE.add(this));
	}

	@Override
	public DyeColor getColor(ItemStack stack)
	{
		return DyeColor.m_41057_(RGB16StackHelper.getRGB16(stack), DyeColor.WHITE);
	}

	public int getRenderColor(ItemStack stack)
	{
		return new RGB16(RGB16StackHelper.getRGB16(stack)).getColor();
	}

	@Override
	public int getColorFor(Data data, int tintIndex)
	{
		return data.stack != null ? getRenderColor(data.stack) : 0xFFFFFF;
	}
}
