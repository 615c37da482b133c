// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.flag;

public class FeatureFlags
{
	public static final FeatureFlagSet f_244377_ = new FeatureFlagSet();
}
