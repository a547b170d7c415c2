// Stand-in for Minecraft's block hit: where a use landed; nothing in the mod reads it.
package net.minecraft;

public class class_3965 {
}
