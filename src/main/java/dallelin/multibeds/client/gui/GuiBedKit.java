/*
 * Bed kit screen built on GuiMenuScreen. Its background pass draws one button per EnumBedStyle,
 * marks the menu's chosen style and draws the preview stack. A left click on a button sends that
 * style's position in EnumBedStyle.values(), so the drawn order and the sent number stay the same.
 */
package dallelin.multibeds.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dallelin.multibeds.common.inventory.ContainerBuilder;
import dallelin.multibeds.common.misc.EnumBedStyle;

/**
 * Bed kit screen: one button per bed style, sent as a menu button click with the style's index,
 * and the preview of the bed the kit would build.
 */
@OnlyIn(Dist.CLIENT)
public class GuiBedKit extends GuiMenuScreen<ContainerBuilder>
{
	private ItemStack preview;

	public GuiBedKit(ContainerBuilder menu, Inventory inventory, Component title)
	{
		super(menu, inventory, title, Textures.BED_KIT, 184, 230);
		this.preview = menu.getPreviewItem();
		// The callback refreshes the preview whenever the menu reports an inventory change, so the
		// background pass draws a stored stack instead of asking the menu each frame.
		menu.setInventoryChangeCallback(() -> this.preview = menu.getPreviewItem());
	}

	@Override
	protected void m_7286_(PoseStack pose, float partialTicks, int mouseX, int mouseY)
	{
		super.m_7286_(pose, partialTicks, mouseX, mouseY);

		EnumBedStyle[] styles = EnumBedStyle.values();
		for (int index = 0; index < styles.length; index++)
		{
			int x = this.f_97735_ + 8, y = this.f_97736_ + 18 + index * 11;
			// The chosen style is checked before hover, so the selected button keeps its colour
			// under the mouse.
			int color = this.f_97732_.getBedStyleIndex() == index ? 0xFF5A8C5A : GuiEmbroidery.isOver(mouseX, mouseY, x, y, 60, 10) ? 0xFF8B8B8B : 0xFF6B6B6B;
			GuiComponent.m_93172_(pose, x, y, x + 60, y + 10, color);
			GuiComponent.m_93236_(pose, this.f_96547_, styles[index].getString(), x + 2, y + 1, 0xFFFFFFFF);
		}

		this.f_96542_.m_274407_(pose, this.preview, this.f_97735_ + 120, this.f_97736_ + 50, 0);
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button)
	{
		for (int index = 0; index < EnumBedStyle.values().length; index++)
			if (button == 0 && GuiEmbroidery.isOver(mouseX, mouseY, this.f_97735_ + 8, this.f_97736_ + 18 + index * 11, 60, 10))
			{
				this.f_96541_.f_91072_.m_105208_(this.f_97732_.f_38840_, index);
				return true;
			}
		// Clicks outside the style buttons, or with another mouse button, go to the normal menu
		// handling.
		return super.m_6375_(mouseX, mouseY, button);
	}
}
