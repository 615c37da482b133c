// Stand-in for The One Probe (1.19.4).
package mcjty.theoneprobe.api;

import net.minecraft.network.chat.Component;

public interface IProbeInfo
{
	IProbeInfo text(Component text);
}
