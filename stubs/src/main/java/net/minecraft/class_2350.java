// Stand-in for Minecraft's direction: the six, each beside its opposite, with their steps.
package net.minecraft;

import java.util.List;

public enum class_2350 {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final int dx;
    final int dy;
    private final int dz;

    class_2350(int dx, int dy, int dz) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    public class_2350 method_10153() {
        return values()[ordinal() ^ 1];
    }

    public int method_10148() {
        return dx;
    }

    public int method_10165() {
        return dz;
    }

    public static final class class_2353 {
        /**
         * Minecraft's horizontal type is an iterable enum constant in this order; here only a
         * list.
         */
        public static final List<class_2350> field_11062 = List.of(NORTH, EAST, SOUTH, WEST);
    }
}
