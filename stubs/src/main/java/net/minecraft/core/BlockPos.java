// Stand-in for Minecraft 1.19.4.
package net.minecraft.core;

public class BlockPos extends Vec3i
{
	public BlockPos(int x, int y, int z) { super(x, y, z); }

	public static BlockPos m_274561_(double x, double y, double z)
	{
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public long m_121878_()
	{
		return ((long) m_123341_() & 0x3FFFFFFL) << 38 | ((long) m_123343_() & 0x3FFFFFFL) << 12 | (long) m_123342_() & 0xFFFL;
	}

	public static BlockPos m_122022_(long packed)
	{
		return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
	}

	public BlockPos m_7918_(int dx, int dy, int dz)
	{
		return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
	}

	public BlockPos m_121945_(Direction dir) { return m_5484_(dir, 1); }

	public BlockPos m_5484_(Direction dir, int n) { return m_7918_(dir.m_122429_() * n, dir.m_122430_() * n, dir.m_122431_() * n); }

	public BlockPos m_7494_() { return m_121945_(Direction.UP); }

	public BlockPos m_7495_() { return m_121945_(Direction.DOWN); }

	public BlockPos m_7949_() { return this; }
}
