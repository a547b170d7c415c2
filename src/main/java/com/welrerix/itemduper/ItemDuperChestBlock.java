/*
 * Provides the duplicating chest block. Each placed block gets an ItemDuperChestBlockEntity, and
 * the block hands out that entity's static tick only when world.method_8608() is false. Using the
 * block opens the entity's menu, and the stored stacks spill out when the block at the position
 * becomes a different block.
 */
package com.welrerix.itemduper;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

public class ItemDuperChestBlock extends class_2237 {
    public static final MapCodec<ItemDuperChestBlock> CODEC = method_54094(ItemDuperChestBlock::new);

    public ItemDuperChestBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new ItemDuperChestBlockEntity(pos, state);
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // No ticker is returned when method_8608() is true, so duping and overflow only run where
        // it is false; tick repeats the same check.
        if (world.method_8608()) {
            return null;
        }

        // method_31618 compares the requested type with the mod's registered chest type before
        // handing out ItemDuperChestBlockEntity::tick.
        return method_31618(type, ItemDuperMod.ITEM_DUPER_CHEST_BLOCK_ENTITY, ItemDuperChestBlockEntity::tick);
    }

    @Override
    protected class_1269 method_55766(
        class_2680 state,
        class_1937 world,
        class_2338 pos,
        class_1657 player,
        class_3965 hit
    ) {
        // The menu opens only when method_8608() is false and the entity at pos is a class_3908,
        // yet field_5812 is returned in every case.
        if (!world.method_8608() && world.method_8321(pos) instanceof class_3908 factory) {
            player.method_17355(factory);
        }

        return class_1269.field_5812;
    }

    @Override
    protected void method_66388(class_2680 state, class_3218 world, class_2338 pos, boolean moved) {
        // Items drop only when the new state's block differs from this one, so a state change that
        // keeps the same block keeps the contents. super runs afterwards, once the entity has been
        // emptied.
        if (!state.method_27852(world.method_8320(pos).method_26204())
            && world.method_8321(pos) instanceof ItemDuperChestBlockEntity chest) {
            chest.dropContents(world, pos);
        }

        super.method_66388(state, world, pos, moved);
    }
}
