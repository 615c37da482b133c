// Stand-in for Forge 45 (1.19.4).
package net.minecraftforge.client.model;

import java.util.List;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.ChunkRenderTypeSet;
import net.minecraftforge.client.model.data.ModelData;

/**
 * This stub forwards only these methods to originalModel, while Forge's wrapper also forwards the
 * other BakedModel methods, such as useAmbientOcclusion and isGui3d, which this class does not
 * forward.
 */
public abstract class BakedModelWrapper<T extends BakedModel> implements BakedModel
{
	protected final T originalModel;

	public BakedModelWrapper(T originalModel) { this.originalModel = originalModel; }

	@Override
	public List<BakedQuad> m_213637_(BlockState state, Direction side, RandomSource rand) { return this.originalModel.m_213637_(state, side, rand); }

	@Override
	public TextureAtlasSprite m_6160_() { return this.originalModel.m_6160_(); }

	@Override
	public ItemTransforms m_7442_() { return this.originalModel.m_7442_(); }

	@Override
	public ItemOverrides m_7343_() { return this.originalModel.m_7343_(); }

	@Override
	public List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource rand, ModelData data, RenderType renderType) { return this.originalModel.getQuads(state, side, rand, data, renderType); }

	@Override
	public TextureAtlasSprite getParticleIcon(ModelData data) { return this.originalModel.getParticleIcon(data); }

	@Override
	public ChunkRenderTypeSet getRenderTypes(BlockState state, RandomSource rand, ModelData data) { return this.originalModel.getRenderTypes(state, rand, data); }
}
