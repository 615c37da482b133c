// Stand-in for Minecraft 1.19.4.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditionType;

public class Registries
{
	public static final ResourceKey<Registry<Biome>> f_256952_ = ResourceKey.m_135788_(new ResourceLocation("worldgen/biome"));
	public static final ResourceKey<Registry<LootItemConditionType>> f_256976_ = ResourceKey.m_135788_(new ResourceLocation("loot_condition_type"));
}
