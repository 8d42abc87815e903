package me.shedaniel.clothconfig2.api;

import net.minecraft.class_2561;

/**
 * Stand-in for Cloth Config's ConfigEntryBuilder: starts an int, double or string field, each
 * parsing typed text for its own type.
 */
public final class ConfigEntryBuilder {
    ConfigEntryBuilder() {
    }

    public FieldBuilder<Integer> startIntField(class_2561 name, int value) {
        return new FieldBuilder<>(name, value, Integer::valueOf);
    }

    public FieldBuilder<Double> startDoubleField(class_2561 name, double value) {
        return new FieldBuilder<>(name, value, Double::valueOf);
    }

    public FieldBuilder<String> startStrField(class_2561 name, String value) {
        return new FieldBuilder<>(name, value, text -> text);
    }
}
