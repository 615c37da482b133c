// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.item;

public class DyeItem extends Item
{
	private final DyeColor color;

	public DyeItem(DyeColor color, Item.Properties properties)
	{
		super(properties);
		// Minecraft's constructor also enters the item in its colour-to-item map, but this one
		// does not.
		this.color = color;
	}

	public DyeColor m_41089_() { return color; }
}
