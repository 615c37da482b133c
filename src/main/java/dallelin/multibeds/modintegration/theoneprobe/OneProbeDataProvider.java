/*
 * Supplies The One Probe readouts for multi-bed and ladder block entities, mirroring the Jade
 * tooltip. addProbeInfo looks up the block entity at the probed position and adds each line
 * TextureInfoHelper returns as a text element.
 */
package dallelin.multibeds.modintegration.theoneprobe;

import mcjty.theoneprobe.api.IProbeHitData;
import mcjty.theoneprobe.api.IProbeInfo;
import mcjty.theoneprobe.api.IProbeInfoProvider;
import mcjty.theoneprobe.api.ProbeMode;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import dallelin.multibeds.client.misc.TextureInfoHelper;
import dallelin.multibeds.common.tileentity.TileEntityLadder;
import dallelin.multibeds.common.tileentity.TileEntityMultiBed;

public class OneProbeDataProvider implements IProbeInfoProvider
{
	/**
	 * A single stateless shared instance, reported to the probe under the id multibeds:default.
	 */
	static final OneProbeDataProvider INSTANCE = new OneProbeDataProvider();
	private static final ResourceLocation INFO_PROVIDER_ID = new ResourceLocation("multibeds", "default");

	@Override
	public ResourceLocation getID()
	{
		return INFO_PROVIDER_ID;
	}

	@Override
	public void addProbeInfo(ProbeMode mode, IProbeInfo probeInfo, Player player, Level world, BlockState blockState, IProbeHitData data)
	{
		// The block entity is read from the world at the hit position, not taken from blockState.
		// A position with no block entity fails both checks below, so nothing is added.
		BlockEntity tile = world.m_7702_(data.getPos());

		if (tile instanceof TileEntityMultiBed)
		{
			// The HUD flag is the negation of player.m_6144_(), as in the Jade provider, so the
			// probe and the tooltip show the same lines for the same player state.
			TextureInfoHelper.getHUD((TileEntityMultiBed) tile, !player.m_6144_()).forEach(probeInfo::text);
		}

		if (tile instanceof TileEntityLadder)
		{
			TextureInfoHelper.getHUD((TileEntityLadder) tile).forEach(probeInfo::text);
		}
	}
}
