// Replacement for the maker's core library dallelin.core: the RGB16 colour name an item stack carries.
package dallelin.core.common.rgb16;

import net.minecraft.world.item.ItemStack;

public class RGB16StackHelper
{
	private static final String KEY = "rgb16";

	public static ItemStack setRGB16(ItemStack stack, String name)
	{
		stack.m_41784_().m_128359_(KEY, name);
		return stack;
	}

	public static String getRGB16(ItemStack stack)
	{
		return stack.m_41782_() && stack.m_41783_().m_128441_(KEY) ? stack.m_41783_().m_128461_(KEY) : "white";
	}
}
