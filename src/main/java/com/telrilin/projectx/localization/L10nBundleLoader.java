package com.telrilin.projectx.localization;

import app.core.PlatformUtils;
import app.collections.CodeWriter;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.StringBuilder;

import java.util.Locale;

/*
 * Loads ini-file or binary file to L10nBundle
 */
public final class L10nBundleLoader extends AsynchronousAssetLoader {

    /**
     * Used to find the fallback .properties file when the requested locale has no file of its own.
     */
    private static final Locale defaultLocale = Locale.ENGLISH;
    L10nBundle bundle;

    public L10nBundleLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public void loadAsync(AssetManager manager, String fileName, FileHandle f, AssetLoaderParameters parameter) {
        BundleParameter bundleParameter = (BundleParameter) parameter;
        bundle = null;
        Locale locale = null;
        // A missing parameter or a missing locale both mean the current app locale.
        if (bundleParameter == null) {
            locale = L10n.getCurrentLocale();
        } else if (bundleParameter.locale == null) {
            locale = L10n.getCurrentLocale();
        } else {
            locale = bundleParameter.locale;
        }
        String fileNameBase = buildFileName(fileName, locale);
        String bundlePath = fileNameBase + ".bin";
        FileHandle bf = resolve(bundlePath);

        if (!PlatformUtils.exists(bf)) {
            bundlePath = fileNameBase + ".properties";
            bf = resolve(bundlePath);
        }

        // If the .properties file is missing too, nothing checks for it, and bundle may stay null
        // when the extension matches neither case.
        String fileExt = bf.extension();
        if ("bin".equals(fileExt)) {
            bundle = L10nBundle.loadFromFile(bf, locale);
        } else if ("properties".equals(fileExt)) {
            // The comparison is by reference, so an equal but separate English Locale still
            // resolves a second handle to the same file.
            FileHandle defaultBundleFile = locale == defaultLocale ? bf : resolve(buildFileName(fileName, defaultLocale) + ".properties");
            FileHandle currentLocaleBundleFile = bf;
            bundle = L10nBundle.loadWithFallback(defaultBundleFile, currentLocaleBundleFile, locale);
        }
    }

    public static final class BundleParameter extends AssetLoaderParameters<L10nBundle> {
        public final Locale locale;

        public BundleParameter() {
            this(null);
        }

        public BundleParameter(Locale locale) {
            this.locale = locale;
        }
    }

    /**
     * Appends the most specific locale suffix, for example "l10n/ch1" with en_US gives
     * "l10n/ch1_en_US" and with fr gives "l10n/ch1_fr". The shared builder makes this method
     * non-reentrant.
     */
    private static String buildFileName(String base, Locale locale) {
        final StringBuilder sb = CodeWriter.getInstance().builder;
        sb.setLength(0);

        sb.append(base);
        final String language = locale.getLanguage();
        final String country = locale.getCountry();
        final String variant = locale.getVariant();

        final boolean l = "".equals(language);
        final boolean c = "".equals(country);
        final boolean v = "".equals(variant);

        if (!l || !c || !v) {
            sb.append('_');
            if (!v) {
                sb.append(language).append('_').append(country).append('_').append(variant);
            } else if (!c) {
                sb.append(language).append('_').append(country);
            } else {
                sb.append(language);
            }
        }
        return sb.toString();
    }

    @Override
    public Object loadSync(AssetManager manager, String fileName, FileHandle f, AssetLoaderParameters parameter) {
        // Clears the field so the bundle is handed out only once.
        L10nBundle _bundle = bundle;
        bundle = null;
        return _bundle;
    }

    @Override
    public Array getDependencies(String fileName, FileHandle f, AssetLoaderParameters parameter) {
        return null;
    }
}
