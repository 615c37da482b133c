/*
 * Three MenuProvider classes each pair a translated title with a menu factory. The two kit
 * providers build a ContainerBuilder in BED or LADDER mode from the player's inventory. The loom
 * provider captures a level and position once and hands that access to each ContainerBlanketLoom
 * it creates.
 */
package dallelin.multibeds.common.inventory;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;

public class ContainerProviders
{
	public static class BedKit implements MenuProvider
	{
		private static final Component displayName = Component.m_237115_("inv.bed_kit");

		@Override
		public Component m_5446_()
		{
			return displayName;
		}

		@Override
		@Nullable
		public AbstractContainerMenu m_7208_(int id, Inventory playerInv, Player player)
		{
			return ContainerBuilder.Bed(id, playerInv);
		}
	}

	public static class LadderKit implements MenuProvider
	{
		private static final Component displayName = Component.m_237115_("inv.ladder_kit");

		@Override
		public Component m_5446_()
		{
			return displayName;
		}

		@Override
		@Nullable
		public AbstractContainerMenu m_7208_(int id, Inventory playerInv, Player player)
		{
			return ContainerBuilder.Ladder(id, playerInv);
		}
	}

	public static class BlanketLoom implements MenuProvider
	{
		private static final Component displayName = Component.m_237115_("inv.blanket_loom");

		private final ContainerLevelAccess access;

		/**
		 * The access is made once per provider, so every menu from one instance refers to the same
		 * level and position.
		 */
		public BlanketLoom(final Level world, final BlockPos pos)
		{
			access = ContainerLevelAccess.m_39289_(world, pos);
		}

		@Override
		public Component m_5446_()
		{
			return displayName;
		}

		@Override
		@Nullable
		public AbstractContainerMenu m_7208_(int id, Inventory playerInv, Player player)
		{
			return new ContainerBlanketLoom(id, playerInv, access);
		}
	}
}
