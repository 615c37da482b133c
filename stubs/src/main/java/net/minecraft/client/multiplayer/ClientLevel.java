// Stand-in for Minecraft 1.19.4. The client's view of the host's level: same blocks, client side.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level
{
	public ClientLevel(Level serverLevel) { super(serverLevel, true); }
}
