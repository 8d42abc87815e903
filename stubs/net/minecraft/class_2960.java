package net.minecraft;

/**
 * Stand-in for Minecraft's identifier (namespace:path): building and printing only.
 */
public final class class_2960 {
    private final String namespace;
    private final String path;

    private class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    /**
     * Parses namespace:path, with namespace minecraft when there is no colon; null when the text
     * is no valid identifier.
     */
    public static class_2960 method_12829(String id) {
        int colon = id.indexOf(':');
        String namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
        String path = id.substring(colon + 1);
        return namespace.matches("[a-z0-9_.-]+") && path.matches("[a-z0-9_./-]+")
                ? new class_2960(namespace, path) : null;
    }

    /**
     * Joins namespace and path; throws when they give no valid identifier.
     */
    public static class_2960 method_60655(String namespace, String path) {
        class_2960 id = method_12829(namespace + ":" + path);
        if (id == null) {
            // For an invalid identifier, Minecraft throws its own InvalidIdentifierException, a
            // RuntimeException; this stub throws IllegalArgumentException instead.
            throw new IllegalArgumentException("Invalid identifier: " + namespace + ":" + path);
        }
        return id;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
