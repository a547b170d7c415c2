// Stand-in for Minecraft's item entity: a stack at a position, with a velocity.
package net.minecraft;

public class class_1542 {
    public final class_1799 stack;
    public final class_243 position;
    public class_243 velocity = new class_243(0, 0, 0);

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        this.stack = stack;
        this.position = new class_243(x, y, z);
    }

    public void method_18800(double vx, double vy, double vz) {
        velocity = new class_243(vx, vy, vz);
    }
}
