/*
 * Maps the model locale to a flag image and a three-letter label, set on the named actors "flag"
 * and "text". Five languages have their own entries, and any other locale falls back to the US
 * flag with ENG.
 */
package com.telrilin.projectx.ui.widget;

import com.telrilin.projectx.localization.L10n;

import java.util.Locale;

public final class LocaleFlagScreen extends BaseComponent<Locale> {
    @Override
    public final void setModel(Locale locale) {
        super.setModel(locale);

        // equals compares the whole locale, so a locale with a country, such as de_DE, does not
        // match Locale.GERMAN and gets the fallback.
        if (locale.equals(Locale.GERMAN)) {
            setFlag("base-generic>DE", "DEU");
        } else if (locale.equals(Locale.FRENCH)) {
            setFlag("base-generic>FR", "FRA");
        } else if (locale.equals(Locale.ITALIAN)) {
            setFlag("base-generic>IT", "ITA");
        } else if (locale.equals(L10n.SPANISH)) {
            setFlag("base-generic>ES", "ESP");
        } else if (locale.equals(L10n.RUSSIAN)) {
            setFlag("base-generic>RU", "РУС");
        } else {
            setFlag("base-generic>US", "ENG");
        }
    }

    private void setFlag(String name, String code) {
        applyToNamedActor("flag", name);
        c("text", (CharSequence) code);
    }
}
