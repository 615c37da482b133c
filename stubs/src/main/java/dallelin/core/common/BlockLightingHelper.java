// Replacement for the maker's core library dallelin.core: light level and transmissive flag packed into a block state.
package dallelin.core.common;

import java.util.Locale;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class BlockLightingHelper
{
	public static final EnumProperty<PackedData> LIGHTING = EnumProperty.m_61587_("lighting", PackedData.class);

	public static int getLightValue(BlockState state) { return state.m_61138_(LIGHTING) ? state.m_61143_(LIGHTING).luminosity : 0; }

	public static int getLuminosity(ItemStack stack) { return UseContext.getBlockPlacementStateFor(stack).m_60791_(); }

	public static boolean isTransmissive(ItemStack stack) { return !UseContext.getBlockPlacementStateFor(stack).m_60815_(); }

	public static BlockState setLighting(BlockState state, int luminosity, boolean transmissive)
	{
		return state.m_61138_(LIGHTING) ? state.m_61124_(LIGHTING, PackedData.values()[1 + Math.max(0, Math.min(15, luminosity)) + (transmissive ? 16 : 0)]) : state;
	}

	// UNKNOWEN, then opaque luminosity 0..15, then transmissive luminosity 0..15.
	public static enum PackedData implements StringRepresentable
	{
		UNKNOWEN, L0, L1, L2, L3, L4, L5, L6, L7, L8, L9, L10, L11, L12, L13, L14, L15,
		T0, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15;

		private final int luminosity = Math.max(0, ordinal() - 1) % 16;

		@Override
		public String m_7912_() { return name().toLowerCase(Locale.ROOT); }
	}
}
