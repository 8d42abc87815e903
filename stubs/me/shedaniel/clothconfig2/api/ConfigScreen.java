package me.shedaniel.clothconfig2.api;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_437;

/**
 * Stand-in for the screen that Cloth Config builds: it holds the categories' entries and saves
 * them, without drawing.
 */
public final class ConfigScreen extends class_437 {
    public final class_2561 title;
    private final List<ConfigCategory> categories;
    private final Runnable savingRunnable;

    ConfigScreen(class_2561 title, List<ConfigCategory> categories, Runnable savingRunnable) {
        this.title = title;
        this.categories = categories;
        this.savingRunnable = savingRunnable;
    }

    public List<FieldBuilder<?>> entries() {
        return categories.stream().flatMap(category -> category.entries.stream()).toList();
    }

    /**
     * The entry of that name, or null.
     */
    public FieldBuilder<?> entry(String name) {
        return entries().stream().filter(entry -> entry.getName().toString().equals(name)).findFirst().orElse(null);
    }

    /**
     * Presses Save: refused, saving nothing, while an entry holds refused text; else hands each
     * value to its save consumer, runs the saving runnable, and says when a restart is required.
     */
    public boolean save() {
        List<FieldBuilder<?>> entries = entries();
        if (entries.stream().anyMatch(entry -> entry.error != null)) {
            return false;
        }
        List<class_2561> restart = entries.stream().filter(FieldBuilder::save).map(FieldBuilder::getName).toList();
        savingRunnable.run();
        // Cloth Config asks the player to restart the game on a separate screen; this stub only
        // prints the entry names.
        if (!restart.isEmpty()) {
            System.out.println("Restart required for: " + restart);
        }
        return true;
    }
}
