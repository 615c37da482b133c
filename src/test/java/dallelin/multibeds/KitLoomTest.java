/*
 * Tests of the bed kit, ladder kit and loom-style menus, driven through the player's open menu by
 * slot clicks. Screen pixels are read from the shared canvas. hue() gives an opaque colour from an
 * item's hash, and the tests expect the pixel over a slot to equal hue() of the item shown there.
 * Kits sit in slot 0, materials in slot 1 and results in slot 2.
 */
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
	static final Inventory INVENTORY = PLAYER.m_150109_();
	static final Item OAK = Blocks.f_50705_.m_5456_();

	static AbstractContainerMenu menu()
	{
		return PLAYER.f_36096_;
	}

	static ItemStack slotItem(int i)
	{
		return menu().m_38853_(i).m_7993_();
	}

	static void click(int i, ClickType t)
	{
		menu().m_150399_(i, 0, t, PLAYER);
	}

	static int pixel(int x, int y)
	{
		// The screen is redrawn with the mouse at the origin before each read, so the pixel
		// reflects the current menu contents.
		MC.f_91080_.m_86412_(new PoseStack(), 0, 0, 0);
		return CANVAS.getRGB(x, y);
	}

	static int hue(ItemStack i)
	{
		// & binds before |, so the hash is cut to 24 bits and full alpha is added. A hash of
		// 0x12345678 gives 0xFF345678.
		return 0xFF000000 | i.m_41720_().hashCode() & 0xFFFFFF;
	}

	@Test
	void bedKitBuildsChosenStyleAndScreenSendsIt()
	{
		INVENTORY.f_35974_.clear();
		useOn(new ItemStack(Roster.Items.BED_KIT.get()), spot(), UP);
		// With no material in the menu there is no result.
		assertTrue(slotItem(2).m_41619_());
		INVENTORY.m_36054_(new ItemStack(OAK, 2));
		click(30, QUICK_MOVE);
		((GuiBedKit) MC.f_91080_).m_6375_(131, 91, 0);
		var o = slotItem(2);
		assertSame(Roster.Blocks.RUSTIC.get().m_5456_(), o.m_41720_());
		assertSame(OAK, ItemBlockMultiBed.getTextureStack(o).m_41720_());
		assertEquals(0xFF5A8C5A, pixel(185, 94));
		assertEquals(hue(o), pixel(249, 63));
		click(2, PICKUP);
		// Taking the result costs one oak, from 2 down to 1, and gives the kit a m_41773_ value of
		// 1.
		assertEquals(1, slotItem(0).m_41773_());
		assertEquals(1, slotItem(1).m_41613_());
	}

	@Test
	void ladderKitMakesFourTexturedLadders()
	{
		spot();
		INVENTORY.f_35974_.clear();
		var k = new ItemStack(Roster.Items.LADDER_KIT.get());
		PLAYER.m_21008_(InteractionHand.MAIN_HAND, k);
		// The kit is opened through the game mode's use call with the kit in the main hand.
		PLAYER.f_8941_.m_6261_(PLAYER, LEVEL, k, InteractionHand.MAIN_HAND);
		menu().m_142503_(new ItemStack(OAK));
		// The stack handed to the menu by m_142503_ is placed into slot 1 by this click.
		click(1, PICKUP);
		click(2, QUICK_MOVE);
		var l = INVENTORY.m_8020_(8);
		// One oak yields four ladders, which the quick move puts at inventory index 8.
		assertEquals(4, l.m_41613_());
		assertSame(OAK, ItemBlockLadder.getTextureStack(l).m_41720_());
		assertEquals(1, slotItem(0).m_41773_());
		assertEquals(hue(slotItem(0)), pixel(180, 110));
	}

	@Test
	void loomDyesBlanketKeepingArtClosesWithoutLoom()
	{
		var p = spot();
		LEVEL.m_7731_(p, Blocks.f_50617_.m_49966_(), 3);
		var b = new ItemStack(Values.getBlanket(DyeColor.WHITE), 2);
		// A root "art" string, which the dyed result must keep.
		b.m_41784_().m_128359_("art", "x");
		useOn(b, p, UP);
		INVENTORY.f_35974_.clear();
		INVENTORY.m_36054_(b);
		click(30, QUICK_MOVE);
		INVENTORY.m_36054_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("red_dye"))));
		click(30, QUICK_MOVE);
		Item r = Values.getBlanket(DyeColor.RED);
		assertSame(r, slotItem(2).m_41720_());
		assertEquals("x", slotItem(2).m_41783_().m_128461_("art"));
		click(2, PICKUP);
		// One of the two blankets is used, and the dye is gone.
		assertEquals(1, slotItem(0).m_41613_());
		assertTrue(slotItem(1).m_41619_());
		assertEquals(hue(slotItem(0)), pixel(140, 66));
		LEVEL.m_7731_(p, Blocks.f_50016_.m_49966_(), 3);
		// With the block removed, the next tick closes the menu and the screen. The red result
		// lands in inventory slot 0 and a single item in slot 1.
		PLAYER.m_8119_();
		assertSame(PLAYER.f_36095_, menu());
		assertNull(MC.f_91080_);
		assertSame(r, INVENTORY.m_8020_(0).m_41720_());
		assertEquals(1, INVENTORY.m_8020_(1).m_41613_());
	}

	@Test
	void kitRulesCreativeLastKitShiftAndClose()
	{
		var k = new ItemStack(Roster.Items.BED_KIT.get());
		// The kit is marked Unbreakable through its tag.
		k.m_41784_().m_128379_("Unbreakable", true);
		useOn(k, spot(), UP);
		INVENTORY.f_35974_.clear();
		INVENTORY.m_36054_(new ItemStack(OAK, 3));
		INVENTORY.m_36054_(new ItemStack(Values.getBlanket(DyeColor.RED)));
		click(30, QUICK_MOVE);
		click(31, QUICK_MOVE);
		// Inventory slot 9 is still filled after the blanket's shift-click.
		assertFalse(INVENTORY.m_8020_(9).m_41619_());
		PLAYER.m_150110_().f_35937_ = true;
		click(2, PICKUP);
		assertEquals(1, slotItem(0).m_41613_());
		// In creative, taking the result uses neither the kit nor the oak.
		assertEquals(3, slotItem(1).m_41613_());
		click(-999, PICKUP);
		menu().m_6366_(PLAYER, 0);
		PLAYER.m_150110_().f_35937_ = false;
		click(2, PICKUP);
		// Outside creative, the same take empties slot 0 even though the kit is marked
		// Unbreakable.
		assertTrue(slotItem(0).m_41619_());
		assertTrue(menu().m_6875_(PLAYER));
		click(10, PICKUP);
		PLAYER.m_8119_();
		assertSame(PLAYER.f_36095_, menu());
		// With no kit left, the tick closes the menu, and the two remaining oak return to
		// inventory slot 0.
		assertEquals(2, INVENTORY.m_8020_(0).m_41613_());
	}
}
