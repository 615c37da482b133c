// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Rotation
{
	NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

	public Direction m_55954_(Direction dir)
	{
		if (dir.m_122434_() == Direction.Axis.Y) return dir;
		for (int i = 0; i < ordinal(); i++) dir = dir.m_122427_();
		return dir;
	}
}
