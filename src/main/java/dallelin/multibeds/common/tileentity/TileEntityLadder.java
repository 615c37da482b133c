/*
 * Block entity for a ladder that takes its look from a stored item stack, falling back to a
 * biome-based stack from BiomeTexture when none was saved. buildNBT saves the stack under
 * "texture_item" and processNBT restores it. If loading happens before the level is set, the
 * default is deferred to m_142339_ through needsDefaultTexture. getModelData passes the renderer
 * an NBT tag with the ladder type, worked out from matching ladders above and below, plus the
 * texture stack, while getMaterialColor computes a tint once on the client.
 */
package dallelin.multibeds.common.tileentity;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.model.data.ModelData;
import net.minecraftforge.fml.DistExecutor;

import dallelin.core.client.model.data.ModelProperties;
import dallelin.core.common.UseContext;
import dallelin.core.common.tileentity.TileEntityBase;
import dallelin.multibeds.Roster;
import dallelin.multibeds.common.block.BlockLadderBase;
import dallelin.multibeds.common.misc.BiomeTexture;

public class TileEntityLadder extends TileEntityBase
{
	/**
	 * An empty stack means no texture has been chosen; applyDefaultTexture only fills it in while
	 * it is empty or null.
	 */
	private ItemStack itemBedTexture = ItemStack.f_41583_;
	private boolean isColorCached = false;
	/**
	 * Returned unchanged (white) until the client computes a colour, and always returned as is
	 * where the client branch does not run.
	 */
	private int materialColor = 0xFFFFFF;
	private boolean needsDefaultTexture = false;

	public TileEntityLadder(BlockPos pos, BlockState state)
	{
		super(Roster.Tiles.LADDER.get(), pos, state);
	}

	@Override
	public void buildNBT(CompoundTag nbtTag)
	{
		if (!this.itemBedTexture.m_41619_())
		{
			CompoundTag stack = new CompoundTag();
			this.itemBedTexture.m_41739_(stack);
			nbtTag.m_128365_("texture_item", stack);
		}
	}

	@Override
	public void processNBT(CompoundTag nbtTag)
	{
		if (nbtTag.m_128441_("texture_item"))
		{
			this.itemBedTexture = ItemStack.m_41712_(nbtTag.m_128469_("texture_item"));
		}
		else if (this.f_58857_ != null)
		{
			applyDefaultTexture();
		}
		else
		{
			this.needsDefaultTexture = true;
		}
		// Runs on every load so the model picks up the restored or default texture.
		requestModelDataUpdate();
	}

	@Override
	public void m_142339_(Level world)
	{
		super.m_142339_(world);
		// Finishes the default texture that processNBT could not apply because the level was still
		// null.
		if (this.needsDefaultTexture) applyDefaultTexture();
	}

	private void applyDefaultTexture()
	{
		if ((this.itemBedTexture == null || this.itemBedTexture.m_41619_()) && this.f_58857_ != null) this.itemBedTexture = BiomeTexture.getStackFor(this.f_58857_.m_204166_(this.f_58858_));
	}

	public void setBedTextureBlock(ItemStack stack)
	{
		this.itemBedTexture = stack;
	}

	public ItemStack getBedTextureBlock()
	{
		return this.itemBedTexture;
	}

	public int getMaterialColor()
	{
		// The lookup uses client-only classes, so DistExecutor runs it only on the client dist. It
		// is also skipped until the level is known, and after the first success the cached value
		// is returned.
		DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> {
			if (!this.isColorCached && this.f_58857_ != null)
			{
				this.materialColor = Minecraft.m_91087_().m_91298_().m_92577_(UseContext.getBlockPlacementStateFor(getBedTextureBlock(), this.f_58857_), this.f_58857_, f_58858_, 0);
				this.isColorCached = true;
			}
		});
		return this.materialColor;
	}

	@Override
	@SuppressWarnings("deprecation")
	public ModelData getModelData()
	{
		CompoundTag nbtTag = new CompoundTag();
		nbtTag.m_128359_("ladder_type", getModelType());

		ItemStack ladderTextureBlock = getBedTextureBlock();
		if (!ladderTextureBlock.m_41619_())
		{
			CompoundTag material = new CompoundTag();
			ladderTextureBlock.m_41739_(material);
			nbtTag.m_128365_("ladder_material", material);
		}

		return ModelData.builder()
			.with(ModelProperties.NBTProperty, nbtTag)
			.build();
	}

	public String getModelType()
	{
		Direction direction = m_58900_().m_61143_(BlockLadderBase.f_54337_);
		if (this.f_58857_ != null)
		{
			boolean up = isSame(direction, this.f_58857_.m_8055_(this.f_58858_.m_7494_()));
			boolean down = isSame(direction, this.f_58857_.m_8055_(this.f_58858_.m_7495_()));
			// up means a matching ladder above and down means one below. Both give "middle", only
			// above gives "bottom", only below gives "top", and neither gives "single".
			return up ? down ? "middle" : "bottom" : down ? "top" : "single";
		}

		// Without a level the neighbours cannot be read, so the ladder renders as a single piece.
		return "single";
	}

	private boolean isSame(Direction direction, BlockState oState)
	{
		Block oBlock = oState.m_60734_();
		// A neighbour only counts when it is a BlockLadderBase whose f_54337_ value equals this
		// ladder's, so a ladder with another facing breaks the column.
		return oBlock instanceof BlockLadderBase && oState.m_61143_(BlockLadderBase.f_54337_).equals(direction);
	}
}
