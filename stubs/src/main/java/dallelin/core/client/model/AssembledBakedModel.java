// Replacement for the maker's core library dallelin.core: an item model assembled from baked parts.
package dallelin.core.client.model;

import java.util.*;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

public class AssembledBakedModel extends CompositeBakedModel
{
	private final List<BakedModel> parts;
	private final ItemTransforms[] transforms;
	private List<RenderType> layers;

	public AssembledBakedModel(List<BakedModel> parts, ItemTransforms[] transforms)
	{
		this.parts = parts;
		this.transforms = transforms;
	}

	public AssembledBakedModel setItemLayers(RenderType[] layers)
	{
		this.layers = Arrays.asList(layers);
		return this;
	}

	@Override
	protected List<BakedModel> handleBlockState(BlockState state, Direction side, RandomSource rand, ModelData data, RenderType layer)
	{
		return this.parts;
	}

	@Override
	protected BakedModel handleItemState(BakedModel model, ItemStack stack, Level world, LivingEntity entity) { return this; }

	@Override
	public TextureAtlasSprite getParticleIcon(ModelData data) { return this.parts.isEmpty() ? null : this.parts.get(0).m_6160_(); }

	@Override
	public ItemTransforms m_7442_() { return this.transforms.length > 0 && this.transforms[0] != null ? this.transforms[0] : super.m_7442_(); }

	@Override
	public List<RenderType> getRenderTypes(ItemStack stack, boolean fabulous)
	{
		return this.layers != null ? this.layers : super.getRenderTypes(stack, fabulous);
	}
}
