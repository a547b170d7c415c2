// Stand-in for Fabric API's item group events: one event per group key, whose listeners add items.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1792;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
    private static final Map<class_5321<?>, Event<Consumer<Entries>>> EVENTS = new HashMap<>();

    public static Event<Consumer<Entries>> modifyEntriesEvent(class_5321<?> group) {
        return EVENTS.computeIfAbsent(group, key -> new Event<>());
    }

    /** The host's part: what the listeners add to that group, in order. */
    public static List<class_1792> entries(class_5321<?> group) {
        Entries entries = new Entries();
        modifyEntriesEvent(group).listeners.forEach(listener -> listener.accept(entries));
        return entries.items;
    }

    public static final class Entries {
        private final List<class_1792> items = new ArrayList<>();

        public void method_45421(class_1792 item) {
            items.add(item);
        }
    }
}
