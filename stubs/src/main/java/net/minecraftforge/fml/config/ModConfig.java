// Stand-in for Forge 45.
package net.minecraftforge.fml.config;

public class ModConfig
{
	public enum Type { COMMON, CLIENT, SERVER; }
}
