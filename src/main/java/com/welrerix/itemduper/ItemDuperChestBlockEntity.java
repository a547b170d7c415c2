/*
 * Holds a 27-slot inventory and adds one copy of every stored stack on a timer. This happens while
 * a pole is beside the chest and an item duper block sits two steps further out in that same
 * direction. The interval comes from redstone power at the duper, or from a fixed fast rate when
 * three redstone blocks surround it. When the copies cannot all fit, the chest is replaced, its
 * stacks are thrown away from the pole, and an explosion is queued in the static
 * PENDING_EXPLOSIONS list. tickPendingExplosions counts that list down once per server tick.
 */
package com.welrerix.itemduper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1707;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3908;
import net.minecraft.server.MinecraftServer;

public class ItemDuperChestBlockEntity extends class_2586 implements class_1263, class_3908 {
    private static final int SIZE = 27;
    /**
     * The countdown loses 1 per tickPendingExplosions call, so starting at 10 the blast happens on
     * the tenth call after queuing.
     */
    private static final int EXPLOSION_DELAY_TICKS = 10;
    /**
     * With at least this many class_2246.field_10002 blocks in the 3x3x3 cube around the duper,
     * duping happens every OVERDRIVE_DUPE_TICKS ticks whatever the redstone power.
     */
    private static final int OVERDRIVE_REDSTONE_BLOCKS = 3;
    private static final int OVERDRIVE_DUPE_TICKS = 3;
    private static final float EXPLOSION_RADIUS = 5.0F;
    private static final double SPIT_SPEED = 1.4D;
    /**
     * Static, so it is shared by every chest in every world; each entry keeps its own world to
     * explode in.
     */
    private static final List<PendingExplosion> PENDING_EXPLOSIONS = new ArrayList<>();

    private final class_2371<class_1799> stacks = class_2371.method_10213(SIZE, class_1799.field_8037);
    /**
     * Counts ticks toward the next dupe. It is reset whenever the setup is incomplete or
     * unpowered, so breaking the setup restarts the wait. It is not written in method_11007, so it
     * starts at 0 after a reload.
     */
    private int tickCounter;

    public ItemDuperChestBlockEntity(class_2338 pos, class_2680 state) {
        super(ItemDuperMod.ITEM_DUPER_CHEST_BLOCK_ENTITY, pos, state);
    }

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, ItemDuperChestBlockEntity chest) {
        if (world.method_8608()) {
            return;
        }

        class_2350 poleDirection = chest.findPoleDirection();
        if (poleDirection == null) {
            chest.tickCounter = 0;
            return;
        }

        class_2338 itemDuperPos = chest.findItemDuperBehindPole(poleDirection);
        if (itemDuperPos == null) {
            chest.tickCounter = 0;
            return;
        }

        // Overdrive is checked first and wins over the redstone level read at the duper's
        // position.
        int dupeTicks = chest.hasOverdriveRedstoneBlocks(itemDuperPos)
            ? OVERDRIVE_DUPE_TICKS
            : getDupeTicks(world.method_49804(itemDuperPos));
        if (dupeTicks <= 0) {
            chest.tickCounter = 0;
            return;
        }

        chest.tickCounter++;
        // With dupeTicks 3, the counter reaches 3 on the third call, so a dupe runs every third
        // tick; power 11 gives 20 and a dupe every 20 ticks.
        if (chest.tickCounter < dupeTicks) {
            return;
        }

        chest.tickCounter = 0;
        // A false result means some copy did not fit, and the slots were already restored from the
        // backup, so the overflow throws out the pre-dupe contents.
        if (!chest.duplicateStoredItems()) {
            chest.overflowAndExplode(world, pos, poleDirection);
        }
    }

    public static void tickPendingExplosions(MinecraftServer server) {
        // Walking backwards lets remove(i) drop an entry without shifting any entry not yet
        // visited.
        for (int i = PENDING_EXPLOSIONS.size() - 1; i >= 0; i--) {
            PendingExplosion explosion = PENDING_EXPLOSIONS.get(i);
            explosion.ticks--;
            if (explosion.ticks <= 0) {
                // The blast is centred in the block at radius 5 with a null first argument.
                explosion.world.method_8437(
                    null,
                    explosion.pos.method_10263() + 0.5D,
                    explosion.pos.method_10264() + 0.5D,
                    explosion.pos.method_10260() + 0.5D,
                    EXPLOSION_RADIUS,
                    class_1937.class_7867.field_40889
                );
                PENDING_EXPLOSIONS.remove(i);
            }
        }
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470("Item Duper Chest");
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return class_1707.method_19245(syncId, playerInventory, this);
    }

    @Override
    public int method_5439() {
        return stacks.size();
    }

    @Override
    public boolean method_5442() {
        for (class_1799 stack : stacks) {
            if (!stack.method_7960()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return stacks.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        // The chest is marked changed only when something was actually taken.
        class_1799 result = class_1262.method_5430(stacks, slot, amount);
        if (!result.method_7960()) {
            method_5431();
        }

        return result;
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 result = class_1262.method_5428(stacks, slot);
        if (!result.method_7960()) {
            method_5431();
        }

        return result;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        stacks.set(slot, stack);
        // stack is the very object just stored, so clamping it to method_58350(stack) trims the
        // slot's contents in place.
        if (stack.method_7947() > method_58350(stack)) {
            stack.method_7939(method_58350(stack));
        }

        method_5431();
    }

    @Override
    public boolean method_5443(class_1657 player) {
        // The inventory stays usable only while this exact entity is still registered at its
        // position and the player's distance value from the block centre is at most 64.0.
        if (field_11863 == null || field_11863.method_8321(field_11867) != this) {
            return false;
        }

        return player.method_5649(
            field_11867.method_10263() + 0.5D,
            field_11867.method_10264() + 0.5D,
            field_11867.method_10260() + 0.5D
        ) <= 64.0D;
    }

    @Override
    public void method_5448() {
        stacks.clear();
        method_5431();
    }

    @Override
    protected void method_11014(class_11368 view) {
        super.method_11014(view);
        class_1262.method_5429(view, stacks);
    }

    @Override
    protected void method_11007(class_11372 view) {
        super.method_11007(view);
        class_1262.method_5426(view, stacks);
    }

    public void dropContents(class_1937 world, class_2338 pos) {
        for (class_1799 stack : stacks) {
            if (!stack.method_7960()) {
                // Copies are dropped and the slots cleared afterwards, so the entity ends empty
                // and a second call drops nothing.
                class_2248.method_9577(world, pos, stack.method_7972());
            }
        }

        method_5448();
    }

    private boolean duplicateStoredItems() {
        // Copies are taken before any insertion, so stacks created during this pass are not copied
        // again in the same pass. An empty chest returns true and never overflows.
        List<class_1799> copies = new ArrayList<>();
        for (class_1799 stack : stacks) {
            if (!stack.method_7960()) {
                copies.add(stack.method_7972());
            }
        }

        if (copies.isEmpty()) {
            return true;
        }

        // Keep a snapshot so a failed duplication leaves the contents unchanged.
        class_2371<class_1799> backup = class_2371.method_10213(stacks.size(), class_1799.field_8037);
        for (int slot = 0; slot < stacks.size(); slot++) {
            backup.set(slot, stacks.get(slot).method_7972());
        }

        for (class_1799 copy : copies) {
            // Example: 40 of an item with a limit of 64 yields a copy of 40. insertFully tops the
            // original slot up to 64 with 24 of them, then puts the remaining 16 into the first
            // empty slot.
            if (!insertFully(copy.method_7972())) {
                // insertFully may already have placed part of a copy, so every slot is put back
                // from the backup, not just the failed one.
                for (int slot = 0; slot < backup.size(); slot++) {
                    stacks.set(slot, backup.get(slot));
                }

                return false;
            }
        }

        method_5431();
        return true;
    }

    /**
     * The first pass merges into non-empty stacks that method_31577 accepts, each up to its
     * method_7914 limit. The second pass fills empty slots with pieces of at most that limit. It
     * returns whether everything was placed and leaves partial placements in the slots.
     */
    private boolean insertFully(class_1799 incoming) {
        for (int slot = 0; slot < stacks.size() && !incoming.method_7960(); slot++) {
            class_1799 current = stacks.get(slot);
            if (current.method_7960() || !class_1799.method_31577(current, incoming)) {
                continue;
            }

            int room = current.method_7914() - current.method_7947();
            if (room > 0) {
                int moved = Math.min(room, incoming.method_7947());
                current.method_7933(moved);
                incoming.method_7934(moved);
            }
        }

        for (int slot = 0; slot < stacks.size() && !incoming.method_7960(); slot++) {
            if (!stacks.get(slot).method_7960()) {
                continue;
            }

            class_1799 placed = incoming.method_7972();
            // Example: 100 incoming with a limit of 64 and no matching stacks puts 64 in the first
            // empty slot and 36 in the next.
            placed.method_7939(Math.min(placed.method_7914(), incoming.method_7947()));
            stacks.set(slot, placed);
            incoming.method_7934(placed.method_7947());
        }

        return incoming.method_7960();
    }

    private void overflowAndExplode(class_1937 world, class_2338 pos, class_2350 poleDirection) {
        if (!(world instanceof class_3218 serverWorld)) {
            return;
        }

        // Items are thrown away from the pole. The spawn point is offset 0.65 along that
        // direction's X and Z and raised 0.75 from the point method_24953 gives for pos.
        class_2350 spitDirection = poleDirection.method_10153();
        class_243 spawn = class_243.method_24953(pos).method_1031(spitDirection.method_10148() * 0.65D, 0.75D, spitDirection.method_10165() * 0.65D);
        List<class_1799> overflowStacks = new ArrayList<>();
        for (class_1799 stack : stacks) {
            if (!stack.method_7960()) {
                overflowStacks.add(stack.method_7972());
            }
        }

        // The slots are cleared before the block is replaced. If the block's replacement hook runs
        // for this change, dropContents then finds nothing, so items are not released twice.
        method_5448();
        world.method_8501(pos, class_2246.field_10124.method_9564());

        for (class_1799 stack : overflowStacks) {
            class_1542 entity = new class_1542(world, spawn.field_1352, spawn.field_1351, spawn.field_1350, stack);
            // Each stack leaves at 1.4 along the spit direction and 0.6 upward.
            entity.method_18800(spitDirection.method_10148() * SPIT_SPEED, 0.6D, spitDirection.method_10165() * SPIT_SPEED);
            world.method_8649(entity);
        }

        // The world is the class_3218 checked above, so the queued explosion can run later without
        // the chest entity.
        PENDING_EXPLOSIONS.add(new PendingExplosion(serverWorld, pos.method_10062(), EXPLOSION_DELAY_TICKS));
    }

    // Stronger redstone signals dupe more often; zero power disables duping.
    private static int getDupeTicks(int redstonePower) {
        // Zero or negative power returns 0, which tick treats as disabled. Power 1 gives (12-1)*20
        // = 220 ticks, power 11 gives 20 ticks, and 12 to 14 are floored to 1 second, or 20 ticks.
        // Power 15 or more gives 10 ticks.
        if (redstonePower <= 0) {
            return 0;
        }

        if (redstonePower >= 15) {
            return 10;
        }

        int seconds = Math.max(1, 12 - redstonePower);
        return seconds * 20;
    }

    private class_2350 findPoleDirection() {
        if (field_11863 == null) {
            return null;
        }

        // Directions are tried in the order of class_2353.field_11062, and the first one holding a
        // pole wins.
        for (class_2350 direction : class_2350.class_2353.field_11062) {
            if (field_11863.method_8320(field_11867.method_10093(direction)).method_27852(ItemDuperMod.POLE_BLOCK)) {
                return direction;
            }
        }

        return null;
    }

    private class_2338 findItemDuperBehindPole(class_2350 poleDirection) {
        if (field_11863 == null) {
            return null;
        }

        // The duper must sit exactly two steps out in the pole's direction, with the pole in
        // between.
        class_2338 itemDuperPos = field_11867.method_10093(poleDirection).method_10093(poleDirection);
        return field_11863.method_8320(itemDuperPos).method_27852(ItemDuperMod.ITEM_DUPER_BLOCK) ? itemDuperPos : null;
    }

    private boolean hasOverdriveRedstoneBlocks(class_2338 itemDuperPos) {
        if (field_11863 == null) {
            return false;
        }

        int found = 0;
        // Covers the 27 positions of the cube around the duper but skips the duper itself, and
        // stops as soon as the third match is found.
        for (class_2338 checkPos : class_2338.method_10097(itemDuperPos.method_10069(-1, -1, -1), itemDuperPos.method_10069(1, 1, 1))) {
            if (checkPos.equals(itemDuperPos) || !field_11863.method_8320(checkPos).method_27852(class_2246.field_10002)) {
                continue;
            }

            found++;
            if (found >= OVERDRIVE_REDSTONE_BLOCKS) {
                return true;
            }
        }

        return false;
    }

    /**
     * Holds a queued blast: the fixed world and position plus a tick count lowered by
     * tickPendingExplosions.
     */
    private static class PendingExplosion {
        private final class_3218 world;
        private final class_2338 pos;
        private int ticks;

        private PendingExplosion(class_3218 world, class_2338 pos, int ticks) {
            this.world = world;
            this.pos = pos;
            this.ticks = ticks;
        }
    }
}
