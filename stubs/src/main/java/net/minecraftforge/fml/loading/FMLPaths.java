// Stand-in for Forge 45.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths
{
	GAMEDIR, CONFIGDIR;

	private static Path gameDir;

	public static void setGameDir(Path dir) { gameDir = dir; }

	public Path get() { return this == GAMEDIR ? gameDir : gameDir.resolve("config"); }
}
