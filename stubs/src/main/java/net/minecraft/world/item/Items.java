// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.*;
import net.minecraftforge.registries.ForgeRegistries;

// Besides AIR: an item for every vanilla block (a wall variant shares its standing block's item) and the 16 dyes.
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
			if (!key.m_135827_().equals("minecraft") || block == Blocks.f_50016_ || path.contains("wall_") && ForgeRegistries.BLOCKS.containsKey(new ResourceLocation(path.replace("wall_", "")))) continue;
			int cut = path.lastIndexOf('_') + 1;
			Block wall = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(path.substring(0, cut) + "wall_" + path.substring(cut)));
			Item item = wall != null && path.endsWith("_banner") ? new BannerItem(block, wall, new Item.Properties().m_41487_(16)) : new BlockItem(block, new Item.Properties());
			if (wall != null) Item.f_41373_.put(wall, item);
			ForgeRegistries.ITEMS.register(key, item);
		}
		for (DyeColor color : DyeColor.values())
			ForgeRegistries.ITEMS.register(new ResourceLocation(color.m_41065_() + "_dye"), new DyeItem(color, new Item.Properties()));
	}
}
