package com.terraformersmc.modmenu.api;

/**
 * Stand-in for Mod Menu's entrypoint type: it hands Mod Menu the factory of the mod's config
 * screen.
 */
public interface ModMenuApi {
    /**
     * Mod Menu gives this method a default whose factory creates no screen; in this stub, every
     * implementer must supply it.
     */
    ConfigScreenFactory getModConfigScreenFactory();
}
