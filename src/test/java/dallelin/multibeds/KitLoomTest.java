package dallelin.multibeds;

import static org.junit.jupiter.api.Assertions.*;
import static net.minecraft.world.inventory.ClickType.*;
import static net.minecraft.client.gui.GuiComponent.CANVAS;
import static net.minecraft.core.Direction.UP;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

import dallelin.multibeds.client.gui.GuiBedKit;
import dallelin.multibeds.common.item.*;

class KitLoomTest extends TestBase
{
	static final Inventory I = PLAYER.m_150109_();
	static final Item OAK = Blocks.f_50705_.m_5456_();

	static AbstractContainerMenu m()
	{
		return PLAYER.f_36096_;
	}

	static ItemStack s(int i)
	{
		return m().m_38853_(i).m_7993_();
	}

	static void c(int i, ClickType t)
	{
		m().m_150399_(i, 0, t, PLAYER);
	}

	static int px(int x, int y)
	{
		MC.f_91080_.m_86412_(new PoseStack(), 0, 0, 0);
		return CANVAS.getRGB(x, y);
	}

	static int hue(ItemStack i)
	{
		return 0xFF000000 | i.m_41720_().hashCode() & 0xFFFFFF;
	}

	@Test
	void bedKitBuildsChosenStyleAndScreenSendsIt()
	{
		I.f_35974_.clear();
		useOn(new ItemStack(Roster.Items.BED_KIT.get()), spot(), UP);
		assertTrue(s(2).m_41619_());
		I.m_36054_(new ItemStack(OAK, 2));
		c(30, QUICK_MOVE);
		((GuiBedKit) MC.f_91080_).m_6375_(131, 91, 0);
		var o = s(2);
		assertSame(Roster.Blocks.RUSTIC.get().m_5456_(), o.m_41720_());
		assertSame(OAK, ItemBlockMultiBed.getTextureStack(o).m_41720_());
		assertEquals(0xFF5A8C5A, px(185, 94));
		assertEquals(hue(o), px(249, 63));
		c(2, PICKUP);
		assertEquals(1, s(0).m_41773_());
		assertEquals(1, s(1).m_41613_());
	}

	@Test
	void ladderKitMakesFourTexturedLadders()
	{
		spot();
		I.f_35974_.clear();
		var k = new ItemStack(Roster.Items.LADDER_KIT.get());
		PLAYER.m_21008_(InteractionHand.MAIN_HAND, k);
		PLAYER.f_8941_.m_6261_(PLAYER, LEVEL, k, InteractionHand.MAIN_HAND);
		m().m_142503_(new ItemStack(OAK));
		c(1, PICKUP);
		c(2, QUICK_MOVE);
		var l = I.m_8020_(8);
		assertEquals(4, l.m_41613_());
		assertSame(OAK, ItemBlockLadder.getTextureStack(l).m_41720_());
		assertEquals(1, s(0).m_41773_());
		assertEquals(hue(s(0)), px(180, 110));
	}

	@Test
	void loomDyesBlanketKeepingArtClosesWithoutLoom()
	{
		var p = spot();
		LEVEL.m_7731_(p, Blocks.f_50617_.m_49966_(), 3);
		var b = new ItemStack(Values.getBlanket(DyeColor.WHITE), 2);
		b.m_41784_().m_128359_("art", "x");
		useOn(b, p, UP);
		I.f_35974_.clear();
		I.m_36054_(b);
		c(30, QUICK_MOVE);
		I.m_36054_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("red_dye"))));
		c(30, QUICK_MOVE);
		Item r = Values.getBlanket(DyeColor.RED);
		assertSame(r, s(2).m_41720_());
		assertEquals("x", s(2).m_41783_().m_128461_("art"));
		c(2, PICKUP);
		assertEquals(1, s(0).m_41613_());
		assertTrue(s(1).m_41619_());
		assertEquals(hue(s(0)), px(140, 66));
		LEVEL.m_7731_(p, Blocks.f_50016_.m_49966_(), 3);
		PLAYER.m_8119_();
		assertSame(PLAYER.f_36095_, m());
		assertNull(MC.f_91080_);
		assertSame(r, I.m_8020_(0).m_41720_());
		assertEquals(1, I.m_8020_(1).m_41613_());
	}

	@Test
	void kitRulesCreativeLastKitShiftAndClose()
	{
		var k = new ItemStack(Roster.Items.BED_KIT.get());
		k.m_41784_().m_128379_("Unbreakable", true);
		useOn(k, spot(), UP);
		I.f_35974_.clear();
		I.m_36054_(new ItemStack(OAK, 3));
		I.m_36054_(new ItemStack(Values.getBlanket(DyeColor.RED)));
		c(30, QUICK_MOVE);
		c(31, QUICK_MOVE);
		assertFalse(I.m_8020_(9).m_41619_());
		PLAYER.m_150110_().f_35937_ = true;
		c(2, PICKUP);
		assertEquals(1, s(0).m_41613_());
		assertEquals(3, s(1).m_41613_());
		c(-999, PICKUP);
		m().m_6366_(PLAYER, 0);
		PLAYER.m_150110_().f_35937_ = false;
		c(2, PICKUP);
		assertTrue(s(0).m_41619_());
		assertTrue(m().m_6875_(PLAYER));
		c(10, PICKUP);
		PLAYER.m_8119_();
		assertSame(PLAYER.f_36095_, m());
		assertEquals(2, I.m_8020_(0).m_41613_());
	}
}
