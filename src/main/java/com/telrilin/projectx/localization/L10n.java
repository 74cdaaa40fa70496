/*
 * Serves localized strings from bundles loaded through the asset manager under "l10n/" plus the
 * bundle name. create registers the single static instance and takes the language from settings,
 * and the static helpers read through that instance, so they need create to have run and throw
 * after dispose. Bundles are fetched lazily, cached per name and dropped on unload. format runs a
 * translation through MessageFormat or a plain text formatter, depending on the bundle.
 */
package com.telrilin.projectx.localization;

import app.collections.ArrayUtils;
import app.collections.CodeWriter;
import app.core2.GameApp;
import app.core2.NoopLifecycle;
import app.assets.AssetManagerFacade;
import app.util.TextFormat;
import app.common.TextUtils2;

import com.badlogic.gdx.utils.aa;
import com.telrilin.projectx.chapter.GameSettings;
import com.telrilin.projectx.rpc.Rank;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.Locale;

/**
 * Holds the current locale and the loaded localization bundles.
 * Bundles that are not localized are loaded with the English locale.
 */
public class L10n extends NoopLifecycle {
    /**
     * Set by create and cleared by dispose; every static method except the two converters
     * dereferences it.
     */
    private static L10n instance;
 
    public static final Locale DEFAULT = Locale.ENGLISH;
    public static final Locale RUSSIAN = new Locale("ru");
    public static final Locale SPANISH = new Locale("es");
    public static final Locale[] SUPPORTED_LOCALES = new Locale[]{Locale.ENGLISH, Locale.FRENCH, Locale.ITALIAN,
            Locale.GERMAN, SPANISH, RUSSIAN};
    /**
     * Alternating key/value pairs for ArrayUtils.mapOrDefault, mapping language code to Rank;
     * KEY_LANGUAGES holds the reverse.
     */
    private static final Object[] LANGUAGE_KEYS = new Object[]{
            Locale.ENGLISH.getLanguage(), Rank.ENGLISH,
            Locale.FRENCH.getLanguage(), Rank.FRENCH,
            Locale.ITALIAN.getLanguage(), Rank.ITALIAN,
            Locale.GERMAN.getLanguage(), Rank.GERMAN,
            SPANISH.getLanguage(), Rank.SPANISH,
            RUSSIAN.getLanguage(), Rank.RUSSIAN,
    };
    private static final Object[] KEY_LANGUAGES = new Object[]{
            Rank.ENGLISH, Locale.ENGLISH,
            Rank.FRENCH, Locale.FRENCH,
            Rank.ITALIAN, Locale.ITALIAN,
            Rank.GERMAN, Locale.GERMAN,
            Rank.SPANISH, SPANISH,
            Rank.RUSSIAN, RUSSIAN,
    };

    public static Locale getCurrentLocale() {
        return instance.currentLocale != null ? instance.currentLocale : DEFAULT;
    }

    public static Rank toLanguageKey(Locale locale) {
        // A language outside the table maps to null, for example Portuguese.
        return (Rank) ArrayUtils.mapOrDefault(locale.getLanguage(), null, LANGUAGE_KEYS);
    }

    public static Locale toLocale(Rank languageKey) {
        return (Locale) ArrayUtils.mapOrDefault(languageKey, null, KEY_LANGUAGES);
    }

    private AssetManagerFacade assetManager;
    private Locale currentLocale;
    private aa<String, L10nBundle> bundles = new aa<String, L10nBundle>(8);

    /**
     * Matches the code case-insensitively against SUPPORTED_LOCALES and stores that constant; "DE"
     * gives Locale.GERMAN, and an unknown or null code gives English. Storing the constant is what
     * lets isLocalizedBundle compare by reference.
     */
    public final void setLanguage(String language) {
        final Locale[] locales = SUPPORTED_LOCALES;
        Locale current = DEFAULT;

        for (final Locale iter : locales) {
            if (iter.getLanguage().equalsIgnoreCase(language)) {
                current = iter;
                break;
            }
        }

        currentLocale = current;
        new StringBuilder("set language locale: ").append(currentLocale);
    }

    /**
     * Returns the cached bundle or asks the asset manager for it. A localized bundle is requested
     * without a loader parameter, so the loader falls back to the current locale; any other bundle
     * is requested with an English parameter.
     */
    private L10nBundle getBundle(String bundleName) {
        L10nBundle bundle = bundles.a(bundleName);
        if (bundle == null) {
            if (isLocalizedBundle(bundleName)) {
                bundle = assetManager.get(CodeWriter.getInstance().formatPair("l10n/", bundleName), L10nBundle.class);
                bundles.a(bundleName, bundle);
            } else {
                bundle = assetManager.getWithLoader(CodeWriter.getInstance().formatPair("l10n/", bundleName), L10nBundle.class, new L10nBundleLoader.BundleParameter(DEFAULT));
                bundles.a(bundleName, bundle);
            }
        }
        return bundle;
    }

    /**
     * Starts an asynchronous load with the same parameter choice as getBundle, so the later lookup
     * finds an asset loaded for the right locale; a bundle already cached is skipped.
     */
    public static void preload(String bundleName) {
        L10nBundle bundle = instance.bundles.a(bundleName);
        if (bundle == null) {
            if (isLocalizedBundle(bundleName)) {
                instance.assetManager.loadAsync(CodeWriter.getInstance().formatPair("l10n/", bundleName), L10nBundle.class);
            } else {
                instance.assetManager.loadAsyncWithLoader(CodeWriter.getInstance().formatPair("l10n/", bundleName), L10nBundle.class, new L10nBundleLoader.BundleParameter(DEFAULT));
            }
        }
    }

    /**
     * A null key yields an empty string; a missing key is left to L10nBundle.get.
     */
    public static String get(String bundleName, String key) {
        return key == null ? "" : instance.getBundle(bundleName).get(key);
    }

    public static boolean isLoaded(String bundleName) {
        final String assetName = CodeWriter.getInstance().formatPair("l10n/", bundleName);
        return instance.assetManager.isLoaded(assetName);
    }

    public static void release(String bundleName) {
        instance.unloadBundle(bundleName);
    }

    /**
     * Drops the cache entry along with the asset, so the next lookup reloads it; nothing happens
     * if the asset is not loaded.
     */
    public final void unloadBundle(String bundleName) {
        final String assetName = CodeWriter.getInstance().formatPair("l10n/", bundleName);
        if (assetManager.isLoaded(assetName)) {
            assetManager.unload(assetName);
            bundles.b(bundleName);
        }
    }

    /**
     * With a MessageFormat, the translation is first rewritten so that doubled braces mean literal
     * braces. Each quote is doubled, and a run of n opening braces becomes n/2 quoted braces plus
     * one placeholder brace if n is odd. A run of closing braces keeps ceil(n/2). For "{{0}}
     * items" the pattern becomes "'{'0} items", which formats to "{0} items".
     */
    public static String format(String bundleName, String key, Object... args) {
        L10nBundle bundle = instance.getBundle(bundleName);
        final LocalizedFormat f = bundle.formatter;
        String translation = bundle.get(key);
        if (f.formatter != null) {
            final MessageFormat formatter = f.formatter;
            final com.badlogic.gdx.utils.ar buf = CodeWriter.getInstance().buffer;
            buf.b(0);
            boolean quoteMode = false;
            int ch;
            // escape quotes and turn doubled braces into quoted literal braces
            for (int x = 0, e = translation.length(); x < e; x++) {
                final char c = translation.charAt(x);
                if (c == '\'') {
                    buf.a("''");
                    quoteMode = true;
                } else if (c == '{') {
                    int end;
                    for (end = x + 1; end < e && translation.charAt(end) == '{'; end++) {
                        ;
                    }
                    ch = end - x;
                    int halfCount = ch / 2;
                    if (halfCount > 0) {
                        buf.a('\'');
                        do {
                            buf.a('{');
                        } while (--halfCount > 0);
                        buf.a('\'');
                        quoteMode = true;
                    }
                    if (ch % 2 != 0) {
                        buf.a('{');
                    }
                    x = end - 1;
                } else if (c == '}') {
                    int end;
                    for (end = x + 1; end < e && translation.charAt(end) == '}'; end++) {
                        ;
                    }
                    ch = end - x;
                    for (int n = ch / 2 + ch % 2; n > 0; n--) {
                        buf.a('}');
                    }
                    if (ch > 1) {
                        quoteMode = true;
                    }
                    x = end - 1;
                } else {
                    buf.a(c);
                }
            }
            // Without quotes or doubled braces the rewrite equals the input, so the original
            // string is reused.
            if (quoteMode) {
                translation = buf.toString();
            }
            // The formatter belongs to the bundle and is shared by every call, so its pattern is
            // reset before each format.
            formatter.applyPattern(translation);
            translation = f.formatter.format(args);
        } else {
            // Bundles built on WebGL carry no MessageFormat and take this path.
            translation = TextUtils2.format(CodeWriter.getInstance().buffer, translation, args);
        }
        return translation;
    }

    @Override
    public final void create() {
        instance = this;
        assetManager = GameApp.getService(AssetManagerFacade.class);
        // The setting must hold a Locale; its language code picks the supported locale.
        setLanguage(((Locale) GameSettings.SettingKey.LANGUAGE.getValue()).getLanguage());
    }

    @Override
    public final void dispose() {
        instance = null;
    }

    /**
     * Uses the grouping separator from the current locale's DecimalFormat, for example ',' for
     * English.
     */
    public static String formatLong(long l) {
        Locale locale = getCurrentLocale();
        DecimalFormat instance = (DecimalFormat) DecimalFormat.getInstance(locale);
        char separator = instance.getDecimalFormatSymbols().getGroupingSeparator();
        String formattedText = TextFormat.formatWithSeparator(l, separator);

        return formattedText;
    }


    /**
     * Only the "ch8" bundle under Spanish counts as unlocalized, so it is loaded in English; the
     * reference comparison relies on setLanguage storing the SPANISH constant.
     */
    private static boolean isLocalizedBundle(String bundlePath) {
        final Locale current = getCurrentLocale();
        return !(current == L10n.SPANISH && bundlePath.equals("ch8"));
    }
}
