// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.inventory;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu
{
	public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
	private final List<DataSlot> f_38842_ = new ArrayList<>();
	private ItemStack f_150393_ = ItemStack.f_41583_;
	@Nullable
	private final MenuType<?> f_38843_;
	public final int f_38840_;

	protected AbstractContainerMenu(@Nullable MenuType<?> type, int id)
	{
		this.f_38843_ = type;
		this.f_38840_ = id;
	}

	protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block)
	{
		return access.m_39299_((level, pos) -> level.m_8055_(pos).m_60713_(block) && player.m_20275_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D) <= 64.0D, true);
	}

	public MenuType<?> m_6772_()
	{
		if (f_38843_ == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
		return f_38843_;
	}

	protected Slot m_38897_(Slot slot)
	{
		slot.f_40219_ = f_38839_.size();
		f_38839_.add(slot);
		return slot;
	}

	protected DataSlot m_38895_(DataSlot slot)
	{
		f_38842_.add(slot);
		return slot;
	}

	public Slot m_38853_(int index) { return f_38839_.get(index); }

	// The host's client works on this same menu object, so there is no remote copy to send changes to.
	public void m_38946_()
	{
	}

	/**
	 * stateId is ignored here, while Minecraft also stores it as the menu's state id.
	 */
	public void m_182406_(int slot, int stateId, ItemStack stack) { m_38853_(slot).m_5852_(stack); }

	public void m_7511_(int id, int value) { f_38842_.get(id).m_6422_(value); }

	public ItemStack m_142621_() { return f_150393_; }

	public void m_142503_(ItemStack stack) { f_150393_ = stack; }

	public abstract ItemStack m_7648_(Player player, int index);

	public abstract boolean m_6875_(Player player);

	public boolean m_6366_(Player player, int id) { return false; }

	public void m_6199_(Container container) { m_38946_(); }

	public void m_6877_(Player player)
	{
		if (!f_150393_.m_41619_()) player.m_150109_().m_150079_(f_150393_);
		f_150393_ = ItemStack.f_41583_;
	}

	protected void m_150411_(Player player, Container container)
	{
		for (int i = 0; i < container.m_6643_(); i++)
			player.m_150109_().m_150079_(container.m_8016_(i));
	}

	// Left (0) or right (1) click on a slot, -999 outside the window; QUICK_MOVE is a shift-click.
	public void m_150399_(int slotId, int button, ClickType type, Player player)
	{
		if (slotId == -999)
		{
			if (!f_150393_.m_41619_()) player.m_36176_(button == 0 ? f_150393_ : f_150393_.m_41620_(1), true);
			if (button == 0) f_150393_ = ItemStack.f_41583_;
		}
		else if (type == ClickType.QUICK_MOVE)
		{
			Slot slot = m_38853_(slotId);
			if (!slot.m_8010_(player)) return;
			ItemStack moved = m_7648_(player, slotId);
			while (!moved.m_41619_() && ItemStack.m_41656_(slot.m_7993_(), moved))
				moved = m_7648_(player, slotId);
		}
		else clickPickup(m_38853_(slotId), button, player);
		m_38946_();
	}

	private void clickPickup(Slot slot, int button, Player player)
	{
		ItemStack inSlot = slot.m_7993_(), carried = f_150393_;
		if (carried.m_41619_())
		{
			if (inSlot.m_41619_() || !slot.m_8010_(player)) return;
			f_150393_ = slot.m_6201_(button == 0 ? inSlot.m_41613_() : (inSlot.m_41613_() + 1) / 2);
			slot.m_142406_(player, f_150393_);
		}
		else if (slot.m_5857_(carried))
		{
			if (inSlot.m_41619_() || ItemStack.m_150942_(inSlot, carried))
			{
				int moved = Math.min(button == 0 ? carried.m_41613_() : 1, slot.m_5866_(carried) - inSlot.m_41613_());
				if (moved <= 0) return;
				if (inSlot.m_41619_()) slot.m_5852_(carried.m_41620_(moved));
				else
				{
					carried.m_41774_(moved);
					inSlot.m_41769_(moved);
					slot.m_5852_(inSlot);
				}
			}
			else if (carried.m_41613_() <= slot.m_5866_(carried) && slot.m_8010_(player))
			{
				slot.m_5852_(carried);
				f_150393_ = inSlot;
			}
		}
		else if (slot.m_8010_(player) && ItemStack.m_150942_(inSlot, carried) && carried.m_41613_() + inSlot.m_41613_() <= carried.m_41741_())
		{
			// Here the slot's stack is taken only when all of it fits on the carried one, while
			// Minecraft's pickup in this case takes as much as fits.
			ItemStack taken = slot.m_6201_(inSlot.m_41613_());
			carried.m_41769_(taken.m_41613_());
			slot.m_142406_(player, taken);
		}
		if (f_150393_.m_41619_()) f_150393_ = ItemStack.f_41583_;
	}

	protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse)
	{
		boolean moved = false;
		for (int pass = 0; pass < 2; pass++)
			for (int n = 0; n < end - start && !stack.m_41619_(); n++)
			{
				Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
				ItemStack inSlot = slot.m_7993_();
				if (pass == 0 && stack.m_41753_() && !inSlot.m_41619_() && ItemStack.m_150942_(stack, inSlot))
				{
					int room = Math.min(slot.m_6641_(), stack.m_41741_()) - inSlot.m_41613_();
					if (room <= 0) continue;
					int amount = Math.min(room, stack.m_41613_());
					stack.m_41774_(amount);
					inSlot.m_41769_(amount);
					slot.m_5852_(inSlot);
					moved = true;
				}
				else if (pass == 1 && inSlot.m_41619_() && slot.m_5857_(stack))
				{
					// This pass keeps filling further empty slots until the stack is used up,
					// while Minecraft's second pass stops after the first empty slot it fills.
					slot.m_5852_(stack.m_41620_(Math.min(stack.m_41613_(), slot.m_5866_(stack))));
					moved = true;
				}
			}
		return moved;
	}
}
