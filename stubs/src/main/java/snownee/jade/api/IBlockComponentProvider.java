// Stand-in for Jade 10.
package snownee.jade.api;

import net.minecraft.resources.ResourceLocation;
import snownee.jade.api.config.IPluginConfig;

public interface IBlockComponentProvider
{
	void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config);

	ResourceLocation getUid();
}
