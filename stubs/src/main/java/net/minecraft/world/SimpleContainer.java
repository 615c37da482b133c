// Stand-in for Minecraft 1.19.4.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container
{
	public final NonNullList<ItemStack> f_19147_;

	public SimpleContainer(int size) { this.f_19147_ = NonNullList.m_122780_(size, ItemStack.f_41583_); }

	@Override
	public int m_6643_() { return f_19147_.size(); }

	@Override
	public ItemStack m_8020_(int slot) { return slot >= 0 && slot < f_19147_.size() ? f_19147_.get(slot) : ItemStack.f_41583_; }

	@Override
	public ItemStack m_7407_(int slot, int amount)
	{
		ItemStack stack = m_8020_(slot);
		if (stack.m_41619_() || amount <= 0) return ItemStack.f_41583_;
		ItemStack taken = stack.m_41620_(amount);
		m_6596_();
		return taken;
	}

	@Override
	public ItemStack m_8016_(int slot)
	{
		ItemStack stack = m_8020_(slot);
		if (stack.m_41619_()) return ItemStack.f_41583_;
		f_19147_.set(slot, ItemStack.f_41583_);
		return stack;
	}

	@Override
	public void m_6836_(int slot, ItemStack stack)
	{
		f_19147_.set(slot, stack);
		if (!stack.m_41619_() && stack.m_41613_() > m_6893_()) stack.m_41764_(m_6893_());
		m_6596_();
	}

	/**
	 * Does nothing, while Minecraft's notifies the registered listeners.
	 */
	@Override
	public void m_6596_()
	{
	}
}
