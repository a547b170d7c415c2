// Stand-in for Minecraft's read view: reads back what a write view kept.
package net.minecraft;

import java.util.Map;

public class class_11368 {
    public final Map<String, Object> values;

    public class_11368(class_11372 written) {
        this.values = Map.copyOf(written.values);
    }

    public int method_71424(String key, int fallback) {
        return values.get(key) instanceof Integer value ? value : fallback;
    }
}
