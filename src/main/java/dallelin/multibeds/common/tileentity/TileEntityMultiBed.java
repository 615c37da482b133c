/*
 * Holds how a multi-bed block is dressed: a texture item plus sheet, pillow and blanket stacks,
 * with colours, blanket type and artwork worked out from them. buildNBT stores only the stacks and
 * the mirror flag. processNBT feeds each stored stack back through the same setters used in play,
 * so the derived fields are rebuilt on load rather than saved. The default texture is picked from
 * the biome at the bed's position, which needs a level; if none is attached yet, a flag puts this
 * off until m_142339_ runs. getModelData and getModelType turn this state and the matching
 * neighbour beds into the data the renderer reads.
 */
package dallelin.multibeds.common.tileentity;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BannerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BannerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.model.data.ModelData;
import net.minecraftforge.fml.DistExecutor;

import org.apache.commons.lang3.tuple.Triple;

import dallelin.core.client.model.data.ModelProperties;
import dallelin.core.common.UseContext;
import dallelin.core.common.rgb16.RGB16;
import dallelin.core.common.tileentity.TileEntityBase;
import dallelin.multibeds.Roster;
import dallelin.multibeds.common.block.BlockMultiBedBase;
import dallelin.multibeds.common.item.ItemBedCustomization;
import dallelin.multibeds.common.item.ItemBlanket;
import dallelin.multibeds.common.item.ItemEmbroideryThread;
import dallelin.multibeds.common.item.ItemPillowSheet;
import dallelin.multibeds.common.misc.BiomeTexture;
import dallelin.multibeds.common.misc.Embroidery;
import dallelin.multibeds.common.misc.EnumBedStyle;
import dallelin.multibeds.common.misc.EnumBlanket;
import dallelin.multibeds.common.misc.EnumSpreadArt;

public class TileEntityMultiBed extends TileEntityBase
{
/**
 * Both remove methods reset their colour to this value, so a bare sheet or pillow slot reports
 * white.
 */
private static final RGB16 RGB_WHITE=new RGB16("white");
private ItemStack itemBedTexture=ItemStack.f_41583_;
private ItemStack itemSheet=ItemStack.f_41583_;
private ItemStack itemPillow=ItemStack.f_41583_;
private ItemStack itemBlanket=ItemStack.f_41583_;
private boolean mirror=false;
private int sheetColor=RGB_WHITE.getColor();
private int pillowColor=RGB_WHITE.getColor();
private EnumBlanket spreadBlanket=EnumBlanket.NONE;
private EnumSpreadArt spreadArt=EnumSpreadArt.NONE;
/**
 * Only the client branch of setBlanketItem fills this. getRenderBoundingBox uses it to decide
 * whether to widen the box.
 */
private BannerBlockEntity bannerEntity=null;
private ResourceLocation artLocation=null;
/**
 * Holds a texture key, a palette and index bytes. It is null unless the art is CUSTOM and the
 * stack carried an embroidery.
 */
private Triple<String,Byte,byte[]> artData=null;
/**
 * getMaterialColor sets this once. Until then, and on the server, materialColor keeps 0xffffff.
 */
private boolean isColorCached=false;
private int materialColor=0xffffff;
/**
 * Set when processNBT finds no texture while no level is attached. m_142339_ acts on it once the
 * level exists.
 */
private boolean needsDefaultTexture=false;

public TileEntityMultiBed(BlockPos blockPos, BlockState blockState)
{
super(Roster.Tiles.BED.get(), blockPos, blockState);
}

@Override
public void buildNBT(CompoundTag nbtTag)
{
// Each slot is written under its own key only when it passes the m_41619_ check.
if(!this.itemBedTexture.m_41619_())
{
	CompoundTag stack = new CompoundTag();
		this.itemBedTexture.m_41739_(stack);
	nbtTag.m_128365_("texture_item",stack);
}

if(!this.itemSheet.m_41619_())
{
	CompoundTag stack = new CompoundTag();
		this.itemSheet.m_41739_(stack);
	nbtTag.m_128365_("sheet_item",stack);
}

if(!this.itemPillow.m_41619_())
{
	CompoundTag stack = new CompoundTag();
		this.itemPillow.m_41739_(stack);
	nbtTag.m_128365_("pillow_item",stack);
}

if(!this.itemBlanket.m_41619_())
{
	CompoundTag stack = new CompoundTag();
		this.itemBlanket.m_41739_(stack);
	nbtTag.m_128365_("blanket_item",stack);
	// The mirror flag is written only with a blanket, because processNBT reads it only when
	// blanket_item is present.
	nbtTag.m_128379_("mirror",this.mirror);
}
}

@Override
public void processNBT(CompoundTag nbtTag)
{
// Any missing key clears that slot, so loading a tag without sheet_item removes a sheet already on
// the bed.
if(nbtTag.m_128441_("texture_item"))
	this.itemBedTexture = ItemStack.m_41712_(nbtTag.m_128469_("texture_item"));
else
	if(this.f_58857_!=null)
		this.applyDefaultTexture();
	else
		this.needsDefaultTexture=true;

if(nbtTag.m_128441_("sheet_item"))
	this.setSheetItem(ItemStack.m_41712_(nbtTag.m_128469_("sheet_item")));
else
	this.removeSheet();

if(nbtTag.m_128441_("pillow_item"))
	this.setPillowItem(ItemStack.m_41712_(nbtTag.m_128469_("pillow_item")));
else
	this.removePillow();

if(nbtTag.m_128441_("blanket_item"))
	this.setBlanketItem(ItemStack.m_41712_(nbtTag.m_128469_("blanket_item")), nbtTag.m_128471_("mirror"));
else
	this.removeBlanket();

// Asks the renderer to fetch getModelData again now that the loaded state may have changed.
this.requestModelDataUpdate();
}

@Override
public void m_142339_(Level world)
{
super.m_142339_(world);
if(this.needsDefaultTexture) this.applyDefaultTexture();
}

private void applyDefaultTexture()
{
// Fills in only an empty or null texture, so a stored or player-set texture is never overwritten
// by the biome default.
if((this.itemBedTexture==null || this.itemBedTexture.m_41619_()) && this.f_58857_!=null)
	this.itemBedTexture = BiomeTexture.getStackFor(this.f_58857_.m_204166_(this.f_58858_));
}

public void setBedTextureBlock(ItemStack stack)
{
// Unlike the sheet and pillow setters, this does no type check and keeps the given stack object
// itself.
this.itemBedTexture=stack;
}

public ItemStack getBedTextureBlock() { return this.itemBedTexture; }

public boolean isBedFoot() { return this.m_58900_().m_61143_(BedBlock.f_49440_) == BedPart.FOOT; }

public Direction getFacing() { return this.m_58900_().getBedDirection(this.m_58904_(), this.m_58899_()); }

public boolean hasSheet() { return !this.itemSheet.m_41619_(); }

public void removeSheet()
{
this.itemSheet = ItemStack.f_41583_;
this.sheetColor=RGB_WHITE.getColor();
}

/**
 * Returns false and leaves the bed unchanged for an empty stack or any item that is not an
 * ItemPillowSheet of type SHEET. The colour is read once here, so getSheetColor stays cheap.
 */
public boolean setSheetItem(ItemStack stack)
{
if(!stack.m_41619_())
{
	Item item=stack.m_41720_();
	if(item instanceof ItemPillowSheet && ((ItemPillowSheet)item).getType()==ItemBedCustomization.EnumType.SHEET)
	{
		// The stored stack is built from the argument by m_41777_ and m_41620_(1) rather than
		// keeping the caller's stack.
		this.itemSheet=stack.m_41777_().m_41620_(1);
		this.sheetColor=((ItemPillowSheet)item).getRenderColor(stack);
		return true;
	}
}
return false;
}

public ItemStack getSheetItem() { return this.itemSheet; }

public int getSheetColor() { return this.sheetColor; }

public boolean hasPillow() { return !this.itemPillow.m_41619_(); }

public void removePillow()
{
this.itemPillow = ItemStack.f_41583_;
this.pillowColor=RGB_WHITE.getColor();
}

/**
 * Same rules as setSheetItem, but it accepts only the PILLOW type.
 */
public boolean setPillowItem(ItemStack stack)
{
if(!stack.m_41619_())
{
	Item item=stack.m_41720_();
	if(item instanceof ItemPillowSheet && ((ItemPillowSheet)item).getType()==ItemBedCustomization.EnumType.PILLOW)
	{
		this.itemPillow=stack.m_41777_().m_41620_(1);
		this.pillowColor=((ItemPillowSheet)item).getRenderColor(stack);
		return true;
	}
}
return false;
}

public ItemStack getPillowItem() { return this.itemPillow; }

public int getPillowColor() { return this.pillowColor; }

public boolean hasBlanket() { return !this.itemBlanket.m_41619_(); }

/**
 * The art is cleared too, because setBlanketItem takes the art from the blanket stack.
 */
public void removeBlanket()
{
this.itemBlanket = ItemStack.f_41583_;
this.spreadBlanket = EnumBlanket.NONE;
this.bannerEntity=null;
this.removeArt();
}

public EnumBlanket getBlanketType() { return this.spreadBlanket; }

/**
 * Banners set type BANNER and take the mirror flag. ItemBlanket stacks get their type from the
 * stack, drop any banner entity and leave mirror as it was. Any other stack returns false, and the
 * previous blanket stays.
 */
public boolean setBlanketItem(ItemStack stack, boolean mirror)
{
if(!stack.m_41619_())
{
	Item item=stack.m_41720_();
	if(item instanceof BannerItem)
	{
		// Art is set before the blanket fields, and setArt reads only the stack, so this order
		// does not change the result.
		this.setArt(stack);
		this.itemBlanket=stack.m_41777_().m_41620_(1);
		this.spreadBlanket = EnumBlanket.BANNER;
		this.mirror=mirror;
		// The banner entity is built only on the client, from the banner block's default state at
		// this position and the stack's colour.
		DistExecutor.runWhenOn(Dist.CLIENT,() -> () -> {
				this.bannerEntity=null;
				this.bannerEntity = new BannerBlockEntity(this.f_58858_, ((BannerItem)item).m_40614_().m_49966_());
				this.bannerEntity.m_58489_(stack, ((BannerItem)stack.m_41720_()).m_40545_());
			});
		return true;
	}
	else if(item instanceof ItemBlanket)
	{
		this.setArt(stack);
		this.itemBlanket=stack.m_41777_().m_41620_(1);
		this.spreadBlanket = ItemBlanket.getBlanket(stack);
		this.bannerEntity=null;
		return true;
	}
}
return false;
}

public ItemStack getBlanketItem() { return this.itemBlanket; }

public boolean isMirrored() { return this.mirror; }

public boolean hasArt() { return this.getArtType()!=EnumSpreadArt.NONE; }

public void removeArt()
{
this.artData=null;
this.artLocation=null;
this.spreadArt=EnumSpreadArt.NONE;
}

/**
 * An empty stack changes nothing. Otherwise the old art is cleared first, so stale custom data
 * cannot outlive a new non-custom pattern.
 */
public void setArt(ItemStack stack)
{
if(!stack.m_41619_())
{
	this.removeArt();
	this.spreadArt=ItemEmbroideryThread.getArtwork(stack);
	if(this.getArtType()==EnumSpreadArt.CUSTOM)
	{
		Embroidery embroidery = ItemEmbroideryThread.getArtworkEmbroidery(stack);
		if(embroidery!=null)
		{
			// The texture key is the embroidery hash in hex; for example, a hashCode of 255 gives
			// "ff".
			String artTextureKey=Integer.toHexString(embroidery.hashCode());
			this.artData=Triple.of(artTextureKey, embroidery.getPalette(), embroidery.getIndices());
		}
	}
}
}

public EnumSpreadArt getArtType() { return this.spreadArt; }

public BannerBlockEntity getBannerEntity() { return this.bannerEntity; }

public Triple<String,Byte,byte[]> getArtData() { return this.artData; }

/**
 * setArt and removeArt reset this to null, so the location must be set again after the art
 * changes.
 */
public void setArtLocation(ResourceLocation location) { this.artLocation=location; }

public ResourceLocation getCustomArt() { return this.artLocation; }

@Override
public AABB getRenderBoundingBox()
{
// With a banner on the foot half, the box spans this block and the block reached by
// m_121945_(getFacing()), grown by m_82363_(1,0.5,1). In every other case the base box is used.
if(this.bannerEntity!=null && this.isBedFoot())
	return (new AABB(this.f_58858_,this.f_58858_.m_121945_(this.getFacing()))).m_82363_(1d,0.5d,1d);
else
	return super.getRenderBoundingBox();
}

/**
 * On the server the lambda does not run, so this returns 0xffffff. This class never clears
 * isColorCached, so the client keeps its first result even after the texture changes.
 */
public int getMaterialColor()
{
DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> {
		if(!this.isColorCached && this.f_58857_!=null)
		{
			// Block tint color of the texture block, computed once on the client
			this.materialColor=Minecraft.m_91087_().m_91298_().m_92577_(UseContext.getBlockPlacementStateFor(this.getBedTextureBlock(), this.f_58857_), this.f_58857_, this.f_58858_, 0);
			this.isColorCached=true;
		}
	}
);
return this.materialColor;
}

/**
 * The renderer reads everything from one NBT tag stored under ModelProperties.NBTProperty.
 * bed_material is added only when a texture is set.
 */
public ModelData getModelData()
{
CompoundTag nbtTag = new CompoundTag();

nbtTag.m_128359_("bed_type", getModelType());


ItemStack bedTexture = this.getBedTextureBlock();
if(!bedTexture.m_41619_())
{
	CompoundTag material = new CompoundTag();
		bedTexture.m_41739_(material);
	nbtTag.m_128365_("bed_material",material);
}

nbtTag.m_128379_("has_sheet", this.hasSheet());
nbtTag.m_128379_("has_pillowcase", this.hasPillow());
nbtTag.m_128359_("blanket_type", this.getBlanketType().m_7912_());
nbtTag.m_128359_("art_type", this.getArtType().m_7912_());
return ModelData.builder().with(ModelProperties.NBTProperty, nbtTag).build();
}


//--------------------BED MODELLING--------------------

// Model key "<shape>#<shape>", chosen from matching beds above/below and to the sides
public String getModelType()
{
BlockState state=this.m_58900_();
// The cast assumes the block extends BlockMultiBedBase; any other block would throw here.
EnumBedStyle style=((BlockMultiBedBase)state.m_60734_()).getBedStyle();

// Both shapes stay "single" when no level is attached or the style allows neither stacking nor
// side-by-side joining.
String typeBunk="single", typeGang="single";

if(this.f_58857_!=null)
{
	if(style.isBunkable())
	{
		boolean down=isSame(state, this.f_58857_.m_8055_(this.f_58858_.m_7495_()), style );
		boolean up=isSame(state, this.f_58857_.m_8055_(this.f_58858_.m_7494_()), style );
		
		// A matching bed only below gives "bunk_top", only above gives "bunk_bottom", and both
		// give "bunk_middle".
		typeBunk = (down && up) ? "bunk_middle" : down ? "bunk_top" : up ? "bunk_bottom" : "single";
	}
	
	if(style.isGangable())
	{
		Direction facing=state.m_61143_(BlockMultiBedBase.f_54117_);
		boolean left=isSame(state, this.f_58857_.m_8055_(this.f_58858_.m_121945_(facing.m_122428_())), style );
		boolean right=isSame(state, this.f_58857_.m_8055_(this.f_58858_.m_121945_(facing.m_122427_())), style );
		
		// A match only on the m_122428_ side gives "right", only on the m_122427_ side gives
		// "left", and both give "middle".
		typeGang = (left && right) ? "middle" : left ? "right" : right ? "left" : "single";
	}
}

// Examples: bunk_top with middle gives "bunk_top#middle"; bunk_top with single gives
// "bunk_top#bunk_top"; a single bunk with a left join gives "left#left"; no neighbours gives
// "single#single".
return !typeBunk.equalsIgnoreCase("single") ? !typeGang.equalsIgnoreCase("single") ? typeBunk+"#"+typeGang : typeBunk+"#"+typeBunk : typeGang+"#"+typeGang;
}

/**
 * A neighbour counts only if it extends BlockMultiBedBase and has the same style and the same
 * f_54117_ value. Its f_49440_ value (head or foot, as isBedFoot reads it) must match too, so a
 * head never joins a foot.
 */
private boolean isSame(BlockState state, BlockState oState, EnumBedStyle style)
{
Block oBlock = oState.m_60734_();

return oBlock instanceof BlockMultiBedBase
		&& oState.m_61143_( BlockMultiBedBase.f_49440_).equals(state.m_61143_(BlockMultiBedBase.f_49440_))
		&& oState.m_61143_( BlockMultiBedBase.f_54117_).equals(state.m_61143_(BlockMultiBedBase.f_54117_))
		&& ((BlockMultiBedBase)oBlock).getBedStyle() == style;
}
}
