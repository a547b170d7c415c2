/*
 * Keeps a spin angle for each placed pole, advances it on every tick, and saves and loads it under
 * the key "SpinTicks".
 */
package com.welrerix.itemduper;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public class PoleBlockEntity extends class_2586 {
    private int spinTicks;

    public PoleBlockEntity(class_2338 pos, class_2680 state) {
        super(ItemDuperMod.POLE_BLOCK_ENTITY, pos, state);
    }

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, PoleBlockEntity pole) {
        // The value wraps at 360, so 356 becomes 0. It stays within 0 to 356 in steps of 4, making
        // a full turn every 90 ticks.
        pole.spinTicks = (pole.spinTicks + 4) % 360;
    }

    public int spinTicks() {
        return spinTicks;
    }

    @Override
    protected void method_11014(class_11368 view) {
        super.method_11014(view);
        // A missing key gives 0, so a newly loaded pole starts its spin from zero.
        spinTicks = view.method_71424("SpinTicks", 0);
    }

    @Override
    protected void method_11007(class_11372 view) {
        super.method_11007(view);
        view.method_71465("SpinTicks", spinTicks);
    }
}
