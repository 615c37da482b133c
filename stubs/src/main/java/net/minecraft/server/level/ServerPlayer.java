// Stand-in for Minecraft 1.19.4.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player
{
	public final ServerPlayerGameMode f_8941_;

	public ServerPlayer(ServerLevel level)
	{
		super(level, null);
		this.f_8941_ = new ServerPlayerGameMode(this);
	}

	// Closes a menu that is no longer valid (player walked away, block gone).
	@Override
	public void m_8119_()
	{
		// Minecraft's tick does much more; only the menu sync and the validity check are kept
		// here.
		f_36096_.m_38946_();
		if (f_36096_ != f_36095_ && !f_36096_.m_6875_(this)) m_6915_();
	}

	// The close packet reaches the client that mirrors this player and closes its screen too.
	@Override
	public void m_6915_()
	{
		LocalPlayer client = Minecraft.m_91087_().f_91074_;
		if (client != null && client.serverPlayer == this) client.m_108763_();
		m_9230_();
	}

	public void m_9230_()
	{
		f_36096_.m_6877_(this);
		f_36096_ = f_36095_;
	}
}
