// Stand-in for Minecraft 1.19.4.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.InventoryMenu;

public class Sheets
{
	public static final ResourceLocation f_110737_ = new ResourceLocation("textures/atlas/banner_patterns.png");

	public static RenderType m_110789_() { return RenderType.m_110446_(InventoryMenu.f_39692_); }

	public static RenderType m_110790_() { return RenderType.m_110452_(InventoryMenu.f_39692_); }

	public static RenderType m_110792_() { return RenderType.m_110482_(InventoryMenu.f_39692_); }
}
