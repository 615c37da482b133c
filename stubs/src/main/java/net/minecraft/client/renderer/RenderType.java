// Stand-in for Minecraft 1.19.4. Render types are named things.
package net.minecraft.client.renderer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.resources.ResourceLocation;

/**
 * Holds only a name, while the game's render types also carry a vertex format, draw mode and
 * render state.
 */
public class RenderType
{
	private static final Map<String, RenderType> TYPES = new ConcurrentHashMap<>();
	private static final RenderType SOLID = named("solid"), CUTOUT_MIPPED = named("cutout_mipped"), CUTOUT = named("cutout"), TRANSLUCENT = named("translucent");
	private final String name;

	protected RenderType(String name) { this.name = name; }

	private static RenderType named(String name) { return TYPES.computeIfAbsent(name, RenderType::new); }

	public static RenderType m_110451_() { return SOLID; }

	public static RenderType m_110457_() { return CUTOUT_MIPPED; }

	public static RenderType m_110463_() { return CUTOUT; }

	public static RenderType m_110466_() { return TRANSLUCENT; }

	public static RenderType m_110473_(ResourceLocation texture) { return named("entity_no_outline[" + texture + "]"); }

	public static RenderType m_110446_(ResourceLocation texture) { return named("entity_solid[" + texture + "]"); }

	public static RenderType m_110452_(ResourceLocation texture) { return named("entity_cutout[" + texture + "]"); }

	public static RenderType m_110482_(ResourceLocation texture) { return named("entity_translucent_cull[" + texture + "]"); }

	@Override
	public String toString() { return this.name; }
}
