// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.level.block.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public class BannerPattern
{
	private static final Map<String, Holder<BannerPattern>> BY_HASH = new HashMap<>();

	// The vanilla patterns the host reaches, as hash name:id.
	static
	{
		ResourceKey<Registry<BannerPattern>> registry = ResourceKey.m_135788_(new ResourceLocation("banner_pattern"));
		String vanilla = "b:base,cr:cross";
		for (String entry : vanilla.split(","))
		{
			String[] parts = entry.split(":");
			BY_HASH.put(parts[0], new Holder.Reference<>(ResourceKey.m_135785_(registry, new ResourceLocation(parts[1])), List.of()));
		}
	}

	/**
	 * Only the hashes put in the map above resolve; vanilla searches every registered pattern.
	 */
	public static Holder<BannerPattern> m_222694_(String hash) { return BY_HASH.get(hash); }

	public static ResourceLocation m_222697_(ResourceKey<BannerPattern> key, boolean banner)
	{
		return new ResourceLocation(key.m_135782_().m_135827_(), (banner ? "entity/banner/" : "entity/shield/") + key.m_135782_().m_135815_());
	}
}
