/*
 * Parses an item's custom variables into an insertion-ordered map and reads them back as text or
 * as numbers.
 */
package com.telrilin.overlap2d.utils;

import java.util.LinkedHashMap;

/** The custom variables of a scene item, written "key:value;key2:value2" (a value may hold ':'). */
public class CustomVars {
    public final LinkedHashMap<String, String> values = new LinkedHashMap<>();

    /** Replaces the values with those of the text (null or empty gives none). */
    public CustomVars parse(String text) {
        values.clear();
        if (text == null) return this;
        // "hp:10;name:a:b;bad;:x" gives hp=10 and name=a:b; "bad" has no ':' and ":x" has an empty
        // key, so both are dropped; a repeated key keeps the last value.
        for (String pair : text.split(";")) {
            int index = pair.indexOf(':');
            if (index > 0) values.put(pair.substring(0, index), pair.substring(index + 1));
        }
        return this;
    }

    public String get(String key) {
        return values.get(key);
    }

    public void put(String key, String value) {
        values.put(key, value);
    }

    /** The value as a number; 0 when missing or not a number. */
    public int getInt(String key) {
        // The cast truncates toward zero: "2.9" gives 2 and "-2.9" gives -2.
        return (int) getFloat(key);
    }

    public float getFloat(String key) {
        try {
            String value = values.get(key);
            // Only this line trims, so "a: 1" stores " 1", which get returns unchanged while
            // getFloat reads it as 1.
            return value == null ? 0 : Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
