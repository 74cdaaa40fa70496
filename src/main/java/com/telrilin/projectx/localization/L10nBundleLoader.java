/*
 * Acts as an asset loader. a(...) resolves the file for a locale and parses it into the bundle
 * field, and b(...) then hands that bundle over and clears the field. The two calls must run in
 * that order for each load.
 */
package com.telrilin.projectx.localization;

import app.core.PlatformUtils;
import app.collections.CodeWriter;

import com.badlogic.gdx.a.e;
import com.badlogic.gdx.a.g;
import com.badlogic.gdx.a.a.i;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.ar;

import java.util.Locale;

/*
 * Loads ini-file or binary file to L10nBundle
 */
public final class L10nBundleLoader extends com.badlogic.gdx.a.a.c {

    private static final Locale defaultLocale = Locale.ENGLISH;
    /**
     * Holds the bundle between the two calls, and stays null when the file matches neither format.
     */
    L10nBundle bundle;

    public L10nBundleLoader(i resolver) {
        super(resolver);
    }

    @Override
    public void a(g manager, String fileName, com.badlogic.gdx.c.a_2 f, e parameter) {
        BundleParameter bundleParameter = (BundleParameter) parameter;
        bundle = null;
        Locale locale = null;
        // A missing parameter, or one without a locale, means the current L10n locale.
        if (bundleParameter == null) {
            locale = L10n.getCurrentLocale();
        } else if (bundleParameter.locale == null) {
            locale = L10n.getCurrentLocale();
        } else {
            locale = bundleParameter.locale;
        }
        // A binary file is preferred over a properties file: for "l10n/ch1" in French the loader
        // tries "l10n/ch1_fr.bin" and then "l10n/ch1_fr.properties".
        String fileNameBase = buildFileName(fileName, locale);
        String bundlePath = fileNameBase + ".bin";
        com.badlogic.gdx.c.a_2 bf = a(bundlePath);

        if (!PlatformUtils.fileExists(bf)) {
            bundlePath = fileNameBase + ".properties";
            bf = a(bundlePath);
        }

        // Unless k() gives "bin" or "properties", bundle remains null.
        String fileExt = bf.k();
        if ("bin".equals(fileExt)) {
            bundle = L10nBundle.loadFromFile(bf, locale);
        } else if ("properties".equals(fileExt)) {
            // English reads one file as both default and locale; other locales are merged with the
            // English properties file.
            com.badlogic.gdx.c.a_2 defaultBundleFile = locale == defaultLocale ? bf : a(buildFileName(fileName, defaultLocale) + ".properties");
            com.badlogic.gdx.c.a_2 currentLocaleBundleFile = bf;
            bundle = L10nBundle.loadWithFallback(defaultBundleFile, currentLocaleBundleFile, locale);
        }
    }

    /**
     * A null locale defers to the current L10n locale.
     */
    public static final class BundleParameter extends e<L10nBundle> {
        public final Locale locale;

        public BundleParameter() {
            this(null);
        }

        public BundleParameter(Locale locale) {
            this.locale = locale;
        }
    }

    /**
     * Appends _language, _language_country or _language_country_variant, going by the most
     * specific non-empty part; Locale("pt", "BR") gives base_pt_BR, and a root locale adds
     * nothing. It writes into the shared CodeWriter buffer.
     */
    private static String buildFileName(String base, Locale locale) {
        final ar sb = CodeWriter.getInstance().buffer;
        sb.b(0);

        sb.a(base);
        final String language = locale.getLanguage();
        final String country = locale.getCountry();
        final String variant = locale.getVariant();

        final boolean l = "".equals(language);
        final boolean c = "".equals(country);
        final boolean v = "".equals(variant);

        if (!l || !c || !v) {
            sb.a('_');
            if (!v) {
                sb.a(language).a('_').a(country).a('_').a(variant);
            } else if (!c) {
                sb.a(language).a('_').a(country);
            } else {
                sb.a(language);
            }
        }
        return sb.toString();
    }

    @Override
    public Object b(g manager, String fileName, com.badlogic.gdx.c.a_2 f, e parameter) {
        L10nBundle _bundle = bundle;
        bundle = null;
        return _bundle;
    }

    @Override
    public a_2 a(String fileName, com.badlogic.gdx.c.a_2 f, e parameter) {
        return null;
    }
}
