/*
 * Tests of textured ladders and hangers placed against test blocks. box(z, y) builds a block whose
 * m_5940_ shape is the box from 0,0,0 to 16,y,z in pixels. ladder() places a full box with a
 * glowstone ladder on its north face. hanger() places a block and a red hanger on face f, and
 * returns the state beside it. at() writes ATTACHED followed by the shape's m_83288_ value on an
 * axis in sixteenths.
 */
package dallelin.multibeds;

import static org.junit.jupiter.api.Assertions.*;
import static net.minecraft.core.Direction.*;
import static dallelin.multibeds.common.block.BlockHanger.*;

import net.minecraft.core.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.shapes.*;
import org.junit.jupiter.api.Test;

import dallelin.core.common.rgb16.*;
import dallelin.multibeds.common.item.ItemBlockLadder;
import dallelin.multibeds.common.tileentity.TileEntityLadder;

class LadderHangerTest extends TestBase
{
	BlockState box(int z, int y)
	{
		return new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_))
		{
			public VoxelShape m_5940_(BlockState b, BlockGetter g, BlockPos p, CollisionContext c) { return Block.m_49796_(0, 0, 0, 16, y, z); }
		}.m_49966_();
	}

	void ladder(BlockPos w)
	{
		LEVEL.m_7731_(w, box(16, 16), 3);
		useOn(ItemBlockLadder.createStack(Roster.Blocks.LADDER.get(), new ItemStack(Blocks.f_50141_)), w, NORTH);
	}

	BlockState hanger(BlockPos n, BlockState b, Direction f)
	{
		LEVEL.m_7731_(n, b, 3);
		useOn(RGB16StackHelper.setRGB16(new ItemStack(Roster.Items.HANGER.get()), "red"), n, f);
		return state(n.m_121945_(f));
	}

	String at(BlockState s, BlockPos p, Axis a)
	{
		return s.m_61143_(ATTACHED) + "" + (int) (16 * s.m_60816_(LEVEL, p).m_83288_(a)) + " ";
	}

	@Test
	void laddersStackFaceWallGlowStayPick()
	{
		BlockPos w = spot().m_121945_(SOUTH), p = w.m_7918_(0, 2, -1);
		String t = "";
		for (int i = 0; i < 3; i++) ladder(w.m_7918_(0, i, 0));
		// Reading from two below p up to p, the three ladders give bottom, middle, top.
		for (int i = 0; i < 3; i++) t += ((TileEntityLadder) tile(p.m_7918_(0, i - 2, 0))).getModelType();
		assertEquals("bottommiddletop", t);
		BlockState s = state(p);
		assertEquals(SOUTH, s.m_61143_(LadderBlock.f_54337_));
		assertEquals(15, s.m_60791_());
		VoxelShape o = s.m_60816_(LEVEL, p);
		assertEquals(.8125, o.m_83288_(Axis.Z));
		assertEquals(.9375, o.m_83297_(Axis.Y));
		LEVEL.m_7471_(p.m_121945_(SOUTH), false);
		// Removing the block south of p leaves the ladder state unchanged.
		assertSame(s, state(p));
		ItemStack k = s.m_60734_().m_7397_(LEVEL, p, s);
		assertSame(Roster.Items.LADDER.get(), k.m_41720_());
		// The pick stack is the ladder item carrying its glowstone texture.
		assertSame(Blocks.f_50141_.m_5456_(), ItemBlockLadder.getTextureStack(k).m_41720_());
	}

	@Test
	void hangerInWaterTintsWithColour()
	{
		BlockPos p = spot();
		LEVEL.m_7731_(p, Blocks.f_49990_.m_49966_(), 3);
		BlockState s = hanger(p.m_121945_(NORTH), box(16, 16), SOUTH);
		// A hanger placed into water keeps the water as its fluid.
		assertSame(Fluids.f_76193_, s.m_60819_().m_76152_());
		assertEquals(new RGB16("red").getColor(), MC.m_91298_().m_92577_(s, MC.f_91073_, p, 0));
		assertEquals("red", RGB16StackHelper.getRGB16(s.m_60734_().m_7397_(LEVEL, p, s)));
	}

	@Test
	void hangerGapsSetAttachmentAndShape()
	{
		// The first four are depths for a block north of a south-facing hanger. The last three are
		// heights for a block below an upward one.
		int[] g = {14, 12, 10, 8, 14, 8, 6};
		String t = "";
		for (int i = 0; i < 7; i++)
		{
			BlockPos p = spot();
			t += i < 4 ? at(hanger(p.m_121945_(NORTH), box(g[i], 16), SOUTH), p, Axis.Z) : at(hanger(p.m_7495_(), box(16, g[i]), UP), p, Axis.Y);
		}
		// For example, depth 12 gives WALL with a value of -0.25, written as 16 × -0.25 = -4.
		assertEquals("BLOCK0 WALL-4 POST-6 GROUND-2 GROUND0 GROUND_TALL-8 BLOCK6 ", t);
	}

	@Test
	void hangerRecomputesOnNeighbourAndTurns()
	{
		BlockPos p = spot(), n = p.m_121945_(NORTH);
		hanger(n, box(12, 16), SOUTH);
		// Swapping in a depth-10 neighbour makes the hanger recompute, matching the POST-6 that
		// depth 10 gives in the table test.
		LEVEL.m_7731_(n, box(10, 16), 3);
		String t = at(state(p), p, Axis.Z);
		LEVEL.m_7471_(n, false);
		BlockState s = state(p).m_60717_(Rotation.CLOCKWISE_90);
		assertEquals("POST-6 GROUND0 ", t + at(s, p, Axis.X));
		// Mirroring the turned state front to back gives a facing of EAST.
		assertEquals(EAST, s.m_60734_().m_6943_(s, Mirror.FRONT_BACK).m_61143_(FACING));
	}
}
