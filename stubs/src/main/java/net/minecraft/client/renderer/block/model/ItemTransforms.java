// Stand-in for Minecraft 1.19.4.
package net.minecraft.client.renderer.block.model;

public class ItemTransforms
{
	public static final ItemTransforms f_111786_ = new ItemTransforms(ItemTransform.f_111754_, ItemTransform.f_111754_, ItemTransform.f_111754_, ItemTransform.f_111754_, ItemTransform.f_111754_, ItemTransform.f_111754_, ItemTransform.f_111754_, ItemTransform.f_111754_);
	public final ItemTransform f_111787_, f_111788_, f_111789_, f_111790_, f_111791_, f_111792_, f_111793_, f_111794_;

	public ItemTransforms(ItemTransform thirdPersonLeftHand, ItemTransform thirdPersonRightHand, ItemTransform firstPersonLeftHand, ItemTransform firstPersonRightHand, ItemTransform head, ItemTransform gui, ItemTransform ground, ItemTransform fixed)
	{
		this.f_111787_ = thirdPersonLeftHand;
		this.f_111788_ = thirdPersonRightHand;
		this.f_111789_ = firstPersonLeftHand;
		this.f_111790_ = firstPersonRightHand;
		this.f_111791_ = head;
		this.f_111792_ = gui;
		this.f_111793_ = ground;
		this.f_111794_ = fixed;
	}
}
