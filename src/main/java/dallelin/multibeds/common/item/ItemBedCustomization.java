/*
 * Base item for sheets, pillows and blankets, which can be used on a bed block. useOnBed is the
 * shared entry for these items and for the bedding package. It hands a copy of the stack to
 * putOnBed, which tries every layer on each tile and then syncs both tiles. One item is used up
 * only if something went on.
 */
package dallelin.multibeds.common.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

import dallelin.core.common.Function;
import dallelin.multibeds.common.block.BlockMultiBedBase;
import dallelin.multibeds.common.tileentity.TileEntityMultiBed;

public abstract class ItemBedCustomization extends Item
{
	private final EnumType type;

	protected ItemBedCustomization(EnumType type)
	{
		super(new Item.Properties());
		this.type = type;
	}

	public EnumType getType()
	{
		return this.type;
	}

	public abstract DyeColor getColor(ItemStack stack);

	@Override
	public InteractionResult m_6225_(UseOnContext context)
	{
		return useOnBed(context);
	}

	// One item goes on the bed and is used up unless the player is in creative.
	static InteractionResult useOnBed(UseOnContext context)
	{
		Player player = context.m_43723_();
		ItemStack stack = context.m_43722_();
		// A copy is applied, so the held stack shrinks only after a success. No player, or nothing
		// applied, gives PASS. The mirror flag comes from the player's m_6047_ state.
		if (player == null || !putOnBed(stack.m_41777_(), player, context.m_43725_(), context.m_8083_(), context.m_43719_(), player.m_6047_())) return InteractionResult.PASS;
		if (!player.m_150110_().f_35937_) stack.m_41774_(1);
		return InteractionResult.m_19078_(context.m_43725_().m_5776_());
	}

	/**
	 * Puts the stack's layer (a bedding package: each part it holds) on both halves wherever that
	 * layer is still empty; the tile setters refuse items of another layer. Answers whether anything
	 * went on.
	 */
	public static boolean putOnBed(ItemStack stack, Player player, Level world, BlockPos pos, Direction face, boolean mirror)
	{
		TileEntityMultiBed[] tiles = BlockMultiBedBase.getTiles(world, pos);
		// A null tile array means nothing is applied and nothing is synced.
		if (tiles == null) return false;
		boolean applied;
		if (stack.m_41720_() instanceof ItemBeddingPackage bedding)
		{
			ItemStack[] parts = { bedding.getBlanket(stack), bedding.getPillow(stack), bedding.getSheet(stack) };
			// Only the blanket takes the package's stored mirror flag; the pillow and sheet always
			// pass false.
			boolean[] on = { apply(tiles, parts[0], bedding.getMirrored(stack)), apply(tiles, parts[1], false), apply(tiles, parts[2], false) };
			// Example: the package holds a blanket and a sheet, and the bed already has a sheet.
			// The blanket goes on, applied is true, and the sheet is given back to a player who is
			// not in creative.
			applied = on[0] | on[1] | on[2];
			// The package is used up (not in creative), so the parts that did not go on come back.
			for (int index = 0; index < parts.length; index++)
				if (applied && !on[index] && !player.m_150110_().f_35937_) Function.giveItem(player, parts[index]);
		}
		else
			applied = apply(tiles, stack, mirror);

		if (applied)
		{
			// Both halves are synced after any change, even when only one tile changed.
			Function.syncTile(tiles[0]);
			Function.syncTile(tiles[1]);
		}
		return applied;
	}

	private static boolean apply(TileEntityMultiBed[] tiles, ItemStack stack, boolean mirror)
	{
		boolean applied = false;
		for (TileEntityMultiBed tile : tiles)
		{
			if (!tile.hasBlanket()) applied |= tile.setBlanketItem(stack, mirror);
			if (!tile.hasPillow()) applied |= tile.setPillowItem(stack);
			if (!tile.hasSheet()) applied |= tile.setSheetItem(stack);
		}
		return applied;
	}

	public enum EnumType
	{
		SHEET,
		PILLOW,
		BLANKET;
	}
}
