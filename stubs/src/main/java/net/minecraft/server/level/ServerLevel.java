// Stand-in for Minecraft 1.19.4.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level
{
	public ServerLevel() { super(false); }
}
