// Stand-in for Minecraft's inventory helpers.
package net.minecraft;

import java.util.List;

public final class class_1262 {
    private static final String ITEMS = "Items";

    /** Splits off up to amount from the slot; the rest stays. */
    public static class_1799 method_5430(List<class_1799> stacks, int slot, int amount) {
        if (slot < 0 || slot >= stacks.size() || stacks.get(slot).method_7960() || amount <= 0) {
            return class_1799.field_8037;
        }
        class_1799 stack = stacks.get(slot);
        class_1799 part = stack.method_7972();
        part.method_7939(Math.min(amount, stack.method_7947()));
        stack.method_7934(part.method_7947());
        return part;
    }

    public static class_1799 method_5428(List<class_1799> stacks, int slot) {
        return slot >= 0 && slot < stacks.size() ? stacks.set(slot, class_1799.field_8037) : class_1799.field_8037;
    }

    public static void method_5426(class_11372 view, class_2371<class_1799> stacks) {
        // Keeps copies of every stack, empty ones too, as one list; Minecraft writes only
        // non-empty stacks, each with its slot.
        view.values.put(ITEMS, stacks.stream().map(class_1799::method_7972).toList());
    }

    public static void method_5429(class_11368 view, class_2371<class_1799> stacks) {
        if (view.values.get(ITEMS) instanceof List<?> saved) {
            for (int slot = 0; slot < saved.size() && slot < stacks.size(); slot++) {
                stacks.set(slot, ((class_1799) saved.get(slot)).method_7972());
            }
        }
    }
}
