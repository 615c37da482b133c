// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class FluidState
{
	private final Fluid type;

	FluidState(Fluid type) { this.type = type; }

	public Fluid m_76152_() { return this.type; }

	/**
	 * Water yields water, anything else air.
	 */
	public BlockState m_76188_() { return (this.type == Fluids.f_76193_ ? Blocks.f_49990_ : Blocks.f_50016_).m_49966_(); }
}
