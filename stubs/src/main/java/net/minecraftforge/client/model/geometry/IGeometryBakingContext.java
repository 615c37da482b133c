// Stand-in for Forge 45 (1.19.4).
package net.minecraftforge.client.model.geometry;

public interface IGeometryBakingContext
{
	String getModelName();
}
