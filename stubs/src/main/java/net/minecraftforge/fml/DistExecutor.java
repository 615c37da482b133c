// Stand-in for Forge 45.
package net.minecraftforge.fml;

import java.util.function.Supplier;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class DistExecutor
{
	/**
	 * FMLEnvironment.dist here is always CLIENT.
	 */
	public static void runWhenOn(Dist dist, Supplier<Runnable> toRun) { if (dist == FMLEnvironment.dist) toRun.get().run(); }
}
