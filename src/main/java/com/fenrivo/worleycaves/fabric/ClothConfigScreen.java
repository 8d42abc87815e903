/*
 * Turns the static fields of WorleyConfig into an editable settings screen whose Save writes them
 * back to disk. create first reloads the file through FabricConfig.load so the fields start from
 * what is on disk. It then adds one entry per setting to a single General category. Each entry's
 * save consumer assigns the edited value to the matching static field, and Cloth Config runs those
 * consumers before the saving runnable, so FabricConfig.save writes out the updated values. Every
 * entry is marked as needing a restart.
 */
package com.fenrivo.worleycaves.fabric;

import com.fenrivo.worleycaves.WorleyCaves;
import com.fenrivo.worleycaves.config.WorleyConfig;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;
import net.minecraft.class_437;

/**
 * Builds the Cloth Config screen for WorleyConfig. The defaults here must match the
 * fallbacks in FabricConfig.load and the defaults written in its template, or Reset and a missing
 * key give different values.
 */
public final class ClothConfigScreen {
    private ClothConfigScreen() {
    }

    /**
     * parent is the screen shown again when this one closes. A new screen is built on every call.
     */
    public static class_437 create(class_437 parent) {
        // Reloading here means hand edits made to the file since startup appear as the starting
        // field values. If the file is missing, load writes it from the current values instead.
        FabricConfig.load();

        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(class_2561.method_43470(WorleyCaves.MOD_NAME))
                .setSavingRunnable(FabricConfig::save);

        ConfigEntryBuilder entries = builder.entryBuilder();
        ConfigCategory general = builder.getOrCreateCategory(class_2561.method_43470("General"));

        // The bounds from -64 to 320 are shared with maxCaveHeight and minCaveHeight. The screen
        // will not save a value outside them.
        general.addEntry(entries.startIntField(class_2561.method_43470("lavaDepth"), WorleyConfig.lavaDepth)
                .setDefaultValue(-54)
                .setMin(-64)
                .setMax(320)
                .setTooltip(class_2561.method_43470("Air blocks at or below this y level will generate as lavaBlock."))
                .requireRestart()
                .setSaveConsumer(value -> WorleyConfig.lavaDepth = value)
                .build());

        // easeInDepth is a distance in blocks below the surface rather than a y level, so its
        // range starts at 0.
        general.addEntry(entries.startIntField(class_2561.method_43470("easeInDepth"), WorleyConfig.easeInDepth)
                .setDefaultValue(15)
                .setMin(0)
                .setMax(256)
                .setTooltip(class_2561.method_43470("Reduces number of caves at surface level, becoming more common until caves generate normally X number of blocks below the surface."))
                .requireRestart()
                .setSaveConsumer(value -> WorleyConfig.easeInDepth = value)
                .build());

        // This text field has no range or format check, so whatever is typed is stored in
        // lavaBlock and written out by save.
        general.addEntry(entries.startStrField(class_2561.method_43470("lavaBlock"), WorleyConfig.lavaBlock)
                .setDefaultValue("minecraft:lava")
                .setTooltip(class_2561.method_43470("Block to use when generating large lava lakes below lavaDepth."))
                .requireRestart()
                .setSaveConsumer(value -> WorleyConfig.lavaBlock = value)
                .build());

        general.addEntry(entries.startIntField(class_2561.method_43470("maxCaveHeight"), WorleyConfig.maxCaveHeight)
                .setDefaultValue(128)
                .setMin(-64)
                .setMax(320)
                .setTooltip(class_2561.method_43470("Caves will not attempt to generate above this y level."))
                .requireRestart()
                .setSaveConsumer(value -> WorleyConfig.maxCaveHeight = value)
                .build());

        general.addEntry(entries.startIntField(class_2561.method_43470("minCaveHeight"), WorleyConfig.minCaveHeight)
                .setDefaultValue(-56)
                .setMin(-64)
                .setMax(320)
                .setTooltip(class_2561.method_43470("Caves will not attempt to generate below this y level."))
                .requireRestart()
                .setSaveConsumer(value -> WorleyConfig.minCaveHeight = value)
                .build());

        // Both cutoff values are limited to the range -1.0 to 1.0.
        general.addEntry(entries.startDoubleField(class_2561.method_43470("noiseCutoffValue"), WorleyConfig.noiseCutoffValue)
                .setDefaultValue(-0.18)
                .setMin(-1.0)
                .setMax(1.0)
                .setTooltip(class_2561.method_43470("Controls size of caves. Smaller values = larger caves."))
                .requireRestart()
                .setSaveConsumer(value -> WorleyConfig.noiseCutoffValue = value)
                .build());

        // The default is 45% of the noiseCutoffValue default: -0.18 × 0.45 = -0.081, which matches
        // the note in the file template.
        general.addEntry(entries.startDoubleField(class_2561.method_43470("surfaceCutoffValue"), WorleyConfig.surfaceCutoffValue)
                .setDefaultValue(-0.081)
                .setMin(-1.0)
                .setMax(1.0)
                .setTooltip(class_2561.method_43470("Controls size of caves at the surface. Smaller values = more caves break through the surface."))
                .requireRestart()
                .setSaveConsumer(value -> WorleyConfig.surfaceCutoffValue = value)
                .build());

        // The lower bound of 0.1, used by both compression multipliers, keeps zero and negative
        // values out.
        general.addEntry(entries.startDoubleField(class_2561.method_43470("verticalCompressionMultiplier"), WorleyConfig.verticalCompressionMultiplier)
                .setDefaultValue(2.0)
                .setMin(0.1)
                .setMax(100.0)
                .setTooltip(class_2561.method_43470("Squishes caves on the Y axis. Lower values = taller caves and more steep drops."))
                .requireRestart()
                .setSaveConsumer(value -> WorleyConfig.verticalCompressionMultiplier = value)
                .build());

        // The label and field keep the spelling horizonal, the same spelling used for the JSON key
        // in FabricConfig, so a value saved here loads back under that key.
        general.addEntry(entries.startDoubleField(class_2561.method_43470("horizonalCompressionMultiplier"), WorleyConfig.horizonalCompressionMultiplier)
                .setDefaultValue(1.0)
                .setMin(0.1)
                .setMax(100.0)
                .setTooltip(class_2561.method_43470("Stretches (when < 1.0) or compresses (when > 1.0) cave generation along X and Z axis."))
                .requireRestart()
                .setSaveConsumer(value -> WorleyConfig.horizonalCompressionMultiplier = value)
                .build());

        // Unlike the compression multipliers, this field accepts 0.0.
        general.addEntry(entries.startDoubleField(class_2561.method_43470("warpAmplifier"), WorleyConfig.warpAmplifier)
                .setDefaultValue(8.0)
                .setMin(0.0)
                .setMax(100.0)
                .setTooltip(class_2561.method_43470("Controls how much to warp caves. Lower values = straighter caves."))
                .requireRestart()
                .setSaveConsumer(value -> WorleyConfig.warpAmplifier = value)
                .build());

        // Nothing reaches disk until the user saves. At that point every save consumer runs, and
        // then FabricConfig.save runs once.
        return builder.build();
    }
}
