// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.level.block;

// Marks blocks whose WATERLOGGED state holds water; the level reads the water through m_5888_.
public interface SimpleWaterloggedBlock
{
}
