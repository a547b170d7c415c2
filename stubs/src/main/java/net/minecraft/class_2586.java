// Stand-in for Minecraft's block entity: its type, world and position, saved and loaded through views.
package net.minecraft;

public class class_2586 {
    final class_2591<?> type;
    protected class_1937 field_11863;
    protected final class_2338 field_11867;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos;
    }

    protected void method_11014(class_11368 view) {
    }

    protected void method_11007(class_11372 view) {
    }

    /** Marks it changed: the stand-in saves only when the host asks, so there is nothing to mark. */
    public void method_5431() {
    }

    /** The host's part: what this entity writes when it is saved. */
    public final class_11372 save() {
        class_11372 view = new class_11372();
        method_11007(view);
        return view;
    }

    /** The host's part: reads what was saved into this entity. */
    public final void load(class_11368 view) {
        method_11014(view);
    }
}
