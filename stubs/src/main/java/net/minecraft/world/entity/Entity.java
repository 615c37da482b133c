// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.world.level.Level;

public abstract class Entity
{
	private final Level level;
	// Whose position, rotation and sneaking this entity reports: itself, or the entity it mirrors (the client's copy of a player).
	private final Entity body;
	private double x, y, z;
	private float yRot, xRot;
	private boolean shiftKeyDown;

	protected Entity(Level level, Entity mirrored)
	{
		this.level = level;
		this.body = mirrored == null ? this : mirrored;
	}

	public Level m_9236_() { return level; }

	public double m_20185_() { return body.x; }

	public double m_20186_() { return body.y; }

	public double m_20189_() { return body.z; }

	public BlockPos m_20183_() { return BlockPos.m_274561_(m_20185_(), m_20186_(), m_20189_()); }

	/**
	 * Only the coordinates are stored, while Minecraft's setPos also moves the bounding box and
	 * updates the cached block position.
	 */
	public void m_6034_(double x, double y, double z)
	{
		body.x = x;
		body.y = y;
		body.z = z;
	}

	public double m_20275_(double x, double y, double z)
	{
		double dx = m_20185_() - x, dy = m_20186_() - y, dz = m_20189_() - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public float m_146908_() { return body.yRot; }

	public void m_146922_(float yRot) { body.yRot = yRot; }

	public float m_146909_() { return body.xRot; }

	public Direction m_6350_() { return Direction.m_122364_(m_146908_()); }

	public boolean m_6144_() { return body.shiftKeyDown; }

	public void m_20260_(boolean down) { body.shiftKeyDown = down; }

	// Vanilla crouches one tick after the key goes down; here the pose follows the key at once.
	public boolean m_6047_() { return m_6144_(); }

	/**
	 * Empty here, while Minecraft's tick runs the entity's base tick.
	 */
	public void m_8119_()
	{
	}
}
