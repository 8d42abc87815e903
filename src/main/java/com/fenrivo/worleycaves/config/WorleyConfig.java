/*
 * Holds every cave setting as a mutable static field that all code shares. FabricConfig.load
 * overwrites the fields from the config file. Pressing Save on the config screen writes the edited
 * values into these fields and then to the file.
 */
package com.fenrivo.worleycaves.config;

/**
 * The mod's cave settings. FabricConfig loads and saves them; each starts at the default that the
 * template, the load fallbacks and ClothConfigScreen give, which is what a first run writes.
 */
public final class WorleyConfig {
    public static int lavaDepth = -54;
    public static int easeInDepth = 15;
    public static String lavaBlock = "minecraft:lava";
    public static int maxCaveHeight = 128;
    public static int minCaveHeight = -56;
    public static double noiseCutoffValue = -0.18;
    public static double surfaceCutoffValue = -0.081;
    public static double verticalCompressionMultiplier = 2.0;
    public static double horizonalCompressionMultiplier = 1.0;
    public static double warpAmplifier = 8.0;

    private WorleyConfig() {
    }
}
