// Stand-in for Minecraft 1.19.4. Keeps the part it was baked from and the state it was turned by.
package net.minecraft.client.resources.model;

import java.util.List;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public class SimpleBakedModel implements BakedModel
{
	private final List<BakedQuad> quads;
	private final TextureAtlasSprite particle;
	public final ResourceLocation part;
	public final ModelState state;

	public SimpleBakedModel(List<BakedQuad> quads, TextureAtlasSprite particle, ResourceLocation part, ModelState state)
	{
		this.quads = quads;
		this.particle = particle;
		this.part = part;
		this.state = state;
	}

	@Override
	public List<BakedQuad> m_213637_(BlockState state, Direction side, RandomSource rand) { return side == null ? this.quads : List.of(); }

	@Override
	public TextureAtlasSprite m_6160_() { return this.particle; }

	@Override
	public ItemOverrides m_7343_() { return ItemOverrides.f_111734_; }
}
