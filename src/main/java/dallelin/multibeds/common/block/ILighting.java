package dallelin.multibeds.common.block;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import dallelin.core.common.BlockLightingHelper;

public interface ILighting {
   default void setLighting(BlockState currentState, Level world, BlockPos pos, ItemStack texture) {
      // The lighting is applied only once: the lighting must still be UNKNOWEN, the world must be
      // a non-null server world and the texture must be non-empty.
      if (currentState.m_61143_(BlockLightingHelper.LIGHTING) == BlockLightingHelper.PackedData.UNKNOWEN && world != null && !world.m_5776_() && !texture.m_41619_()) {
         BlockLightingHelper.PackedData current = currentState.m_61143_(BlockLightingHelper.LIGHTING);
         // Luminosity is clamped to 0..15, e.g. 20 becomes 15.
         int luma = Mth.m_14045_(BlockLightingHelper.getLuminosity(texture), 0, 15);
         boolean transmissive = BlockLightingHelper.isTransmissive(texture);
         BlockState newState = BlockLightingHelper.setLighting(currentState, luma, transmissive);
         // The block is written only when the packed lighting actually changes.
         if (newState.m_61143_(BlockLightingHelper.LIGHTING) != current) {
            world.m_7731_(pos, newState, 3);
         }

      }
   }
}
