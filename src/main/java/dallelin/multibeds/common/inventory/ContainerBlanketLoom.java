/*
 * Runs the blanket loom menu. A blanket slot and a dye slot feed a single output slot, which is
 * recomputed whenever either input changes. Taking the output uses up one of each input, and
 * closing the menu hands the inputs back to the player. Shift-clicking moves stacks between the
 * loom and the player's slots by fixed index ranges.
 */
package dallelin.multibeds.common.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

import dallelin.multibeds.Roster;
import dallelin.multibeds.Values;
import dallelin.multibeds.common.item.ItemBlanket;

/**
 * Slots 0 blanket, 1 dye, 2 output, then the player's main inventory (3-29) and hotbar (30-38).
 * The output is the blanket in the dye's colour, keeping the input's tag and with it its art.
 */
public class ContainerBlanketLoom extends AbstractContainerMenu
{
	private final ContainerLevelAccess access;
	/**
	 * The output is a separate container, so writing the result does not trigger another
	 * recompute.
	 */
	private final Container output = new SimpleContainer(1);
	private final Container input = new SimpleContainer(2)
	{
		@Override
		public void m_6596_()
		{
			super.m_6596_();
			// Every change to the inputs reruns m_6199_, so the output always matches the current
			// inputs.
			ContainerBlanketLoom.this.m_6199_(this);
		}
	};

	public ContainerBlanketLoom(int id, Inventory playerInv, ContainerLevelAccess access)
	{
		super(Roster.Containers.BLANKET_LOOM.get(), id);
		this.access = access;

		m_38897_(new Slot(input, 0, 13, 26)
		{
			@Override
			public boolean m_5857_(ItemStack stack)
			{
				return stack.m_41720_() instanceof ItemBlanket;
			}
		});

		m_38897_(new Slot(input, 1, 33, 26)
		{
			@Override
			public boolean m_5857_(ItemStack stack)
			{
				return stack.m_41720_() instanceof DyeItem;
			}
		});

		m_38897_(new Slot(output, 0, 143, 58)
		{
			@Override
			public boolean m_5857_(ItemStack stack)
			{
				return false;
			}

			@Override
			public void m_142406_(Player player, ItemStack stack)
			{
				// Both inputs shrink by one before the base take logic runs.
				input.m_7407_(0, 1);
				input.m_7407_(1, 1);
				super.m_142406_(player, stack);
			}
		});

		for (int row = 0; row < 3; row++)
			for (int col = 0; col < 9; col++)
				m_38897_(new Slot(playerInv, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));

		for (int col = 0; col < 9; col++)
			m_38897_(new Slot(playerInv, col, 8 + col * 18, 142));
	}

	@Override
	public void m_6199_(Container container)
	{
		// The container argument is ignored; only the two input slots decide. A missing or wrong
		// item in either slot gives an empty output. Example: any blanket plus red dye gives the
		// red blanket from Values.getBlanket, carrying the old blanket's tag.
		ItemStack blanket = input.m_8020_(0), dye = input.m_8020_(1), result = ItemStack.f_41583_;
		if (blanket.m_41720_() instanceof ItemBlanket && dye.m_41720_() instanceof DyeItem)
		{
			result = new ItemStack(Values.getBlanket(((DyeItem) dye.m_41720_()).m_41089_()));
			if (blanket.m_41782_()) result.m_41751_(blanket.m_41783_().m_6426_());
		}
		output.m_6836_(0, result);
		m_38946_();
	}

	@Override
	public boolean m_6875_(Player player)
	{
		return m_38889_(this.access, player, Blocks.f_50617_);
	}

	@Override
	public void m_6877_(Player player)
	{
		super.m_6877_(player);
		// The inputs go back to the player when the menu closes, so nothing is left lying in the
		// loom.
		this.access.m_39292_((world, pos) -> m_150411_(player, this.input));
	}

	// Output to the player's slots from the end; inputs back to the player; player stacks to the
	// input that takes them, else between main inventory and hotbar.
	@Override
	public ItemStack m_7648_(Player player, int index)
	{
		Slot slot = this.f_38839_.get(index);
		if (!slot.m_6657_()) return ItemStack.f_41583_;
		ItemStack stack = slot.m_7993_(), copy = stack.m_41777_();

		if (index == 2)
		{
			// Player slots run 3 to 38 and the end index is exclusive, hence 39; the output fills
			// them starting from the end.
			if (!m_38903_(stack, 3, 39, true)) return ItemStack.f_41583_;
			// Passes both the moved stack and the copy taken before the move.
			slot.m_40234_(stack, copy);
		}
		else if (index < 2)
		{
			if (!m_38903_(stack, 3, 39, false)) return ItemStack.f_41583_;
		}
		else if (!m_38903_(stack, 0, 2, false) && !(index < 30 ? m_38903_(stack, 30, 39, false) : m_38903_(stack, 3, 30, false)))
			return ItemStack.f_41583_;

		if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_);
		else slot.m_6654_();

		// An unchanged count means nothing moved, so the empty stack is returned.
		if (stack.m_41613_() == copy.m_41613_()) return ItemStack.f_41583_;
		// This runs the slot's take logic, so shift-clicking the output also uses up the inputs.
		slot.m_142406_(player, stack);
		return copy;
	}
}
