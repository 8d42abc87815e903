/*
 * Tests config loading, saving, both entrypoints and the config screen against the real
 * config/worleycaves.json under the working directory. Every test starts from the defaults with no
 * file on disk, because the tests share the static WorleyConfig fields and the setup resets them.
 * Entrypoints are created through GameHost from fabric.mod.json, as the game creates them. The
 * screen is driven by typing text into its entries and pressing Save.
 */
package com.fenrivo.worleycaves.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenrivo.worleycaves.WorleyCaves;
import com.fenrivo.worleycaves.config.WorleyConfig;
import com.terraformersmc.modmenu.api.ModMenuApi;

import example.GameHost;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;

import me.shedaniel.clothconfig2.api.ConfigScreen;
import me.shedaniel.clothconfig2.api.FieldBuilder;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_437;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FabricConfigTest {
    /**
     * FabricConfig reads and writes this file. The setup deletes it, so each test either writes
     * its own copy or lets a save create it.
     */
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("worleycaves.json");
    /**
     * Lists the expected defaults in the same order that values() reads the fields.
     */
    private static final List<Object> DEFAULTS = List.of(-54, 15, "minecraft:lava", 128, -56, -0.18, -0.081, 2.0, 1.0, 8.0);

    @BeforeEach
    void startWithDefaultsAndNoFile() throws Exception {
        Files.createDirectories(FILE.getParent());
        // Loading an empty object resets every field to its load default, which undoes whatever an
        // earlier test left in the shared statics.
        Files.writeString(FILE, "{}");
        FabricConfig.load();
        // With the file gone, a test that only saves or runs the main entrypoint behaves like a
        // first run.
        Files.delete(FILE);
    }

    /**
     * Boxes each field in DEFAULTS order, so one list assertion compares all ten values, both type
     * and value.
     */
    private static List<Object> values() {
        return List.of(WorleyConfig.lavaDepth, WorleyConfig.easeInDepth, WorleyConfig.lavaBlock,
                WorleyConfig.maxCaveHeight, WorleyConfig.minCaveHeight, WorleyConfig.noiseCutoffValue,
                WorleyConfig.surfaceCutoffValue, WorleyConfig.verticalCompressionMultiplier,
                WorleyConfig.horizonalCompressionMultiplier, WorleyConfig.warpAmplifier);
    }

    /**
     * Opens the screen as Mod Menu would: it takes the first modmenu entrypoint's factory and
     * gives it a bare parent screen.
     */
    private static ConfigScreen openScreen() throws Exception {
        ModMenuApi modMenu = (ModMenuApi) GameHost.entrypoints("modmenu").get(0);
        return (ConfigScreen) modMenu.getModConfigScreenFactory().create(new class_437());
    }

    @Test
    void loadReadsEveryKeyPastComments() throws Exception {
        // Load must skip the line comment before the first key. Every value differs from its
        // default, so each assertion shows that its key was read.
        Files.writeString(FILE, """
                {
                  // Default: -54
                  "lavaDepth": -40, "easeInDepth": 20, "lavaBlock": "minecraft:magma_block",
                  "maxCaveHeight": 100, "minCaveHeight": -60, "noiseCutoffValue": -0.2,
                  "surfaceCutoffValue": -0.09, "verticalCompressionMultiplier": 3.0,
                  "horizonalCompressionMultiplier": 1.5, "warpAmplifier": 4.5
                }
                """);
        FabricConfig.load();
        assertEquals(List.of(-40, 20, "minecraft:magma_block", 100, -60, -0.2, -0.09, 3.0, 1.5, 4.5), values());
    }

    @Test
    void missingKeysTakeTheDefaultsNotTheCurrentValues() throws Exception {
        Files.writeString(FILE, "{\"lavaDepth\": -40}");
        // Moving this field away from its default shows that a missing key takes the fallback, not
        // the value already held.
        WorleyConfig.warpAmplifier = 50.0;
        FabricConfig.load();
        assertEquals(-40, WorleyConfig.lavaDepth);
        // Indexes 1 to 9 cover every field except lavaDepth.
        assertEquals(DEFAULTS.subList(1, 10), values().subList(1, 10));
    }

    @Test
    void aKeyOfTheWrongTypeStopsReading() throws Exception {
        // The string in easeInDepth stops reading. lavaDepth, which comes before it, becomes -40,
        // easeInDepth is 15 (the default), and maxCaveHeight keeps 120.
        Files.writeString(FILE, "{\"lavaDepth\": -40, \"easeInDepth\": \"deep\", \"maxCaveHeight\": 100}");
        // 120 is neither the default 128 nor the file's 100, so the check proves this field was
        // left untouched.
        WorleyConfig.maxCaveHeight = 120;
        FabricConfig.load();
        assertEquals(-40, WorleyConfig.lavaDepth);
        assertEquals(15, WorleyConfig.easeInDepth);
        assertEquals(120, WorleyConfig.maxCaveHeight);
    }

    @Test
    void saveWritesDecimalPointsUnderACommaLocale() throws Exception {
        Locale locale = Locale.getDefault();
        // The German locale formats decimals with commas, so this checks that save ignores the
        // default locale. The finally block restores the locale even if save throws.
        Locale.setDefault(Locale.GERMANY);
        try {
            FabricConfig.save();
        } finally {
            Locale.setDefault(locale);
        }
        assertTrue(Files.readString(FILE).contains("\"noiseCutoffValue\": -0.18,"));
        // Changing a field and then loading shows that the written file reads back as exactly the
        // defaults.
        WorleyConfig.noiseCutoffValue = 0.5;
        FabricConfig.load();
        assertEquals(DEFAULTS, values());
    }

    @Test
    void idIsInTheModsNamespace() {
        // The space is not a valid path character, so building the identifier throws.
        assertEquals("worleycaves:lava", WorleyCaves.id("lava").toString());
        assertThrows(IllegalArgumentException.class, () -> WorleyCaves.id("magma block"));
    }

    @Test
    void mainEntrypointWritesTheFileThenReadsIt() throws Exception {
        ModInitializer main = (ModInitializer) GameHost.entrypoints("main").get(0);
        // With no file present, the first run writes the current fields, so the -40 set here
        // appears in the file.
        WorleyConfig.lavaDepth = -40;
        main.onInitialize();
        assertTrue(Files.readString(FILE).contains("\"lavaDepth\": -40,"));
        // The file now exists, so the second run reads it and replaces the 0 with -40.
        WorleyConfig.lavaDepth = 0;
        main.onInitialize();
        assertEquals(-40, WorleyConfig.lavaDepth);
    }

    @Test
    void screenShowsTheFileAndSavesOnlyValidEdits() throws Exception {
        Files.writeString(FILE, "{\"lavaDepth\": -40}");
        // The field holds 0 and the file holds -40, so a -40 on the screen shows that opening the
        // screen reads the file.
        WorleyConfig.lavaDepth = 0;
        ConfigScreen screen = openScreen();
        assertEquals(-40, screen.entry("lavaDepth").getValue());

        // A non-null result means the text was refused: -100 lies outside lavaDepth's range, and
        // "lots" does not parse as a number.
        assertNotNull(screen.entry("lavaDepth").type("-100"));
        assertNotNull(screen.entry("warpAmplifier").type("lots"));
        // One refused entry blocks the whole save, so neither the field nor the file changes.
        assertFalse(screen.save());
        assertEquals(-40, WorleyConfig.lavaDepth);
        assertEquals("{\"lavaDepth\": -40}", Files.readString(FILE));

        // Retyping valid text clears each refusal, so this save goes through and rewrites the
        // file.
        assertNull(screen.entry("lavaDepth").type("-30"));
        assertNull(screen.entry("warpAmplifier").type("4.5"));
        assertTrue(screen.save());
        assertEquals(-30, WorleyConfig.lavaDepth);
        assertEquals(4.5, WorleyConfig.warpAmplifier);
        assertTrue(Files.readString(FILE).contains("\"lavaDepth\": -30,"));
        assertTrue(Files.readString(FILE).contains("\"warpAmplifier\": 4.5"));
    }

    @Test
    void screenDefaultsMatchTheLoadFallbacks() throws Exception {
        // An empty file gives every load fallback, so this checks each entry's default against the
        // field of the same name. An entry named unlike its field makes getField throw.
        Files.writeString(FILE, "{}");
        for (FieldBuilder<?> entry : openScreen().entries()) {
            String name = entry.getName().toString();
            assertEquals(WorleyConfig.class.getField(name).get(null), entry.getDefaultValue(), name);
        }
    }
}
