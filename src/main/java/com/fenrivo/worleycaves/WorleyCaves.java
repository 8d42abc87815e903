/*
 * Holds the mod's shared identity, namely its id, its display name and a logger named after it,
 * plus id, which builds a class_2960 from MOD_ID and the given path.
 */
package com.fenrivo.worleycaves;

import net.minecraft.class_2960;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class WorleyCaves {
    public static final String MOD_ID = "worleycaves";
    public static final String MOD_NAME = "Worley's Caves Reforged";
    public static final Logger LOGGER = LogManager.getLogger(MOD_NAME);

    private WorleyCaves() {
    }

    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}
