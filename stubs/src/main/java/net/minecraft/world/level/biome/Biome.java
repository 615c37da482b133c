// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.level.biome;

// Holders carry a biome's key and tags; the biome itself holds nothing the project reads.
public class Biome
{
}
