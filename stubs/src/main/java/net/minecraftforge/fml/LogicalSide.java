// Stand-in for Forge 45.
package net.minecraftforge.fml;

public enum LogicalSide
{
	CLIENT, SERVER;

	public boolean isServer() { return this == SERVER; }
}
