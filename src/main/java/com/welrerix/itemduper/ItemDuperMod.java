/*
 * Registers the mod's three blocks, four items and two block entity types under the item_duper
 * namespace while this class's static fields are initialised. onInitialize then hooks the
 * pending-explosion countdown into the end of every server tick and adds the four items to the
 * class_7706.field_40197 tab.
 */
package com.welrerix.itemduper;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ItemDuperMod implements ModInitializer {
    public static final String MOD_ID = "item_duper";

    /**
     * The same key is given to the block settings through method_63500 and to registerBlock, so
     * both get the same path string.
     */
    public static final class_2248 ITEM_DUPER_BLOCK = registerBlock(
        "item_duper",
        new class_2248(class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_15983)
            .method_9629(3.0F, 6.0F)
            .method_29292()
            .method_63500(blockKey("item_duper")))
    );

    public static final ItemDuperChestBlock ITEM_DUPER_CHEST_BLOCK = registerBlock(
        "item_duper_chest",
        new ItemDuperChestBlock(class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_16005)
            .method_9629(3.0F, 6.0F)
            .method_29292()
            .method_63500(blockKey("item_duper_chest")))
    );

    /**
     * Static fields are initialised top to bottom, so the blocks must be declared before the items
     * and block entity types that take them.
     */
    public static final PoleBlock POLE_BLOCK = registerBlock(
        "pole",
        new PoleBlock(class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_16020)
            .method_9629(3.0F, 6.0F)
            .method_29292()
            .method_63500(blockKey("pole")))
    );

    public static final class_1792 ITEM_DUPER = registerItem(
        "item_duper",
        new class_1747(ITEM_DUPER_BLOCK, new class_1792.class_1793().method_63686(itemKey("item_duper")))
    );

    /**
     * Unlike the other three items, this one places no block.
     */
    public static final class_1792 UNFINISHED_ITEM_DUPER = registerItem(
        "unfinished_item_duper",
        new class_1792(new class_1792.class_1793().method_63686(itemKey("unfinished_item_duper")))
    );

    public static final class_1792 ITEM_DUPER_CHEST = registerItem(
        "item_duper_chest",
        new class_1747(ITEM_DUPER_CHEST_BLOCK, new class_1792.class_1793().method_63686(itemKey("item_duper_chest")))
    );

    public static final class_1792 POLE = registerItem(
        "pole",
        new class_1747(POLE_BLOCK, new class_1792.class_1793().method_63686(itemKey("pole")))
    );

    /**
     * Built from ITEM_DUPER_CHEST_BLOCK, so this type is valid only for chests of that block. Both
     * chest classes read it when constructing entities.
     */
    public static final class_2591<ItemDuperChestBlockEntity> ITEM_DUPER_CHEST_BLOCK_ENTITY = class_2378.method_10230(
        class_7923.field_41181,
        id("item_duper_chest"),
        FabricBlockEntityTypeBuilder.create(ItemDuperChestBlockEntity::new, ITEM_DUPER_CHEST_BLOCK).build()
    );

    public static final class_2591<PoleBlockEntity> POLE_BLOCK_ENTITY = class_2378.method_10230(
        class_7923.field_41181,
        id("pole"),
        FabricBlockEntityTypeBuilder.create(PoleBlockEntity::new, POLE_BLOCK).build()
    );

    @Override
    public void onInitialize() {
        // tickPendingExplosions runs once at the end of every server tick, which is what gives
        // EXPLOSION_DELAY_TICKS its unit.
        ServerTickEvents.END_SERVER_TICK.register(ItemDuperChestBlockEntity::tickPendingExplosions);

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> {
            entries.method_45421(ITEM_DUPER);
            entries.method_45421(UNFINISHED_ITEM_DUPER);
            entries.method_45421(ITEM_DUPER_CHEST);
            entries.method_45421(POLE);
        });
    }

    /**
     * Every block, item and block entity path is placed under the MOD_ID namespace.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    private static class_5321<class_2248> blockKey(String path) {
        return class_5321.method_29179(class_7924.field_41254, id(path));
    }

    private static class_5321<class_1792> itemKey(String path) {
        return class_5321.method_29179(class_7924.field_41197, id(path));
    }

    /**
     * Registers the block under its key and returns it with its own type, so typed fields like
     * ITEM_DUPER_CHEST_BLOCK need no cast.
     */
    private static <T extends class_2248> T registerBlock(String path, T block) {
        return class_2378.method_39197(class_7923.field_41175, blockKey(path), block);
    }

    private static class_1792 registerItem(String path, class_1792 item) {
        return class_2378.method_39197(class_7923.field_41178, itemKey(path), item);
    }
}
