// Replacement for the maker's core library dallelin.core: a baked model made of the models a subclass picks per state or stack.
package dallelin.core.client.model;

import java.util.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.ChunkRenderTypeSet;
import net.minecraftforge.client.model.data.ModelData;

public abstract class CompositeBakedModel implements BakedModel
{
	private final ItemOverrides overrides = new ItemOverrides()
	{
		@Override
		public BakedModel m_173464_(BakedModel model, ItemStack stack, ClientLevel world, LivingEntity entity, int seed)
		{
			return handleItemState(model, stack, world, entity);
		}
	};

	protected abstract List<BakedModel> handleBlockState(BlockState state, Direction side, RandomSource rand, ModelData data, RenderType layer);

	protected abstract BakedModel handleItemState(BakedModel model, ItemStack stack, Level world, LivingEntity entity);

	@Override
	public abstract TextureAtlasSprite getParticleIcon(ModelData data);

	@Override
	public List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource rand, ModelData data, RenderType layer)
	{
		List<BakedQuad> quads = new ArrayList<>();
		for (BakedModel model : handleBlockState(state, side, rand, data, layer)) quads.addAll(model.getQuads(state, side, rand, data, layer));
		return quads;
	}

	@Override
	public List<BakedQuad> m_213637_(BlockState state, Direction side, RandomSource rand)
	{
		return getQuads(state, side, rand, ModelData.EMPTY, null);
	}

	@Override
	public ChunkRenderTypeSet getRenderTypes(BlockState state, RandomSource rand, ModelData data)
	{
		return ChunkRenderTypeSet.of(ItemBlockRenderTypes.m_109282_(state));
	}

	@Override
	public TextureAtlasSprite m_6160_() { return getParticleIcon(ModelData.EMPTY); }

	@Override
	public ItemOverrides m_7343_() { return this.overrides; }

	@Override
	public ItemTransforms m_7442_() { return ItemTransforms.f_111786_; }
}
