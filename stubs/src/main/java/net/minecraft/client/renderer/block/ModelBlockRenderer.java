// Stand-in for Minecraft 1.19.4 with Forge 45's additions.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

public class ModelBlockRenderer
{
	// Host: how many quads each renderModel call handed on, in call order.
	public static final List<Integer> QUADS_PER_CALL = new ArrayList<>();
	private static final Direction[] SIDES = { null, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST };
	public ModelBlockRenderer(BlockColors blockColors) {}

	// Tinted quads take the given colour, others are drawn white.
	public void renderModel(PoseStack.Pose pose, VertexConsumer consumer, BlockState state, BakedModel model, float red, float green, float blue, int light, int overlay, ModelData data, RenderType renderType)
	{
		// The random source is made once and never seeded, while Minecraft resets it to seed 42
		// before fetching each side's quads.
		RandomSource rand = RandomSource.m_216327_();
		int count = 0;
		for (Direction side : SIDES)
			for (BakedQuad quad : model.getQuads(state, side, rand, data, renderType))
			{
				boolean tinted = quad.m_111304_();
				consumer.m_85987_(pose, quad, tinted ? red : 1f, tinted ? green : 1f, tinted ? blue : 1f, light, overlay);
				count++;
			}
		QUADS_PER_CALL.add(count);
	}
}
