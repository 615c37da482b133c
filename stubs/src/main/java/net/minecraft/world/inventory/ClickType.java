// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.inventory;

public enum ClickType
{
	PICKUP, QUICK_MOVE
}
