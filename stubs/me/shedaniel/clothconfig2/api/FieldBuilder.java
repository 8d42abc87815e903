package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_2561;

/**
 * Stand-in for Cloth Config's int, double and string field builders. The built field is the
 * screen's entry: it takes typed text, refuses what does not parse or lies outside min and max,
 * and hands its value to the save consumer when the screen saves.
 */
public final class FieldBuilder<T extends Comparable<T>> {
    private final class_2561 name;
    private final T start;
    private final Function<String, T> parser;
    private T value;
    private T defaultValue;
    private T min;
    private T max;
    private class_2561 tooltip;
    private boolean requiresRestart;
    private Consumer<T> saveConsumer;
    String error;

    FieldBuilder(class_2561 name, T value, Function<String, T> parser) {
        this.name = name;
        this.start = value;
        this.value = value;
        this.parser = parser;
    }

    public FieldBuilder<T> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public FieldBuilder<T> setMin(T min) {
        this.min = min;
        return this;
    }

    public FieldBuilder<T> setMax(T max) {
        this.max = max;
        return this;
    }

    public FieldBuilder<T> setTooltip(class_2561 tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public FieldBuilder<T> requireRestart() {
        requiresRestart = true;
        return this;
    }

    public FieldBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    /**
     * Cloth Config's build returns a separate list entry rather than the builder; in this stub,
     * the builder itself is the screen's entry.
     */
    public FieldBuilder<T> build() {
        return this;
    }

    public class_2561 getName() {
        return name;
    }

    public T getValue() {
        return value;
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    /**
     * Types text into the entry, as the player would; returns why it is refused, or null when the
     * value is taken. A refused entry blocks saving until valid text is typed.
     */
    public String type(String text) {
        try {
            T typed = parser.apply(text);
            if (min != null && typed.compareTo(min) < 0 || max != null && typed.compareTo(max) > 0) {
                error = name + ": " + text + " is not between " + min + " and " + max;
            } else {
                value = typed;
                error = null;
            }
        } catch (NumberFormatException exception) {
            error = name + ": " + text + " is not a number";
        }
        return error;
    }

    /**
     * Hands the value to the save consumer; true when it changed and the entry requires a restart.
     */
    boolean save() {
        saveConsumer.accept(value);
        return requiresRestart && !value.equals(start);
    }

    @Override
    public String toString() {
        return name + " = " + value + " (default " + defaultValue
                + (min == null ? "" : ", min " + min + ", max " + max) + ")\n    " + tooltip;
    }
}
