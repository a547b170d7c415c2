/*
 * Provides the pole block that a duper chest looks for next to itself. Each placed pole gets a
 * PoleBlockEntity. Unlike the chest block, it hands out its ticker without checking method_8608().
 */
package com.welrerix.itemduper;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

public class PoleBlock extends class_2237 {
    public static final MapCodec<PoleBlock> CODEC = method_54094(PoleBlock::new);

    public PoleBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new PoleBlockEntity(pos, state);
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // The ticker is given only when the requested type matches POLE_BLOCK_ENTITY.
        return method_31618(type, ItemDuperMod.POLE_BLOCK_ENTITY, PoleBlockEntity::tick);
    }
}
