// Stand-in for Minecraft's action result: field_5812 is success.
package net.minecraft;

public enum class_1269 {
    field_5812, PASS
}
