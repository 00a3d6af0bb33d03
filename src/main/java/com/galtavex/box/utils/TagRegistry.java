package com.galtavex.box.utils;

import java.util.HashSet;
import java.util.Set;

/**
 * Registry for tracking active tags in use across the application.
 */
public final class TagRegistry {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static TagRegistry instance;
    /**
     * A set, so adding a tag twice keeps one entry and one removeTag clears it.
     */
    private Set<String> tags = new HashSet<>();

    private TagRegistry() {}

    public static TagRegistry getInstance() {
        if (instance == null) {
            instance = new TagRegistry();
        }
        return instance;
    }

    /**
     * Checks whether a specific tag is currently registered.
     */
    public final boolean hasTag(String tag) {
        return tags.contains(tag);
    }

    /**
     * Removes a tag from the registry.
     */
    public final void removeTag(String tag) {
        tags.remove(tag);
    }

    /**
     * Adds a tag to the registry.
     */
    public final void addTag(String tag) {
        tags.add(tag);
    }
}
