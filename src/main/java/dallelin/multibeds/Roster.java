/*
 * Declares every registry entry of the mod. Each registry has one DeferredRegister, kept in its
 * own nested holder with the RegistryObjects queued on it, and register attaches all holders to
 * the mod bus. Entries are queued by static initialisers, so the textual order of fields and
 * static blocks is the queue order, and the suppliers only run later, when each registry fires.
 * Cross-references between entries, such as items naming blocks and block entity types naming
 * valid blocks, call get inside those suppliers. That is why they resolve even though the holders
 * load at different times.
 */
package dallelin.multibeds;

import java.util.EnumMap;
import java.util.Map;

import com.mojang.serialization.Codec;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditionType;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import dallelin.core.common.rgb16.TileEntityRGB16;
import dallelin.multibeds.common.block.BlockEarthBed;
import dallelin.multibeds.common.block.BlockEarthLadder;
import dallelin.multibeds.common.block.BlockHanger;
import dallelin.multibeds.common.inventory.ContainerBlanketLoom;
import dallelin.multibeds.common.inventory.ContainerBuilder;
import dallelin.multibeds.common.item.ItemBedCustomization;
import dallelin.multibeds.common.item.ItemBeddingPackage;
import dallelin.multibeds.common.item.ItemBlanket;
import dallelin.multibeds.common.item.ItemBlockLadder;
import dallelin.multibeds.common.item.ItemBlockMultiBed;
import dallelin.multibeds.common.item.ItemBuilderKit;
import dallelin.multibeds.common.item.ItemEmbroideryThread;
import dallelin.multibeds.common.item.ItemPillowSheet;
import dallelin.multibeds.common.loot.BannerLootCondition;
import dallelin.multibeds.common.loot.BannerLootHandler;
import dallelin.multibeds.common.misc.EnumBedStyle;
import dallelin.multibeds.common.tileentity.TileEntityLadder;
import dallelin.multibeds.common.tileentity.TileEntityMultiBed;

public class Roster
{
	// Reading each holder's register loads the holder, so all its entries are queued first.
	static void register(IEventBus modBus)
	{
		Blocks.BLOCKS.register(modBus);
		Items.ITEMS.register(modBus);
		Tiles.TILES.register(modBus);
		Containers.MENUS.register(modBus);
		LootModifiers.MODIFIERS.register(modBus);
		LootModifiers.CONDITIONS.register(modBus);
	}

	public static class Blocks
	{
		private static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "multibeds");
		/**
		 * Each style is named bed_ plus style.getString(), the same names Items uses, so every bed
		 * block has an item with the same id.
		 */
		public static final RegistryObject<Block> CUSTOM = bed(EnumBedStyle.CUSTOM);
		public static final RegistryObject<Block> SLAB = bed(EnumBedStyle.SLAB);
		public static final RegistryObject<Block> COT = bed(EnumBedStyle.COT);
		public static final RegistryObject<Block> CLASSIC = bed(EnumBedStyle.CLASSIC);
		public static final RegistryObject<Block> VINTAGE = bed(EnumBedStyle.VINTAGE);
		public static final RegistryObject<Block> MODERN = bed(EnumBedStyle.MODERN);
		public static final RegistryObject<Block> RUSTIC = bed(EnumBedStyle.RUSTIC);
		public static final RegistryObject<Block> LADDER = BLOCKS.register("ladder", BlockEarthLadder::new);
		public static final RegistryObject<Block> HANGER = BLOCKS.register("hanger", BlockHanger::new);

		private static RegistryObject<Block> bed(EnumBedStyle style)
		{
			// The style is captured, so the block is created with it only when the registry runs
			// the supplier.
			return BLOCKS.register("bed_" + style.getString(), () -> new BlockEarthBed(style));
		}
	}

	public static class Items
	{
		private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "multibeds");

		static
		{
			// This block runs before LADDER is queued, so the bed items are queued first, in
			// EnumBedStyle.values() order; none of them is kept in a field.
			for (EnumBedStyle style : EnumBedStyle.values())
				ITEMS.register("bed_" + style.getString(), () -> new ItemBlockMultiBed(Values.getBed(style)));
		}

		public static final RegistryObject<Item> LADDER = ITEMS.register("ladder", () -> new ItemBlockLadder(Blocks.LADDER.get()));
		public static final RegistryObject<Item> HANGER = ITEMS.register("hanger", () -> new BlockItem(Blocks.HANGER.get(), new Item.Properties()));
		public static final RegistryObject<Item> SHEET = ITEMS.register("sheet", () -> new ItemPillowSheet(ItemBedCustomization.EnumType.SHEET));
		public static final RegistryObject<Item> PILLOW = ITEMS.register("pillow", () -> new ItemPillowSheet(ItemBedCustomization.EnumType.PILLOW));
		/**
		 * Must be initialised before the static block below fills it; with that block placed above
		 * this line, put would run on null.
		 */
		public static final Map<DyeColor, RegistryObject<Item>> BLANKETS = new EnumMap<>(DyeColor.class);
		public static final RegistryObject<Item> BEDDING_PACKAGE = ITEMS.register("bedding_package", ItemBeddingPackage::new);
		public static final RegistryObject<Item> EMBROIDERY_THREAD = ITEMS.register("embroidery_thread", ItemEmbroideryThread::new);
		public static final RegistryObject<Item> BED_KIT = ITEMS.register("bed_kit", ItemBuilderKit.Bed::new);
		public static final RegistryObject<Item> LADDER_KIT = ITEMS.register("ladder_kit", ItemBuilderKit.Ladder::new);

		static
		{
			// One blanket per DyeColor, named blanket_ plus color.m_41065_(); because every colour
			// is covered, Values.getBlanket always finds its key.
			for (DyeColor color : DyeColor.values())
				BLANKETS.put(color, ITEMS.register("blanket_" + color.m_41065_(), () -> new ItemBlanket(color)));
		}
	}

	public static class Tiles
	{
		private static final DeferredRegister<BlockEntityType<?>> TILES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "multibeds");
		/**
		 * All bed blocks are listed as valid for the one bed type, so a new bed style's block has
		 * to be added to this list too.
		 */
		public static final RegistryObject<BlockEntityType<TileEntityMultiBed>> BED = TILES.register("bed", () -> BlockEntityType.Builder.m_155273_(TileEntityMultiBed::new, Blocks.CUSTOM.get(), Blocks.SLAB.get(), Blocks.COT.get(), Blocks.CLASSIC.get(), Blocks.VINTAGE.get(), Blocks.MODERN.get(), Blocks.RUSTIC.get()).m_58966_(null));
		public static final RegistryObject<BlockEntityType<TileEntityLadder>> LADDER = TILES.register("ladder", () -> BlockEntityType.Builder.m_155273_(TileEntityLadder::new, Blocks.LADDER.get()).m_58966_(null));
		/**
		 * The factory reads Tiles.RGB16 itself; this works because the lambda only runs when a
		 * block entity is made, after the field is assigned.
		 */
		public static final RegistryObject<BlockEntityType<TileEntityRGB16>> RGB16 = TILES.register("rgb16", () -> BlockEntityType.Builder.m_155273_((pos, state) -> new TileEntityRGB16(Tiles.RGB16.get(), pos, state), Blocks.HANGER.get()).m_58966_(null));
	}

	public static class Containers
	{
		private static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "multibeds");
		public static final RegistryObject<MenuType<ContainerBuilder>> BED_KIT = MENUS.register("bed_kit", () -> new MenuType<>(ContainerBuilder::Bed, FeatureFlags.f_244377_));
		public static final RegistryObject<MenuType<ContainerBuilder>> LADDER_KIT = MENUS.register("ladder_kit", () -> new MenuType<>(ContainerBuilder::Ladder, FeatureFlags.f_244377_));
		/**
		 * The menu factory receives only an id and an inventory, so the loom is built with
		 * ContainerLevelAccess.f_39287_ as its third argument.
		 */
		public static final RegistryObject<MenuType<ContainerBlanketLoom>> BLANKET_LOOM = MENUS.register("blanket_loom", () -> new MenuType<>((id, inv) -> new ContainerBlanketLoom(id, inv, ContainerLevelAccess.f_39287_), FeatureFlags.f_244377_));
	}

	public static class LootModifiers
	{
		private static final DeferredRegister<Codec<? extends IGlobalLootModifier>> MODIFIERS = DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "multibeds");
		/**
		 * Created from a registry key rather than from a Forge registry object, and typed on
		 * LootItemConditionType.
		 */
		private static final DeferredRegister<LootItemConditionType> CONDITIONS = DeferredRegister.create(Registries.f_256976_, "multibeds");
		/**
		 * Both suppliers return static fields of the loot classes instead of creating new objects.
		 */
		public static final RegistryObject<Codec<BannerLootHandler>> BANNER_EMBROIDERY = MODIFIERS.register("banner_embroidery", () -> BannerLootHandler.CODEC);
		public static final RegistryObject<LootItemConditionType> BANNER = CONDITIONS.register("banner", () -> BannerLootCondition.LOOT_CONDITION_TYPE);
	}
}
