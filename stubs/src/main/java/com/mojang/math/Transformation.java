// Stand-in for Minecraft 1.19.4.
package com.mojang.math;

import org.joml.Matrix4f;

public final class Transformation
{
	private final Matrix4f matrix;

	public Transformation(Matrix4f matrix) { this.matrix = matrix == null ? new Matrix4f() : new Matrix4f(matrix); }

	public static Transformation m_121093_() { return new Transformation(null); }

	public Matrix4f m_252783_() { return new Matrix4f(this.matrix); }
}
