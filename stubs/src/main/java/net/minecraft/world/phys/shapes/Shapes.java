// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.phys.shapes;

import java.util.*;
import net.minecraft.world.phys.AABB;

public class Shapes
{
	private static final VoxelShape EMPTY = new VoxelShape(List.of());
	private static final VoxelShape BLOCK = m_83048_(0, 0, 0, 1, 1, 1);

	public static VoxelShape m_83040_() { return EMPTY; }

	public static VoxelShape m_83144_() { return BLOCK; }

	public static VoxelShape m_83048_(double x1, double y1, double z1, double x2, double y2, double z2)
	{
		return x1 < x2 && y1 < y2 && z1 < z2 ? new VoxelShape(List.of(new AABB(x1, y1, z1, x2, y2, z2))) : EMPTY;
	}

	public static VoxelShape m_83110_(VoxelShape a, VoxelShape b) { return m_83124_(a, b); }

	/**
	 * Boxes are only concatenated, so overlaps stay; Minecraft merges the shapes.
	 */
	public static VoxelShape m_83124_(VoxelShape first, VoxelShape... others)
	{
		List<AABB> boxes = new ArrayList<>(first.boxes);
		for (VoxelShape shape : others) boxes.addAll(shape.boxes);
		return new VoxelShape(boxes);
	}
}
