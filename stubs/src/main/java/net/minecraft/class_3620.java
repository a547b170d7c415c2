// Stand-in for Minecraft's map colours: the three the mod's blocks use.
package net.minecraft;

public enum class_3620 {
    field_15983, field_16005, field_16020
}
