// Replacement for the maker's core library dallelin.core: GUI drawing helpers.
package dallelin.core.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.resources.ResourceLocation;

public class GuiHelper
{
	public static void setRenderSystem(ResourceLocation texture)
	{
		RenderSystem.m_157456_(0, texture);
		RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
	}

	// Edges are rounded so neighbouring rectangles of fractional size meet without gaps; colour is ARGB.
	public static void drawRect(PoseStack pose, double x1, double y1, double x2, double y2, int color)
	{
		GuiComponent.m_93172_(pose, (int) Math.round(x1), (int) Math.round(y1), (int) Math.round(x2), (int) Math.round(y2), color);
	}

	public static void resetRenderSystem()
	{
		RenderSystem.m_69461_();
		RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
	}
}
