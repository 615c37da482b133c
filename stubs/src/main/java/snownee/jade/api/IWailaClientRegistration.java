// Stand-in for Jade 10.
package snownee.jade.api;

import net.minecraft.world.level.block.Block;

public interface IWailaClientRegistration
{
	void registerBlockComponent(IBlockComponentProvider provider, Class<? extends Block> blockClass);

	void usePickedResult(Block block);
}
