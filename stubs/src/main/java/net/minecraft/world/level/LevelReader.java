// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.biome.Biome;

public interface LevelReader extends BlockAndTintGetter
{
	Holder<Biome> m_204166_(BlockPos pos);

	boolean m_5776_();

	default boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }
}
