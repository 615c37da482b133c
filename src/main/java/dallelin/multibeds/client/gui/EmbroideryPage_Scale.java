/*
 * Shows a square image of palette indices next to a rescaled version of it, and lets the user pick
 * an output side of 12, 16, 24 or 32, enlarge the image by a whole factor from 1x to 4x, and crop
 * the result. setImage loads the data and calls changeCanvasSize, which calls updateScaledSource
 * to rebuild the enlarged grid, and that calls updateOutput to cut or pad it to the output side.
 * render only reads this state, while mouseClicked changes it; keyReleased reuses mouseClicked by
 * faking clicks at button positions. init sets those positions, so it must run before render or
 * any click. Each index array is row-major, one byte per pixel, and may carry a trailing block of
 * alpha bits, one bit per pixel.
 */
package dallelin.multibeds.client.gui;

import com.google.common.base.Strings;
import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dallelin.core.client.gui.GuiHelper;
import dallelin.core.common.StringUtil;
import dallelin.multibeds.Configuration;
import dallelin.multibeds.common.misc.Embroidery;

@OnlyIn(Dist.CLIENT)
public class EmbroideryPage_Scale
{
	// UI stuff
	private final String TEXT_THEME = I18n.m_118938_("gui.multibeds.embroidery.draw.theme");
	private final String TEXT_SAVE = I18n.m_118938_("gui.multibeds.embroidery.scale.save");
	private final String TEXT_EXIT = I18n.m_118938_("gui.multibeds.embroidery.scale.exit");
	private final String TEXT_X12 = I18n.m_118938_("gui.multibeds.embroidery.scale.x12");
	private final String TEXT_X16 = I18n.m_118938_("gui.multibeds.embroidery.scale.x16");
	private final String TEXT_X24 = I18n.m_118938_("gui.multibeds.embroidery.scale.x24");
	private final String TEXT_X32 = I18n.m_118938_("gui.multibeds.embroidery.scale.x32");
	private final String TEXT_CROP = I18n.m_118938_("gui.multibeds.embroidery.scale.crop");
	private final String TEXT_INCREASE = I18n.m_118938_("gui.multibeds.embroidery.scale.increase");
	private final String TEXT_DECREASE = I18n.m_118938_("gui.multibeds.embroidery.scale.decrease");
	private final String TEXT_IMPORT = I18n.m_118938_("gui.multibeds.embroidery.scale.import");

	private final GuiEmbroidery parent;
	private final int xSize = 240;
	private final int ySize = 156;
	private int guiLeft, guiTop;
	private final Font font;

	// Scale Data
	private byte sourcePalette;
	/**
	 * Pixel (row, col) of a grid with side s sits at index s * row + col; when an alpha block is
	 * present, it starts at index s * s.
	 */
	private byte[] sourceIndices = new byte[256], scaledIndices = new byte[256], outputIndices = new byte[256];
	private String name;
	private String lastToolTip;
	private int countToolTip;

	// Canvas Size
	private boolean canvasSizeLock;
	/**
	 * Side lengths in pixels: source is the loaded image, scaled is the source after enlarging
	 * (never below the chosen target), and output is what save hands on.
	 */
	private int sourceCanvasScale, scaledCanvasScale, outputCanvasScale;
	/**
	 * Screen units per image pixel, so that each preview spans 96 units; for example a side of 16
	 * gives 6.0 and a side of 24 gives 4.0.
	 */
	private double sourceCanvasPixel, outputCanvasPixel;
	/**
	 * For a side of 16, [0] is 256 and [1] is 256 + 32 = 288, because the alpha block holds eight
	 * pixels per byte.
	 */
	private final int[] sourceCanvasArraySize = new int[2];// 0 = ds, 1 = ds + alpha
	private final int[] scaledCanvasArraySize = new int[2];// 0 = ds, 1 = ds + alpha
	private final int[] outputCanvasArraySize = new int[2];// 0 = ds, 1 = ds + alpha

	/**
	 * A selectedCanvasSize of 0 makes updateOutput fall back to the scaled side.
	 * selectedImageScale is the whole enlargement factor, kept between 1 and 4 by the click
	 * handlers.
	 */
	private int selectedCanvasSize, selectedImageScale = 1;
	/**
	 * Offsets stay between 0 and [0] inclusive; [1] and [2] count how many scaled rows and columns
	 * are cut from the top and left when cropping.
	 */
	private final byte[] selectedImageOffset = new byte[]{0, 0, 0};// [0] = max, [1] = relative Y, [2] = relative X

	private Point theme, save, close;
	private Point x12, x16, x24, x32;
	private Point sourceCanvas, outputCanvas, crop, increase, decrease;

	EmbroideryPage_Scale(GuiEmbroidery parent)
	{
		this.parent = parent;
		this.font = Minecraft.m_91087_().f_91062_;
	}

	void init()
	{
		// Centres the 240 x 156 panel within the parent screen's width and height.
		guiLeft = (parent.f_96543_ - this.xSize) / 2;
		guiTop = (parent.f_96544_ - this.ySize) / 2;

		// initiate gadget locations
		theme = new Point(guiLeft + 7, guiTop + 6);
		save = new Point(guiLeft + 202, guiTop + 6);
		close = new Point(guiLeft + 218, guiTop + 6);
		x12 = new Point(guiLeft + 112, guiTop + 38);
		x16 = new Point(guiLeft + 112, guiTop + 58);
		x24 = new Point(guiLeft + 112, guiTop + 78);
		x32 = new Point(guiLeft + 112, guiTop + 98);
		sourceCanvas = new Point(guiLeft + 11, guiTop + 28);
		outputCanvas = new Point(guiLeft + 133, guiTop + 28);
		decrease = new Point(guiLeft + 140, guiTop + 129);
		// Increase and crop are placed relative to decrease, so moving decrease moves all three
		// buttons together.
		increase = new Point(decrease.x + 32, decrease.y);
		crop = new Point(increase.x + 24, increase.y);
	}

	void setImage(String name, byte paletteID, byte[] indices, int scale)
	{
		this.name = name;
		sourceCanvasScale = scale;
		// With a scale of 12 this gives 8.0 screen units per pixel.
		sourceCanvasPixel = 96D / sourceCanvasScale;
		sourceCanvasArraySize[0] = sourceCanvasScale * sourceCanvasScale;
		// Integer division rounds the alpha block down; for a side of 12 it is 144 / 8 = 18 bytes,
		// so [1] is 162.
		sourceCanvasArraySize[1] = sourceCanvasArraySize[0] + (sourceCanvasArraySize[0] / 8);

		sourcePalette = paletteID;

		// A null array becomes a blank image of [0] bytes with no alpha block.
		if (indices == null)
			sourceIndices = new byte[sourceCanvasArraySize[0]];
		else
		{
			// The caller's array is held by reference. If it is shorter than the pixel count,
			// Arrays.copyOf pads it with zero bytes; any longer array, with or without an alpha
			// block, is kept as given.
			sourceIndices = indices;
			if (sourceIndices.length < sourceCanvasArraySize[0])
				sourceIndices = Arrays.copyOf(sourceIndices, sourceCanvasArraySize[0]);
		}
		// Unlocking first lets changeCanvasSize run. Passing the source side as the target makes
		// the scaled and output grids start as copies of the source.
		this.canvasSizeLock = false;
		changeCanvasSize(sourceCanvasScale);
	}

	/**
	 * Import variant: loads the image through the other overload, fixes the target side, then
	 * locks it so the size buttons stop changing it. Save then goes through the scaleLayer branch
	 * of mouseClicked.
	 */
	void setImage(byte paletteID, byte[] indices, int scale, int targetSize)
	{
		parent.scaleLayer = true;
		setImage(TEXT_IMPORT, paletteID, indices, scale);
		changeCanvasSize(targetSize);
		// The lock is set only after changeCanvasSize(targetSize), otherwise that call would
		// return at once.
		this.canvasSizeLock = true;
	}

	@SuppressWarnings("null")
	public void render(PoseStack matrixStack, int mouseX, int mouseY, float partialTicks)
	{
		// When several areas match, the last hover check in drawing order sets the tooltip.
		String tooltip = "";

		GuiHelper.setRenderSystem(Textures.EMBROIDERY_SCALE.get());
		// Draws the panel background from the top-left xSize x ySize area of the bound texture.
		GuiComponent.m_93228_(matrixStack, guiLeft, guiTop, 0, 0, xSize, ySize);

		if (isMouseOverArea(mouseX, mouseY, theme, 16)) tooltip = TEXT_THEME;

		if (isMouseOverArea(mouseX, mouseY, save, 16))
		{
			tooltip = TEXT_SAVE;
			// Row 208 of the texture holds the button sprites: u 208 is the hovered save icon and
			// u 224 the idle one.
			GuiComponent.m_93228_(matrixStack, save.x, save.y, 208, 208, 16, 16);
		}
		else GuiComponent.m_93228_(matrixStack, save.x, save.y, 224, 208, 16, 16);

		if (isMouseOverArea(mouseX, mouseY, close, 16))
		{
			tooltip = TEXT_EXIT;
			GuiComponent.m_93228_(matrixStack, close.x, close.y, 192, 208, 16, 16);
		}
		else GuiComponent.m_93228_(matrixStack, close.x, close.y, 176, 208, 16, 16);

		// Paints the source preview one filled rectangle per pixel, taking each colour from the
		// palette and the row-major index.
		for (int row = 0; row < sourceCanvasScale; ++row)
			for (int col = 0; col < sourceCanvasScale; ++col)
			{
				double x = sourceCanvas.x + (col * sourceCanvasPixel);
				double y = sourceCanvas.y + (row * sourceCanvasPixel);
				GuiHelper.drawRect(matrixStack, x, y, x + sourceCanvasPixel, y + sourceCanvasPixel, Embroidery.getColorAt(sourcePalette, sourceIndices, (sourceCanvasScale * row) + col));
			}

		// The output preview uses the source palette, since scaling and cropping only move indices
		// and never remap them.
		for (int row = 0; row < outputCanvasScale; ++row)
			for (int col = 0; col < outputCanvasScale; ++col)
			{
				double x = outputCanvas.x + (col * outputCanvasPixel);
				double y = outputCanvas.y + (row * outputCanvasPixel);
				GuiHelper.drawRect(matrixStack, x, y, x + outputCanvasPixel, y + outputCanvasPixel, Embroidery.getColorAt(sourcePalette, outputIndices, (outputCanvasScale * row) + col));
			}

		if (isMouseOverArea(mouseX, mouseY, x12, 16)) tooltip = TEXT_X12;
		// Two layers per size button: a base at u 0 when this size is the current output side (u
		// 16 otherwise), then an overlay at u 32.
		GuiComponent.m_93228_(matrixStack, x12.x, x12.y, outputCanvasScale == 12 ? 0 : 16, 208, 16, 16);
		GuiComponent.m_93228_(matrixStack, x12.x, x12.y, 32, 208, 16, 16);

		if (isMouseOverArea(mouseX, mouseY, x16, 16)) tooltip = TEXT_X16;
		GuiComponent.m_93228_(matrixStack, x16.x, x16.y, outputCanvasScale == 16 ? 0 : 16, 208, 16, 16);
		GuiComponent.m_93228_(matrixStack, x16.x, x16.y, 32, 208, 16, 16);

		if (isMouseOverArea(mouseX, mouseY, x24, 16)) tooltip = TEXT_X24;
		GuiComponent.m_93228_(matrixStack, x24.x, x24.y, outputCanvasScale == 24 ? 0 : 16, 208, 16, 16);
		GuiComponent.m_93228_(matrixStack, x24.x, x24.y, 32, 208, 16, 16);

		if (isMouseOverArea(mouseX, mouseY, x32, 16)) tooltip = TEXT_X32;
		GuiComponent.m_93228_(matrixStack, x32.x, x32.y, outputCanvasScale == 32 ? 0 : 16, 208, 16, 16);
		GuiComponent.m_93228_(matrixStack, x32.x, x32.y, 32, 208, 16, 16);

		// Crop is active only while the output is smaller than the scaled grid. Its sprite shifts
		// 16 units left per nudge code: 0 gives u 240, and 4 (west) gives u 176. Otherwise the
		// disabled sprite at u 160 is drawn.
		if (outputCanvasScale < scaledCanvasScale)
		{
			if (isMouseOverArea(mouseX, mouseY, crop, 16)) tooltip = TEXT_CROP;
			GuiComponent.m_93228_(matrixStack, crop.x, crop.y, 240 - (16 * getNudge(mouseX, mouseY)), 240, 16, 16);
		}
		else GuiComponent.m_93228_(matrixStack, crop.x, crop.y, 160, 240, 16, 16);

		// Decrease is drawn disabled at 1x, and increase is drawn disabled at 4x, matching the
		// limits mouseClicked enforces.
		if (selectedImageScale > 1)
		{
			if (isMouseOverArea(mouseX, mouseY, decrease, 16))
			{
				tooltip = TEXT_DECREASE;
				GuiComponent.m_93228_(matrixStack, decrease.x, decrease.y, 64, 240, 16, 16);
			}
			else GuiComponent.m_93228_(matrixStack, decrease.x, decrease.y, 64, 224, 16, 16);
		}
		else GuiComponent.m_93228_(matrixStack, decrease.x, decrease.y, 64, 208, 16, 16);

		if (selectedImageScale < 4)
		{
			if (isMouseOverArea(mouseX, mouseY, increase, 16))
			{
				tooltip = TEXT_INCREASE;
				GuiComponent.m_93228_(matrixStack, increase.x, increase.y, 80, 240, 16, 16);
			}
			else GuiComponent.m_93228_(matrixStack, increase.x, increase.y, 80, 224, 16, 16);
		}
		else GuiComponent.m_93228_(matrixStack, increase.x, increase.y, 80, 208, 16, 16);
		// The render state is reset before the labels so the text is not drawn with the texture
		// setup.
		GuiHelper.resetRenderSystem();

		GuiComponent.m_93208_(matrixStack, font, "12", x12.x + 8, x12.y + 4, 0x00FFFFFF);
		GuiComponent.m_93208_(matrixStack, font, "16", x16.x + 8, x16.y + 4, 0x00FFFFFF);
		GuiComponent.m_93208_(matrixStack, font, "24", x24.x + 8, x24.y + 4, 0x00FFFFFF);
		GuiComponent.m_93208_(matrixStack, font, "32", x32.x + 8, x32.y + 4, 0x00FFFFFF);

		// Shows the current enlargement factor, for example "2x", between the decrease and
		// increase buttons.
		GuiComponent.m_93208_(matrixStack, font, selectedImageScale + "x", decrease.x + 24, decrease.y + 4, 0x00FFFFFF);
		GuiComponent.m_93208_(matrixStack, font, sourceCanvasScale + "x" + sourceCanvasScale, sourceCanvas.x + 48, sourceCanvas.y + 100, 0x00FFFFFF);
		GuiComponent.m_93208_(matrixStack, font, name, sourceCanvas.x + 48, sourceCanvas.y + 110, 0x00FFFFFF);

		// Tooltip delay: the counter rises once per render while the same tooltip stays hovered,
		// and the tooltip appears from the 40th call onward. Capping the counter at 40 stops it
		// from growing without bound, and a new tooltip or no hover resets it.
		if (!Strings.isNullOrEmpty(tooltip))
		{
			if (!tooltip.equals(lastToolTip))
			{
				lastToolTip = tooltip;
				countToolTip = 0;
			}
			else countToolTip++;

			if (countToolTip >= 40)
			{
				countToolTip = 40;
				List<Component> lines = new ArrayList<>();
				StringUtil.multiLineTooltip(tooltip, lines);
				// The tooltip is drawn below the panel, so it does not cover the previews.
				parent.m_96597_(matrixStack, lines, guiLeft, guiTop + ySize + 10);
			}
		}
		else countToolTip = 0;
	}

	private boolean isMouseOverArea(double mouseX, double mouseY, Point point, double size)
	{
		return isMouseOverArea(mouseX, mouseY, point.x, point.y, size, size);
	}

	private boolean isMouseOverArea(double mouseX, double mouseY, double x, double y, double w, double h)
	{
		// Left and top edges are inclusive, right and bottom exclusive, so a size of 16 covers
		// offsets 0 to 15.
		return mouseX >= x && mouseX < x + w && mouseY >= y && mouseY < y + h;
	}

	// returns 0){no nudge}, 1){N}, 2){S}, 3){E}, 4){W}
	private int getNudge(double mouseX, double mouseY)
	{
		// Splits the 16 x 16 crop button into four arrow regions. For example, a local point of
		// (8,2) passes the north test (8 >= max(5,2) and 8 < min(14,11)) and returns 1, while the
		// centre (8,8) matches no region and returns 0.
		if (isMouseOverArea(mouseX, mouseY, crop, 16))
		{
			double localX = mouseX - crop.x;
			double localY = mouseY - crop.y;

			// NORTH = X is inside line (Y=0, X=5) and (X=11, Y=6)
			if (localX >= Math.max(5D, localY) && localX < Math.min(16D - localY, 11D) && localY >= 0 && localY < 6) return 1;

			// SOUTH = X is inside line (Y=10, X=5) and (X=11, Y=16)
			if (localX >= Math.max(5D, 16D - localY) && localX < Math.min(localY, 11D) && localY >= 10 && localY < 16) return 2;

			// EAST = Y is inside line (Y=5, X=10) and (X=11, Y=16)
			if (localX >= 10 && localX < 16 && localY >= Math.max(5D, 16D - localX) && localY < Math.min(localX, 11D)) return 3;

			// WEST = Y is inside line (Y=5, X=0) and (X=5, Y=11)
			if (localX >= 0 && localX < 6 && localY >= Math.max(5D, localX) && localY < Math.min(16D - localX, 11D)) return 4;
		}
		return 0;
	}

	/**
	 * Key codes are GLFW values. Each shortcut fakes a left click at a point on its button, so
	 * every guard in mouseClicked, such as the crop condition or the size lock, still applies. ESC
	 * and ENTER fall through and the method reports false for them.
	 */
	boolean keyReleased(int keyCode, int scanCode, int modifiers)
	{
		if (keyCode == 256) // ESC
			mouseClicked(close.x + 8, close.y + 8, 0);

		if (keyCode == 257 || keyCode == 335) // ENTER
			mouseClicked(save.x + 8, save.y + 8, 0);

		if (keyCode == 265) // UP
		{
			// (8,3) lands in the north region and (8,13) in the south; (3,8) gives west (4) and
			// (13,8) gives east (3), matching the getNudge tests.
			mouseClicked(crop.x + 8, crop.y + 3, 0);
			return true;
		}

		if (keyCode == 264) // DOWN
		{
			mouseClicked(crop.x + 8, crop.y + 13, 0);
			return true;
		}

		if (keyCode == 263) // LEFT
		{
			mouseClicked(crop.x + 3, crop.y + 8, 0);
			return true;
		}

		if (keyCode == 262) // RIGHT
		{
			mouseClicked(crop.x + 13, crop.y + 8, 0);
			return true;
		}

		// 321 to 324 are the keypad digits 1 to 4; 334 and 333 are keypad plus and minus.
		if (keyCode == 49 || keyCode == 321) // 1
		{
			mouseClicked(x12.x + 8, x12.y + 8, 0);
			return true;
		}

		if (keyCode == 50 || keyCode == 322) // 2
		{
			mouseClicked(x16.x + 8, x16.y + 8, 0);
			return true;
		}

		if (keyCode == 51 || keyCode == 323) // 3
		{
			mouseClicked(x24.x + 8, x24.y + 8, 0);
			return true;
		}

		if (keyCode == 52 || keyCode == 324) // 4
		{
			mouseClicked(x32.x + 8, x32.y + 8, 0);
			return true;
		}

		if (keyCode == 61 || keyCode == 334) // = / +
		{
			mouseClicked(increase.x + 8, increase.y + 8, 0);
			return true;
		}

		if (keyCode == 45 || keyCode == 333) // - / _
		{
			mouseClicked(decrease.x + 8, decrease.y + 8, 0);
			return true;
		}

		return false;
	}

	boolean mouseClicked(double mouseX, double mouseY, int button)
	{
		if (button == 0)
		{
			// The theme click toggles the painter style between DEFAULT and VANILLA but does not
			// return, so the method goes on and returns false unless another area also matches.
			if (isMouseOverArea(mouseX, mouseY, theme, 16)) Configuration.GUI_STYLE.mc_painter.set(Configuration.GUI_STYLE.mc_painter.get() == Configuration.Menu_GUI.STYLE.DEFAULT ? Configuration.Menu_GUI.STYLE.VANILLA : Configuration.Menu_GUI.STYLE.DEFAULT);

			if (isMouseOverArea(mouseX, mouseY, close, 16))
			{
				// In layer mode closing only clears scaleLayer; otherwise the parent switches to
				// the SELECT page.
				if (parent.scaleLayer)
					parent.scaleLayer = false;
				else
					parent.activePage = GuiEmbroidery.ActivePage.SELECT;
				return true;
			}

			if (isMouseOverArea(mouseX, mouseY, save, 16))
			{
				if (parent.scaleLayer)
				{
					// Layer mode passes only the output indices on as a floating image; normal
					// mode hands name, palette, indices and side to the draw page.
					parent.pageDraw.setFloatingImage(outputIndices);
					parent.scaleLayer = false;
				}
				else
				{
					parent.pageDraw.setImage(name, sourcePalette, outputIndices, outputCanvasScale);
					parent.activePage = GuiEmbroidery.ActivePage.DRAW;
				}
				return true;
			}

			// A click anywhere on the active crop button is consumed, even in the centre where
			// getNudge returns 0 and nothing changes.
			if (outputCanvasScale < scaledCanvasScale && isMouseOverArea(mouseX, mouseY, crop, 16))
			{
				int nudge = getNudge(mouseX, mouseY);
				if (nudge >= 1 && nudge <= 4)
				{
					switch (nudge)
					{
						case 1:
							// Each offset is clamped to 0..selectedImageOffset[0]; for example
							// with a difference of 8 the offset starts at 4 and can range from 0
							// to 8. North lowers the row offset, showing rows further up.
							selectedImageOffset[1] = (byte) Math.max(0, selectedImageOffset[1] - 1);
							break;//North
						case 2:
							selectedImageOffset[1] = (byte) Math.min(selectedImageOffset[0], selectedImageOffset[1] + 1);
							break;//South
						case 3:
							selectedImageOffset[2] = (byte) Math.max(0, selectedImageOffset[2] - 1);
							break;//East
						case 4:
							// West raises the column offset, so the visible window moves right
							// across the scaled grid.
							selectedImageOffset[2] = (byte) Math.min(selectedImageOffset[0], selectedImageOffset[2] + 1);
							break;//West
					}
					updateOutput();
				}

				return true;
			}

			if (isMouseOverArea(mouseX, mouseY, x12, 16))
			{
				// While the size is locked, changeCanvasSize ignores the call, but the click is
				// still consumed.
				changeCanvasSize(12);
				return true;
			}

			if (isMouseOverArea(mouseX, mouseY, x16, 16))
			{
				changeCanvasSize(16);
				return true;
			}

			if (isMouseOverArea(mouseX, mouseY, x24, 16))
			{
				changeCanvasSize(24);
				return true;
			}

			if (isMouseOverArea(mouseX, mouseY, x32, 16))
			{
				changeCanvasSize(32);
				return true;
			}

			if (selectedImageScale < 4 && isMouseOverArea(mouseX, mouseY, increase, 16))
			{
				int value = Math.min(4, selectedImageScale + 1);
				if (selectedImageScale != value)
				{
					selectedImageScale = value;
					// Rebuilding the scaled grid also recentres the crop offsets, so a change of
					// factor discards any earlier nudging.
					updateScaledSource();
				}
				return true;
			}

			if (selectedImageScale > 1 && isMouseOverArea(mouseX, mouseY, decrease, 16))
			{
				int value = Math.max(1, selectedImageScale - 1);
				if (selectedImageScale != value)
				{
					selectedImageScale = value;
					updateScaledSource();
				}
				return true;
			}
		}

		return false;
	}

	// Private Methods
	private void changeCanvasSize(int canvasSize)
	{
		if (canvasSizeLock) return;

		selectedCanvasSize = canvasSize;
		// Every change of target size resets the factor to 1x.
		selectedImageScale = 1;
		updateScaledSource();
	}

	private void updateScaledSource()
	{
		// For example, source 16 at 1x with target 24 gives 24, and at 2x gives 32; source 32 with
		// target 12 gives 32.
		scaledCanvasScale = Math.max(selectedCanvasSize, sourceCanvasScale * selectedImageScale);// Scale size only if less than target size
		scaledCanvasScale = scaledCanvasScale == 0 ? sourceCanvasScale : scaledCanvasScale;// force size != 0
		scaledCanvasArraySize[0] = scaledCanvasScale * scaledCanvasScale;
		scaledCanvasArraySize[1] = scaledCanvasArraySize[0] + (scaledCanvasArraySize[0] / 8);

		// Equal sides happen at 1x when the target is not larger than the source; the clone also
		// copies any alpha block.
		if (scaledCanvasScale == sourceCanvasScale)
			scaledIndices = sourceIndices.clone();// Scale size not larger than source
		else
		{
			// The scaled grid gets an alpha block only when the source length exactly matches the
			// size that includes alpha.
			int flagIndex = sourceIndices.length == sourceCanvasArraySize[1] ? 1 : 0;
			scaledIndices = new byte[scaledCanvasArraySize[flagIndex]];

			// Nearest-neighbour enlargement: source pixel (row, col) fills a factor x factor block
			// starting at (row * factor, col * factor). For example, at 2x pixel (1,3) fills rows
			// 2 to 3 and columns 6 to 7. When the target is larger than source times factor, the
			// image fills only the top-left and the rest keeps index 0.
			for (int row = 0; row < sourceCanvasScale; ++row)
				for (int col = 0; col < sourceCanvasScale; ++col)
				{
					int sourcePixel = sourceCanvasScale * row + col;
					for (int rPointer = 1; rPointer <= selectedImageScale; ++rPointer)
						for (int cPointer = 1; cPointer <= selectedImageScale; ++cPointer)
						{
							int oRow = row * selectedImageScale + (rPointer - 1), oCol = col * selectedImageScale + (cPointer - 1);
							boolean valid = oRow >= 0 && oCol >= 0 && oRow < scaledCanvasScale && oCol < scaledCanvasScale;
							int scaledPixel = valid ? scaledCanvasScale * oRow + oCol : -1;

							if (scaledPixel >= 0 && scaledPixel < scaledCanvasArraySize[0])
							{
								scaledIndices[scaledPixel] = sourceIndices[sourcePixel];
								// Gets false when the source has no alpha block, and setting does
								// nothing when the scaled array has none.
								setAlphaFlag(scaledCanvasArraySize[0], scaledIndices, scaledPixel, getAlphaFlag(sourceCanvasArraySize[0], sourceIndices, sourcePixel));
							} // do nothing as nonexistent pixel map entries can be ignored
						}
				}
		}

		// correct crop pointers
		int difference = Math.max(selectedCanvasSize, scaledCanvasScale) - Math.min(selectedCanvasSize, scaledCanvasScale);
		// Because the scaled side is at least the target, the difference is the excess to crop.
		// For example, scaled 32 with target 24 gives 8, and both offsets start at 4 so the crop
		// is centred.
		selectedImageOffset[0] = (byte) difference;
		selectedImageOffset[1] = selectedImageOffset[2] = (byte) (difference / 2);

		updateOutput();
	}

	private void updateOutput()
	{
		outputCanvasScale = selectedCanvasSize;
		// Falls back to the scaled side when no target has been chosen, so the output is then a
		// plain copy.
		outputCanvasScale = outputCanvasScale == 0 ? scaledCanvasScale : outputCanvasScale;
		outputCanvasPixel = 96D / outputCanvasScale;
		outputCanvasArraySize[0] = outputCanvasScale * outputCanvasScale;
		outputCanvasArraySize[1] = outputCanvasArraySize[0] + (outputCanvasArraySize[0] / 8);

		if (outputCanvasScale == scaledCanvasScale)
			outputIndices = scaledIndices.clone();// Output Size is same as Scaled Size
		else
		{
			int flagIndex = scaledIndices.length == scaledCanvasArraySize[1] ? 1 : 0;
			outputIndices = new byte[outputCanvasArraySize[flagIndex]];
			boolean shouldCrop = outputCanvasScale < scaledCanvasScale;

			for (int row = 0; row < scaledCanvasScale; ++row)
				for (int col = 0; col < scaledCanvasScale; ++col)
				{
					int scaledPixel = scaledCanvasScale * row + col;

					// Moves each scaled pixel up and left by the offsets. With offsets (4,4),
					// scaled (4,10) becomes output (0,6), while rows and columns below 4 fall
					// outside and are skipped.
					int oRow = row + (shouldCrop ? -selectedImageOffset[1] : 0), oCol = col + (shouldCrop ? -selectedImageOffset[2] : 0);
					boolean valid = oRow >= 0 && oCol >= 0 && oRow < outputCanvasScale && oCol < outputCanvasScale;
					int outputPixel = valid ? outputCanvasScale * oRow + oCol : -1;

					if (outputPixel >= 0 && outputPixel < outputCanvasArraySize[0])
					{
						outputIndices[outputPixel] = scaledIndices[scaledPixel];
						setAlphaFlag(outputCanvasArraySize[0], outputIndices, outputPixel, getAlphaFlag(scaledCanvasArraySize[0], scaledIndices, scaledPixel));
					} // do nothing as nonexistent pixel map entries can be ignored
				}
		}
	}

	// Flags packed into source data after DS
	static boolean getAlphaFlag(int canvasArraySize, byte[] array, int pixel)
	{
		// calculate index
		int alphaIndex = canvasArraySize + (pixel / 8);

		// The alpha block is read most significant bit first: with 256 pixels, pixel 10 reads
		// index 256 + 1 = 257 at shift 7 - 2 = 5. An array with no byte there reads as false.
		if (array.length > alphaIndex)
		{
			byte alphaByte = array[alphaIndex];    // get the byte containing the alpha flags.
			int bitShift = 7 - (pixel % 8);       // get how far the alpha flag is shifted to check if alpha is enabled.

			// get the bit as a boolean value
			return ((alphaByte >> bitShift) & 1) == 1;
		}
		else
			return false;
	}

	// Flags packed into target data after DS
	static void setAlphaFlag(int canvasArraySize, byte[] array, int canvasPixel, boolean enable)
	{
		// calculate index
		int alphaIndex = canvasArraySize + (canvasPixel / 8);

		// Uses the same index and bit mapping as getAlphaFlag. If the array has no alpha byte at
		// that index, nothing is written.
		if (array.length > alphaIndex)
		{
			byte alphaByte = array[alphaIndex];   // get the byte containing the alpha flags.
			int bitShift = 7 - (canvasPixel % 8);         // get how far the alpha flag is shifted from the right.

			// set the bit
			if (!enable) alphaByte &= ~(1 << bitShift);
			else alphaByte |= 1 << bitShift;

			array[alphaIndex] = alphaByte;
		}
	}
}
