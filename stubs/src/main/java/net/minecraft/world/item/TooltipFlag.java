// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.item;

public interface TooltipFlag
{
	Default f_256752_ = new Default(false);

	record Default(boolean advanced) implements TooltipFlag {}
}
