/*
 * Tests of multi-bed placement and bedding in the shared test world from TestBase. The helpers
 * place a glowstone-textured bed whose second half lies one block south, and read its tiles,
 * shapes, layers and pick stack. The tests cover waterlogging, light, row and bunk model types,
 * the three bedding layers, banners used as blankets, stripping by sneak-attack, pick results,
 * bedding packages, and the texture a tile takes from its biome.
 */
package dallelin.multibeds;

import static org.junit.jupiter.api.Assertions.*;
import static net.minecraft.core.Direction.*;
import static net.minecraft.world.level.block.Blocks.*;
import static net.minecraft.tags.BiomeTags.*;
import static dallelin.core.common.BlockLightingHelper.*;
import static dallelin.multibeds.Roster.Items.*;

import java.util.List;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.*;
import org.junit.jupiter.api.Test;

import dallelin.multibeds.common.block.BlockMultiBedBase;
import dallelin.multibeds.common.item.ItemBeddingPackage;
import dallelin.multibeds.common.item.ItemBlockMultiBed;
import dallelin.multibeds.common.misc.BiomeTexture;
import dallelin.multibeds.common.tileentity.TileEntityMultiBed;

class BedTest extends TestBase
{
	static final Block RUSTIC = Roster.Blocks.RUSTIC.get();
	/**
	 * Every bed placed through bed() carries glowstone as its texture. RED_BLANKET is shared by
	 * dressedBed and the stripping test.
	 */
	static final Item GLOWSTONE = f_50141_.m_5456_(), RED_BLANKET = Values.getBlanket(DyeColor.RED);

	static BlockPos bed(Block b, BlockPos p)
	{
		place(ItemBlockMultiBed.createStack(b, new ItemStack(GLOWSTONE)), p);
		return p;
	}

	static TileEntityMultiBed bedTile(BlockPos p)
	{
		return tile(p);
	}

	static ItemStack pick(BlockPos p)
	{
		return state(p).getCloneItemStack(null, LEVEL, p, PLAYER);
	}

	static String shapeCode(BlockPos q)
	{
		var v = state(q).m_60816_(LEVEL, q);
		// Code of the m_83288_ value on Y times 16, truncated, then the size of the m_83299_ list
		// and a space. So "52" means 5 from the first part and 2 from the count.
		return (int) (16 * v.m_83288_(Axis.Y)) + "" + v.m_83299_().size() + " ";
	}

	static String layers(BlockPos p)
	{
		String s = "";
		// Three booleans per half, in the order sheet, pillow, blanket, with the foot first and
		// then the half to the south. A fully dressed bed gives six trues.
		for (var a : List.of(bedTile(p), bedTile(p.m_121945_(SOUTH)))) s += a.hasSheet() + "" + a.hasPillow() + a.hasBlanket();
		return s;
	}

	static Holder<Biome> biome(String id, net.minecraft.tags.TagKey<Biome>... g)
	{
		// A null id gives a holder with no key, so anything looking it up can only match on the
		// given tags.
		return new Holder.Reference<>(id == null ? null : ResourceKey.m_135785_(net.minecraft.core.registries.Registries.f_256952_, new ResourceLocation(id)), List.of(g));
	}

	@Test
	void placeTexturedWaterloggedLit()
	{
		BlockPos p = spot(), h = p.m_121945_(SOUTH);
		// Water goes in first so the bed placed into it comes out waterlogged.
		LEVEL.m_7731_(p, f_49990_.m_49966_(), 3);
		bed(RUSTIC, p);
		assertTrue(state(p).m_61143_(BlockMultiBedBase.WATERLOGGED));
		assertSame(GLOWSTONE, bedTile(h).getBedTextureBlock().m_41720_());
		// Light 15 on the southern half shows the glowstone texture lighting the whole bed.
		assertEquals(15, state(h).m_60791_());
		// LIGHTING is reset to UNKNOWEN so setLighting must decide it again. After being tried
		// with both stacks in turn, it must read T0.
		LEVEL.m_7731_(p, state(p).m_61124_(LIGHTING, PackedData.UNKNOWEN), 16);
		for (Block b : new Block[] { f_50058_, f_50141_ }) ((BlockMultiBedBase) RUSTIC).setLighting(state(p), LEVEL, p, new ItemStack(b));
		assertEquals(PackedData.T0, state(p).m_61143_(LIGHTING));
	}

	@Test
	void rowsBunksTypesShapes()
	{
		BlockPos p = spot(), c = spot();
		String s = "";
		// Three beds side by side along X, plus two stacked above the middle one.
		BlockPos[] r = { p.m_7918_(1, 0, 0), p, p.m_7918_(-1, 0, 0), p.m_7918_(0, 1, 0), p.m_7918_(0, 2, 0) };
		for (BlockPos q : r) bed(RUSTIC, q);
		for (BlockPos q : r) s += bedTile(q).getModelType() + " ";
		for (int i = 0; i < 3; i++) s += shapeCode(p.m_7918_(0, i, 1));
		// The middle bed is both the middle of the row and the bottom of the stack, hence
		// bunk_bottom#middle. The shape codes are 07, 09 and 09 for the three heights one block
		// south of the middle column, then 52 for a custom bed and 02 for a slab bed.
		assertEquals("left#left bunk_bottom#middle right#right bunk_middle#bunk_middle bunk_top#bunk_top 07 09 09 52 02 ", s + shapeCode(bed(Roster.Blocks.CUSTOM.get(), c)) + shapeCode(bed(Roster.Blocks.SLAB.get(), c.m_7918_(2, 0, 0))));
	}

	// A rustic bed with a sheet, a pillow and a red blanket, each used from a stack of 2; the foot is returned.
	static BlockPos dressedBed()
	{
		BlockPos foot = bed(RUSTIC, spot());
		// Stacks of two make it visible that each use takes exactly one item.
		for (ItemStack stack : new ItemStack[] { new ItemStack(SHEET.get(), 2), new ItemStack(PILLOW.get(), 2), new ItemStack(RED_BLANKET, 2) })
		{
			useOn(stack, foot, UP);
			assertEquals(1, stack.m_41613_());
		}
		return foot;
	}

	@Test
	void beddingGoesOnBothHalves()
	{
		BlockPos foot = dressedBed();
		assertEquals("true".repeat(6), layers(foot));
		// The red blanket also sets the foot's map colour to red.
		assertSame(DyeColor.RED.m_41069_(), state(foot).m_60780_(LEVEL, foot));
	}

	@Test
	void bannerLiesMirroredOnlyWhenSneaking()
	{
		BlockPos foot = bed(RUSTIC, spot()), head = foot.m_121945_(SOUTH);
		ItemStack banners = new ItemStack(f_50414_, 3);
		String seen = "";
		for (boolean sneaking : new boolean[] { true, false })
		{
			PLAYER.m_20260_(sneaking);
			useOn(banners, foot, UP);
			seen += bedTile(head).getBlanketType() + " " + bedTile(head).isMirrored() + " " + banners.m_41613_() + " ";
			// Attacking the foot between rounds takes the banner off again, so the second use
			// lands on a bare bed. The count reads 2 after each round.
			PLAYER.f_8941_.attackBlock(foot);
		}
		assertEquals("BANNER true 2 BANNER false 2 ", seen);
	}

	@Test
	void sneakAttackStripsEachLayerOnce()
	{
		BlockPos foot = dressedBed();
		var inventory = PLAYER.m_150109_().f_35974_;
		// With every slot emptied, the returned layers are the only stacks of one.
		inventory.replaceAll(stack -> ItemStack.f_41583_);
		PLAYER.m_20260_(true);
		// One sneak-attack on the southern half strips both halves. Each layer comes back once, in
		// the order blanket, pillow, sheet.
		PLAYER.f_8941_.attackBlock(foot.m_121945_(SOUTH));
		assertEquals(List.of(RED_BLANKET, PILLOW.get(), SHEET.get()), inventory.stream().filter(stack -> stack.m_41613_() == 1).map(ItemStack::m_41720_).toList());
		assertEquals("false".repeat(6), layers(foot));
		assertSame(SoundType.f_56745_.m_56775_(), LEVEL.lastSound);
	}

	@Test
	void pickGivesTexturedBedOrBeddingPackage()
	{
		BlockPos dressed = dressedBed(), bare = bed(RUSTIC, dressed.m_7918_(0, 0, -2));
		// Picking a bare bed gives an item equal to the one bed() placed, texture included.
		assertTrue(ItemStack.m_150942_(pick(bare), ItemBlockMultiBed.createStack(RUSTIC, new ItemStack(GLOWSTONE))));
		// The ability flag is set only around the sneaking pick and its use, and cleared again so
		// later tests run without it.
		PLAYER.m_150110_().f_35937_ = true;
		PLAYER.m_20260_(true);
		ItemStack bedding = pick(dressed);
		useOn(bedding, bare, UP);
		PLAYER.m_150110_().f_35937_ = false;
		assertEquals(1, bedding.m_41613_());
		// The package picked from the dressed bed puts the same six layers on the bare bed, and
		// the held count stays at 1.
		assertEquals(layers(dressed), layers(bare));
	}

	@Test
	void beddingPackageGivesBackThePartsThatDoNotGoOn()
	{
		BlockPos sheeted = bed(RUSTIC, spot());
		useOn(new ItemStack(SHEET.get()), sheeted, UP);
		// The package comes from a fully dressed bed and goes onto a bed that already has a sheet.
		// Its sheet cannot go on, so it is the only item handed back.
		ItemStack bedding = ItemBeddingPackage.createFor(BlockMultiBedBase.getTiles(LEVEL, dressedBed()));
		var inventory = PLAYER.m_150109_().f_35974_;
		inventory.replaceAll(stack -> ItemStack.f_41583_);
		useOn(bedding, sheeted, UP);
		assertEquals("true".repeat(6), layers(sheeted));
		assertEquals(List.of(SHEET.get()), inventory.stream().filter(stack -> !stack.m_41619_()).map(ItemStack::m_41720_).toList());
	}

	@Test
	void loadWithoutTextureUsesBiome()
	{
		var t = new TileEntityMultiBed(spot(), RUSTIC.m_49966_());
		t.m_142466_(t.m_187482_());
		LEVEL.setBiome(biome("savanna", f_207611_));
		// The biome in place when the level is set decides the texture. Switching to plains
		// afterwards does not change it.
		t.m_142339_(LEVEL);
		LEVEL.setBiome(biome("plains", f_215817_));
		assertSame(f_50744_.m_5456_(), t.getBedTextureBlock().m_41720_());
		// A keyless biome is resolved from its tag alone.
		assertSame(f_50705_.m_5456_(), BiomeTexture.getStackFor(biome(null, f_207603_)).m_41720_());
	}
}
