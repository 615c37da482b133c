// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.level.block.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public class BannerPattern
{
	private static final Map<String, Holder<BannerPattern>> BY_HASH = new HashMap<>();

	// The vanilla patterns as hash name:id.
	static
	{
		ResourceKey<Registry<BannerPattern>> registry = ResourceKey.m_135788_(new ResourceLocation("banner_pattern"));
		String vanilla = "b:base,bl:square_bottom_left,br:square_bottom_right,tl:square_top_left,tr:square_top_right,bs:stripe_bottom,ts:stripe_top,ls:stripe_left,rs:stripe_right,cs:stripe_center,ms:stripe_middle,drs:stripe_downright,dls:stripe_downleft,ss:small_stripes,cr:cross,sc:straight_cross,bt:triangle_bottom,tt:triangle_top,bts:triangles_bottom,tts:triangles_top,ld:diagonal_left,rd:diagonal_up_right,lud:diagonal_up_left,rud:diagonal_right,mc:circle,mr:rhombus,vh:half_vertical,hh:half_horizontal,vhr:half_vertical_right,hhb:half_horizontal_bottom,bo:border,cbo:curly_border,gra:gradient,gru:gradient_up,bri:bricks,glb:globe,cre:creeper,sku:skull,flo:flower,moj:mojang,pig:piglin";
		for (String entry : vanilla.split(","))
		{
			String[] parts = entry.split(":");
			BY_HASH.put(parts[0], new Holder.Reference<>(ResourceKey.m_135785_(registry, new ResourceLocation(parts[1])), new BannerPattern(parts[0]), List.of()));
		}
	}

	public BannerPattern(String hashname)
	{
	}

	public static Holder<BannerPattern> m_222694_(String hash) { return BY_HASH.get(hash); }

	public static ResourceLocation m_222697_(ResourceKey<BannerPattern> key, boolean banner)
	{
		return new ResourceLocation(key.m_135782_().m_135827_(), (banner ? "entity/banner/" : "entity/shield/") + key.m_135782_().m_135815_());
	}
}
