// Stand-in for Minecraft 1.19.4.
package net.minecraft.core;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable
{
	DOWN(-1, Axis.Y, AxisDirection.NEGATIVE),
	UP(-1, Axis.Y, AxisDirection.POSITIVE),
	NORTH(2, Axis.Z, AxisDirection.NEGATIVE),
	SOUTH(0, Axis.Z, AxisDirection.POSITIVE),
	WEST(1, Axis.X, AxisDirection.NEGATIVE),
	EAST(3, Axis.X, AxisDirection.POSITIVE);

	private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};
	private final int data2d;
	private final Axis axis;
	private final AxisDirection axisDirection;

	Direction(int data2d, Axis axis, AxisDirection axisDirection)
	{
		this.data2d = data2d;
		this.axis = axis;
		this.axisDirection = axisDirection;
	}

	public Direction m_122424_() { return values()[ordinal() ^ 1]; }

	public Direction m_122427_()
	{
		if (this.data2d < 0) throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
		return BY_2D[(this.data2d + 1) & 3];
	}

	public Direction m_122428_()
	{
		if (this.data2d < 0) throw new IllegalStateException("Unable to get CCW facing of " + this);
		return BY_2D[(this.data2d + 3) & 3];
	}

	public String m_122433_() { return name().toLowerCase(); }

	@Override
	public String m_7912_() { return m_122433_(); }

	public Axis m_122434_() { return this.axis; }

	public AxisDirection m_122421_() { return this.axisDirection; }

	public int m_122416_() { return this.data2d; }

	public int m_122429_() { return this.axis == Axis.X ? this.axisDirection.m_122540_() : 0; }

	public int m_122430_() { return this.axis == Axis.Y ? this.axisDirection.m_122540_() : 0; }

	public int m_122431_() { return this.axis == Axis.Z ? this.axisDirection.m_122540_() : 0; }

	public float m_122435_() { return (this.data2d & 3) * 90; }

	public static Direction m_122364_(double yRot) { return BY_2D[(int) Math.floor(yRot / 90.0D + 0.5D) & 3]; }

	public static enum Axis
	{
		X, Y, Z;

		public boolean m_122479_() { return this != Y; }

		public double m_6150_(double x, double y, double z) { return this == X ? x : this == Y ? y : z; }
	}

	public static enum AxisDirection
	{
		POSITIVE(1), NEGATIVE(-1);

		private final int step;

		AxisDirection(int step) { this.step = step; }

		public int m_122540_() { return this.step; }
	}

	public static enum Plane implements Iterable<Direction>, Predicate<Direction>
	{
		HORIZONTAL(NORTH, EAST, SOUTH, WEST), VERTICAL(UP, DOWN);

		private final Direction[] faces;

		Plane(Direction... faces) { this.faces = faces; }

		@Override
		public boolean test(Direction dir) { return dir != null && (this == HORIZONTAL) == dir.axis.m_122479_(); }

		@Override
		public Iterator<Direction> iterator() { return Arrays.asList(this.faces).iterator(); }
	}
}
