// Stand-in for Minecraft 1.19.4. The layers of the vanilla blocks the project names, by id.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemBlockRenderTypes
{
	public static RenderType m_109282_(BlockState state)
	{
		ResourceLocation id = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
		String path = id == null || !id.m_135827_().equals("minecraft") ? "" : id.m_135815_();
		if (path.endsWith("stained_glass") || path.equals("tinted_glass") || path.equals("ice")) return RenderType.m_110466_();
		// Leaves always get cutout_mipped here, while vanilla gives leaves solid under fast
		// graphics.
		if (path.endsWith("_leaves")) return RenderType.m_110457_();
		if (path.equals("glass")) return RenderType.m_110463_();
		return RenderType.m_110451_();
	}
}
