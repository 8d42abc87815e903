package com.terraformersmc.modmenu.api;

import net.minecraft.class_437;

/**
 * Stand-in for Mod Menu's config screen factory: makes the screen, given the one to return to.
 */
public interface ConfigScreenFactory {
    /**
     * Mod Menu's factory is generic in the screen type it creates; this stub always creates a
     * class_437.
     */
    class_437 create(class_437 parent);
}
