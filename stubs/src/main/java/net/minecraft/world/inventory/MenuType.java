// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.flag.FeatureFlagSet;

public class MenuType<T extends AbstractContainerMenu>
{
	private final MenuSupplier<T> constructor;

	/**
	 * requiredFeatures is dropped here, while Minecraft's MenuType keeps it.
	 */
	public MenuType(MenuSupplier<T> constructor, FeatureFlagSet requiredFeatures) { this.constructor = constructor; }

	public interface MenuSupplier<T extends AbstractContainerMenu>
	{
		T m_39994_(int id, Inventory inventory);
	}
}
