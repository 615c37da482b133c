/*
 * Implements a two-half bed block whose appearance, shape, colour and lighting come from a bed
 * block entity stored at each half. On placement it writes the head half, copies the texture data
 * from the placed half's entity into the other half's entity, syncs both, and sets the lighting
 * state from the texture. Shape queries build the shape from named hitbox pieces in a shared table
 * and store the result in a shared map, keyed by style, model type, half and facing. A held banner
 * is handed to ItemBedCustomization.putOnBed, a crouching player breaking the bed gets the bedding
 * back, and colour queries read the material, sheet and pillow colours from the entity.
 */
package dallelin.multibeds.common.block;

import com.google.common.collect.Table;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BannerItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

import dallelin.core.common.BlockLightingHelper;
import dallelin.core.common.Function;
import dallelin.core.common.IColored;
import dallelin.multibeds.Roster;
import dallelin.multibeds.client.render.RenderRegistry;
import dallelin.multibeds.common.item.ItemBedCustomization;
import dallelin.multibeds.common.item.ItemBeddingPackage;
import dallelin.multibeds.common.item.ItemBlockMultiBed;
import dallelin.multibeds.common.item.ItemEmbroideryThread;
import dallelin.multibeds.common.misc.EnumBedStyle;
import dallelin.multibeds.common.tileentity.TileEntityMultiBed;

/**
 * Subclasses supply only the style and the block properties. The state adds WATERLOGGED and the
 * lighting property to the parent's bed properties.
 */
public abstract class BlockMultiBedBase extends BedBlock implements IColored, ILighting, SimpleWaterloggedBlock {
   /**
    * Chooses which hitbox pieces are used and forms part of every shape cache key. CUSTOM and SLAB
    * replace the frame and base pieces with a fixed base shape.
    */
   private final EnumBedStyle enumBedStyle;
   public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

   public BlockMultiBedBase(EnumBedStyle style, BlockBehaviour.Properties props) {
      // White is always passed to the parent, so the real colours come from the block entity
      // through getMapColor and getColorFor. The light level is computed per state by
      // BlockLightingHelper.getLightValue.
      super(DyeColor.WHITE, props.m_60953_(BlockLightingHelper::getLightValue));
      this.enumBedStyle = style;
      // The default state is the foot half, with f_49441_ false, not waterlogged and lighting
      // UNKNOWEN.
      m_49959_(m_49966_().m_61124_(f_49440_, BedPart.FOOT).m_61124_(f_49441_, false).m_61124_(WATERLOGGED, false).m_61124_(BlockLightingHelper.LIGHTING, BlockLightingHelper.PackedData.UNKNOWEN));
      doLater();
   }

   public void doLater() {
      // Runs only on the client, so the colour handler list in RenderRegistry is touched only
      // there.
      DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> RenderRegistry.COLORIZE.add(this));
   }

   protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
      super.m_7926_(builder);
      // Both added properties must be registered here, or setting them on the default state in the
      // constructor would throw.
      builder.m_61104_(WATERLOGGED, BlockLightingHelper.LIGHTING);
   }

   public BlockEntity m_142194_(BlockPos pos, BlockState state) {
      return Roster.Tiles.BED.get().m_155264_(pos, state);
   }

   public EnumBedStyle getBedStyle() {
      return this.enumBedStyle;
   }

   public MaterialColor getMapColor(BlockState state, BlockGetter level, BlockPos pos, MaterialColor defaultValue) {
      TileEntityMultiBed tile = getTile(level, pos);
      // Falls back to white when the position holds no bed entity.
      return tile != null ? tile.getBlanketType().getMapColor() : DyeColor.WHITE.m_41069_();
   }

   public VoxelShape m_5939_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext ctx) {
      // Used as the model type when the position has no bed entity.
      String modelType = "single:single";
      BlockEntity tile = world.m_7702_(pos);
      if (tile instanceof TileEntityMultiBed) {
         modelType = ((TileEntityMultiBed)tile).getModelType();
      }

      // The "collision:" prefix keeps these shapes apart from the outline shapes cached under the
      // same key without the prefix. They are built with isCollision set, which swaps the mattress
      // box for SHAPE_EXT.
      String id = "collision:" + this.enumBedStyle.getString() + ":" + modelType + ":" + (state.m_61143_(f_49440_) == BedPart.FOOT ? "foot" : "head") + ":" + state.m_61143_(f_54117_).m_122433_();
      // A shape depends only on its key, so each key is built once and shared by every bed with
      // the same style, model type, half and facing.
      if (!BOXCACHE.containsKey(id)) {
         BOXCACHE.put(id, this.buildShape(state, world, pos, ctx, true));
      }

      return BOXCACHE.get(id);
   }

   public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext ctx) {
      String modelType = "single:single";
      BlockEntity tile = world.m_7702_(pos);
      if (tile instanceof TileEntityMultiBed) {
         modelType = ((TileEntityMultiBed)tile).getModelType();
      }

      // The same key without the "collision:" prefix holds the outline shape, which keeps the real
      // mattress piece.
      String id = this.enumBedStyle.getString() + ":" + modelType + ":" + (state.m_61143_(f_49440_) == BedPart.FOOT ? "foot" : "head") + ":" + state.m_61143_(f_54117_).m_122433_();
      if (!BOXCACHE.containsKey(id)) {
         BOXCACHE.put(id, this.buildShape(state, world, pos, ctx, false));
      }

      return BOXCACHE.get(id);
   }

   /**
    * Combines up to six pieces: 0 base, 1 frame, 2 mattress (SHAPE_EXT for collision), 3 pillow, 4
    * and 5 bunk rails. Empty slots are dropped before the union with the style's base shape. If
    * the hitbox table is empty, the parent's outline shape is returned.
    */
   private VoxelShape buildShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext ctx, boolean isCollision) {
      if (!HITBOXES.isEmpty()) {
         Direction dir = state.m_61143_(f_54117_);
         boolean isFoot = state.m_61143_(f_49440_) == BedPart.FOOT;
         String typeFrame = "single";
         String typeSize = "single";
         BlockEntity tile = world.m_7702_(pos);
         if (tile instanceof TileEntityMultiBed) {
            // The model type is split on '#' into frame and size, so "bunk_top#left" gives frame
            // bunk_top and size left. A model type without '#' makes split[1] throw.
            String[] split = ((TileEntityMultiBed)tile).getModelType().split("#");
            typeFrame = split[0];
            typeSize = split[1];
         }

         // Any size containing "bunk" uses the single mattress and base pieces.
         typeSize = typeSize.contains("bunk") ? "single" : typeSize;
         VoxelShape[] boxes = new VoxelShape[6];
         // For example, size left on the head half gives "mattress_left_head".
         String id = "mattress_" + typeSize + (isFoot ? "_foot" : "_head");
         boxes[2] = isCollision ? SHAPE_EXT : HITBOXES.get(id, dir);
         if (!isFoot) {
            // The pillow piece follows the mattress id, so "mattress_left_head" gives
            // "pillow_left" and a size with neither left nor right gives "pillow_middle".
            id = "pillow_" + (id.contains("left") ? "left" : (id.contains("right") ? "right" : "middle"));
            boxes[3] = HITBOXES.get(id, dir);
            // Rails are added only on the head half of middle and top bunk frames. Size single
            // gets both rails, a left size gets the left rail and a right size gets the right
            // rail.
            if (typeFrame.equalsIgnoreCase("bunk_middle") || typeFrame.equalsIgnoreCase("bunk_top")) {
               if (typeSize.contains("left") || typeSize.contains("single")) {
                  boxes[4] = HITBOXES.get(this.enumBedStyle.getString() + "_rail_left", dir);
               }

               if (typeSize.contains("right") || typeSize.contains("single")) {
                  boxes[5] = HITBOXES.get(this.enumBedStyle.getString() + "_rail_right", dir);
               }
            }
         }

         // CUSTOM and SLAB styles get no base or frame piece, only their fixed base shape.
         if (this.enumBedStyle == EnumBedStyle.CUSTOM) {
            return Shapes.m_83124_(SHAPE_CUSTOM, Arrays.stream(boxes).filter(Objects::nonNull).toArray(VoxelShape[]::new));
         } else if (this.enumBedStyle == EnumBedStyle.SLAB) {
            return Shapes.m_83124_(SHAPE_SLAB, Arrays.stream(boxes).filter(Objects::nonNull).toArray(VoxelShape[]::new));
         } else {
            String baseType = this.enumBedStyle.getBaseType();
            // A base type of "none" leaves the base slot empty.
            if (!baseType.equalsIgnoreCase("none")) {
               boxes[0] = HITBOXES.get("base_" + baseType + "_" + typeSize + (isFoot ? "_foot" : "_head"), dir);
            }

            // For example, frame bunk_top on the foot half gives "<style>_bunk_top_foot".
            id = this.enumBedStyle.getString() + "_" + typeFrame + (isFoot ? "_foot" : "_head");
            boxes[1] = HITBOXES.get(id, dir);
            return Shapes.m_83124_(SHAPE_BASE, Arrays.stream(boxes).filter(Objects::nonNull).toArray(VoxelShape[]::new));
         }
      } else {
         return super.m_5940_(state, world, pos, ctx);
      }
   }

   public BlockState m_5573_(BlockPlaceContext context) {
      BlockState state = super.m_5573_(context);
      // The placed state is waterlogged only when the fluid at the clicked position is water. A
      // null from the parent is passed through unchanged.
      return state != null ? state.m_61124_(WATERLOGGED, context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_) : state;
   }

   public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
      ItemStack stack = player.m_21120_(hand);
      if (!stack.m_41619_()) {
         Item item = stack.m_41720_();
         // Customization, bedding package and embroidery thread items return PASS, so those items'
         // own use handles the click.
         if (!(item instanceof ItemBedCustomization) && !(item instanceof ItemBeddingPackage) && !(item instanceof ItemEmbroideryThread)) {
            // A copy of the banner is applied, and one is taken from the held stack only when
            // putOnBed succeeds and the player is not in creative mode.
            if (item instanceof BannerItem && ItemBedCustomization.putOnBed(stack.m_41777_(), player, world, pos, hit.m_82434_(), player.m_6047_())) {
               if (!player.m_150110_().f_35937_) {
                  stack.m_41774_(1);
               }

               // An empty hand, any other item, or a banner that putOnBed rejects falls through to
               // the parent's handling below.
               return InteractionResult.SUCCESS;
            }
         } else {
            return InteractionResult.PASS;
         }
      }

      return super.m_6227_(state, world, pos, player, hand, hit);
   }

   public void m_6256_(BlockState state, Level world, BlockPos pos, Player player) {
      // Bedding is removed only by a crouching player, and only on the server.
      if (player != null && player.m_6047_() && !world.m_5776_()) {
         this.removeBedding(world, pos, player);
      }

      // The parent's handling runs in every case, after any bedding has been taken.
      super.m_6256_(state, world, pos, player);
   }

   /**
    * Blanket, pillow and sheet are checked in turn, head half first and then foot. The first half
    * that has the piece gives one item, and that piece is cleared from both halves, so a piece
    * present on both halves drops once. Nothing happens if either half has no entity.
    */
   public void removeBedding(Level world, BlockPos pos, Player player) {
      TileEntityMultiBed[] tiles = getTiles(world, pos);
      if (tiles != null) {
         List<ItemStack> drops = new ArrayList<>();
         boolean active = false;

         int count;
         for(count = 0; !active && count < 2; ++count) {
            if (tiles[count].hasBlanket()) {
               active = true;
               drops.add(tiles[count].getBlanketItem());
               tiles[0].removeBlanket();
               tiles[1].removeBlanket();
            }
         }

         active = false;

         for(count = 0; !active && count < 2; ++count) {
            if (tiles[count].hasPillow()) {
               active = true;
               drops.add(tiles[count].getPillowItem());
               tiles[0].removePillow();
               tiles[1].removePillow();
            }
         }

         active = false;

         for(count = 0; !active && count < 2; ++count) {
            if (tiles[count].hasSheet()) {
               active = true;
               drops.add(tiles[count].getSheetItem());
               tiles[0].removeSheet();
               tiles[1].removeSheet();
            }
         }

         // Only when something was taken are both halves synced, the sound played and the items
         // given. The volume is (v + 1) / 2 and the pitch is 0.8 times that of the sound type, so
         // a volume of 1.0 stays 1.0.
         if (!drops.isEmpty()) {
            Function.syncTile(tiles[0]);
            Function.syncTile(tiles[1]);
            SoundType soundType = SoundType.f_56745_;
            world.m_5594_(player, pos, soundType.m_56775_(), SoundSource.BLOCKS, (soundType.m_56773_() + 1.0F) / 2.0F, soundType.m_56774_() * 0.8F);
            for(ItemStack drop : drops) {
               Function.giveItem(player, drop);
            }
         }

      }
   }

   /**
    * Writes both halves with flag 3, each head half waterlogged by its own fluid. The placed
    * half's entity gets the texture, is written to a tag, and that tag is loaded into the other
    * half's entity so both hold the same data.
    */
   public void m_6402_(Level world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
      BlockPos headPos = pos.m_121945_(state.m_61143_(f_54117_));
      world.m_7731_(headPos, state.m_61124_(f_49440_, BedPart.HEAD).m_61124_(WATERLOGGED, world.m_6425_(headPos).m_76152_() == Fluids.f_76193_), 3);
      world.m_7731_(pos, state.m_61124_(f_49440_, BedPart.FOOT), 3);
      TileEntityMultiBed[] tiles = getTiles(world, pos);
      if (tiles != null) {
         ItemStack bedTexture = ItemBlockMultiBed.getTextureStack(stack);
         CompoundTag tag = new CompoundTag();
         if (tiles[0].m_58899_() == pos) {
            tiles[0].setBedTextureBlock(bedTexture);
            tiles[0].buildNBT(tag);
            tiles[1].processNBT(tag);
         } else {
            tiles[1].setBedTextureBlock(bedTexture);
            tiles[1].buildNBT(tag);
            tiles[0].processNBT(tag);
         }

         Function.syncTile(tiles[0]);
         Function.syncTile(tiles[1]);
         // Lighting comes from the texture stack of the placed item, not from the entity.
         this.setLighting(state, world, pos, bedTexture);
      }

      // These updates run last, once both halves and their data exist.
      world.m_6289_(pos, Blocks.f_50016_);
      state.m_60701_(world, pos, 3);
   }

   public void m_6861_(BlockState state, Level world, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
      super.m_6861_(state, world, pos, block, fromPos, isMoving);
      TileEntityMultiBed tile = getTile(world, pos);
      if (tile != null) {
         // Any neighbour change syncs the entity except a change from the neighbour in the facing
         // direction. Each change also retries the lighting from the stored texture.
         if (!fromPos.equals(pos.m_121945_(state.m_61143_(f_54117_)))) {
            Function.syncTile(tile);
         }

         this.setLighting(state, world, pos, tile.getBedTextureBlock());
      }

   }

   public ItemStack m_7397_(BlockGetter world, BlockPos pos, BlockState state) {
      TileEntityMultiBed tile = getTile(world, pos);
      // With no entity, the item is created with an empty texture stack.
      return ItemBlockMultiBed.createStack(this, tile != null ? tile.getBedTextureBlock() : ItemStack.f_41583_);
   }

   // Index 0 is the head half, index 1 the foot half.
   public static BlockPos[] getBlocks(BlockGetter world, BlockPos pos) {
      // Both slots start at pos, so for a block that is not a multi bed both entries are the same
      // position. For example, a foot at (0,0,0) facing north puts the head at (0,0,-1).
      BlockPos[] halves = new BlockPos[]{pos, pos};
      BlockState state = world.m_8055_(pos);
      if (state.m_60734_() instanceof BlockMultiBedBase) {
         if (state.m_61143_(BedBlock.f_49440_) == BedPart.FOOT) {
            halves[0] = pos.m_121945_(state.m_61143_(BedBlock.f_54117_));
         } else {
            halves[1] = pos.m_121945_(state.m_61143_(BedBlock.f_54117_).m_122424_());
         }
      }

      return halves;
   }

   private static TileEntityMultiBed getTile(BlockGetter world, BlockPos pos) {
      BlockEntity tile = world.m_7702_(pos);
      return tile instanceof TileEntityMultiBed ? (TileEntityMultiBed)tile : null;
   }

   /**
    * Returns null unless both halves have a bed entity, and callers check for that before using
    * either half.
    */
   public static TileEntityMultiBed[] getTiles(BlockGetter world, BlockPos pos) {
      BlockPos[] bedBlocks = getBlocks(world, pos);
      TileEntityMultiBed[] tiles = new TileEntityMultiBed[2];
      tiles[0] = getTile(world, bedBlocks[0]);
      tiles[1] = getTile(world, bedBlocks[1]);
      return tiles[0] != null && tiles[1] != null ? tiles : null;
   }

   public RenderShape m_7514_(BlockState state) {
      // Overrides the parent so the block is drawn with its model.
      return RenderShape.MODEL;
   }

   /**
    * Mode 0 is the material colour, 1 the sheet and 2 the pillow. Any other mode, a missing world,
    * position or entity, or a missing sheet or pillow gives white, 0xFFFFFF.
    */
   public int getColorFor(IColored.Data data, int mode) {
      if (mode > -1 && mode < 3) {
         if (data.world != null && data.pos != null) {
            TileEntityMultiBed tile = getTile(data.world, data.pos);
            if (tile != null) {
               if (mode == 0) {
                  return tile.getMaterialColor();
               }

               if (mode == 1 && tile.hasSheet()) {
                  return tile.getSheetColor();
               }

               if (mode == 2 && tile.hasPillow()) {
                  return tile.getPillowColor();
               }
            }
         }

         return 0xFFFFFF;
      } else {
         return 0xFFFFFF;
      }
   }

   public BlockState rotate(BlockState state, LevelAccessor world, BlockPos pos, Rotation direction) {
      // Returns the state unchanged, so a rotation leaves the bed as it was.
      return state;
   }

   public FluidState m_5888_(BlockState state) {
      // A waterlogged bed reports still source water.
      return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
   }

   public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
      // A crouching player in creative mode picks the bedding package. An empty package falls
      // back to the bed item.
      if (player != null && player.m_150110_().f_35937_ && player.m_6047_()) {
         ItemStack stack = ItemBeddingPackage.createFor(getTiles(world, pos));
         if (!stack.m_41619_()) {
            return stack;
         }
      }

      // Any other player gets the bed item carrying its texture.
      return this.m_7397_(world, pos, state);
   }

   /**
    * Loaded once when the class is initialised, with rows as piece names and columns as facings.
    */
   private static final Table<String, Direction, VoxelShape> HITBOXES = (new HitBoxHelper()).loadBedBoxes().get();
   /**
    * Shared by every subclass and never cleared in this class, so entries last for the whole run.
    */
   private static final Map<String, VoxelShape> BOXCACHE = Collections.synchronizedMap(new HashMap<>());
   /**
    * In pixel units, a 12 by 12 plate centred in the block and one pixel thick at height 6 to 7.
    */
   private static final VoxelShape SHAPE_BASE = m_49796_(2.0D, 6.0D, 2.0D, 14.0D, 7.0D, 14.0D);
   private static final VoxelShape SHAPE_SLAB = m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 8.0D, 16.0D);
   private static final VoxelShape SHAPE_CUSTOM = m_49796_(0.0D, 5.0D, 0.0D, 16.0D, 8.0D, 16.0D);
   /**
    * A full-width layer at height 8 to 9 that stands in for the mattress in collision shapes.
    */
   private static final VoxelShape SHAPE_EXT = m_49796_(0.0D, 8.0D, 0.0D, 16.0D, 9.0D, 16.0D);
}
