// Stand-in for Minecraft 1.19.4.
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.Matrix4f;

public class PoseStack
{
	private final Deque<Pose> stack = new ArrayDeque<>();

	public PoseStack() { this.stack.add(new Pose(new Matrix4f())); }

	public void m_85837_(double x, double y, double z) { m_85850_().pose.translate((float) x, (float) y, (float) z); }

	public void m_85836_()
	{
		this.stack.addLast(new Pose(new Matrix4f(m_85850_().pose)));
	}

	public void m_85849_() { this.stack.removeLast(); }

	public Pose m_85850_() { return this.stack.getLast(); }

	public static final class Pose
	{
		/**
		 * Only the pose matrix; Minecraft's Pose also carries a normal matrix.
		 */
		final Matrix4f pose;

		Pose(Matrix4f pose) { this.pose = pose; }

		public Matrix4f m_85861_() { return this.pose; }
	}
}
