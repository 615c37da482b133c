// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.item;

import java.util.*;
import javax.annotation.Nullable;
import com.google.common.collect.Maps;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike
{
	public static final Map<Block, Item> f_41373_ = Maps.newHashMap();
	private final int maxStackSize;
	private final int maxDamage;

	public static Item m_41439_(Block block) { return f_41373_.getOrDefault(block, Items.f_41852_); }

	public Item(Properties properties)
	{
		this.maxStackSize = properties.maxStackSize;
		this.maxDamage = properties.maxDamage;
	}

	@Override
	public Item m_5456_() { return this; }

	public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }

	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand)
	{
		return InteractionResultHolder.m_19098_(player.m_21120_(hand));
	}

	public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag)
	{
	}

	public final int m_41459_() { return maxStackSize; }

	public final int m_41462_() { return maxDamage; }

	public boolean m_41465_() { return maxDamage > 0; }

	public String m_5524_()
	{
		ResourceLocation key = ForgeRegistries.ITEMS.getKey(this);
		// An unregistered item gives item.unregistered and path slashes stay, while Minecraft
		// gives item.unregistered_sadface and turns slashes into dots.
		return "item." + (key == null ? "unregistered" : key.m_135827_() + "." + key.m_135815_());
	}

	public String m_5671_(ItemStack stack) { return m_5524_(); }

	public Component m_7626_(ItemStack stack) { return Component.m_237115_(m_5671_(stack)); }

	@Override
	public String toString()
	{
		ResourceLocation key = ForgeRegistries.ITEMS.getKey(this);
		return key == null ? super.toString() : key.m_135815_();
	}

	public static class Properties
	{
		int maxStackSize = 64;
		int maxDamage;

		public Properties m_41487_(int size)
		{
			if (maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack.");
			maxStackSize = size;
			return this;
		}

		public Properties m_41503_(int damage)
		{
			maxDamage = damage;
			maxStackSize = 1;
			return this;
		}
	}
}
