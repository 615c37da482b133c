// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class BlockHitResult extends HitResult
{
	private final Direction direction;
	private final BlockPos blockPos;
	private final boolean inside;

	public BlockHitResult(Vec3 location, Direction direction, BlockPos pos, boolean inside)
	{
		super(location);
		this.direction = direction;
		this.blockPos = pos;
		this.inside = inside;
	}

	public BlockPos m_82425_() { return this.blockPos; }

	public Direction m_82434_() { return this.direction; }

	/**
	 * Always BLOCK here; the real class gives MISS for miss results.
	 */
	@Override
	public Type m_6662_() { return Type.BLOCK; }
}
