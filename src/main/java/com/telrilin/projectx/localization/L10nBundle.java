/*
 * Holds one locale's key-to-text map plus a formatter. The map is built either from a properties
 * file merged with an English fallback or from a serialized Localization file. Both factories end
 * in create, which picks the formatter for the platform.
 */
package com.telrilin.projectx.localization;

import app.locale.PropertiesParser;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.c.a_2;
import com.badlogic.gdx.utils.aa;
import com.telrilin.projectx.activity.Localization;
import com.telrilin.projectx.activity.LocalizationEntry;
import com.telrilin.projectx.serialization.ObjectSerializer;

import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;

public class L10nBundle {
    private static boolean initialized, strictMode;
    private Locale locale;
    private aa<String, String> properties;
    LocalizedFormat formatter;

    /**
     * When both handles are the same object, the default map is used as is; otherwise keys missing
     * from the locale file are copied from the default. With a default of a=Hello, b=Bye and a
     * French file of a=Bonjour, the result is a=Bonjour, b=Bye.
     */
    public static L10nBundle loadWithFallback(a_2 defaultBundle, a_2 currentLocaleBundle, Locale currentLocale) {
        final aa<String, String> defaultProps = PropertiesParser.parse(defaultBundle);
        final aa<String, String> props;
        if (defaultBundle == currentLocaleBundle) {
            props = defaultProps;
        } else {
            props = PropertiesParser.parse(currentLocaleBundle);
            // copy non overridden default props
            for (final aa.b<String, String> entry : defaultProps.c()) {
                if (props.a(entry.a) == null) {
                    props.a(entry.a, entry.b);
                }
            }
        }

        return create(props, currentLocale);
    }

    public static L10nBundle loadFromFile(a_2 currentLocaleBundle, Locale currentLocale) {
        // Only each entry's textValue is kept.
        final Localization localize = ObjectSerializer.readObject(currentLocaleBundle.b(), Localization.class);
        final aa<String, String> props = new aa<String, String>(localize.entries.size());
        for (Map.Entry<String, LocalizationEntry> entry : localize.entries.entrySet()) {
            final LocalizationEntry value = entry.getValue();
            props.a(entry.getKey(), value.textValue);
        }

        return create(props, currentLocale);
    }

    /**
     * A missing key throws MissingResourceException when strictMode is set; otherwise it returns
     * the key wrapped in "???" markers, so the gap shows on screen.
     */
    public final String get(String key) {
        String value = properties.a(key);
        if (value == null)
            if (strictMode)
                throw new MissingResourceException("Can't find bundle key " + key, getClass().getName(), key);
            else
                value = "???" + key + "???";
        return value;
    }

    @Override
    public String toString() {
        return "L10NBundle [locale=" + locale + ", properties=" + properties + ", formatter=" + formatter + "]";
    }

    private static L10nBundle create(aa<String, String> props, Locale currentLocale) {
        L10nBundle bundle = new L10nBundle();
        bundle.properties = props;
        bundle.locale = currentLocale;
        // MessageFormat is used unless Gdx.app.e() reports WebGL, in which case L10n.format uses
        // its plain fallback.
        bundle.formatter = new LocalizedFormat(currentLocale, Gdx.app.e() != com.badlogic.gdx.a_2.a_3.WebGL);
        return bundle;
    }

}
