// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.level.block.entity;

import java.util.*;
import com.mojang.datafixers.util.Pair;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.AbstractBannerBlock;
import net.minecraft.world.level.block.state.BlockState;

public class BannerBlockEntity extends BlockEntity
{
	private DyeColor baseColor;
	private ListTag itemPatterns;

	public BannerBlockEntity(BlockPos pos, BlockState state) { this(pos, state, ((AbstractBannerBlock) state.m_60734_()).m_48674_()); }

	public BannerBlockEntity(BlockPos pos, BlockState state, DyeColor color)
	{
		super(BlockEntityType.f_58935_, pos, state);
		this.baseColor = color;
	}

	public void m_58489_(ItemStack stack, DyeColor color)
	{
		this.baseColor = color;
		CompoundTag tag = stack.m_41737_("BlockEntityTag");
		this.itemPatterns = tag != null && tag.m_128425_("Patterns", 9) ? tag.m_128437_("Patterns", 10).m_6426_() : null;
	}

	public List<Pair<Holder<BannerPattern>, DyeColor>> m_58508_()
	{
		List<Pair<Holder<BannerPattern>, DyeColor>> list = new ArrayList<>();
		list.add(Pair.of(BannerPattern.m_222694_("b"), this.baseColor));
		if (this.itemPatterns != null) for (int i = 0; i < this.itemPatterns.size(); i++)
		{
			CompoundTag entry = this.itemPatterns.m_128728_(i);
			Holder<BannerPattern> pattern = BannerPattern.m_222694_(entry.m_128461_("Pattern"));
			if (pattern != null) list.add(Pair.of(pattern, DyeColor.m_41053_(entry.m_128451_("Color"))));
		}
		return list;
	}

	@Override
	public void m_142466_(CompoundTag tag)
	{
		super.m_142466_(tag);
		this.itemPatterns = tag.m_128437_("Patterns", 10);
	}

	@Override
	protected void m_183515_(CompoundTag tag)
	{
		super.m_183515_(tag);
		if (this.itemPatterns != null) tag.m_128365_("Patterns", this.itemPatterns);
	}

	public ItemStack m_155044_()
	{
		// The item comes from whatever block the state holds, not from baseColor, and no custom
		// name is kept; vanilla picks the banner for baseColor and sets its hover name.
		ItemStack stack = new ItemStack(m_58900_().m_60734_());
		if (this.itemPatterns != null && !this.itemPatterns.isEmpty()) stack.m_41698_("BlockEntityTag").m_128365_("Patterns", this.itemPatterns.m_6426_());
		return stack;
	}
}
