// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity
{
	public boolean f_20911_;
	public InteractionHand f_20912_;

	protected LivingEntity(Level level, Entity mirrored) { super(level, mirrored); }

	public abstract ItemStack m_21120_(InteractionHand hand);

	public abstract void m_21008_(InteractionHand hand, ItemStack stack);

	public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }

	public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }

	/**
	 * Minecraft also resets the swing timer and, on a server, broadcasts the swing.
	 */
	public void m_6674_(InteractionHand hand)
	{
		f_20911_ = true;
		f_20912_ = hand;
	}
}
