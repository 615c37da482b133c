// Stand-in for Minecraft 1.19.4.
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.*;

public class PoseStack
{
	private final Deque<Pose> stack = new ArrayDeque<>();

	public PoseStack() { this.stack.add(new Pose(new Matrix4f(), new Matrix3f())); }

	public void m_85837_(double x, double y, double z) { m_85850_().pose.translate((float) x, (float) y, (float) z); }

	public void m_85841_(float x, float y, float z)
	{
		m_85850_().pose.scale(x, y, z);
		m_85850_().normal.scale(java.lang.Math.signum(x), java.lang.Math.signum(y), java.lang.Math.signum(z));
	}

	public void m_85836_()
	{
		Pose last = m_85850_();
		this.stack.addLast(new Pose(new Matrix4f(last.pose), new Matrix3f(last.normal)));
	}

	public void m_85849_() { this.stack.removeLast(); }

	public Pose m_85850_() { return this.stack.getLast(); }

	public static final class Pose
	{
		final Matrix4f pose;
		final Matrix3f normal;

		Pose(Matrix4f pose, Matrix3f normal)
		{
			this.pose = pose;
			this.normal = normal;
		}

		public Matrix4f m_85861_() { return this.pose; }

		public Matrix3f m_85864_() { return this.normal; }
	}
}
