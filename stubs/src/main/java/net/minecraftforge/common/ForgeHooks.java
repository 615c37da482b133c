// Stand-in for Forge 45.
package net.minecraftforge.common;

import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import com.google.gson.*;
import com.mojang.serialization.*;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.ForgeRegistries;

public class ForgeHooks
{
	private static List<IGlobalLootModifier> lootModifiers;

	/**
	 * Forge first stores lootTableId on the context and applies the modifiers from the server's
	 * data packs, while this stub ignores lootTableId.
	 */
	public static ObjectArrayList<ItemStack> modifyLoot(ResourceLocation lootTableId, ObjectArrayList<ItemStack> generatedLoot, LootContext context)
	{
		for (IGlobalLootModifier modifier : getLootModifiers()) generatedLoot = modifier.apply(generatedLoot, context);
		return generatedLoot;
	}

	// Host: read once, the modifiers every data/forge/loot_modifiers/global_loot_modifiers.json on the class path names,
	// each decoded from data/<ns>/loot_modifiers/<path>.json by the codec registered for its "type".
	public static synchronized List<IGlobalLootModifier> getLootModifiers()
	{
		if (lootModifiers != null) return lootModifiers;
		ClassLoader loader = ForgeHooks.class.getClassLoader();
		Set<ResourceLocation> names = new LinkedHashSet<>();
		List<IGlobalLootModifier> modifiers = new ArrayList<>();
		try
		{
			for (URL url : Collections.list(loader.getResources("data/forge/loot_modifiers/global_loot_modifiers.json")))
			{
				JsonObject list = read(url.openStream()).getAsJsonObject();
				if (list.has("replace") && list.get("replace").getAsBoolean()) names.clear();
				list.getAsJsonArray("entries").forEach(entry -> names.add(new ResourceLocation(entry.getAsString())));
			}
			for (ResourceLocation name : names)
			{
				InputStream in = loader.getResourceAsStream("data/" + name.m_135827_() + "/loot_modifiers/" + name.m_135815_() + ".json");
				JsonElement json = in == null ? null : read(in);
				Codec<? extends IGlobalLootModifier> codec = json == null ? null : ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get().getValue(new ResourceLocation(json.getAsJsonObject().get("type").getAsString()));
				// Forge logs and skips a modifier it cannot read, while here one bad entry throws.
				if (codec == null) throw new IllegalStateException("Missing loot modifier or its type: " + name);
				DataResult<? extends IGlobalLootModifier> result = codec.parse(JsonOps.INSTANCE, json);
				modifiers.add(result.result().orElseThrow(() -> new IllegalStateException(name + ": " + result.message())));
			}
		}
		catch (IOException e) { throw new UncheckedIOException(e); }
		return lootModifiers = List.copyOf(modifiers);
	}

	private static JsonElement read(InputStream in) throws IOException
	{
		try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) { return JsonParser.parseReader(reader); }
	}
}
