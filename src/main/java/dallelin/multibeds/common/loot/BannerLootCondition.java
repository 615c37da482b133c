/*
 * Implements a loot condition that passes only when the loot context holds a block state whose
 * block is an AbstractBannerBlock. m_6231_ declares that block-state parameter as required, and
 * test still checks it for null. The condition has no settings, so its Serializer writes nothing
 * and always reads back the single shared INSTANCE. LOOT_CONDITION_TYPE ties that serializer to
 * the condition.
 */
package dallelin.multibeds.common.loot;

import com.google.common.collect.ImmutableSet;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import java.util.Set;

import net.minecraft.world.level.block.AbstractBannerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditionType;

public class BannerLootCondition implements LootItemCondition
{
	public static final LootItemConditionType LOOT_CONDITION_TYPE = new LootItemConditionType(new BannerLootCondition.Serializer());

	/**
	 * One shared object is enough because test reads only the context, so every JSON occurrence of
	 * this condition deserializes to this instance.
	 */
	private static final BannerLootCondition INSTANCE = new BannerLootCondition();

	@Override
	public Set<LootContextParam<?>> m_6231_()
	{
		return ImmutableSet.of(LootContextParams.f_81461_);
	}

	@Override
	public boolean test(LootContext lootContext)
	{
		BlockState state = lootContext.m_78953_(LootContextParams.f_81461_);
		// Guards against a null result from m_78953_ before the block is inspected, so the
		// condition then returns false.
		return state != null && state.m_60734_() instanceof AbstractBannerBlock;
	}

	@Override
	public LootItemConditionType m_7940_()
	{
		return LOOT_CONDITION_TYPE;
	}

	public static class Serializer implements net.minecraft.world.level.storage.loot.Serializer<BannerLootCondition>
	{
		@Override
		public void m_6170_(JsonObject json, BannerLootCondition value, JsonSerializationContext context)
		{
			// NO-OP
		}

		@Override
		public BannerLootCondition m_7561_(JsonObject json, JsonDeserializationContext context)
		{
			return INSTANCE;
		}
	}
}
