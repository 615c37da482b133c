// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

// Hangs on the solid block behind it (opposite its FACING).
public class WallBannerBlock extends AbstractBannerBlock
{
	public static final DirectionProperty f_57916_ = HorizontalDirectionalBlock.f_54117_;

	public WallBannerBlock(DyeColor color, BlockBehaviour.Properties properties) { super(color, properties); }

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_57916_); }

	@Override
	public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos)
	{
		return level.m_8055_(pos.m_121945_(state.m_61143_(f_57916_).m_122424_())).m_60767_().m_76333_();
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context)
	{
		for (Direction dir : context.m_6232_())
		{
			if (!dir.m_122434_().m_122479_()) continue;
			BlockState state = m_49966_().m_61124_(f_57916_, dir.m_122424_());
			if (state.m_60710_(context.m_43725_(), context.m_8083_())) return state;
		}
		return null;
	}
}
