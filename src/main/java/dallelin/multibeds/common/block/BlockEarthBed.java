/*
 * Bed block of a given style that passes the base bed class one fixed property set, built from the
 * shared material and a sound type.
 */
package dallelin.multibeds.common.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

import dallelin.multibeds.Values;
import dallelin.multibeds.common.misc.EnumBedStyle;

public class BlockEarthBed extends BlockMultiBedBase
{
	public BlockEarthBed(EnumBedStyle style)
	{
		super(style, BlockBehaviour.Properties.m_60939_(Values.material).m_60918_(SoundType.f_56736_).m_60913_(0.7F, 0.5F).m_60955_());
	}
}
