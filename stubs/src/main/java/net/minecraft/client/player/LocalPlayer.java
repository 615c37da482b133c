// Stand-in for Minecraft 1.19.4. Mirrors the host's player: same inventory, abilities, position and sneaking.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player
{
	// Host: the player on the integrated server this one mirrors.
	public final ServerPlayer serverPlayer;

	public LocalPlayer(ClientLevel level, ServerPlayer serverPlayer)
	{
		super(level, serverPlayer);
		this.serverPlayer = serverPlayer;
	}

	// Closing on the client closes the server's menu too, as the close packet would.
	@Override
	public void m_6915_()
	{
		this.serverPlayer.m_9230_();
		m_108763_();
	}

	public void m_108763_()
	{
		super.m_6915_();
		Minecraft.m_91087_().m_91152_(null);
	}
}
