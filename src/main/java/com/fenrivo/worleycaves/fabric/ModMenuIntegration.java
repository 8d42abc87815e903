/*
 * Gives Mod Menu a factory that builds the mod's config screen from the screen to return to.
 */
package com.fenrivo.worleycaves.fabric;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

/**
 * The modmenu entrypoint in fabric.mod.json: Mod Menu's config button opens ClothConfigScreen.
 */
public final class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory getModConfigScreenFactory() {
        return ClothConfigScreen::create;
    }
}
