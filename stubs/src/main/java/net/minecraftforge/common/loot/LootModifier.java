// Stand-in for Forge 45.
package net.minecraftforge.common.loot;

import com.google.gson.*;
import com.mojang.datafixers.Products;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.*;
import net.minecraftforge.registries.ForgeRegistry;

public abstract class LootModifier implements IGlobalLootModifier
{
	// A JSON array of {"condition": "<type id>", ...}, each read by its registered type's serializer.
	public static final Codec<LootItemCondition[]> LOOT_CONDITIONS_CODEC = new Codec<>()
	{
		@Override
		public <T> DataResult<Pair<LootItemCondition[], T>> decode(DynamicOps<T> ops, T input)
		{
			// This stub accepts only JSON input, while Forge first converts input from any
			// DynamicOps to JSON.
			if (!(input instanceof JsonElement json) || !json.isJsonArray()) return DataResult.error("Conditions must be a JSON array: " + input);
			LootItemCondition[] conditions = new LootItemCondition[json.getAsJsonArray().size()];
			for (int i = 0; i < conditions.length; i++)
			{
				JsonObject entry = json.getAsJsonArray().get(i).getAsJsonObject();
				LootItemConditionType type = entry.has("condition") ? ForgeRegistry.of(Registries.f_256976_).getValue(new ResourceLocation(entry.get("condition").getAsString())) : null;
				if (type == null) return DataResult.error("Unknown loot condition in " + entry);
				// The serializer gets a null context here, so conditions that read nested terms
				// through it, such as inverted, fail, while Forge passes a Gson context.
				conditions[i] = type.m_79331_().m_7561_(entry, null);
			}
			return DataResult.success(Pair.of(conditions, input));
		}
	};

	protected final LootItemCondition[] conditions;

	protected LootModifier(LootItemCondition[] conditions) { this.conditions = conditions; }

	protected static <T extends LootModifier> Products.P1<RecordCodecBuilder.Mu<T>, LootItemCondition[]> codecStart(RecordCodecBuilder.Instance<T> instance)
	{
		return instance.group(LOOT_CONDITIONS_CODEC.fieldOf("conditions").forGetter(modifier -> modifier.conditions));
	}

	@Override
	public final ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context)
	{
		for (LootItemCondition condition : conditions) if (!condition.test(context)) return generatedLoot;
		return doApply(generatedLoot, context);
	}

	protected abstract ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);
}
