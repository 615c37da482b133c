// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack
{
	public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
	@Nullable
	private final Item item;
	private int count;
	@Nullable
	private CompoundTag tag;

	public ItemStack(@Nullable ItemLike item) { this(item, 1); }

	public ItemStack(@Nullable ItemLike item, int count)
	{
		this.item = item == null ? null : item.m_5456_();
		this.count = count;
	}

	public static ItemStack m_41712_(CompoundTag nbt)
	{
		ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.m_128461_("id"))), nbt.m_128445_("Count"));
		if (nbt.m_128425_("tag", 10)) stack.tag = nbt.m_128469_("tag").m_6426_();
		return stack.m_41619_() ? f_41583_ : stack;
	}

	public CompoundTag m_41739_(CompoundTag nbt)
	{
		ResourceLocation key = ForgeRegistries.ITEMS.getKey(m_41720_());
		nbt.m_128359_("id", key == null ? "minecraft:air" : key.toString());
		nbt.m_128344_("Count", (byte) count);
		if (tag != null) nbt.m_128365_("tag", tag.m_6426_());
		return nbt;
	}

	public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0; }

	public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }

	public boolean m_150930_(Item other) { return m_41720_() == other; }

	public int m_41613_() { return m_41619_() ? 0 : count; }

	public void m_41764_(int count) { this.count = count; }

	public void m_41769_(int amount) { m_41764_(count + amount); }

	public void m_41774_(int amount) { m_41769_(-amount); }

	public ItemStack m_41777_()
	{
		if (m_41619_()) return f_41583_;
		ItemStack copy = new ItemStack(item, count);
		if (tag != null) copy.tag = tag.m_6426_();
		return copy;
	}

	public ItemStack m_41620_(int amount)
	{
		int taken = Math.min(amount, count);
		ItemStack part = m_41777_();
		part.m_41764_(taken);
		m_41774_(taken);
		return part;
	}

	public int m_41741_() { return m_41720_().m_41459_(); }

	public boolean m_41753_() { return m_41741_() > 1 && (!m_41763_() || m_41773_() == 0); }

	public boolean m_41763_() { return !m_41619_() && item.m_41465_() && (tag == null || !tag.m_128471_("Unbreakable")); }

	public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }

	public void m_41721_(int damage) { m_41784_().m_128405_("Damage", Math.max(0, damage)); }

	public int m_41776_() { return m_41720_().m_41462_(); }

	// Vanilla rolls Unbreaking here; no enchantments exist in the stand-in.
	public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken)
	{
		// Breaking awards no item-broken statistic here, unlike Minecraft.
		if (entity.m_9236_().m_5776_() || entity instanceof Player player && player.m_150110_().f_35937_ || !m_41763_()) return;
		int damage = m_41773_() + amount;
		m_41721_(damage);
		if (damage >= m_41776_())
		{
			onBroken.accept(entity);
			m_41774_(1);
			m_41721_(0);
		}
	}

	/**
	 * Goes straight to the item, while Minecraft first checks adventure-mode CanPlaceOn and awards
	 * the use statistic, and Forge sends server-side use through ForgeHooks.onPlaceItemIntoWorld.
	 */
	public InteractionResult m_41661_(UseOnContext context) { return m_41720_().m_6225_(context); }

	public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand)
	{
		return m_41720_().m_7203_(level, player, hand);
	}

	@Nullable
	public CompoundTag m_41783_() { return tag; }

	public CompoundTag m_41784_()
	{
		if (tag == null) tag = new CompoundTag();
		return tag;
	}

	public boolean m_41782_() { return !m_41619_() && tag != null && !tag.m_128456_(); }

	public void m_41751_(@Nullable CompoundTag tag) { this.tag = tag; }

	@Nullable
	public CompoundTag m_41737_(String key) { return tag != null && tag.m_128425_(key, 10) ? tag.m_128469_(key) : null; }

	public CompoundTag m_41698_(String key)
	{
		CompoundTag element = m_41737_(key);
		if (element == null) m_41784_().m_128365_(key, element = new CompoundTag());
		return element;
	}

	public void m_41749_(String key)
	{
		if (tag == null) return;
		tag.m_128473_(key);
		if (tag.m_128456_()) tag = null;
	}

	public String m_41778_() { return m_41720_().m_5671_(this); }

	public Component m_41786_() { return m_41720_().m_7626_(this); }

	// Name line, the item's own lines, then Forge's ItemTooltipEvent.
	public List<Component> m_41651_(@Nullable Player player, TooltipFlag flag)
	{
		// Enchantment, attribute-modifier and advanced id and durability lines, which Minecraft
		// adds, are left out, and the name has no rarity colour.
		List<Component> lines = new ArrayList<>();
		lines.add(m_41786_());
		m_41720_().m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
		MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, flag));
		return lines;
	}

	public static boolean m_41656_(ItemStack a, ItemStack b) { return a.m_150930_(b.m_41720_()); }

	public static boolean m_150942_(ItemStack a, ItemStack b)
	{
		return a.m_150930_(b.m_41720_()) && (a.m_41619_() && b.m_41619_() || Objects.equals(a.tag, b.tag));
	}

	@Override
	public String toString() { return m_41613_() + " " + m_41720_(); }
}
