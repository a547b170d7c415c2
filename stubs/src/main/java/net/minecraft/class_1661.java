// Stand-in for Minecraft's player inventory: handed to menus; the stand-in keeps nothing in it.
package net.minecraft;

public class class_1661 {
}
