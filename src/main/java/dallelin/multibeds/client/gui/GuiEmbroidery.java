/*
 * Screen for one bed position with three pages that share this object. SELECT is drawn and clicked
 * here; DRAW and SCALE are separate page objects that get this screen as parent, and DRAW changes
 * activePage and importing itself. Render, clicks and key releases are routed the same way: SCALE
 * or its layer mode first, then DRAW, else SELECT. The SELECT list is rebuilt from EmbroideryData
 * on every frame, click and scroll, so it follows the stored designs as they change.
 */
package dallelin.multibeds.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dallelin.multibeds.client.misc.EmbroideryData;
import dallelin.multibeds.client.misc.WIPProject;
import dallelin.multibeds.common.misc.Embroidery;
import dallelin.multibeds.common.misc.EnumSpreadArt;
import dallelin.multibeds.common.network.NetworkHandler;
import dallelin.multibeds.common.network.PacketEmbroidery;
import dallelin.multibeds.common.network.PacketShareTag;

/**
 * Embroidery screen for the bed at pos. SELECT lists the stored designs and projects, SCALE fits
 * a design to a canvas size and DRAW shows, stamps, applies and saves the result. While
 * scaleLayer is set the SCALE page is shown over DRAW. While importing, the design opened on
 * SELECT comes back to DRAW as a layer.
 */
@OnlyIn(Dist.CLIENT)
public class GuiEmbroidery extends Screen
{
	public enum ActivePage { SELECT, DRAW, SCALE }

	// Entry kinds, listed in this order, each in its own colour
	private static final int PERSONAL = 0, FAVORITE = 1, SESSION = 2, WEB = 3, PROJECT = 4;
	/**
	 * Indexed by entry kind, so COLORS must keep the order of the kind numbers above.
	 */
	private static final int[] COLORS = { 0xFFFFFFFF, 0xFFFFFF55, 0xFF55FFFF, 0xFF55FF55, 0xFFFFAA00 };
	private static final String[] BUTTONS = { "open", "share", "remove", "delete", "favorite" };
	private static final int ROWS = 14;

	final BlockPos pos;
	public ActivePage activePage = ActivePage.SELECT;
	public boolean scaleLayer;
	boolean importing;
	public final EmbroideryPage_Draw pageDraw;
	final EmbroideryPage_Scale pageScale;
	private Entry selected;
	private int scroll, guiLeft, guiTop;

	/**
	 * A record, so a selection still matches an entry rebuilt later with the same kind and name.
	 */
	private record Entry(int kind, String name) {}

	public GuiEmbroidery(BlockPos pos)
	{
		super(Component.m_237119_());
		this.pos = pos;
		this.pageDraw = new EmbroideryPage_Draw(this);
		this.pageScale = new EmbroideryPage_Scale(this);
	}

	@Override
	protected void m_7856_()
	{
		// Both pages compute the same centred origin, so each resize has to pass through to their
		// init methods.
		guiLeft = (f_96543_ - 240) / 2;
		guiTop = (f_96544_ - 156) / 2;
		pageDraw.init();
		pageScale.init();
	}

	private boolean isScaling()
	{
		return scaleLayer || activePage == ActivePage.SCALE;
	}

	@Override
	public void m_86412_(PoseStack pose, int mouseX, int mouseY, float partialTicks)
	{
		m_7333_(pose);
		if (isScaling()) pageScale.render(pose, mouseX, mouseY, partialTicks);
		else if (activePage == ActivePage.DRAW) pageDraw.render(pose, mouseX, mouseY);
		else
		{
			GuiComponent.m_93172_(pose, guiLeft, guiTop, guiLeft + 240, guiTop + 156, 0xFF373737);
			List<Entry> entries = getEntries();
			// Shows at most ROWS entries starting at scroll; if the list has shrunk below scroll
			// plus ROWS, fewer rows are drawn.
			for (int row = 0; row < ROWS && scroll + row < entries.size(); row++)
			{
				Entry entry = entries.get(scroll + row);
				int y = guiTop + 6 + row * 10;
				if (entry.equals(selected)) GuiComponent.m_93172_(pose, guiLeft + 6, y - 1, guiLeft + 160, y + 9, 0xFF5A5A5A);
				GuiComponent.m_93236_(pose, f_96547_, entry.name(), guiLeft + 8, y, COLORS[entry.kind()]);
			}
			for (int index = 0; index < BUTTONS.length; index++)
				drawButton(pose, f_96547_, guiLeft + 168, guiTop + 6 + index * 20, 66, I18n.m_118938_("gui.multibeds.embroidery.select." + BUTTONS[index]), mouseX, mouseY);
		}
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button)
	{
		if (isScaling()) return pageScale.mouseClicked(mouseX, mouseY, button);
		if (activePage == ActivePage.DRAW) return pageDraw.mouseClicked(mouseX, mouseY, button);
		if (button != 0) return false;

		List<Entry> entries = getEntries();
		// Rows are 10 px tall, starting 5 px below guiTop, matching the highlight drawn in render;
		// for example, 27 px below guiTop is row 2. A click on an empty row keeps the current
		// selection.
		int row = (int) Math.floor((mouseY - guiTop - 5) / 10D);
		if (isOver(mouseX, mouseY, guiLeft + 6, guiTop + 5, 154, ROWS * 10) && scroll + row < entries.size())
		{
			selected = entries.get(scroll + row);
			return true;
		}

		for (int index = 0; index < BUTTONS.length; index++)
			if (isOver(mouseX, mouseY, guiLeft + 168, guiTop + 6 + index * 20, 66, 16))
			{
				clickButton(index);
				return true;
			}
		return false;
	}

	@Override
	public boolean m_6050_(double mouseX, double mouseY, double delta)
	{
		// Each wheel event moves one row whatever the size of delta; the bounds passed are 0 and
		// the entry count minus ROWS, never below 0, so 20 entries allow scroll 0 to 6.
		scroll = Mth.m_14045_(scroll - (int) Math.signum(delta), 0, Math.max(0, getEntries().size() - ROWS));
		return true;
	}

	@Override
	public boolean m_7920_(int keyCode, int scanCode, int modifiers)
	{
		if (isScaling()) return pageScale.keyReleased(keyCode, scanCode, modifiers);
		// SCALE decides its own key releases; on DRAW only key 256 is taken, and on SELECT none
		// is.
		if (activePage != ActivePage.DRAW || keyCode != 256) return false;
		activePage = ActivePage.SELECT;
		return true;
	}

	// ESC closes the screen only from SELECT; on the other pages its release goes back a page.
	@Override
	public boolean m_6913_()
	{
		return !isScaling() && activePage == ActivePage.SELECT;
	}

	private static List<Entry> getEntries()
	{
		// Order is personal, favourites, session, web, then projects, each sorted by name; a name
		// in two sets appears once per kind.
		List<Entry> list = new ArrayList<>();
		addEntries(list, PERSONAL, EmbroideryData.getNames());
		addEntries(list, FAVORITE, EmbroideryData.getFavorites());
		addEntries(list, SESSION, EmbroideryData.getSessionItems());
		addEntries(list, WEB, EmbroideryData.getWebItems());
		addEntries(list, PROJECT, EmbroideryData.getProjects());
		return list;
	}

	private static void addEntries(List<Entry> list, int kind, Set<String> names)
	{
		names.stream().sorted().forEach(name -> list.add(new Entry(kind, name)));
	}

	/**
	 * The design chosen on SELECT; null for none, a project or an "inc:" favourite.
	 */
	Embroidery getDesign()
	{
		if (selected == null) return null;
		return switch (selected.kind())
		{
			case PERSONAL -> EmbroideryData.get(selected.name());
			case FAVORITE -> EmbroideryData.getFavorite(selected.name());
			case SESSION -> EmbroideryData.getSessionItem(selected.name());
			case WEB -> EmbroideryData.getWebItem(selected.name());
			default -> null;
		};
	}

	/**
	 * Button indices follow BUTTONS: open, share, remove, delete, favorite. Remove works without a
	 * selection and clears the bed's art, while the others need one. The first matching branch
	 * wins, so delete and favourite on a favourite entry both unfavourite it.
	 */
	private void clickButton(int index)
	{
		if (index == 2)
		{
			NetworkHandler.sendToServer(new PacketEmbroidery(pos, EnumSpreadArt.NONE));
			return;
		}
		if (selected == null) return;

		Embroidery design = getDesign();
		// Favourites show as "per:name"; the design itself goes by the name after the prefix.
		String name = selected.kind() == FAVORITE ? selected.name().substring(selected.name().indexOf(':') + 1) : selected.name();
		String favorite = "per:" + selected.name();

		// Projects open straight on DRAW with their saved preview; getDesign returns null for
		// them, so the design branches never apply.
		if (index == 0 && selected.kind() == PROJECT)
		{
			WIPProject project = EmbroideryData.getProject(name);
			pageDraw.setImage(name, project.getPalette(), project.getPreview(), project.getCanvasScale());
			activePage = ActivePage.DRAW;
			importing = false;
		}
		else if (index == 0 && design != null)
		{
			byte[] indices = design.getIndices();
			// When importing, the design is scaled to the DRAW canvas's scale and the page returns
			// to DRAW; otherwise SCALE opens with the design's own size and name.
			if (importing) pageScale.setImage(design.getPalette(), indices, Embroidery.getCanvasScale(indices), pageDraw.scale);
			else pageScale.setImage(name, design.getPalette(), indices, Embroidery.getCanvasScale(indices));
			activePage = importing ? ActivePage.DRAW : ActivePage.SCALE;
			importing = false;
		}
		else if (index == 1 && design != null) NetworkHandler.sendToServer(new PacketShareTag(name, design, m_96638_()));
		else if (index == 3 && selected.kind() == PERSONAL)
		{
			// Deleting a personal design also drops its per: favourite, so no favourite outlives
			// its design.
			EmbroideryData.delete(name);
			EmbroideryData.unfavorite(favorite);
		}
		else if (index == 3 && selected.kind() == PROJECT) EmbroideryData.deleteProject(name);
		else if (selected.kind() == FAVORITE && (index == 3 || index == 4)) EmbroideryData.unfavorite(selected.name());
		else if (index == 4 && selected.kind() == PERSONAL)
		{
			// The per: key is removed if present, otherwise stored with the design.
			if (EmbroideryData.getFavorites().contains(favorite)) EmbroideryData.unfavorite(favorite);
			else EmbroideryData.favorite(favorite, design);
		}
	}

	static boolean isOver(double mouseX, double mouseY, int x, int y, int w, int h)
	{
		// Bounds are half-open: x and y are inside, x + w and y + h are not, so buttons 20 px
		// apart and 16 px high never overlap.
		return mouseX >= x && mouseX < x + w && mouseY >= y && mouseY < y + h;
	}

	static void drawButton(PoseStack pose, Font font, int x, int y, int w, String label, int mouseX, int mouseY)
	{
		GuiComponent.m_93172_(pose, x, y, x + w, y + 16, isOver(mouseX, mouseY, x, y, w, 16) ? 0xFF8B8B8B : 0xFF6B6B6B);
		// The label is anchored at the button's middle, 4 px below its top.
		GuiComponent.m_93208_(pose, font, label, x + w / 2, y + 4, 0xFFFFFFFF);
	}
}
