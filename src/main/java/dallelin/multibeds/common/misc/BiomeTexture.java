/*
 * Maps a biome to a block ItemStack and caches the block chosen for each biome id in
 * BIOME_TEXTURE. getStackFor first tries a fixed table of minecraft-namespace biome ids. For ids
 * outside that table, it falls back to tag tests on the biome holder, run in a set priority order.
 * Each call wraps the cached block in a fresh ItemStack. A null holder, or one without a resource
 * key, gets a copy of DEFAULT and is never cached.
 */
package dallelin.multibeds.common.misc;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.Tags;

public class BiomeTexture
{
	/**
	 * Keyed by the biome's full resource location string, such as "minecraft:desert". getStackFor
	 * writes a key only when it is absent, and the values it stores are never null.
	 */
	public static final Map<String, Block> BIOME_TEXTURE = new HashMap<>();

	/**
	 * Callers receive a copy of this template, never the field itself.
	 */
	private static final ItemStack DEFAULT = new ItemStack(Blocks.f_50705_);

	/**
	 * Resolution order is cache, then the id table, then the tag fallback, so the first lookup of
	 * an id pays for the switch and tag checks and later lookups do not.
	 */
	public static ItemStack getStackFor(Holder<Biome> biomeRegistryEntry)
	{
		if (biomeRegistryEntry != null)
		{
			Optional<ResourceKey<Biome>> keyOptional = biomeRegistryEntry.m_203543_();
			ResourceLocation identifier;
			// The assignment inside the condition captures the location only when a key is
			// present. If either check fails, control falls through to the DEFAULT copy.
			if (keyOptional.isPresent() && (identifier = keyOptional.get().m_135782_()) != null)
			{
				String key = identifier.toString();
				if (!BIOME_TEXTURE.containsKey(key))
				{
					Block block = getBlockFor(identifier);
					// Ids outside the table, including every non-minecraft namespace, fall back to
					// tags. For example, a biome tagged only with Tags.Biomes.IS_SANDY caches
					// Blocks.f_50062_.
					if (block == null) block = getBlockFor(biomeRegistryEntry);
					BIOME_TEXTURE.put(key, block);
				}

				// A new ItemStack is built on every call, so callers can change it without
				// touching the cache.
				return new ItemStack(BIOME_TEXTURE.getOrDefault(key, Blocks.f_50705_));
			}
		}

		return DEFAULT.m_41777_();
	}

	/**
	 * Returns null for any namespace other than minecraft and for any unlisted path. That null is
	 * what makes getStackFor try the tag overload.
	 */
	private static Block getBlockFor(ResourceLocation biome)
	{
		if (biome != null && "minecraft".equals(biome.m_135827_()))
		{
			// Several ids share one block: plains, swamp and lush_caves all map to
			// Blocks.f_50705_, and all five end biomes plus the_void map to Blocks.f_50259_.
			switch (biome.m_135815_())
			{
				case "the_void": return Blocks.f_50259_;
				case "plains": return Blocks.f_50705_;
				case "sunflower_plains": return Blocks.f_50705_;
				case "snowy_plains": return Blocks.f_50741_;
				case "ice_spikes": return Blocks.f_50354_;
				case "desert": return Blocks.f_50062_;
				case "swamp": return Blocks.f_50705_;
				case "forest": return Blocks.f_50742_;
				case "flower_forest": return Blocks.f_50742_;
				case "birch_forest": return Blocks.f_50742_;
				case "dark_forest": return Blocks.f_50745_;
				case "old_growth_birch_forest": return Blocks.f_50742_;
				case "old_growth_pine_taiga": return Blocks.f_50741_;
				case "old_growth_spruce_taiga": return Blocks.f_50741_;
				case "taiga": return Blocks.f_50741_;
				case "snowy_taiga": return Blocks.f_50741_;
				case "savanna": return Blocks.f_50744_;
				case "savanna_plateau": return Blocks.f_50744_;
				case "windswept_hills": return Blocks.f_50705_;
				case "windswept_gravelly_hills": return Blocks.f_50705_;
				case "windswept_forest": return Blocks.f_50705_;
				case "windswept_savanna": return Blocks.f_50744_;
				case "jungle": return Blocks.f_50743_;
				case "sparse_jungle": return Blocks.f_50743_;
				case "bamboo_jungle": return Blocks.f_50743_;
				case "badlands": return Blocks.f_50352_;
				case "eroded_badlands": return Blocks.f_50352_;
				case "wooded_badlands": return Blocks.f_50352_;
				case "meadow": return Blocks.f_50742_;
				case "grove": return Blocks.f_50741_;
				case "snowy_slopes": return Blocks.f_50127_;
				case "frozen_peaks": return Blocks.f_50354_;
				case "jagged_peaks": return Blocks.f_50126_;
				case "stony_peaks": return Blocks.f_50069_;
				case "river": return Blocks.f_50129_;
				case "frozen_river": return Blocks.f_50126_;
				case "beach": return Blocks.f_50069_;
				case "snowy_beach": return Blocks.f_50069_;
				case "stony_shore": return Blocks.f_50069_;
				case "warm_ocean": return Blocks.f_50588_;
				case "lukewarm_ocean": return Blocks.f_50069_;
				case "deep_lukewarm_ocean": return Blocks.f_50378_;
				case "ocean": return Blocks.f_50069_;
				case "deep_ocean": return Blocks.f_50378_;
				case "cold_ocean": return Blocks.f_50069_;
				case "deep_cold_ocean": return Blocks.f_50378_;
				case "frozen_ocean": return Blocks.f_50126_;
				case "deep_frozen_ocean": return Blocks.f_50568_;
				case "mushroom_fields": return Blocks.f_50182_;
				case "dripstone_caves": return Blocks.f_152537_;
				case "lush_caves": return Blocks.f_50705_;
				case "nether_wastes": return Blocks.f_50134_;
				case "warped_forest": return Blocks.f_50656_;
				case "crimson_forest": return Blocks.f_50655_;
				case "soul_sand_valley": return Blocks.f_50135_;
				case "basalt_deltas": return Blocks.f_50137_;
				case "the_end": return Blocks.f_50259_;
				case "end_highlands": return Blocks.f_50259_;
				case "end_midlands": return Blocks.f_50259_;
				case "small_end_islands": return Blocks.f_50259_;
				case "end_barrens": return Blocks.f_50259_;
			}
		}

		return null;
	}

	/**
	 * compareAndExchange replaces only a null value, so the first matching tag in this sequence
	 * wins and later matches are ignored. For example, a biome in Tags.Biomes.IS_SNOWY and
	 * Tags.Biomes.IS_SANDY, and in none of the earlier BiomeTags, gets Blocks.f_50354_ because the
	 * snowy test runs first.
	 */
	private static Block getBlockFor(Holder<Biome> biome)
	{
		if (biome != null)
		{
			// The AtomicReference is local to this call and serves only as a holder for the first
			// non-null choice.
			AtomicReference<Block> result = new AtomicReference<>();
			// Every containsTag call still runs after a match; only the first non-null choice is
			// kept.
			result.compareAndExchange(null, biome.containsTag(BiomeTags.f_207603_) ? Blocks.f_50069_ : null);
			result.compareAndExchange(null, biome.containsTag(BiomeTags.f_207604_) ? Blocks.f_50069_ : null);
			result.compareAndExchange(null, biome.containsTag(BiomeTags.f_207605_) ? Blocks.f_50129_ : null);
			result.compareAndExchange(null, biome.containsTag(BiomeTags.f_207606_) ? Blocks.f_50069_ : null);
			result.compareAndExchange(null, biome.containsTag(BiomeTags.f_207607_) ? Blocks.f_50394_ : null);
			result.compareAndExchange(null, biome.containsTag(BiomeTags.f_207609_) ? Blocks.f_50741_ : null);
			result.compareAndExchange(null, biome.containsTag(BiomeTags.f_207610_) ? Blocks.f_50743_ : null);
			result.compareAndExchange(null, biome.containsTag(BiomeTags.f_207611_) ? Blocks.f_50742_ : null);
			result.compareAndExchange(null, biome.containsTag(BiomeTags.f_215816_) ? Blocks.f_50744_ : null);
			result.compareAndExchange(null, biome.containsTag(Tags.Biomes.IS_SNOWY) ? Blocks.f_50354_ : null);
			result.compareAndExchange(null, biome.containsTag(Tags.Biomes.IS_SANDY) ? Blocks.f_50062_ : null);
			result.compareAndExchange(null, biome.containsTag(Tags.Biomes.IS_SWAMP) ? Blocks.f_50705_ : null);
			result.compareAndExchange(null, biome.containsTag(Tags.Biomes.IS_MUSHROOM) ? Blocks.f_50182_ : null);
			result.compareAndExchange(null, biome.containsTag(Tags.Biomes.IS_UNDERGROUND) ? Blocks.f_50069_ : null);
			result.compareAndExchange(null, biome.containsTag(BiomeTags.f_215817_) ? Blocks.f_50705_ : null);
			result.compareAndExchange(null, biome.containsTag(BiomeTags.f_207612_) ? Blocks.f_50134_ : null);
			result.compareAndExchange(null, biome.containsTag(BiomeTags.f_215818_) ? Blocks.f_50259_ : null);
			// This last unconditional step means a biome with none of the tested tags gets
			// Blocks.f_50705_, so the result is never null and the cache never stores null.
			result.compareAndExchange(null, Blocks.f_50705_);
			return result.get();
		}
		else return Blocks.f_50705_;
	}
}
