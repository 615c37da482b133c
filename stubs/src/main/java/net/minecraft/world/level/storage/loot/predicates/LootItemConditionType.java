// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.world.level.storage.loot.Serializer;

public class LootItemConditionType
{
	private final Serializer<? extends LootItemCondition> serializer;

	public LootItemConditionType(Serializer<? extends LootItemCondition> serializer) { this.serializer = serializer; }

	public Serializer<? extends LootItemCondition> m_79331_() { return this.serializer; }
}
