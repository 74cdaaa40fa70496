package com.badlogic.gdx.utils;

import java.text.MessageFormat;
import java.util.Locale;

/** Engine stand-in (written from this project's callers): localized texts by key, formatted with MessageFormat unless a(true) picks plain {n} replacing. */
public class I18NBundle {
    private static boolean simpleFormatter;
    private final aa<String, String> properties;
    private final Locale locale;

    public I18NBundle(aa<String, String> properties, Locale locale) { this.properties = properties; this.locale = locale; }

    public static void a(boolean simple) { simpleFormatter = simple; }

    public String get(String key) {
        String s = properties.a(key);
        // Always throws here; libGDX first tries a parent bundle and can instead return ???key???.
        if (s == null) throw new java.util.MissingResourceException("Can't find bundle key " + key, getClass().getName(), key);
        return s;
    }

    public String format(String key, Object... args) {
        String pattern = get(key);
        if (!simpleFormatter) return new MessageFormat(pattern, locale).format(args);
        for (int i = 0; i < args.length; i++) pattern = pattern.replace("{" + i + "}", String.valueOf(args[i]));
        return pattern;
    }
}
