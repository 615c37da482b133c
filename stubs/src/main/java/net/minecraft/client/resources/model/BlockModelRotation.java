// Stand-in for Minecraft 1.19.4.
package net.minecraft.client.resources.model;

import com.mojang.math.Transformation;
import org.joml.Matrix4f;

public enum BlockModelRotation implements ModelState
{
	X0_Y0(0, 0), X0_Y90(0, 90), X0_Y180(0, 180), X0_Y270(0, 270), X90_Y0(90, 0), X90_Y90(90, 90), X90_Y180(90, 180), X90_Y270(90, 270),
	X180_Y0(180, 0), X180_Y90(180, 90), X180_Y180(180, 180), X180_Y270(180, 270), X270_Y0(270, 0), X270_Y90(270, 90), X270_Y180(270, 180), X270_Y270(270, 270);

	private final Transformation transformation;

	BlockModelRotation(int x, int y)
	{
		// Turns about the block centre: y first clockwise seen from above, then x.
		this.transformation = new Transformation(new Matrix4f().translate(0.5f, 0.5f, 0.5f).rotateY((float) Math.toRadians(-y)).rotateX((float) Math.toRadians(-x)).translate(-0.5f, -0.5f, -0.5f));
	}

	/**
	 * Angles that are not multiples of 90 round down here (45 gives 0); Minecraft's lookup gives
	 * null for them.
	 */
	public static BlockModelRotation m_119153_(int x, int y) { return values()[Math.floorMod(x, 360) / 90 * 4 + Math.floorMod(y, 360) / 90]; }

	@Override
	public Transformation m_6189_() { return this.transformation; }
}
