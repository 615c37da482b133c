/*
 * Draw page of GuiEmbroidery; the screen forwards render and clicks here while DRAW is active. The
 * page keeps the canvas state (name, palette, indices and cells per side) plus an optional
 * floating layer. setImage replaces the canvas and drops any layer, and setFloatingImage supplies
 * a layer. A left click on the canvas copies the layer's visible pixels in; the buttons apply the
 * canvas to the bed at parent.pos, save it as a design and a one-layer project, start an import or
 * return to SELECT.
 */
package dallelin.multibeds.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.resources.language.I18n;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dallelin.core.client.gui.GuiHelper;
import dallelin.multibeds.client.misc.EmbroideryData;
import dallelin.multibeds.client.misc.WIPProject;
import dallelin.multibeds.common.misc.Embroidery;
import dallelin.multibeds.common.misc.EnumSpreadArt;
import dallelin.multibeds.common.network.NetworkHandler;
import dallelin.multibeds.common.network.PacketEmbroidery;

/**
 * Shows the image handed over by SCALE on a 128 px canvas. A floating layer follows the mouse,
 * centred on the hovered pixel, until a click on the canvas stamps it there.
 */
@OnlyIn(Dist.CLIENT)
public class EmbroideryPage_Draw
{
	private static final String[] BUTTONS = { "apply", "save", "import", "back" };

	private final GuiEmbroidery parent;
	private final Font font;
	private int guiLeft, guiTop;

	private String name = "";
	private byte palette;
	/**
	 * 256 entries match the default scale of 16 cells per side.
	 */
	private byte[] indices = new byte[256];
	int scale = 16;
	private byte[] floating;

	EmbroideryPage_Draw(GuiEmbroidery parent)
	{
		this.parent = parent;
		this.font = Minecraft.m_91087_().f_91062_;
	}

	void init()
	{
		// The 240 by 156 panel is centred in the parent's size; for a width of 400, guiLeft is 80.
		guiLeft = (parent.f_96543_ - 240) / 2;
		guiTop = (parent.f_96544_ - 156) / 2;
	}

	public void setImage(String name, byte palette, byte[] indices, int scale)
	{
		this.name = name;
		this.palette = palette;
		// The indices are cloned, so later stamping does not reach the caller's array, whereas
		// setFloatingImage keeps its array as passed.
		this.indices = indices.clone();
		this.scale = scale;
		this.floating = null;
	}

	public void setFloatingImage(byte[] indices)
	{
		this.floating = indices;
	}

	void render(PoseStack pose, int mouseX, int mouseY)
	{
		GuiComponent.m_93172_(pose, guiLeft, guiTop, guiLeft + 240, guiTop + 156, 0xFF373737);
		GuiComponent.m_93236_(pose, font, name, guiLeft + 11, guiTop + 10, 0xFFFFFFFF);

		// Each cell is 128/scale pixels wide, for example 8 px at scale 16 or 4 px at scale 32.
		double pixel = 128D / scale;
		int cell = getCell(mouseX, mouseY);
		for (int index = 0; index < scale * scale; index++)
		{
			// The layer is previewed only while the mouse is on the canvas; elsewhere the stored
			// pixel is drawn.
			int floatingIndex = floating != null && cell >= 0 ? getFloatingPixel(cell, index) : -1;
			double x = guiLeft + 11 + (index % scale) * pixel, y = guiTop + 24 + (index / scale) * pixel;
			GuiHelper.drawRect(pose, x, y, x + pixel, y + pixel, floatingIndex >= 0 ? Embroidery.getColorAt(palette, floating, floatingIndex) : Embroidery.getColorAt(palette, indices, index));
		}

		for (int index = 0; index < BUTTONS.length; index++)
			GuiEmbroidery.drawButton(pose, font, guiLeft + 150, guiTop + 24 + index * 20, 84, I18n.m_118938_("gui.multibeds.embroidery.draw." + BUTTONS[index]), mouseX, mouseY);
	}

	boolean mouseClicked(double mouseX, double mouseY, int button)
	{
		// Only the left button acts, and a canvas click while a layer exists takes priority over
		// the buttons.
		if (button != 0) return false;

		int cell = getCell(mouseX, mouseY);
		if (cell >= 0 && floating != null)
		{
			for (int index = 0; index < scale * scale; index++)
			{
				int floatingIndex = getFloatingPixel(cell, index);
				if (floatingIndex < 0) continue;
				indices[index] = floating[floatingIndex];
				// A stamped pixel is no longer see-through.
				EmbroideryPage_Scale.setAlphaFlag(scale * scale, indices, index, false);
			}
			// Clearing the layer means one import stamps only once.
			floating = null;
			return true;
		}

		for (int index = 0; index < BUTTONS.length; index++)
			if (GuiEmbroidery.isOver(mouseX, mouseY, guiLeft + 150, guiTop + 24 + index * 20, 84, 16))
			{
				switch (index)
				{
					case 0 -> NetworkHandler.sendToServer(new PacketEmbroidery(parent.pos, EnumSpreadArt.CUSTOM, Embroidery.fromUncompressed(palette, indices)));
					case 1 ->
					{
						EmbroideryData.save(name, Embroidery.fromUncompressed(palette, indices));
						EmbroideryData.saveProject(name, new WIPProject(indices.clone(), palette, new byte[][] { indices }, new boolean[] { true }, scale));
					}
					case 2 ->
					{
						// The design opened on SELECT is scaled to this canvas in SCALE's layer mode, which comes back through setFloatingImage.
						parent.importing = true;
						parent.activePage = GuiEmbroidery.ActivePage.SELECT;
					}
					default -> parent.activePage = GuiEmbroidery.ActivePage.SELECT;
				}
				return true;
			}
		return false;
	}

	// Canvas pixel under the mouse, or -1 off the canvas.
	private int getCell(double mouseX, double mouseY)
	{
		if (!GuiEmbroidery.isOver(mouseX, mouseY, guiLeft + 11, guiTop + 24, 128, 128)) return -1;
		// Example at scale 16: a point 20 px right of and 40 px below the canvas corner gives row
		// 40*16/128 = 5 and column 2, so cell 82.
		return (int) ((mouseY - guiTop - 24) * scale / 128) * scale + (int) ((mouseX - guiLeft - 11) * scale / 128);
	}

	/**
	 * Index in the floating image of a canvas pixel while that image is centred on cell, or -1
	 * where it has no pixel or a see-through one.
	 */
	private int getFloatingPixel(int cell, int pixel)
	{
		int size = Embroidery.getCanvasScale(floating);
		// The layer's centre, size/2, lands on cell. Example: with scale 16, a 4-wide layer and
		// cell at row 5, column 2, canvas pixel (4, 1) maps to layer row 1, column 1, index 5, and
		// the layer's corner sits at canvas (3, 0).
		int row = pixel / scale - cell / scale + size / 2, col = pixel % scale - cell % scale + size / 2;
		if (row < 0 || col < 0 || row >= size || col >= size) return -1;
		int index = row * size + col;
		return EmbroideryPage_Scale.getAlphaFlag(size * size, floating, index) ? -1 : index;
	}
}
