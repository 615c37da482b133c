// Stand-in for The One Probe (1.19.4).
package mcjty.theoneprobe.api;

import net.minecraft.core.BlockPos;

public interface IProbeHitData
{
	BlockPos getPos();
}
