// Stand-in for Minecraft 1.19.4. There are no item icons: a stack is a square coloured by its item.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.*;
import net.minecraft.world.item.ItemStack;

public class ItemRenderer
{
	public void m_274407_(PoseStack poseStack, ItemStack stack, int x, int y, int seed)
	{
		if (!stack.m_41619_()) GuiComponent.m_93172_(poseStack, x, y, x + 16, y + 16, 0xFF000000 | stack.m_41720_().hashCode() & 0xFFFFFF);
	}

	/**
	 * Only the count is drawn here; Minecraft also draws the damage bar and the cooldown overlay.
	 */
	public void m_274412_(PoseStack poseStack, Font font, ItemStack stack, int x, int y)
	{
		if (stack.m_41619_() || stack.m_41613_() == 1) return;
		String count = String.valueOf(stack.m_41613_());
		font.m_92750_(poseStack, count, x + 17 - font.m_92895_(count), y + 9, 0xFFFFFF);
	}
}
