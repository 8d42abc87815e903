package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Cloth Config's ConfigCategory: its entries, in the order added; ConfigBuilder
 * keeps it under its name.
 */
public final class ConfigCategory {
    final List<FieldBuilder<?>> entries = new ArrayList<>();

    ConfigCategory() {
    }

    public ConfigCategory addEntry(FieldBuilder<?> entry) {
        entries.add(entry);
        return this;
    }
}
