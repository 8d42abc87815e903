/*
 * Ties config loading to Fabric's startup, so WorleyConfig holds the file's values once the game
 * has started.
 */
package com.fenrivo.worleycaves.fabric;

import net.fabricmc.api.ModInitializer;

/**
 * The main entrypoint in fabric.mod.json: as the game starts, the first run writes the config
 * file and later runs read it into WorleyConfig.
 */
public final class WorleyCavesFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        FabricConfig.load();
    }
}
