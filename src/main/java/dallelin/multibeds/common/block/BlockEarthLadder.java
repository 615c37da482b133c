/*
 * Ladder block that differs from the base ladder only in the fixed property set it passes up,
 * built from the shared material.
 */
package dallelin.multibeds.common.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

import dallelin.multibeds.Values;

public class BlockEarthLadder extends BlockLadderBase
{
	public BlockEarthLadder()
	{
		super(BlockBehaviour.Properties.m_60939_(Values.material).m_60918_(SoundType.f_56736_).m_60913_(0.7F, 0.5F).m_60955_());
	}
}
