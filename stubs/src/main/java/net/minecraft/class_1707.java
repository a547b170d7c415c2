// Stand-in for Minecraft's chest menu: rows of nine slots over an inventory.
package net.minecraft;

public class class_1707 extends class_1703 {
    public final int rows;
    public final class_1263 inventory;

    private class_1707(int rows, class_1263 inventory) {
        this.rows = rows;
        this.inventory = inventory;
    }

    public static class_1707 method_19245(int syncId, class_1661 playerInventory, class_1263 inventory) {
        return new class_1707(3, inventory);
    }
}
