// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

public class LootContextParamSets
{
	public static final LootContextParamSet f_81421_ = new LootContextParamSet(Set.of(LootContextParams.f_81461_));
}
