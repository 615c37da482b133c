// Stand-in for Minecraft 1.19.4. Every character is 6 pixels wide.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.awt.*;
import net.minecraft.network.chat.Component;

public class Font
{
	public final int f_92710_ = 9;
	private static final java.awt.Font AWT_FONT = new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 8);

	public int m_92895_(String text) { return text == null ? 0 : 6 * text.length(); }

	public int m_92750_(PoseStack poseStack, String text, float x, float y, int color) { return draw(poseStack, text, x, y, color, true); }

	/**
	 * Style colours and formatting in the component are dropped; the game draws each styled part
	 * in its own style.
	 */
	public int m_92889_(PoseStack poseStack, Component text, float x, float y, int color) { return draw(poseStack, text.getString(), x, y, color, false); }

	public int m_92763_(PoseStack poseStack, Component text, float x, float y, int color) { return draw(poseStack, text.getString(), x, y, color, true); }

	private int draw(PoseStack poseStack, String text, float x, float y, int color, boolean shadow)
	{
		// As in the game, a colour without alpha bits is opaque.
		if ((color & 0xFC000000) == 0) color |= 0xFF000000;
		Graphics2D g = GuiComponent.graphics(poseStack);
		g.setFont(AWT_FONT);
		for (int i = 0; i < text.length(); i++)
		{
			String c = text.substring(i, i + 1);
			if (shadow)
			{
				g.setColor(new Color((color & 0xFCFCFC) >> 2 | color & 0xFF000000, true));
				g.drawString(c, x + 6 * i + 1, y + 8);
			}
			g.setColor(new Color(color, true));
			g.drawString(c, x + 6 * i, y + 7);
		}
		g.dispose();
		return (int) x + m_92895_(text) + (shadow ? 1 : 0);
	}
}
