// Stand-in for Minecraft 1.19.4.
package net.minecraft.core;

// Names a registry's element type in registry keys; the entries live in Forge's stand-in registries.
public interface Registry<T> {}
