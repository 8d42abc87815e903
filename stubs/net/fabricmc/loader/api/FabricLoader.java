package net.fabricmc.loader.api;

import java.nio.file.Path;

/**
 * Stand-in for Fabric Loader: only the game's config folder, config/ under the working directory
 * (the game's run folder).
 */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return Path.of("config").toAbsolutePath();
    }
}
