/*
 * Embroidery thread item plus the static helpers that read and write a stack's art. Using the
 * thread on a bed only opens the client embroidery screen. The server side of that use changes
 * nothing. The helpers keep all per-stack art in the single compound under KEY. setArtwork writes
 * or removes it, getArtwork and getArtworkEmbroidery read it back, writeEmbroideryData replaces it
 * wholesale, and addArtToTooltip turns a compound's art name into one tooltip line.
 */
package dallelin.multibeds.common.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

import dallelin.multibeds.client.gui.GuiEmbroidery;
import dallelin.multibeds.common.block.BlockMultiBedBase;
import dallelin.multibeds.common.misc.Embroidery;
import dallelin.multibeds.common.misc.EnumSpreadArt;
import dallelin.multibeds.common.tileentity.TileEntityMultiBed;

/**
 * The art of a stack (blanket, banner) lives in the "multibeds" compound of its tag: the art's name
 * and, for CUSTOM, the design as Embroidery writes it.
 */
public class ItemEmbroideryThread extends Item
{
	private static final String KEY = "multibeds";

	public ItemEmbroideryThread()
	{
		super(new Item.Properties().m_41503_(64));
	}

	// The client opens the embroidery screen for a bed that has a blanket; the server changes nothing.
	// Only from the main hand, the one PacketEmbroidery takes the thread from.
	@Override
	public InteractionResult m_6225_(UseOnContext context)
	{
		Level world = context.m_43725_();
		BlockPos pos = context.m_8083_();
		TileEntityMultiBed[] tiles = BlockMultiBedBase.getTiles(world, pos);
		// getTiles answers null when pos holds no bed, so that case passes before any index is
		// read. A blanket on either of the two halves is enough to go on. EmbroideryClientTest
		// checks that an off-hand use gives PASS.
		if (tiles == null || context.m_43724_() != InteractionHand.MAIN_HAND || !tiles[0].hasBlanket() && !tiles[1].hasBlanket()) return InteractionResult.PASS;
		if (world.m_5776_()) DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> Minecraft.m_91087_().m_91152_(new GuiEmbroidery(pos)));
		return InteractionResult.m_19078_(world.m_5776_());
	}

	// readOnly answers null where the stack has no art compound; otherwise the compound is made.
	@Nullable
	public static CompoundTag getStorageTag(ItemStack stack, boolean readOnly)
	{
		return readOnly ? stack.m_41737_(KEY) : stack.m_41698_(KEY);
	}

	public static EnumSpreadArt getArtwork(ItemStack stack)
	{
		CompoundTag tag = getStorageTag(stack, true);
		// A compound whose art name byName does not recognise reads as NONE rather than failing.
		return tag != null ? EnumSpreadArt.byName(tag.m_128461_("art")) : EnumSpreadArt.NONE;
	}

	@Nullable
	public static Embroidery getArtworkEmbroidery(ItemStack stack)
	{
		CompoundTag tag = getStorageTag(stack, true);
		// Any stack that has the compound goes to fromNbtTag, whatever its art name is. The result
		// for a compound without a design is up to Embroidery.
		return tag != null ? Embroidery.fromNbtTag(tag) : null;
	}

	public static void setArtwork(ItemStack stack, EnumSpreadArt art, @Nullable Embroidery embroidery)
	{
		// NONE drops the whole compound, so getArtwork reads NONE again and getArtworkEmbroidery
		// reads null.
		if (art == EnumSpreadArt.NONE)
		{
			stack.m_41749_(KEY);
			return;
		}
		CompoundTag tag = getStorageTag(stack, false);
		tag.m_128359_("art", art.m_7912_());
		// A null design clears any design left from earlier, so switching the art never keeps an
		// old pattern under the new name.
		if (embroidery != null) embroidery.writeToNbt(tag);
		else Embroidery.removeFromNbt(tag);
	}

	public static void writeEmbroideryData(ItemStack stack, CompoundTag data)
	{
		// Replaces whatever compound was under KEY with data, art name and design together,
		// instead of merging field by field.
		stack.m_41784_().m_128365_(KEY, data.m_6426_());
	}

	public static void addArtToTooltip(List<Component> tooltip, CompoundTag data)
	{
		EnumSpreadArt art = EnumSpreadArt.byName(data.m_128461_("art"));
		// NONE adds nothing. Otherwise the line is the grey italic prefix, the translated label, a
		// colon and the translation keyed by the art's lower-case name. For example, CUSTOM looks
		// up misc.multibeds.art.custom, which the tests see as "Art: Custom".
		if (art != EnumSpreadArt.NONE) tooltip.add(Component.m_237113_("\u00A77\u00A7o * ").m_7220_(Component.m_237115_("misc.multibeds.art")).m_7220_(Component.m_237113_(": ")).m_7220_(Component.m_237115_("misc.multibeds.art." + art.m_7912_())));
	}
}
