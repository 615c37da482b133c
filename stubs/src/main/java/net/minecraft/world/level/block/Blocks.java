// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.shapes.*;
import net.minecraftforge.registries.ForgeRegistries;

// The vanilla blocks the project names (and a glowing one), each registered under its vanilla id.
public class Blocks
{
	public static final Block f_50016_ = m_50795_("air", new Block(Properties.m_60939_(Material.f_76296_).m_60910_())
	{
		@Override
		public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.m_83040_(); }

		@Override
		public RenderShape m_7514_(BlockState state) { return RenderShape.INVISIBLE; }
	});
	/**
	 * A plain block whose fluid state is always a still water source; vanilla water is a liquid
	 * block with a level property and flowing states.
	 */
	public static final Block f_49990_ = m_50795_("water", new Block(Properties.m_60939_(Material.f_76305_).m_60910_())
	{
		@Override
		public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.m_83040_(); }

		@Override
		public FluidState m_5888_(BlockState state) { return Fluids.f_76193_.m_76068_(false); }
	});
	/**
	 * Each of these is a plain Block with only its material set, though vanilla gives some their
	 * own classes, such as basalt rotating on its axis and soul sand's lower shape.
	 */
	public static final Block f_50069_ = block("stone", Material.f_76278_), f_50705_ = block("oak_planks", Material.f_76320_),
		f_50741_ = block("spruce_planks", Material.f_76320_), f_50742_ = block("birch_planks", Material.f_76320_),
		f_50743_ = block("jungle_planks", Material.f_76320_), f_50744_ = block("acacia_planks", Material.f_76320_),
		f_50745_ = block("dark_oak_planks", Material.f_76320_), f_50655_ = block("crimson_planks", Material.f_76321_),
		f_50656_ = block("warped_planks", Material.f_76321_), f_50062_ = block("sandstone", Material.f_76278_),
		f_50394_ = block("red_sandstone", Material.f_76278_), f_50354_ = block("packed_ice", Material.f_76276_),
		f_50568_ = block("blue_ice", Material.f_76276_), f_50127_ = block("snow_block", Material.f_76313_),
		f_50129_ = block("clay", Material.f_76313_), f_50134_ = block("netherrack", Material.f_76278_),
		f_50135_ = block("soul_sand", Material.f_76317_), f_50137_ = block("basalt", Material.f_76278_),
		f_50182_ = block("mushroom_stem", Material.f_76320_), f_50259_ = block("end_stone", Material.f_76278_),
		f_50352_ = block("terracotta", Material.f_76278_), f_50378_ = block("prismarine_bricks", Material.f_76278_),
		f_50588_ = block("horn_coral_block", Material.f_76278_), f_152537_ = block("dripstone_block", Material.f_76278_);
	public static final Block f_50058_ = m_50795_("glass", new Block(Properties.m_60939_(Material.f_76275_).m_60955_()));
	/**
	 * A plain block here; vanilla ice is slippery and melts in bright light.
	 */
	public static final Block f_50126_ = m_50795_("ice", new Block(Properties.m_60939_(Material.f_76276_).m_60955_()));
	public static final Block f_50141_ = m_50795_("glowstone", new Block(Properties.m_60939_(Material.f_76275_).m_60953_(state -> 15)));
	public static final Block f_50155_ = m_50795_("ladder", new LadderBlock(Properties.m_60939_(Material.f_76310_).m_60955_()));
	public static final Block f_50617_ = m_50795_("loom", new LoomBlock(Properties.m_60939_(Material.f_76320_)));
	public static final Block f_50066_ = bed(0), f_50067_ = bed(1), f_50068_ = bed(2), f_50017_ = bed(3),
		f_50018_ = bed(4), f_50019_ = bed(5), f_50020_ = bed(6), f_50021_ = bed(7),
		f_50022_ = bed(8), f_50023_ = bed(9), f_50024_ = bed(10), f_50025_ = bed(11),
		f_50026_ = bed(12), f_50027_ = bed(13), f_50028_ = bed(14), f_50029_ = bed(15);
	public static final Block f_50414_ = m_50795_("white_banner", new BannerBlock(DyeColor.WHITE, Properties.m_60939_(Material.f_76320_).m_60910_()));

	private static Block m_50795_(String id, Block block)
	{
		ForgeRegistries.BLOCKS.register(new ResourceLocation(id), block);
		return block;
	}

	private static Block block(String id, Material material) { return m_50795_(id, new Block(Properties.m_60939_(material))); }

	private static Block bed(int color)
	{
		DyeColor dye = DyeColor.m_41053_(color);
		return m_50795_(dye.m_41065_() + "_bed", new BedBlock(dye, Properties.m_60939_(Material.f_76272_).m_60955_()));
	}
}
