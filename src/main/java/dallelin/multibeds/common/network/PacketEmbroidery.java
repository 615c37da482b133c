/*
 * Client-to-server request to change the artwork on the blanket of the multi-bed at pos. The wire
 * format is the position, then the art's ordinal, then an Embroidery for CUSTOM art only.
 * handleServerSide copies the blanket from whichever half of the bed has one and writes the art
 * onto the copy with ItemEmbroideryThread.setArtwork. It then stores the result in both halves,
 * syncs them, and damages the thread held in the player's m_36056_ slot.
 */
package dallelin.multibeds.common.network;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dallelin.core.common.Function;
import dallelin.core.common.network.PacketBase;
import dallelin.multibeds.common.block.BlockMultiBedBase;
import dallelin.multibeds.common.item.ItemEmbroideryThread;
import dallelin.multibeds.common.misc.Embroidery;
import dallelin.multibeds.common.misc.EnumSpreadArt;
import dallelin.multibeds.common.tileentity.TileEntityMultiBed;

public class PacketEmbroidery extends PacketBase
{
	private final BlockPos pos;
	private final EnumSpreadArt art;
	private final Embroidery embroidery;

	public PacketEmbroidery(BlockPos pos, EnumSpreadArt art) { this(pos, art, null); }

	public PacketEmbroidery(BlockPos pos, EnumSpreadArt art, Embroidery embroidery)
	{
		this.pos = pos;
		this.art = art;
		// Only CUSTOM art carries an Embroidery; any other art stores null, whatever was passed
		// in.
		this.embroidery = art == EnumSpreadArt.CUSTOM ? embroidery : null;
	}

	public static void writeData(PacketEmbroidery packet, FriendlyByteBuf buffer)
	{
		buffer.m_130064_(packet.pos);
		buffer.m_130130_(packet.art.ordinal());

		if (packet.art == EnumSpreadArt.CUSTOM && packet.embroidery != null) packet.embroidery.writeToBuffer(buffer);
	}

	public static PacketEmbroidery readData(FriendlyByteBuf buffer)
	{
		BlockPos pos = buffer.m_130135_();
		// readData must consume fields in exactly the order writeData produced them: position,
		// ordinal, then the optional Embroidery.
		EnumSpreadArt art = EnumSpreadArt.byIndex(buffer.m_130242_());
		return art == EnumSpreadArt.CUSTOM ? new PacketEmbroidery(pos, art, Embroidery.fromBuffer(buffer)) : new PacketEmbroidery(pos, art);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void handleClientSide(Player player)
	{
		// N/A
	}

	@Override
	public void handleServerSide(Player player)
	{
		// The request is honoured only for a non-null player within reach. Unless it clears the
		// art with NONE, it also needs the m_36056_ item of m_150109_ to be an
		// ItemEmbroideryThread.
		if (player != null && isWithinReach(player) && (this.art == EnumSpreadArt.NONE || player.m_150109_().m_36056_().m_41720_() instanceof ItemEmbroideryThread))
		{
			TileEntityMultiBed[] tiles = BlockMultiBedBase.getTiles(player.m_9236_(), this.pos);

			if (tiles != null)
			{
				// Half 0 is preferred when it holds a blanket; otherwise half 1's blanket is
				// copied, which may be empty. The mirror flag comes from the same half, so the
				// edited blanket keeps its orientation.
				ItemStack blanket = tiles[0].hasBlanket() ? tiles[0].getBlanketItem().m_41777_() : tiles[1].getBlanketItem().m_41777_();
				boolean isMirrored = (tiles[0].hasBlanket() ? tiles[0] : tiles[1]).isMirrored();

				if (!blanket.m_41619_())
				{
					ItemEmbroideryThread.setArtwork(blanket, this.art, this.embroidery);

					// The second half only receives tiles[0]'s resulting blanket when
					// setBlanketItem on the first returns true, keeping both halves in step.
					if (tiles[0].setBlanketItem(blanket, isMirrored)) tiles[1].setBlanketItem(tiles[0].getBlanketItem(), tiles[0].isMirrored());

					Function.syncTile(tiles[0]);
					Function.syncTile(tiles[1]);

					// Clearing art with NONE costs nothing; any other art takes one point through
					// m_41622_ with an empty callback.
					if (this.art != EnumSpreadArt.NONE) player.m_150109_().m_36056_().m_41622_(1, player, entity -> {});
				}
			}
		}
	}

	private boolean isWithinReach(Player player)
	{
		// Measures from the block's centre, offset by 0.5 on each axis, using m_20275_ against a
		// fixed limit of 64.0. A null pos always fails.
		return this.pos != null && player.m_20275_(this.pos.m_123341_() + 0.5D, this.pos.m_123342_() + 0.5D, this.pos.m_123343_() + 0.5D) <= 64.0D;
	}
}
