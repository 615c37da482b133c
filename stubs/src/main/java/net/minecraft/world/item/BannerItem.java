// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.item;

import net.minecraft.world.level.block.*;

public class BannerItem extends BlockItem
{
	/**
	 * No wall block is taken, unlike Minecraft's constructor.
	 */
	public BannerItem(Block standing, Item.Properties properties) { super(standing, properties); }

	public DyeColor m_40545_() { return ((AbstractBannerBlock) m_40614_()).m_48674_(); }
}
