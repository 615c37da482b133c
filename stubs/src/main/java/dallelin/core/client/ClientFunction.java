// Replacement for the maker's core library dallelin.core: client render layer checks.
package dallelin.core.client;

import net.minecraft.client.renderer.*;
import net.minecraft.world.level.block.state.BlockState;

public class ClientFunction
{
	public static boolean isTranslucent(BlockState state) { return ItemBlockRenderTypes.m_109282_(state) == RenderType.m_110466_(); }

	public static boolean isCutout(BlockState state)
	{
		RenderType layer = ItemBlockRenderTypes.m_109282_(state);
		return layer == RenderType.m_110463_() || layer == RenderType.m_110457_();
	}
}
