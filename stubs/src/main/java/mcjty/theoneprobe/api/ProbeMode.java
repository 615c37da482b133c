// Stand-in for The One Probe (1.19.4).
package mcjty.theoneprobe.api;

public enum ProbeMode
{
	NORMAL, EXTENDED, DEBUG;
}
