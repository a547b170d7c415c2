// Stand-in for Minecraft's player: a position and the menu it has open.
package net.minecraft;

public class class_1657 {
    private final class_243 position;
    public final class_1661 inventory = new class_1661();
    public class_2561 menuTitle;
    public class_1703 menu;

    public class_1657(double x, double y, double z) {
        this.position = new class_243(x, y, z);
    }

    public void method_17355(class_3908 factory) {
        menuTitle = factory.method_5476();
        // Always sync id 1; Minecraft's server player increments it per menu.
        menu = factory.createMenu(1, inventory, this);
    }

    public double method_5649(double x, double y, double z) {
        double dx = position.field_1352 - x;
        double dy = position.field_1351 - y;
        double dz = position.field_1350 - z;
        return dx * dx + dy * dy + dz * dz;
    }
}
