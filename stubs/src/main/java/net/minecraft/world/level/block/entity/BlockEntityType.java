// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.level.block.entity;

import java.util.Set;
import com.mojang.datafixers.types.Type;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

// The blocks a type is made for are not checked here: each block creates its own entity.
public class BlockEntityType<T extends BlockEntity>
{
	/**
	 * Built with an empty valid-block set, where vanilla lists every banner and wall banner.
	 */
	public static final BlockEntityType<BannerBlockEntity> f_58935_ = Builder.m_155273_(BannerBlockEntity::new).m_58966_(null);
	private final BlockEntitySupplier<? extends T> factory;

	public BlockEntityType(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks, Type<?> dataType) { this.factory = factory; }

	public T m_155264_(BlockPos pos, BlockState state) { return this.factory.m_155267_(pos, state); }

	@FunctionalInterface
	public interface BlockEntitySupplier<T extends BlockEntity>
	{
		T m_155267_(BlockPos pos, BlockState state);
	}

	public static final class Builder<T extends BlockEntity>
	{
		private final BlockEntitySupplier<? extends T> factory;
		private final Set<Block> validBlocks;

		private Builder(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks)
		{
			this.factory = factory;
			this.validBlocks = validBlocks;
		}

		public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> factory, Block... validBlocks)
		{
			return new Builder<>(factory, Set.of(validBlocks));
		}

		public BlockEntityType<T> m_58966_(Type<?> dataType) { return new BlockEntityType<>(this.factory, this.validBlocks, dataType); }
	}
}
