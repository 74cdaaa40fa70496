/*
 * Stores application properties in an untyped map; both getters return a value only when it is a
 * String.
 */
package cm.common.gdx.app;

import java.util.HashMap;

/**
 * Application property map; the string getters ignore values that are not Strings.
 * */
public class AppProperties extends HashMap<Object, Object> {

    /** Returns the value for the key if it is a String, otherwise null.*/
    public final String getString(String key) {
        Object value = super.get(key);
        return value instanceof String ? (String) value : null;
    }

    /** Returns the String value for the key, or the default if there is none.**/
    public final String getStringOrDefault(String key, String defaultVariant) {
        Object value = super.get(key);
        String variant = value instanceof String ? (String) value : null;
        // A key mapped to a non-String, such as an Integer 5, yields the default, exactly as an
        // absent key does.
        return variant != null ? variant : defaultVariant;
    }

}
