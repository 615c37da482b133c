// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity
{
	public final Inventory f_36093_;
	public final InventoryMenu f_36095_;
	public AbstractContainerMenu f_36096_;
	private final Abilities abilities;

	// With a player to mirror (the client's copy of the host player) the inventory, abilities, position and sneaking are that player's.
	protected Player(Level level, Player mirrored)
	{
		super(level, mirrored);
		this.f_36093_ = mirrored == null ? new Inventory(this) : mirrored.f_36093_;
		this.abilities = mirrored == null ? new Abilities() : mirrored.abilities;
		this.f_36095_ = new InventoryMenu(f_36093_, !level.m_5776_(), this);
		this.f_36096_ = f_36095_;
	}

	public Inventory m_150109_() { return f_36093_; }

	public Abilities m_150110_() { return abilities; }

	public boolean m_7500_() { return abilities.f_35937_; }

	public boolean m_36341_() { return m_6144_(); }

	@Override
	public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? f_36093_.m_36056_() : f_36093_.f_35976_.get(0); }

	@Override
	public void m_21008_(InteractionHand hand, ItemStack stack)
	{
		if (hand == InteractionHand.MAIN_HAND) f_36093_.m_6836_(f_36093_.f_35977_, stack);
		else f_36093_.f_35976_.set(0, stack);
	}

	/**
	 * Ignores traceItem and adds the item at rest 1.3 above the feet, unlike Minecraft, which sets
	 * a throw motion, a pickup delay and, for traceItem, the thrower.
	 */
	public ItemEntity m_36176_(ItemStack stack, boolean traceItem)
	{
		if (stack.m_41619_()) return null;
		ItemEntity entity = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + 1.3, m_20189_(), stack);
		m_9236_().m_7967_(entity);
		return entity;
	}

	public void m_6915_() { f_36096_ = f_36095_; }
}
