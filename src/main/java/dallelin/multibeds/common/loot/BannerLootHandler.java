/*
 * Implements a global loot modifier that copies embroidery data from a block entity onto banner
 * items among its drops. doApply reads the block entity from the loot context. When the entity's
 * persistent data holds a "multibeds" compound, it passes that compound to
 * ItemEmbroideryThread.writeEmbroideryData for each BannerItem stack in the generated loot. The
 * list is changed in place and returned, and loot with no block entity or no such compound passes
 * through unchanged. CODEC builds the modifier from its loot conditions alone.
 */
package dallelin.multibeds.common.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.BannerItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;

import dallelin.multibeds.Roster;
import dallelin.multibeds.common.item.ItemEmbroideryThread;

public class BannerLootHandler extends LootModifier
{
	public static final Codec<BannerLootHandler> CODEC = RecordCodecBuilder.create(inst -> codecStart(inst).apply(inst, BannerLootHandler::new));

	protected BannerLootHandler(LootItemCondition[] conditions)
	{
		super(conditions);
	}

	@SuppressWarnings("resource")
	@Override
	protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context)
	{
		// The block entity parameter can be null here, and then the loot is returned untouched.
		BlockEntity tile = context.m_78953_(LootContextParams.f_81462_);

		if (tile != null)
		{
			CompoundTag tileNBT = tile.getPersistentData();

			if (tileNBT.m_128441_("multibeds"))
			{
				CompoundTag embroidery = tileNBT.m_128469_("multibeds");

				// The same embroidery compound is passed for every banner stack, so all banners in
				// one drop receive identical data.
				for (ItemStack stack : generatedLoot)
				{
					// Stacks that fail the m_41619_ check or hold any other item are skipped.
					if (!stack.m_41619_() && stack.m_41720_() instanceof BannerItem)
					{
						ItemEmbroideryThread.writeEmbroideryData(stack, embroidery);
					}
				}
			}
		}

		return generatedLoot;
	}

	@Override
	public Codec<? extends IGlobalLootModifier> codec()
	{
		// Returns the codec held by Roster.LootModifiers.BANNER_EMBROIDERY, not the CODEC field
		// declared above.
		return Roster.LootModifiers.BANNER_EMBROIDERY.get();
	}
}
