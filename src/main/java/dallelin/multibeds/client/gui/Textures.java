/*
 * Maps each GUI screen to its texture under the multibeds namespace. get() returns the "_vanilla"
 * image only for styled entries, and only while the configured painter style is VANILLA; in every
 * other case it returns the normal image.
 */
package dallelin.multibeds.client.gui;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dallelin.multibeds.Configuration;

/**
 * GUI textures. Styled ones have a second image for the VANILLA look of the embroidery screen.
 */
@OnlyIn(Dist.CLIENT)
public enum Textures
{
	EMBROIDERY_SCALE("embroidery_scale", true),
	BED_KIT("bed_kit", false),
	LADDER_KIT("ladder_kit", false),
	BLANKET_LOOM("blanket_loom", false);

	private final ResourceLocation normal, vanilla;

	Textures(String name, boolean styled)
	{
		this.normal = new ResourceLocation("multibeds", "textures/gui/" + name + ".png");
		// Unstyled entries store the same object in both fields, so the reference comparison in
		// get() is what tells styled entries from unstyled ones.
		this.vanilla = styled ? new ResourceLocation("multibeds", "textures/gui/" + name + "_vanilla.png") : this.normal;
	}

	public ResourceLocation get()
	{
		return this.vanilla != this.normal && Configuration.GUI_STYLE.mc_painter.get() == Configuration.Menu_GUI.STYLE.VANILLA ? this.vanilla : this.normal;
	}
}
