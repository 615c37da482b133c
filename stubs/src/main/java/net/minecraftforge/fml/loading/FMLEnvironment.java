// Stand-in for Forge 45.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment
{
	// The stand-in host is a client with its integrated server.
	public static final Dist dist = Dist.CLIENT;
}
