// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.level.material;

// Only source fluid exists here, so falling or not gives the same state.
public class FlowingFluid extends Fluid
{
	FlowingFluid(int tickDelay) { super(tickDelay); }

	public FluidState m_76068_(boolean falling) { return m_76145_(); }
}
