// Stand-in for Minecraft's block: one default state, item drops and the codec of a block type.
package net.minecraft;

import java.util.function.Function;

import com.mojang.serialization.MapCodec;

public class class_2248 extends class_4970 {
    private final class_2680 defaultState = new class_2680(this);

    public class_2248(class_2251 settings) {
        super(settings);
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
        class_243 centre = class_243.method_24953(pos);
        // Fixed centre, no checks; Minecraft jitters the spot, skipping clients and empty stacks.
        world.method_8649(new class_1542(world, centre.field_1352, centre.field_1351, centre.field_1350, stack));
    }

    public static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> constructor) {
        return new MapCodec<>() {
        };
    }
}
