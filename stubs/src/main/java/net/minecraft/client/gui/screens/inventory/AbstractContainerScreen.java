// Stand-in for Minecraft 1.19.4. A stack in a slot is drawn as a square coloured by its item.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T>
{
	protected int f_97726_ = 176, f_97727_ = 166, f_97728_, f_97729_, f_97730_, f_97731_, f_97735_, f_97736_;
	protected final T f_97732_;
	protected final Component f_169604_;

	public AbstractContainerScreen(T menu, Inventory inventory, Component title)
	{
		super(title);
		this.f_97732_ = menu;
		this.f_169604_ = inventory.m_5446_();
		this.f_97728_ = 8;
		this.f_97729_ = 6;
		this.f_97730_ = 8;
		this.f_97731_ = this.f_97727_ - 94;
	}

	@Override
	protected void m_7856_()
	{
		this.f_97735_ = (this.f_96543_ - this.f_97726_) / 2;
		this.f_97736_ = (this.f_96544_ - this.f_97727_) / 2;
	}

	@Override
	public void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTick)
	{
		m_7286_(poseStack, partialTick, mouseX, mouseY);
		super.m_86412_(poseStack, mouseX, mouseY, partialTick);
		poseStack.m_85836_();
		poseStack.m_85837_(this.f_97735_, this.f_97736_, 0);
		// Unlike the game, no hovered-slot highlight or carried stack is drawn.
		for (Slot slot : this.f_97732_.f_38839_)
		{
			this.f_96542_.m_274407_(poseStack, slot.m_7993_(), slot.f_40220_, slot.f_40221_, slot.f_40219_);
			this.f_96542_.m_274412_(poseStack, this.f_96547_, slot.m_7993_(), slot.f_40220_, slot.f_40221_);
		}
		m_7027_(poseStack, mouseX, mouseY);
		poseStack.m_85849_();
	}

	protected void m_7025_(PoseStack poseStack, int mouseX, int mouseY)
	{
		Slot slot = slotAt(mouseX, mouseY);
		// Only the hover name is shown; the game shows the full tooltip, and only while the cursor
		// carries nothing.
		if (slot != null && slot.m_6657_()) m_96602_(poseStack, slot.m_7993_().m_41786_(), mouseX, mouseY);
	}

	private Slot slotAt(double mouseX, double mouseY)
	{
		for (Slot slot : this.f_97732_.f_38839_)
		{
			double x = mouseX - this.f_97735_ - slot.f_40220_, y = mouseY - this.f_97736_ - slot.f_40221_;
			// Inactive slots are found too; the game skips them.
			if (x >= -1 && x < 17 && y >= -1 && y < 17) return slot;
		}
		return null;
	}

	protected abstract void m_7286_(PoseStack poseStack, float partialTick, int mouseX, int mouseY);

	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY)
	{
		this.f_96547_.m_92889_(poseStack, this.f_96539_, this.f_97728_, this.f_97729_, 0x404040);
		this.f_96547_.m_92889_(poseStack, this.f_169604_, this.f_97730_, this.f_97731_, 0x404040);
	}

	@Override
	public void m_7379_()
	{
		this.f_96541_.f_91074_.m_6915_();
		super.m_7379_();
	}

	@Override
	public boolean m_7043_() { return false; }

	@Override
	public T m_6262_() { return this.f_97732_; }
}
