// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror
{
	NONE, LEFT_RIGHT, FRONT_BACK;

	public Rotation m_54846_(Direction dir)
	{
		boolean flips = this == LEFT_RIGHT ? dir.m_122434_() == Direction.Axis.Z : this == FRONT_BACK && dir.m_122434_() == Direction.Axis.X;
		return flips ? Rotation.CLOCKWISE_180 : Rotation.NONE;
	}
}
