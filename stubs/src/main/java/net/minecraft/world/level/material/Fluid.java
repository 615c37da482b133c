// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;

public class Fluid
{
	private final FluidState defaultState = new FluidState(this);
	private final int tickDelay;

	protected Fluid(int tickDelay) { this.tickDelay = tickDelay; }

	public final FluidState m_76145_() { return this.defaultState; }

	public int m_6718_(LevelReader level) { return this.tickDelay; }
}
