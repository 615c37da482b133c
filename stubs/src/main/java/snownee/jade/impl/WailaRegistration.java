// Stand-in for Jade 10.
package snownee.jade.impl;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import snownee.jade.api.*;
import snownee.jade.api.config.IPluginConfig;

// Host side of Jade: what plugins register, and the tooltip for a looked-at block.
public class WailaRegistration implements IWailaCommonRegistration, IWailaClientRegistration
{
	public static final WailaRegistration INSTANCE = new WailaRegistration();

	private record Accessor(Level getLevel, Player getPlayer, BlockPos getPosition, BlockState getBlockState, BlockEntity getBlockEntity) implements BlockAccessor {}

	public final List<IWailaPlugin> plugins = new ArrayList<>();
	public final List<Map.Entry<Class<? extends Block>, IBlockComponentProvider>> blockComponents = new ArrayList<>();
	private final Set<Block> pickedResultBlocks = new LinkedHashSet<>();

	public void load(IWailaPlugin plugin)
	{
		plugins.add(plugin);
		plugin.register(this);
		plugin.registerClient(this);
	}

	@Override
	public void registerBlockComponent(IBlockComponentProvider provider, Class<? extends Block> blockClass) { blockComponents.add(Map.entry(blockClass, provider)); }

	@Override
	public void usePickedResult(Block block) { pickedResultBlocks.add(block); }

	// Host: the lines from every provider registered for the block's class, each provider once.
	public List<Component> getTooltip(Level level, Player player, BlockPos pos)
	{
		BlockAccessor accessor = new Accessor(level, player, pos, level.m_8055_(pos), level.m_7702_(pos));
		Set<IBlockComponentProvider> providers = new LinkedHashSet<>();
		for (Map.Entry<Class<? extends Block>, IBlockComponentProvider> entry : blockComponents) if (entry.getKey().isInstance(accessor.getBlock())) providers.add(entry.getValue());
		List<Component> lines = new ArrayList<>();
		// Providers run in registration order with an empty config here, whereas Jade sorts them
		// by priority and skips those turned off in its config.
		for (IBlockComponentProvider provider : providers) provider.appendTooltip(lines::add, accessor, new IPluginConfig() {});
		return lines;
	}

	// Host: the item in the tooltip's head: the picked item for blocks that ask for it, else the block's item.
	public ItemStack getShownItem(Level level, Player player, BlockPos pos)
	{
		BlockState state = level.m_8055_(pos);
		if (!pickedResultBlocks.contains(state.m_60734_())) return new ItemStack(state.m_60734_());
		return state.m_60734_().getCloneItemStack(state, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false), level, pos, player);
	}
}
