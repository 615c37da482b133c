/*
 * Builds the lines of text components that describe a bed or ladder: either its texture block, or
 * the blanket, art, pillow and sheet with their dye colours. A missing or unreadable texture gives
 * a warning line, then a line naming the default texture used in its place. Lines start with " + "
 * for parts, " * " for main entries and " ** " for details, and the words come from translation
 * keys.
 */
package dallelin.multibeds.client.misc;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BannerItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

import dallelin.multibeds.common.item.ItemBedCustomization;
import dallelin.multibeds.common.item.ItemBlanket;
import dallelin.multibeds.common.item.ItemEmbroideryThread;
import dallelin.multibeds.common.misc.EnumSpreadArt;
import dallelin.multibeds.common.tileentity.TileEntityLadder;
import dallelin.multibeds.common.tileentity.TileEntityMultiBed;

public class TextureInfoHelper
{
	/**
	 * The item named as the fallback in every texture error.
	 */
	public static final ItemStack DEFAULT_TEXTURE = new ItemStack(Blocks.f_50705_);

	/**
	 * With textures true, gives only the bed's texture line. Otherwise it gives one line per part,
	 * in the order blanket, art, pillow, sheet. A part whose item has an unexpected type adds no
	 * line.
	 */
	public static List<Component> getHUD(TileEntityMultiBed bed, boolean textures)
	{
		List<Component> lines = new ArrayList<>();

		if (textures)
		{
			addTextureInfo(lines, bed.getBedTextureBlock());
		}
		else
		{
			if (bed.hasBlanket())
			{
				ItemStack blanket = bed.getBlanketItem();
				if (blanket.m_41720_() instanceof ItemBlanket)
				{
					DyeColor color = ((ItemBlanket) blanket.m_41720_()).getColor(blanket);
					String pattern = ItemBlanket.getPatternName(blanket);
					// A "plain" pattern, in any case, leaves out the pattern word and gives colour
					// plus blanket. Any other pattern is translated under
					// misc.multibeds.pattern.<name>.
					if (pattern.equalsIgnoreCase("plain"))
					{
						lines.add(Component.m_237113_(" + ").m_7220_(Component.m_237115_("color." + color.m_41065_())).m_130946_(" ").m_7220_(Component.m_237115_("item.multibeds.blanket")));
					}
					else
					{
						lines.add(Component.m_237113_(" + ").m_7220_(Component.m_237115_("color." + color.m_41065_())).m_130946_(" ").m_7220_(Component.m_237115_("misc.multibeds.pattern." + pattern)).m_130946_(" ").m_7220_(Component.m_237115_("item.multibeds.blanket")));
					}
				}
				else if (blanket.m_41720_() instanceof BannerItem)
				{
					lines.add(Component.m_237113_(" + ").m_7220_(Component.m_237115_(blanket.m_41778_())));
				}

				// Art is checked for any blanket item, banners included.
				EnumSpreadArt art = ItemEmbroideryThread.getArtwork(blanket);
				if (art != EnumSpreadArt.NONE)
				{
					lines.add(Component.m_237113_(" * ").m_7220_(Component.m_237115_("misc.multibeds.art")).m_130946_(": ").m_7220_(Component.m_237115_("misc.multibeds.art." + art.m_7912_())));
				}
			}

			if (bed.hasPillow())
			{
				ItemStack pillow = bed.getPillowItem();
				if (pillow.m_41720_() instanceof ItemBedCustomization)
				{
					DyeColor color = ((ItemBedCustomization) pillow.m_41720_()).getColor(pillow);
					lines.add(Component.m_237113_(" + ").m_7220_(Component.m_237115_("color." + color.m_41065_())).m_130946_(" ").m_7220_(Component.m_237115_("item.multibeds.pillow")));
				}
			}

			if (bed.hasSheet())
			{
				ItemStack sheet = bed.getSheetItem();
				if (sheet.m_41720_() instanceof ItemBedCustomization)
				{
					DyeColor color = ((ItemBedCustomization) sheet.m_41720_()).getColor(sheet);
					lines.add(Component.m_237113_(" + ").m_7220_(Component.m_237115_("color." + color.m_41065_())).m_130946_(" ").m_7220_(Component.m_237115_("item.multibeds.sheet")));
				}
			}
		}

		return lines;
	}

	public static List<Component> getHUD(TileEntityLadder ladder)
	{
		List<Component> lines = new ArrayList<>();
		addTextureInfo(lines, ladder.getBedTextureBlock());
		return lines;
	}

	private static void addTextureInfo(List<Component> lines, ItemStack stack)
	{
		// An empty stack counts as a missing texture.
		if (!stack.m_41619_())
		{
			lines.add(Component.m_237113_(" * ").m_7220_(Component.m_237115_(stack.m_41778_())));
		}
		else
		{
			addTextureError(lines);
		}
	}

	public static void addTextureInfo(List<Component> lines, CompoundTag tag, String textureKey)
	{
		// There are three outcomes: no key gives the missing lines, a non-empty decoded stack
		// gives its name, and anything else gives the invalid lines.
		if (tag.m_128441_(textureKey))
		{
			CompoundTag itemNbt = tag.m_128469_(textureKey);
			ItemStack tagStack = ItemStack.m_41712_(itemNbt);
			if (!tagStack.m_41619_())
			{
				lines.add(Component.m_237113_(" * ").m_7220_(Component.m_237115_(tagStack.m_41778_())));
			}
			else
			{
				// Passing an empty string when there is no id still selects the invalid form, but
				// adds no id line.
				addTextureError(lines, itemNbt.m_128441_("id") ? itemNbt.m_128461_("id") : "");
			}
		}
		else
		{
			addTextureError(lines);
		}
	}

	public static void addTextureError(List<Component> lines, String... invalid)
	{
		if (invalid.length == 0)
		{
			lines.add(Component.m_237113_(" * " + "\u26A0 ").m_7220_(Component.m_237115_("info.dallelin.texture.missing")).m_130946_(" " + "\u26A0"));
		}
		else
		{
			lines.add(Component.m_237113_(" * " + "\u26A0 ").m_7220_(Component.m_237115_("info.dallelin.texture.invalid")).m_130946_(" " + "\u26A0"));
			if (!Strings.isNullOrEmpty(invalid[0])) lines.add(Component.m_237113_(" ** ").m_7220_(Component.m_237115_(invalid[0])));
		}

		lines.add(Component.m_237113_(" ** ").m_7220_(Component.m_237115_("info.dallelin.texture.defaulted")).m_7220_(Component.m_237113_(" ")).m_7220_(Component.m_237115_(DEFAULT_TEXTURE.m_41778_())));
	}
}
