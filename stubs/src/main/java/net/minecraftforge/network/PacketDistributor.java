// Stand-in for Forge 45.
package net.minecraftforge.network;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.standin.Host;

public class PacketDistributor<T>
{
	/**
	 * Forge has more distributors than NEAR and ALL.
	 */
	public static final PacketDistributor<TargetPoint> NEAR = new PacketDistributor<>(p -> Host.players().stream().filter(player -> player != p.excluded() && Objects.equals(player.m_9236_().m_46472_(), p.dim())
		&& Math.pow(p.x() - player.m_20185_(), 2) + Math.pow(p.y() - player.m_20186_(), 2) + Math.pow(p.z() - player.m_20189_(), 2) < p.r2() * p.r2()).toList());
	public static final PacketDistributor<Void> ALL = new PacketDistributor<>(none -> Host.players());

	private final Function<T, List<ServerPlayer>> targets;

	private PacketDistributor(Function<T, List<ServerPlayer>> targets) { this.targets = targets; }

	public PacketTarget with(Supplier<T> input) { return new PacketTarget(targets.apply(input.get())); }

	public PacketTarget noArg() { return new PacketTarget(targets.apply(null)); }

	// The players one send reaches, fixed when the target is made.
	public record PacketTarget(List<ServerPlayer> players) {}

	// r2 is used as the radius (squared in the test), as Forge does.
	public record TargetPoint(ServerPlayer excluded, double x, double y, double z, double r2, ResourceKey<Level> dim)
	{
		public TargetPoint(double x, double y, double z, double r2, ResourceKey<Level> dim) { this(null, x, y, z, r2, dim); }
	}
}
