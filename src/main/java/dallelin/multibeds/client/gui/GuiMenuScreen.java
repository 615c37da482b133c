/*
 * Generic container screen set up from a Textures entry and a size. The constructor sets f_97726_,
 * f_97727_ and f_97731_ from the given width and height. The background pass draws that texture
 * region, then a square around each of the menu's slot positions.
 */
package dallelin.multibeds.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dallelin.core.client.gui.GuiHelper;

/**
 * Menu screen drawing its background and a frame under every slot; the ladder kit and the blanket
 * loom use it as is.
 */
@OnlyIn(Dist.CLIENT)
public class GuiMenuScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T>
{
	private final Textures texture;

	public GuiMenuScreen(T menu, Inventory inventory, Component title, Textures texture, int width, int height)
	{
		super(menu, inventory, title);
		this.texture = texture;
		this.f_97726_ = width;
		this.f_97727_ = height;
		// Set 94 above the bottom: 136 for a 230-high screen and 72 for a 166-high one.
		this.f_97731_ = height - 94;
	}

	@Override
	public void m_86412_(PoseStack pose, int mouseX, int mouseY, float partialTicks)
	{
		// m_7333_ draws first, so super's output lies over it, and m_7025_ draws last, so it lies
		// over both.
		this.m_7333_(pose);
		super.m_86412_(pose, mouseX, mouseY, partialTicks);
		this.m_7025_(pose, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack pose, float partialTicks, int mouseX, int mouseY)
	{
		GuiHelper.setRenderSystem(this.texture.get());
		GuiComponent.m_93228_(pose, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_);
		GuiHelper.resetRenderSystem();

		// Each square spans from one pixel before the slot position to 17 after, an 18 px frame
		// around a 16 px slot, drawn after the texture so it covers it.
		for (Slot slot : this.f_97732_.f_38839_)
			GuiComponent.m_93172_(pose, this.f_97735_ + slot.f_40220_ - 1, this.f_97736_ + slot.f_40221_ - 1, this.f_97735_ + slot.f_40220_ + 17, this.f_97736_ + slot.f_40221_ + 17, 0xFF8B8B8B);
	}
}
