// Stand-in for Forge 45 (1.19.4).
package net.minecraftforge.client.event;

import net.minecraft.client.color.block.*;
import net.minecraft.client.color.item.*;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.Event;

public abstract class RegisterColorHandlersEvent extends Event
{
	public static class Block extends RegisterColorHandlersEvent
	{
		private final BlockColors blockColors;

		public Block(BlockColors blockColors) { this.blockColors = blockColors; }

		public void register(BlockColor blockColor, net.minecraft.world.level.block.Block... blocks) { this.blockColors.m_92589_(blockColor, blocks); }
	}

	public static class Item extends RegisterColorHandlersEvent
	{
		private final ItemColors itemColors;

		public Item(ItemColors itemColors) { this.itemColors = itemColors; }

		public ItemColors getItemColors() { return this.itemColors; }

		public void register(ItemColor itemColor, ItemLike... items) { this.itemColors.m_92689_(itemColor, items); }
	}
}
