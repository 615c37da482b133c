// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.*;
import net.minecraftforge.registries.ForgeRegistries;

// Besides AIR: an item for every vanilla block (standing banners only) and the 16 dyes.
public class Items
{
	public static final Item f_41852_ = new Item(new Item.Properties());

	static
	{
		ForgeRegistries.ITEMS.register(new ResourceLocation("air"), f_41852_);
		Item.f_41373_.put(Blocks.f_50016_, f_41852_);
		for (Block block : ForgeRegistries.BLOCKS.getValues().toArray(new Block[0]))
		{
			ResourceLocation key = ForgeRegistries.BLOCKS.getKey(block);
			String path = key.m_135815_();
			if (!key.m_135827_().equals("minecraft") || block == Blocks.f_50016_) continue;
			ForgeRegistries.ITEMS.register(key, path.endsWith("_banner") ? new BannerItem(block, new Item.Properties().m_41487_(16)) : new BlockItem(block, new Item.Properties()));
		}
		for (DyeColor color : DyeColor.values())
			ForgeRegistries.ITEMS.register(new ResourceLocation(color.m_41065_() + "_dye"), new DyeItem(color, new Item.Properties()));
	}
}
