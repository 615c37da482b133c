// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.level.block;

/**
 * Empty here; vanilla supplies default methods to pick up and place water.
 */
public interface SimpleWaterloggedBlock
{
}
