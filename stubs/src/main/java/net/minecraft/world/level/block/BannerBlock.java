// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.level.block;

import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Has no rotation property here, unlike vanilla standing banners.
 */
public class BannerBlock extends AbstractBannerBlock
{
	public BannerBlock(DyeColor color, BlockBehaviour.Properties properties) { super(color, properties); }
}
