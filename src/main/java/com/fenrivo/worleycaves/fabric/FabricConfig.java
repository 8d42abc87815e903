/*
 * Stores the static fields of WorleyConfig in a commented JSON file inside the loader's config
 * directory. load reads the file into the fields, or writes a new file from the current values
 * when none exists. save fills TEMPLATE with the fields, so the file is always rewritten in full,
 * comments included, and any layout the user changed is lost. A key missing from the file sets its
 * field to the fallback passed to asInt, asDouble or asString.
 */
package com.fenrivo.worleycaves.fabric;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.fenrivo.worleycaves.WorleyCaves;
import com.fenrivo.worleycaves.config.WorleyConfig;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import net.fabricmc.loader.api.FabricLoader;

public final class FabricConfig {
    private static final String FILE_NAME = WorleyCaves.MOD_ID + ".json";
    /**
     * save fills the placeholders in order. %% produces a literal percent sign. Only lavaBlock is
     * wrapped in quotes by the template, while numbers are written bare. The // comments are
     * accepted because Gson's JsonParser.parseString reads leniently.
     */
    private static final String TEMPLATE = """
            {
              // Air blocks at or below this y level will generate as lavaBlock. Default: -54
              "lavaDepth": %s,

              // Reduces number of caves at surface level, becoming more common until caves
              // generate normally X number of blocks below the surface. Default: 15
              "easeInDepth": %s,

              // Block to use when generating large lava lakes below lavaDepth. Default: minecraft:lava
              "lavaBlock": "%s",

              // Caves will not attempt to generate above this y level. Default: 128
              "maxCaveHeight": %s,

              // Caves will not attempt to generate below this y level. Default: -56
              "minCaveHeight": %s,

              // Controls size of caves. Smaller values = larger caves. Default: -0.18
              "noiseCutoffValue": %s,

              // Controls size of caves at the surface. Smaller values = more caves break
              // through the surface. Default: -0.081 (45%% of noiseCutoffValue)
              "surfaceCutoffValue": %s,

              // Squishes caves on the Y axis. Lower values = taller caves and more steep drops. Default: 2.0
              "verticalCompressionMultiplier": %s,

              // Stretches (when < 1.0) or compresses (when > 1.0) cave generation along X and Z axis. Default: 1.0
              "horizonalCompressionMultiplier": %s,

              // Controls how much to warp caves. Lower values = straighter caves. Default: 8.0
              "warpAmplifier": %s
            }
            """;

    private FabricConfig() {
    }

    private static Path path() {
        return FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);
    }

    public static void load() {
        Path path = path();
        // With no file present, the fields keep their current values and save writes those values
        // to a new file. Nothing is read back.
        if (!Files.exists(path)) {
            save();
            return;
        }

        try {
            // A file whose top level is not a JSON object throws here and is handled by the catch
            // below.
            JsonObject root = JsonParser.parseString(Files.readString(path)).getAsJsonObject();
            // Fields are assigned one key at a time. If a later key fails to convert, the fields
            // already assigned keep their new values, and the remaining fields keep whatever they
            // held before.
            WorleyConfig.lavaDepth = asInt(root, "lavaDepth", -54);
            WorleyConfig.easeInDepth = asInt(root, "easeInDepth", 15);
            WorleyConfig.lavaBlock = asString(root, "lavaBlock", "minecraft:lava");
            WorleyConfig.maxCaveHeight = asInt(root, "maxCaveHeight", 128);
            WorleyConfig.minCaveHeight = asInt(root, "minCaveHeight", -56);
            WorleyConfig.noiseCutoffValue = asDouble(root, "noiseCutoffValue", -0.18);
            WorleyConfig.surfaceCutoffValue = asDouble(root, "surfaceCutoffValue", -0.081);
            WorleyConfig.verticalCompressionMultiplier = asDouble(root, "verticalCompressionMultiplier", 2.0);
            WorleyConfig.horizonalCompressionMultiplier = asDouble(root, "horizonalCompressionMultiplier", 1.0);
            WorleyConfig.warpAmplifier = asDouble(root, "warpAmplifier", 8.0);
        } catch (Exception exception) {
            // The exception is passed as the last argument after the placeholder value, so Log4j
            // records its stack trace with the message.
            WorleyCaves.LOGGER.error("Failed to read {}, using defaults", FILE_NAME, exception);
        }
    }

    public static void save() {
        try {
            // Creating the parent directories first lets the first save succeed even when the
            // config directory does not exist yet.
            Files.createDirectories(path().getParent());
            // Values are inserted through %s, so doubles appear in Double.toString form. For
            // example, the default 2.0 is written as 2.0, and -0.081 is written as -0.081.
            Files.writeString(path(), String.format(Locale.ROOT, TEMPLATE,
                    WorleyConfig.lavaDepth,
                    WorleyConfig.easeInDepth,
                    WorleyConfig.lavaBlock,
                    WorleyConfig.maxCaveHeight,
                    WorleyConfig.minCaveHeight,
                    WorleyConfig.noiseCutoffValue,
                    WorleyConfig.surfaceCutoffValue,
                    WorleyConfig.verticalCompressionMultiplier,
                    WorleyConfig.horizonalCompressionMultiplier,
                    WorleyConfig.warpAmplifier));
        } catch (Exception exception) {
            // A write failure is only logged. The fields keep their values, so the file and memory
            // can disagree until the next successful save.
            WorleyCaves.LOGGER.error("Failed to write {}", FILE_NAME, exception);
        }
    }

    private static int asInt(JsonObject root, String key, int fallback) {
        // has only checks that the key exists. A value that is not a number, such as "lavaDepth":
        // "deep", throws in getAsInt, and load catches the exception.
        return root.has(key) ? root.get(key).getAsInt() : fallback;
    }

    private static double asDouble(JsonObject root, String key, double fallback) {
        // An integer in the file, such as 2, converts here to 2.0.
        return root.has(key) ? root.get(key).getAsDouble() : fallback;
    }

    private static String asString(JsonObject root, String key, String fallback) {
        // getAsString also accepts a bare number and returns its text, so lavaBlock: 5 is read as
        // "5".
        return root.has(key) ? root.get(key).getAsString() : fallback;
    }
}
