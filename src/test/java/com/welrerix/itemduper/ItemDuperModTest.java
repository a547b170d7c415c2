package com.welrerix.itemduper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.ExampleHost;
import net.minecraft.class_11368;
import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1707;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ItemDuperModTest {
    /**
     * Every row starts at this chest position, and row() builds outward from it along one side.
     */
    private static final class_2338 CHEST = new class_2338(0, 64, 0);

    private final class_3218 world = new class_3218();
    private final MinecraftServer server = new MinecraftServer(world);

    @BeforeAll
    static void loadMod() throws Exception {
        // loadMod returns at once after its first call, so the mod registers its blocks once per
        // JVM and every test sees the same registries.
        ExampleHost.loadMod();
    }

    /** Places a chest at CHEST, a pole on the given side and an item duper beyond it receiving power. */
    private static ItemDuperChestBlockEntity row(class_1937 world, class_2350 side, int power) {
        world.method_8501(CHEST, ItemDuperMod.ITEM_DUPER_CHEST_BLOCK.method_9564());
        class_2338 pole = CHEST.method_10093(side);
        world.method_8501(pole, ItemDuperMod.POLE_BLOCK.method_9564());
        world.method_8501(pole.method_10093(side), ItemDuperMod.ITEM_DUPER_BLOCK.method_9564());
        world.setReceivedPower(pole.method_10093(side), power);
        return (ItemDuperChestBlockEntity) world.method_8321(CHEST);
    }

    private static class_1799 poles(int count) {
        return new class_1799(ItemDuperMod.POLE, count);
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
    }

    /** Ticks a fresh row with one item until it doubles; -1 when it has not within 300 ticks. */
    private static int ticksToDouble(int power, int redstoneBlocks) {
        // A fresh test instance gives each measurement its own world and server, so one call's
        // blocks cannot affect the next.
        ItemDuperModTest test = new ItemDuperModTest();
        ItemDuperChestBlockEntity chest = row(test.world, class_2350.EAST, power);
        class_2338 duper = CHEST.method_10069(2, 0, 0);
        for (int i = 0; i < redstoneBlocks; i++) {
            // With i running 0, 1, 2 the redstone blocks land at x 1, 2, 3, y 65, z 1: a line one
            // block up and one block south, centred on the duper's column.
            test.world.method_8501(duper.method_10069(-1 + i, 1, 1), class_2246.field_10002.method_9564());
        }
        chest.method_5447(0, poles(1));
        for (int tick = 1; tick <= 300; tick++) {
            test.tick(1);
            // The first tick on which the single pole is no longer one is the tick the duper
            // fired; at power 15 that is tick 10.
            if (chest.method_5438(0).method_7947() != 1) {
                return tick;
            }
        }
        return -1;
    }

    @Test
    void loadingRegistersTheBlocksItemsAndTypesAndFillsTheGroup() {
        // The expected strings fix the order of registration as well as the ids;
        // unfinished_item_duper is an item with no block or block entity type.
        assertEquals("[item_duper:item_duper, item_duper:item_duper_chest, item_duper:pole]", class_7923.field_41175.entries.keySet().toString());
        String items = "[item_duper:item_duper, item_duper:unfinished_item_duper, item_duper:item_duper_chest, item_duper:pole]";
        assertEquals(items, class_7923.field_41178.entries.keySet().toString());
        assertEquals(items, ItemGroupEvents.entries(class_7706.field_40197).toString());
        assertEquals("[item_duper:item_duper_chest, item_duper:pole]", class_7923.field_41181.entries.keySet().toString());
    }

    @Test
    void usingTheChestOpensItsMenuOnTheServerOnly() {
        ItemDuperChestBlockEntity chest = row(world, class_2350.EAST, 0);
        class_1657 player = new class_1657(0.5D, 64.0D, 1.5D);
        // Using the chest reports success on both sides, but only the server world opens a menu,
        // as the null client menu below shows.
        assertEquals(class_1269.field_5812, world.method_8320(CHEST).use(world, CHEST, player));
        assertEquals("Item Duper Chest", player.menuTitle.toString());
        assertEquals(3, ((class_1707) player.menu).rows);
        assertSame(chest, ((class_1707) player.menu).inventory);

        class_1937 client = new class_1937(true);
        row(client, class_2350.EAST, 0);
        class_1657 clientPlayer = new class_1657(0.5D, 64.0D, 1.5D);
        assertEquals(class_1269.field_5812, client.method_8320(CHEST).use(client, CHEST, clientPlayer));
        assertNull(clientPlayer.menu);
    }

    @Test
    void theChestIsAnInventoryOf27SlotsUsableWithin8Blocks() {
        ItemDuperChestBlockEntity chest = row(world, class_2350.EAST, 0);
        chest.method_5447(0, poles(100));
        assertEquals(64, chest.method_5438(0).method_7947());
        assertEquals(10, chest.method_5434(0, 10).method_7947());
        assertEquals(54, chest.method_5441(0).method_7947());
        assertTrue(chest.method_5442());
        chest.method_5447(26, poles(1));
        assertFalse(chest.method_5442());
        chest.method_5448();
        assertTrue(chest.method_5442());
        assertEquals(27, chest.method_5439());

        // The chest centre is (0.5, 64.5, 0.5), so z 8.5 is exactly 8 blocks away, a squared
        // distance of 64, and passes; z 8.6 gives 8.1 squared, 65.61, and fails.
        assertTrue(chest.method_5443(new class_1657(0.5D, 64.5D, 8.5D)));
        assertFalse(chest.method_5443(new class_1657(0.5D, 64.5D, 8.6D)));
        world.method_8501(CHEST, class_2246.field_10002.method_9564());
        assertFalse(chest.method_5443(new class_1657(0.5D, 64.5D, 1.5D)));
    }

    @Test
    void theChestsStacksAndThePolesSpinSurviveSavingAndLoading() {
        ItemDuperChestBlockEntity chest = row(world, class_2350.EAST, 0);
        chest.method_5447(3, poles(7));
        // Five ticks at power 0 still turn the pole by 4 each, which is why the loaded pole
        // expects 20.
        tick(5);
        // A fresh entity from the registered factory is filled from a read view over the old
        // chest's write view, as a reload would.
        ItemDuperChestBlockEntity loadedChest = ItemDuperMod.ITEM_DUPER_CHEST_BLOCK_ENTITY.factory().apply(CHEST, world.method_8320(CHEST));
        loadedChest.load(new class_11368(chest.save()));
        assertEquals("7 item_duper:pole", loadedChest.method_5438(3).toString());

        class_2338 polePos = CHEST.method_10093(class_2350.EAST);
        PoleBlockEntity loadedPole = ItemDuperMod.POLE_BLOCK_ENTITY.factory().apply(polePos, world.method_8320(polePos));
        loadedPole.load(new class_11368(world.method_8321(polePos).save()));
        assertEquals(20, loadedPole.spinTicks());
    }

    @Test
    void replacingTheChestDropsItsContents() {
        ItemDuperChestBlockEntity chest = row(world, class_2350.EAST, 0);
        chest.method_5447(4, poles(9));
        world.method_8501(CHEST, class_2246.field_10002.method_9564());
        assertEquals("9 item_duper:pole", world.entities.get(0).stack.toString());
        assertEquals(1, world.entities.size());
        assertTrue(chest.method_5442());
    }

    @Test
    void aPoweredRowDoublesEveryStackOncePerInterval() {
        // At power 15 the interval is 10 ticks, so 20 ticks double twice: 10 to 20 to 40, and 3 to
        // 6 to 12.
        ItemDuperChestBlockEntity chest = row(world, class_2350.WEST, 15);
        chest.method_5447(0, poles(10));
        chest.method_5447(1, new class_1799(ItemDuperMod.ITEM_DUPER, 3));
        tick(20);
        assertEquals(40, chest.method_5438(0).method_7947());
        assertEquals(12, chest.method_5438(1).method_7947());
    }

    @Test
    void theIntervalFollowsThePowerUnlessThreeRedstoneBlocksOverdriveIt() {
        // Measured pairs: power 0 never doubles, 1 takes 220 ticks, 12 takes 20 and 15 takes 10.
        // Three redstone blocks at power 0 take 3, while two are not enough.
        assertEquals(-1, ticksToDouble(0, 0));
        assertEquals(220, ticksToDouble(1, 0));
        assertEquals(20, ticksToDouble(12, 0));
        assertEquals(10, ticksToDouble(15, 0));
        assertEquals(3, ticksToDouble(0, 3));
        assertEquals(-1, ticksToDouble(0, 2));
    }

    @Test
    void aMissingPoleDuperOrPowerResetsTheCount() {
        ItemDuperChestBlockEntity chest = row(world, class_2350.EAST, 15);
        chest.method_5447(0, poles(1));
        class_2338 duper = CHEST.method_10069(2, 0, 0);
        List<Runnable> breakings = List.of(
            () -> world.method_8501(CHEST.method_10069(1, 0, 0), class_2246.field_10124.method_9564()),
            () -> world.method_8501(duper, class_2246.field_10124.method_9564()),
            () -> world.setReceivedPower(duper, 0));
        // Each part is broken one tick short of the 10-tick interval, left broken for one tick,
        // then rebuilt. If the count survived a break, the pole would double long before the final
        // check.
        for (Runnable breaking : breakings) {
            tick(9);
            breaking.run();
            tick(1);
            row(world, class_2350.EAST, 15);
        }
        tick(9);
        // Nine ticks after the last rebuild the stack is still 1 and the tenth doubles it, so
        // counting restarted from zero.
        assertEquals(1, chest.method_5438(0).method_7947());
        tick(1);
        assertEquals(2, chest.method_5438(0).method_7947());
    }

    @Test
    void theFirstPoleInNorthEastSouthWestOrderIsTheOneUsed() {
        ItemDuperChestBlockEntity chest = row(world, class_2350.EAST, 15);
        chest.method_5447(0, poles(1));
        // The north pole has no duper beyond it. Because north is checked first it is chosen, and
        // 30 ticks, three intervals, leave the stack unchanged.
        world.method_8501(CHEST.method_10093(class_2350.NORTH), ItemDuperMod.POLE_BLOCK.method_9564());
        tick(30);
        assertEquals(1, chest.method_5438(0).method_7947());
    }

    @Test
    void anOverflowThrowsTheStoredStacksOutAwayFromThePoleAndExplodesOnTheTenthTick() {
        ItemDuperChestBlockEntity chest = row(world, class_2350.EAST, 15);
        List<String> stored = new ArrayList<>();
        for (int slot = 0; slot < 14; slot++) {
            // Thirteen full slots plus 50 make 882 poles, which would double to 1764, more than
            // the 27 × 64 = 1728 the chest holds.
            chest.method_5447(slot, poles(slot == 13 ? 50 : 64));
            stored.add(chest.method_5438(slot).toString());
        }
        tick(10);
        assertTrue(world.method_8320(CHEST).method_27852(class_2246.field_10124));
        assertEquals(stored, world.entities.stream().map(entity -> entity.stack.toString()).toList());
        class_1542 thrown = world.entities.get(0);
        // The pole is east, at positive x, so both the spawn offset and the throw point toward
        // negative x.
        assertEquals(-0.15D, thrown.position.field_1352, 1e-9);
        assertEquals(-1.4D, thrown.velocity.field_1352, 1e-9);
        // Counting the overflow tick as the first, the pole and duper still stand after nine ticks
        // and are gone on the tenth.
        tick(8);
        assertTrue(world.method_8320(CHEST.method_10069(1, 0, 0)).method_27852(ItemDuperMod.POLE_BLOCK));
        tick(1);
        assertTrue(world.method_8320(CHEST.method_10069(1, 0, 0)).method_27852(class_2246.field_10124));
        assertTrue(world.method_8320(CHEST.method_10069(2, 0, 0)).method_27852(class_2246.field_10124));
    }

    @Test
    void thePoleSpinsOnBothSidesAndTheChestDupesOnlyOnTheServer() {
        // A client world is ticked directly, without a server or its end-of-tick listeners.
        class_1937 client = new class_1937(true);
        ItemDuperChestBlockEntity chest = row(client, class_2350.EAST, 15);
        chest.method_5447(0, poles(1));
        PoleBlockEntity pole = (PoleBlockEntity) client.method_8321(CHEST.method_10069(1, 0, 0));
        for (int i = 0; i < 89; i++) {
            client.tick();
        }
        // The spin grows by 4 per tick: 89 ticks give 356, and the ninetieth reaches 360 and wraps
        // to 0.
        assertEquals(356, pole.spinTicks());
        client.tick();
        assertEquals(0, pole.spinTicks());
        // Ninety ticks at power 15 would double the stack on a server, but the client chest keeps
        // its single pole.
        assertEquals(1, chest.method_5438(0).method_7947());
    }
}
