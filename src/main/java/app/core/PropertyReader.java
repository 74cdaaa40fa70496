/*
 * Parses GameApp string settings into typed values, turning a missing or malformed value into a
 * per-method default instead of an exception.
 */
package app.core;

import app.core2.GameApp;

public final class PropertyReader
{
    public static boolean getBoolean(final String key) {
        final String setting = GameApp.getSetting(key);
        if (setting == null) {
            return false;
        }
        try {
            // Only a case-insensitive true gives true; yes, 1 or any other text give false.
            return Boolean.parseBoolean(setting);
        }
        catch (Exception ex) {
            return false;
        }
    }
    
    static int getInt(final String key, final int defaultValue) {
        final String setting = GameApp.getSetting(key);
        if (setting == null) {
            return defaultValue;
        }
        try {
            // Non-integer text such as 12.5, or a number outside the int range, falls back to
            // defaultValue.
            return Integer.parseInt(setting);
        }
        catch (NumberFormatException ex) {
            return defaultValue;
        }
    }
    
    static float getFloat(final String key) {
        final String setting = GameApp.getSetting(key);
        if (setting == null) {
            // Missing or unparsable values give 1.0f, so AppInfo.getZoom returns 1.0f for an
            // absent zoom setting.
            return 1.0f;
        }
        try {
            return Float.parseFloat(setting);
        }
        catch (NumberFormatException ex) {
            return 1.0f;
        }
    }
    
    public static String getString(final String key, final String defaultValue) {
        final String setting = GameApp.getSetting(key);
        // Only a missing key takes the default; an empty string is returned as stored.
        if (setting == null) {
            return defaultValue;
        }
        return setting;
    }
}
