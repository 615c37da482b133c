// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer
{
	public final NonNullList<ItemStack> f_35974_ = f_19147_;
	public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
	public int f_35977_;
	public final Player f_35978_;

	public Inventory(Player player)
	{
		// Only 36 slots, while Minecraft's inventory also counts armor and offhand, 41 in all.
		super(36);
		this.f_35978_ = player;
	}

	public Component m_5446_() { return Component.m_237115_("container.inventory"); }

	public ItemStack m_36056_() { return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_; }

	/**
	 * Slots are filled in index order only, while Minecraft first tops up the selected slot and
	 * then the offhand.
	 */
	public boolean m_36054_(ItemStack stack)
	{
		for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++)
			for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++)
			{
				ItemStack held = f_35974_.get(i);
				if (pass == 1 && held.m_41619_()) f_35974_.set(i, stack.m_41620_(Math.min(stack.m_41613_(), stack.m_41741_())));
				else if (pass == 0 && !held.m_41619_() && held.m_41753_() && ItemStack.m_150942_(held, stack))
				{
					int moved = Math.min(stack.m_41613_(), Math.min(held.m_41741_(), m_6893_()) - held.m_41613_());
					if (moved > 0)
					{
						held.m_41769_(moved);
						stack.m_41774_(moved);
					}
				}
			}
		return stack.m_41619_();
	}

	public void m_150079_(ItemStack stack) { if (!m_36054_(stack)) f_35978_.m_36176_(stack, false); }
}
