// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

public class VoxelShape
{
	final List<AABB> boxes;

	VoxelShape(List<AABB> boxes) { this.boxes = List.copyOf(boxes); }

	public List<AABB> m_83299_() { return this.boxes; }

	public double m_83288_(Direction.Axis axis)
	{
		return this.boxes.stream().mapToDouble(b -> axis.m_6150_(b.f_82288_, b.f_82289_, b.f_82290_)).min().orElse(Double.POSITIVE_INFINITY);
	}

	public double m_83297_(Direction.Axis axis)
	{
		return this.boxes.stream().mapToDouble(b -> axis.m_6150_(b.f_82291_, b.f_82292_, b.f_82293_)).max().orElse(Double.NEGATIVE_INFINITY);
	}

	@Override
	public String toString() { return "VoxelShape" + this.boxes; }
}
