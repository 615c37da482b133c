/*
 * Builds a menu that turns a base item and a block-item material into an output stack: a multi-bed
 * of the selected style in BED mode, or four ladders in LADDER mode. A change to the two input
 * slots runs m_6199_ with that container, which rebuilds stackOutput through getUpdatedStack and
 * puts it in the output slot. updateOutputStack instead calls m_6199_ with null, so the cached
 * stack is reused. Taking the output consumes the inputs. On the client, slot and data updates
 * recompute stackOutput for the preview and run the callback set by setInventoryChangeCallback.
 */
package dallelin.multibeds.common.inventory;

import net.minecraft.util.Mth;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dallelin.multibeds.Roster;
import dallelin.multibeds.Values;
import dallelin.multibeds.common.item.ItemBlockLadder;
import dallelin.multibeds.common.item.ItemBlockMultiBed;
import dallelin.multibeds.common.item.ItemBuilderKit;
import dallelin.multibeds.common.misc.EnumBedStyle;

public class ContainerBuilder extends AbstractContainerMenu
{
	private final BuilderMode builderMode;
	/**
	 * Holds the chosen EnumBedStyle ordinal, starting at COT; getUpdatedStack reads it only in BED
	 * mode.
	 */
	private final DataSlot indexBedStyle = DataSlot.m_39401_();
	private final Slot slotBaseItem, slotMaterial, slotOutput;

	/**
	 * Defaults to a no-op so both container hooks can run it before any screen sets a callback.
	 */
	private Runnable callbackInventoryChange = () -> {};

	/**
	 * This hook only notifies the callback and never recomputes the output, so placing the result
	 * here cannot loop back into m_6199_.
	 */
	private final Container invOutput = new SimpleContainer(1)
	{
		@Override
		public void m_6596_()
		{
			super.m_6596_();
			callbackInventoryChange.run();
		}
	};

	private final Container invInput = new SimpleContainer(2)
	{
		@Override
		public void m_6596_()
		{
			super.m_6596_();
			// Passing a non-null container here makes the slot-change handler rebuild stackOutput
			// from the current inputs.
			ContainerBuilder.this.m_6199_(this);

			callbackInventoryChange.run();
		}
	};

	/**
	 * Cleared only when the last builder kit is used up in BED mode; m_6875_ reads it.
	 */
	private boolean canUse;
	/**
	 * Kept even while an input is empty, so getPreviewItem can still show the last computed
	 * result.
	 */
	private ItemStack stackOutput = ItemStack.f_41583_;

	public static ContainerBuilder Bed(final int id, final Inventory playerInv)
	{
		return new ContainerBuilder(id, playerInv, BuilderMode.BED);
	}

	public static ContainerBuilder Ladder(final int id, final Inventory playerInv)
	{
		return new ContainerBuilder(id, playerInv, BuilderMode.LADDER);
	}

	private ContainerBuilder(final int id, final Inventory playerInv, final BuilderMode mode)
	{
		super(mode.getType(), id);
		this.builderMode = mode;
		this.canUse = true;

		this.slotBaseItem = m_38897_(new Slot(invInput, 0, 53, 102)
		{
			@Override
			public boolean m_5857_(ItemStack stack)
			{
				// The accepted class comes from the mode, for example ItemBuilderKit.Bed in BED
				// mode.
				return builderMode.getItemClass().isInstance(stack.m_41720_());
			}
		});

		this.slotMaterial = m_38897_(new Slot(invInput, 1, 71, 102)
		{
			@Override
			public boolean m_5857_(ItemStack stack)
			{
				// Any block item is allowed as material unless its block is an EntityBlock.
				return stack.m_41720_() instanceof BlockItem && !(((BlockItem) stack.m_41720_()).m_40614_() instanceof EntityBlock);
			}
		});

		this.slotOutput = m_38897_(new Slot(invOutput, 0, 113, 102)
		{
			@Override
			public boolean m_5857_(ItemStack stack)
			{
				// The output slot refuses placed items, so it can only be filled from stackOutput.
				return false;
			}

			@Override
			public void m_142406_(Player player, ItemStack stack)
			{
				// In creative mode the output is taken without consuming either input.
				if (player.m_150110_().f_35937_)
				{
					super.m_142406_(player, stack);
					return;
				}

				// A damageable base stack loses a point of durability instead of one item.
				if (slotBaseItem.m_7993_().m_41763_())
					slotBaseItem.m_7993_().m_41622_(1, player, ent -> {});
				else slotBaseItem.m_6201_(1);

				slotMaterial.m_6201_(1);

				// In BED mode, an emptied base slot leaves the menu usable only while another
				// ItemBuilderKit remains in the main inventory. Otherwise canUse goes false.
				if (builderMode == BuilderMode.BED && !slotBaseItem.m_6657_())
				{
					// Only playerInv.f_35974_ is scanned, so the base slot's emptied stack is not
					// counted.
					for (ItemStack itemStack : playerInv.f_35974_)
						if (!itemStack.m_41619_() && itemStack.m_41720_() instanceof ItemBuilderKit)
						{
							super.m_142406_(player, stack);
							return;
						}

					canUse = false;
				}

				super.m_142406_(player, stack);
			}
		});

		// Builder slots are added first, so they hold indices 0 to 2 and the player slots 3 to 38,
		// which is what m_7648_ relies on. For example, row 1, col 2 maps to inventory index 20 at
		// x 47, y 166.
		int posX = 11;
		/* Player Inventory (Main) */ int posY = 148;

		for (int row = 0; row < 3; row++)
		{
			for (byte col = 0; col < 9; col++)
				m_38897_(new Slot(playerInv, col + row * 9 + 9, posX + col * 18, posY));

			posY += 18;
		}

		/* Player Inventory (Hotbar) */ posY += 4;

		// After three rows posY is 202, plus 4 makes 206 for the hotbar, which maps to inventory
		// indices 0 to 8.
		for (byte col = 0; col < 9; col++)
			m_38897_(new Slot(playerInv, col, posX + col * 18, posY));

		// DATA BUFFERS
		this.indexBedStyle.m_6422_(EnumBedStyle.COT.ordinal());
		m_38895_(indexBedStyle);

		// Runs after every slot and the data slot exist. It seeds the base slot with one item
		// split from the selected stack.
		this.slotBaseItem.m_5852_(playerInv.m_36056_().m_41620_(1));
		updateOutputStack();
	}

	@OnlyIn(Dist.CLIENT)
	public int getBedStyleIndex()
	{
		return this.indexBedStyle.m_6501_();
	}

	@Override
	public boolean m_6875_(Player player)
	{
		// The menu stays valid while canUse holds, or while player.f_36096_.m_142621_() returns a
		// non-empty stack.
		return canUse || !player.f_36096_.m_142621_().m_41619_();
	}

	@Override
	public boolean m_6366_(final Player player, final int id)
	{
		// The button id is bounded by Mth.m_14045_ between 0 and the number of styles; a negative
		// id becomes 0.
		this.indexBedStyle.m_6422_(Mth.m_14045_(id, 0, EnumBedStyle.values().length));
		updateOutputStack();
		return true;
	}

	private void updateOutputStack()
	{
		ItemStack stack = getUpdatedStack();

		// An empty result leaves both stackOutput and the output slot as they were.
		if (!stack.m_41619_())
		{
			this.stackOutput = stack;
			// Null tells the slot-change handler to reuse stackOutput rather than call back here.
			m_6199_(null);
		}
	}

	private ItemStack getUpdatedStack()
	{
		// Both recipes take the material stack; LADDER forces a count of 4 on its result.
		switch (this.builderMode)
		{
			case BED:
				EnumBedStyle style = EnumBedStyle.byIndex(this.indexBedStyle.m_6501_());
				return ItemBlockMultiBed.createStack(Values.getBed(style), this.slotMaterial.m_7993_());
			case LADDER:
				ItemStack stack = ItemBlockLadder.createStack(Roster.Blocks.LADDER.get(), this.slotMaterial.m_7993_());
				stack.m_41764_(4);
				return stack;
			default:
				return ItemStack.f_41583_;
		}
	}

	@Override
	public void m_6199_(final Container inventory)
	{
		final ItemStack stackBedKit = slotBaseItem.m_7993_();
		final ItemStack stackMaterial = slotMaterial.m_7993_();

		// Either input being empty clears only the slot; stackOutput keeps its last value.
		if (stackBedKit.m_41619_() || stackMaterial.m_41619_())
			slotOutput.m_5852_(ItemStack.f_41583_);
		else
		{
			if (inventory != null)
				updateOutputStack();

			slotOutput.m_5852_(stackOutput);
		}

		m_38946_();
	}

	@OnlyIn(Dist.CLIENT)
	public void setInventoryChangeCallback(final Runnable runnable)
	{
		this.callbackInventoryChange = runnable;
	}

	@Override
	public ItemStack m_7648_(final Player player, final int index)
	{
		ItemStack itemstack = ItemStack.f_41583_;
		Slot clickedSlot = this.f_38839_.get(index);

		if (clickedSlot != null && clickedSlot.m_6657_())
		{
			ItemStack itemInSlot = clickedSlot.m_7993_();
			itemstack = itemInSlot.m_41777_();

			if (index == slotOutput.f_40219_)
			{
				// The result may go to any of the 36 player slots.
				if (!m_38903_(itemInSlot, 3, 39, true)) return ItemStack.f_41583_;
				clickedSlot.m_40234_(itemInSlot, itemstack);
			}
			else if (index == slotBaseItem.f_40219_ || index == slotMaterial.f_40219_)
			{
				if (!m_38903_(itemInSlot, 3, 39, false))
					return ItemStack.f_41583_;
			}
			else if (slotBaseItem.m_5857_(itemInSlot))
			{
				if (!m_38903_(itemInSlot, slotBaseItem.f_40219_, slotBaseItem.f_40219_ + 1, false))
					return ItemStack.f_41583_;
			}
			else if (slotMaterial.m_5857_(itemInSlot))
			{
				if (!m_38903_(itemInSlot, slotMaterial.f_40219_, slotMaterial.f_40219_ + 1, false))
					return ItemStack.f_41583_;
			}
			else if (index >= 3 && index < 30)
			{
				if (!m_38903_(itemInSlot, 30, 39, false))
					return ItemStack.f_41583_;
			}
			else if (index >= 30 && index < 39 && !m_38903_(itemInSlot, 3, 30, false))
				return ItemStack.f_41583_;

			// An emptied slot is set to the empty stack; otherwise the slot is only told it
			// changed.
			if (itemInSlot.m_41619_())
				clickedSlot.m_5852_(ItemStack.f_41583_);
			else
				clickedSlot.m_6654_();

			// When the count did not change, empty is returned. Otherwise the slot's take hook
			// runs, which for the output slot consumes the inputs.
			if (itemInSlot.m_41613_() == itemstack.m_41613_()) return ItemStack.f_41583_;
			clickedSlot.m_142406_(player, itemInSlot);
		}

		return itemstack;
	}

	@Override
	public void m_6877_(final Player player)
	{
		super.m_6877_(player);
		// Only invInput is passed to m_150411_; the output is derived, so invOutput is left out.
		m_150411_(player, this.invInput);
	}

	@Override
	public void m_182406_(final int slotID, int stateID, ItemStack stack)
	{
		// Client side: each slot update recomputes stackOutput and runs the callback.
		super.m_182406_(slotID, stateID, stack);
		updateRenderedStack();
	}

	@Override
	public void m_7511_(final int id, final int data)
	{
		// Data updates, including the style index, refresh the preview the same way.
		super.m_7511_(id, data);
		updateRenderedStack();
	}

	/**
	 * Updates the output stack when slots are set, or buffers/data are set<br>
	 * Additionally, the inventory change callback is invoked to enforce a re-render cycle
	 */
	private void updateRenderedStack()
	{
		this.stackOutput = getUpdatedStack();

		this.callbackInventoryChange.run();
	}

	@OnlyIn(Dist.CLIENT)
	public Slot getSlotBaseItem()
	{
		return this.slotBaseItem;
	}

	@OnlyIn(Dist.CLIENT)
	public Slot getSlotMaterial()
	{
		return this.slotMaterial;
	}

	@OnlyIn(Dist.CLIENT)
	public ItemStack getPreviewItem()
	{
		// An empty output slot falls back to the cached stack, so a result still shows while an
		// input is missing.
		return this.slotOutput.m_6657_() ? slotOutput.m_7993_() : this.stackOutput;
	}

	@OnlyIn(Dist.CLIENT)
	public BuilderMode getBuilderMode()
	{
		return this.builderMode;
	}

	/**
	 * Pairs each mode with its menu type and the item class its base slot accepts.
	 */
	public static enum BuilderMode
	{
		BED(Roster.Containers.BED_KIT.get(), ItemBuilderKit.Bed.class),
		LADDER(Roster.Containers.LADDER_KIT.get(), ItemBuilderKit.Ladder.class);

		private final MenuType<?> type;
		private final Class<?> itemClass;

		private BuilderMode(final MenuType<?> type, final Class<?> itemClass)
		{
			this.type = type;
			this.itemClass = itemClass;
		}

		MenuType<?> getType()
		{
			return this.type;
		}

		Class<?> getItemClass()
		{
			return this.itemClass;
		}
	}
}
