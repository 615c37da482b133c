// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.*;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public abstract class AbstractBannerBlock extends Block implements EntityBlock
{
	private final DyeColor color;

	protected AbstractBannerBlock(DyeColor color, BlockBehaviour.Properties properties)
	{
		super(properties);
		this.color = color;
	}

	public DyeColor m_48674_() { return this.color; }

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new BannerBlockEntity(pos, state, this.color); }

	@Override
	public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder)
	{
		// Drops are read from the banner block entity here, while vanilla takes them from the
		// banner's loot table.
		return builder.m_78982_(LootContextParams.f_81462_) instanceof BannerBlockEntity banner ? List.of(banner.m_155044_()) : super.m_7381_(state, builder);
	}

	@Override
	public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state)
	{
		return level.m_7702_(pos) instanceof BannerBlockEntity banner ? banner.m_155044_() : super.m_7397_(level, pos, state);
	}
}
