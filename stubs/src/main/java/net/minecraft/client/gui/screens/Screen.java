// Stand-in for Minecraft 1.19.4.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.network.chat.Component;

public abstract class Screen extends GuiComponent
{
	// Host: whether shift is held down.
	public static boolean shiftDown;
	protected final Component f_96539_;
	protected Minecraft f_96541_;
	protected Font f_96547_;
	protected ItemRenderer f_96542_;
	public int f_96543_, f_96544_;

	protected Screen(Component title) { this.f_96539_ = title; }

	public final void m_6575_(Minecraft minecraft, int width, int height)
	{
		this.f_96541_ = minecraft;
		this.f_96547_ = minecraft.f_91062_;
		this.f_96542_ = minecraft.m_91291_();
		this.f_96543_ = width;
		this.f_96544_ = height;
		m_7856_();
	}

	protected void m_7856_() {}

	public void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {}

	/**
	 * One flat fill in the top colour; the game fades to 0xD0101010, or draws dirt when no level
	 * is loaded.
	 */
	public void m_7333_(PoseStack poseStack) { m_93172_(poseStack, 0, 0, this.f_96543_, this.f_96544_, 0xC0101010); }

	public boolean m_6375_(double mouseX, double mouseY, int button) { return false; }

	public boolean m_6050_(double mouseX, double mouseY, double delta) { return false; }

	public boolean m_7920_(int keyCode, int scanCode, int modifiers) { return false; }

	public boolean m_6913_() { return true; }

	public void m_7379_() { this.f_96541_.m_91152_(null); }

	public void m_7861_() {}

	public boolean m_7043_() { return true; }

	public static boolean m_96638_() { return shiftDown; }

	public void m_96602_(PoseStack poseStack, Component text, int x, int y) { m_96597_(poseStack, List.of(text), x, y); }

	public void m_96597_(PoseStack poseStack, List<Component> lines, int x, int y)
	{
		if (lines.isEmpty()) return;
		int width = 0;
		for (Component line : lines) width = Math.max(width, this.f_96547_.m_92895_(line.getString()));
		// The box is not shifted to stay on screen and has no border, unlike the game's tooltip.
		int left = x + 12, top = y - 12, height = lines.size() == 1 ? 8 : 10 + (lines.size() - 1) * 10;
		m_93172_(poseStack, left - 3, top - 3, left + width + 3, top + height + 3, 0xF0100010);
		for (int i = 0; i < lines.size(); i++) this.f_96547_.m_92763_(poseStack, lines.get(i), left, top + (i == 0 ? 0 : 2 + i * 10), -1);
	}
}
