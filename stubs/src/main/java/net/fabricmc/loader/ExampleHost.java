// The example host: loads the mod as Fabric Loader would, then plays its jobs on the stand-in server.
package net.fabricmc.loader;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1657;
import net.minecraft.class_1707;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public final class ExampleHost {
    /**
     * Matches only the first entrypoint written as a plain string in the main array, unlike Fabric
     * Loader, which runs every main entrypoint listed, including those given as objects.
     */
    private static final Pattern MAIN_ENTRYPOINT = Pattern.compile("\"main\"\\s*:\\s*\\[\\s*\"([^\"]+)\"");
    private static boolean loaded;

    private ExampleHost() {
    }

    /** Finds the main entrypoint in fabric.mod.json on the class path and initializes it, once per JVM. */
    public static synchronized void loadMod() throws IOException, ReflectiveOperationException {
        if (loaded) {
            return;
        }
        // getResourceAsStream yields a single fabric.mod.json, the first one the class loader
        // finds, so only one mod loads, unlike Fabric Loader, which loads every mod it discovers.
        try (InputStream json = ExampleHost.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
            if (json == null) {
                throw new IOException("no fabric.mod.json on the class path");
            }
            Matcher main = MAIN_ENTRYPOINT.matcher(new String(json.readAllBytes(), StandardCharsets.UTF_8));
            if (!main.find()) {
                throw new IOException("fabric.mod.json names no main entrypoint");
            }
            ((ModInitializer) Class.forName(main.group(1)).getDeclaredConstructor().newInstance()).onInitialize();
        }
        loaded = true;
    }

    /** Arguments: power ticks count... */
    public static void main(String[] args) throws Exception {
        loadMod();
        List<class_2960> blocks = modIds(class_7923.field_41175);
        List<class_2960> items = modIds(class_7923.field_41178);
        System.out.println("blocks: " + blocks);
        System.out.println("items: " + items);
        System.out.println("block entity types: " + modIds(class_7923.field_41181));
        System.out.println("functional blocks group: " + ItemGroupEvents.entries(class_7706.field_40197));

        class_3218 world = new class_3218();
        MinecraftServer server = new MinecraftServer(world);
        String[] paths = {"item_duper_chest", "pole", "item_duper"};
        class_2338 chestPos = new class_2338(0, 64, 0);
        class_2338[] row = {chestPos, chestPos.method_10069(1, 0, 0), chestPos.method_10069(2, 0, 0)};
        for (int i = 0; i < row.length; i++) {
            world.method_8501(row[i], block(paths[i]));
        }
        world.setReceivedPower(row[2], Integer.parseInt(args[0]));

        class_1657 player = new class_1657(0.5D, 64.0D, 1.5D);
        System.out.println("use: " + world.method_8320(chestPos).use(world, chestPos, player));
        class_1707 menu = (class_1707) player.menu;
        System.out.println("menu: " + player.menuTitle + ", 9x" + menu.rows + " over " + menu.inventory.method_5439() + " slots");
        for (int i = 2; i < args.length; i++) {
            class_1792 item = class_7923.field_41178.entries.get(items.get((i - 2) % items.size()));
            menu.inventory.method_5447(i - 2, new class_1799(item, Integer.parseInt(args[i])));
        }

        for (int tick = Integer.parseInt(args[1]); tick > 0; tick--) {
            server.tick();
        }

        if (world.method_8321(chestPos) == menu.inventory) {
            for (int slot = 0; slot < menu.inventory.method_5439(); slot++) {
                if (!menu.inventory.method_5438(slot).method_7960()) {
                    System.out.println("chest slot " + slot + ": " + menu.inventory.method_5438(slot));
                }
            }
        } else {
            System.out.println("the chest is gone");
        }
        world.entities.forEach(entity -> System.out.printf("item entity: %s at %.2f %.2f %.2f moving %.2f %.2f %.2f%n", entity.stack,
            entity.position.field_1352, entity.position.field_1351, entity.position.field_1350,
            entity.velocity.field_1352, entity.velocity.field_1351, entity.velocity.field_1350));
        for (int i = 0; i < row.length; i++) {
            System.out.println(paths[i] + (world.method_8320(row[i]) == block(paths[i]) ? " stands" : " is gone"));
        }
        class_2586 pole = world.method_8321(row[1]);
        System.out.println("pole SpinTicks as saved: " + (pole == null ? "no pole" : pole.save().values.get("SpinTicks")));
    }

    private static List<class_2960> modIds(class_2378<?> registry) {
        return registry.entries.keySet().stream().filter(id -> id.namespace().equals("item_duper")).toList();
    }

    private static class_2680 block(String path) {
        return class_7923.field_41175.entries.get(new class_2960("item_duper", path)).method_9564();
    }
}
