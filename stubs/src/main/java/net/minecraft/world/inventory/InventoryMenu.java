// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.inventory;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;

// The player's own menu, open whenever no other is; it holds no slots here.
public class InventoryMenu extends AbstractContainerMenu
{
	public static final ResourceLocation f_39692_ = new ResourceLocation("textures/atlas/blocks.png");

	public InventoryMenu(Inventory inventory, boolean active, Player owner) { super(null, 0); }

	@Override
	public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }

	@Override
	public boolean m_6875_(Player player) { return true; }
}
