// Stand-in for Minecraft 1.19.4.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

/**
 * A subset only; Minecraft has more biome tags, such as is_deep_ocean.
 */
public class BiomeTags
{
	public static final TagKey<Biome> f_207603_ = m_207630_("is_ocean");
	public static final TagKey<Biome> f_207604_ = m_207630_("is_beach");
	public static final TagKey<Biome> f_207605_ = m_207630_("is_river");
	public static final TagKey<Biome> f_207606_ = m_207630_("is_mountain");
	public static final TagKey<Biome> f_207607_ = m_207630_("is_badlands");
	public static final TagKey<Biome> f_207609_ = m_207630_("is_taiga");
	public static final TagKey<Biome> f_207610_ = m_207630_("is_jungle");
	public static final TagKey<Biome> f_207611_ = m_207630_("is_forest");
	public static final TagKey<Biome> f_215816_ = m_207630_("is_savanna");
	public static final TagKey<Biome> f_215817_ = m_207630_("is_overworld");
	public static final TagKey<Biome> f_207612_ = m_207630_("is_nether");
	public static final TagKey<Biome> f_215818_ = m_207630_("is_end");

	private static TagKey<Biome> m_207630_(String name) { return TagKey.m_203882_(Registries.f_256952_, new ResourceLocation(name)); }
}
