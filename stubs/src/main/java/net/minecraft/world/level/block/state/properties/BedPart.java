// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;

public enum BedPart implements StringRepresentable
{
	HEAD("head"), FOOT("foot");

	private final String name;

	BedPart(String name) { this.name = name; }

	@Override
	public String m_7912_() { return this.name; }

	@Override
	public String toString() { return this.name; }
}
