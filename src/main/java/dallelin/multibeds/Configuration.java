/*
 * Builds two Forge config specs in one static block: General fills the common builder with a
 * general section, and Menu_GUI fills the client builder with a gui_style section. Each section
 * constructor pushes and pops its own section. Each builder is built only after its section object
 * exists, so the public value fields belong to the specs that MultiBeds registers.
 */
package dallelin.multibeds;

import net.minecraftforge.common.ForgeConfigSpec;

public class Configuration
{
	public static final General GENERAL;
	public static final Menu_GUI GUI_STYLE;
	static final ForgeConfigSpec COMMON_SPEC, CLIENT_SPEC;

	static
	{
		ForgeConfigSpec.Builder common = new ForgeConfigSpec.Builder();
		GENERAL = new General(common);
		COMMON_SPEC = common.build();
		ForgeConfigSpec.Builder client = new ForgeConfigSpec.Builder();
		GUI_STYLE = new Menu_GUI(client);
		CLIENT_SPEC = client.build();
	}

	public static class General
	{
		public final ForgeConfigSpec.BooleanValue replaceStructureBeds;

		General(ForgeConfigSpec.Builder builder)
		{
			builder.push("general");
			replaceStructureBeds = builder.comment("Vanilla beds in generated structures become rustic multibeds").define("replaceStructureBeds", true);
			builder.pop();
		}
	}

	public static class Menu_GUI
	{
		public final ForgeConfigSpec.EnumValue<STYLE> mc_painter;

		Menu_GUI(ForgeConfigSpec.Builder builder)
		{
			builder.push("gui_style");
			mc_painter = builder.comment("Look of the embroidery screen").defineEnum("mc_painter", STYLE.DEFAULT);
			builder.pop();
		}

		public enum STYLE
		{
			DEFAULT,
			VANILLA;
		}
	}
}
