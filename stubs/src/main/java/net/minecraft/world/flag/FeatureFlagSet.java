// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.flag;

// No feature flags exist in the stand-in: every set is empty.
public final class FeatureFlagSet
{
	FeatureFlagSet()
	{
	}
}
