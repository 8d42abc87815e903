package net.minecraft;

/**
 * Stand-in for Minecraft's screen base class; nothing is drawn.
 */
public class class_437 {
}
