/*
 * Defines what an item must provide to keep a mirror flag and blanket, pillow and sheet sub-stacks
 * in a CompoundTag. Implementers supply getTag and the four key names, and the default methods
 * read those entries. The has* methods only test that a key is present. The get* methods rebuild
 * an ItemStack from the nested compound, or return ItemStack.f_41583_ when there is nothing to
 * read. addInformation, which runs only on the client, combines these reads into tooltip lines for
 * the blanket, its art, the pillow and the sheet, in that order.
 */
package dallelin.multibeds.common.item;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BannerItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dallelin.multibeds.common.misc.EnumSpreadArt;

public interface TagData
{
	/**
	 * Implementations must return a non-null tag for any stack that passes the m_41619_ check,
	 * because the default readers below use the result without a null check.
	 */
	@Nonnull
	CompoundTag getTag(@Nonnull ItemStack stack);

	String getMirrorKey();

	String getBlanketKey();

	String getPillowKey();

	String getSheetKey();

	/**
	 * Returns false for an empty stack or an absent key, so an unset flag and a false flag look
	 * the same to callers.
	 */
	default boolean getMirrored(ItemStack stack)
	{
		if (!stack.m_41619_())
		{
			CompoundTag nbtTag = getTag(stack);
			if (nbtTag.m_128441_(getMirrorKey())) return nbtTag.m_128471_(getMirrorKey());
		}

		return false;
	}

	/**
	 * True only when a blanket is stored and ItemEmbroideryThread reports artwork other than
	 * EnumSpreadArt.NONE. getArt applies the same test but returns the blanket itself instead of a
	 * flag.
	 */
	default boolean hasArt(ItemStack stack)
	{
		ItemStack blanket = getBlanket(stack);
		// getBlanket rebuilds the stack from the tag on every call, so using getArt and testing
		// its result avoids rebuilding the blanket twice.
		return !blanket.m_41619_() && ItemEmbroideryThread.getArtwork(blanket) != EnumSpreadArt.NONE;
	}

	default ItemStack getArt(ItemStack stack)
	{
		ItemStack blanket = getBlanket(stack);
		return !blanket.m_41619_() && ItemEmbroideryThread.getArtwork(blanket) != EnumSpreadArt.NONE ? blanket : ItemStack.f_41583_;
	}

	/**
	 * Tests only for the key, so a stored compound whose item is neither ItemBlanket nor
	 * BannerItem still counts; addInformation then adds no description line for it.
	 */
	default boolean hasBlanket(ItemStack stack)
	{
		return !stack.m_41619_() && getTag(stack).m_128441_(getBlanketKey());
	}

	/**
	 * Returns the empty stack for an empty stack or an absent key. getPillow and getSheet follow
	 * the same pattern.
	 */
	default ItemStack getBlanket(ItemStack stack)
	{
		if (!stack.m_41619_())
		{
			CompoundTag nbtTag = getTag(stack);
			// The nested compound is passed to ItemStack.m_41712_ on each call, and nothing here
			// writes the returned stack back into the tag.
			if (nbtTag.m_128441_(getBlanketKey())) return ItemStack.m_41712_(nbtTag.m_128469_(getBlanketKey()));
		}

		return ItemStack.f_41583_;
	}

	default boolean hasPillow(ItemStack stack)
	{
		return !stack.m_41619_() && getTag(stack).m_128441_(getPillowKey());
	}

	default ItemStack getPillow(ItemStack stack)
	{
		if (!stack.m_41619_())
		{
			CompoundTag nbtTag = getTag(stack);
			if (nbtTag.m_128441_(getPillowKey())) return ItemStack.m_41712_(nbtTag.m_128469_(getPillowKey()));
		}

		return ItemStack.f_41583_;
	}

	default boolean hasSheet(ItemStack stack)
	{
		return !stack.m_41619_() && getTag(stack).m_128441_(getSheetKey());
	}

	default ItemStack getSheet(ItemStack stack)
	{
		if (!stack.m_41619_())
		{
			CompoundTag nbtTag = getTag(stack);
			if (nbtTag.m_128441_(getSheetKey())) return ItemStack.m_41712_(nbtTag.m_128469_(getSheetKey()));
		}

		return ItemStack.f_41583_;
	}

	@OnlyIn(Dist.CLIENT)
	default void addInformation(ItemStack stack, List<Component> tooltip)
	{
		if (this.hasBlanket(stack))
		{
			ItemStack blanket = this.getBlanket(stack);

			// An ItemBlanket line gets its color and pattern, and a BannerItem line uses the
			// item's description id. Any other item adds no description line but still reaches the
			// art check below.
			if (blanket.m_41720_() instanceof ItemBlanket)
			{
				DyeColor color = ((ItemBlanket) blanket.m_41720_()).getColor(blanket);
				String pattern = ItemBlanket.getPatternName(blanket);

				// For a pattern of "plain" in any letter case the line is the color key, a space
				// and item.multibeds.blanket. For another pattern p, the key
				// misc.multibeds.pattern.p sits between the color and the noun.
				if (pattern.equalsIgnoreCase("plain"))
				{
					tooltip.add(Component.m_237113_("\u00A77\u00A7o + ").m_7220_(Component.m_237115_("color." + color.m_41065_())).m_7220_(Component.m_237113_(" ")).m_7220_(Component.m_237115_("item.multibeds.blanket")));
				}
				else
				{
					tooltip.add(Component.m_237113_("\u00A77\u00A7o + ").m_7220_(Component.m_237115_("color." + color.m_41065_())).m_7220_(Component.m_237113_(" ")).m_7220_(Component.m_237115_("misc.multibeds.pattern." + pattern)).m_7220_(Component.m_237113_(" ")).m_7220_(Component.m_237115_("item.multibeds.blanket")));
				}
			}
			else if (blanket.m_41720_() instanceof BannerItem)
			{
				tooltip.add(Component.m_237113_("\u00A77\u00A7o + ").m_7220_(Component.m_237115_(blanket.m_41778_())));
			}

			// Artwork is read whatever item the blanket holds, so a banner carrying embroidery
			// also gets an art line.
			EnumSpreadArt art = ItemEmbroideryThread.getArtwork(blanket);
			if (art != EnumSpreadArt.NONE)
			{
				tooltip.add(Component.m_237113_("\u00A77\u00A7o * ").m_7220_(Component.m_237115_("misc.multibeds.art")).m_7220_(Component.m_237113_(": ")).m_7220_(Component.m_237115_("misc.multibeds.art." + art.m_7912_())));
			}
		}

		if (this.hasPillow(stack))
		{
			ItemStack pillow = this.getPillow(stack);

			// The pillow and sheet lines need ItemBedCustomization to get a color, so another item
			// stored under those keys produces no line.
			if (pillow.m_41720_() instanceof ItemBedCustomization)
			{
				DyeColor color = ((ItemBedCustomization) pillow.m_41720_()).getColor(pillow);
				tooltip.add(Component.m_237113_("\u00A77\u00A7o + ").m_7220_(Component.m_237115_("color." + color.m_41065_())).m_7220_(Component.m_237113_(" ")).m_7220_(Component.m_237115_("item.multibeds.pillow")));
			}
		}

		if (this.hasSheet(stack))
		{
			ItemStack sheet = this.getSheet(stack);

			if (sheet.m_41720_() instanceof ItemBedCustomization)
			{
				DyeColor color = ((ItemBedCustomization) sheet.m_41720_()).getColor(sheet);
				tooltip.add(Component.m_237113_("\u00A77\u00A7o + ").m_7220_(Component.m_237115_("color." + color.m_41065_())).m_7220_(Component.m_237113_(" ")).m_7220_(Component.m_237115_("item.multibeds.sheet")));
			}
		}
	}
}
