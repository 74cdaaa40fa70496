/*
 * Context kinds with their string codes; fromCode returns the matching constant, or STORY for any
 * unknown or null code.
 */
package com.telrilin.projectx.api.chapter;

public enum ContextType {
    STORY("story"),
    GRIND("challenge");

    public final String code;

    private ContextType(String code) {
        this.code = code;
    }

    public static ContextType fromCode(String code) {
        for (ContextType entry : values())
            if (entry.code.equals(code)) return entry;
        return STORY;
    }
}
