/*
 * Hooks the multi-bed and ladder blocks into the Jade overlay on the client side only.
 * registerClient attaches one shared ComponentProvider to both block base classes and calls
 * usePickedResult for seven Roster beds. For the block being looked at, the provider reads its
 * block entity and appends the lines TextureInfoHelper builds for a multi-bed or a ladder.
 */
package dallelin.multibeds.modintegration.jade;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dallelin.multibeds.Roster;
import dallelin.multibeds.client.misc.TextureInfoHelper;
import dallelin.multibeds.common.block.BlockLadderBase;
import dallelin.multibeds.common.block.BlockMultiBedBase;
import dallelin.multibeds.common.tileentity.TileEntityLadder;
import dallelin.multibeds.common.tileentity.TileEntityMultiBed;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;
import snownee.jade.api.config.IPluginConfig;

@WailaPlugin
public class JadePlugin implements IWailaPlugin
{
	/**
	 * Nothing is registered here, so the tooltip relies only on the client registration below.
	 */
	@Override
	public void register(IWailaCommonRegistration registration)
	{
	}

	@Override
	public void registerClient(IWailaClientRegistration registration)
	{
		// Registration is by class, BlockMultiBedBase and BlockLadderBase, rather than per block,
		// and both use the same provider instance.
		registration.registerBlockComponent(ComponentProvider.INSTANCE, BlockMultiBedBase.class);
		registration.registerBlockComponent(ComponentProvider.INSTANCE, BlockLadderBase.class);

		// This array lists the seven Roster bed blocks; a bed left out of it would not be passed
		// to usePickedResult.
		Block[] allBeds = new Block[] { Roster.Blocks.CUSTOM.get(), Roster.Blocks.SLAB.get(), Roster.Blocks.COT.get(),
				Roster.Blocks.CLASSIC.get(), Roster.Blocks.VINTAGE.get(), Roster.Blocks.MODERN.get(), Roster.Blocks.RUSTIC.get() };

		for (Block bed : allBeds) registration.usePickedResult(bed);
	}

	@OnlyIn(Dist.CLIENT)
	public static class ComponentProvider implements IBlockComponentProvider
	{
		/**
		 * The provider holds no state, so the single INSTANCE serves both registrations.
		 */
		static final ComponentProvider INSTANCE = new ComponentProvider();
		private static final ResourceLocation INFO_PROVIDER_ID = new ResourceLocation("multibeds", "hud");

		@Override
		public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config)
		{
			// The two instanceof checks are independent, so a block entity that is neither adds no
			// lines and the tooltip stays as Jade built it.
			BlockEntity tile = accessor.getBlockEntity();

			if (tile instanceof TileEntityMultiBed)
			{
				// With no local player the HUD flag is true, the same as when shift is not held.
				Player player = Minecraft.m_91087_().f_91074_;
				tooltip.addAll(TextureInfoHelper.getHUD((TileEntityMultiBed) tile, (player == null || !player.m_6144_())));
			}

			if (tile instanceof TileEntityLadder)
			{
				tooltip.addAll(TextureInfoHelper.getHUD((TileEntityLadder) tile));
			}
		}

		@Override
		public ResourceLocation getUid()
		{
			// The id multibeds:hud identifies this provider to Jade.
			return INFO_PROVIDER_ID;
		}
	}
}
