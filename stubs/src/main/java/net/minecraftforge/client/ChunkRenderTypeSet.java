// Stand-in for Forge 45 (1.19.4).
package net.minecraftforge.client;

import java.util.*;
import net.minecraft.client.renderer.RenderType;

public final class ChunkRenderTypeSet implements Iterable<RenderType>
{
	private final Set<RenderType> types;

	private ChunkRenderTypeSet(Set<RenderType> types) { this.types = types; }

	/**
	 * Iterates in argument order, unlike Forge's chunk-layer order.
	 */
	public static ChunkRenderTypeSet of(RenderType... types) { return new ChunkRenderTypeSet(new LinkedHashSet<>(List.of(types))); }

	public boolean contains(RenderType type) { return this.types.contains(type); }

	@Override
	public Iterator<RenderType> iterator() { return this.types.iterator(); }
}
