/*
 * Loads an AssetBundle carried in the parameter object, in two calls that share field c. The first
 * call stores the bundle in c and lists one entry per bundled asset, built from the asset's file
 * name, its type and, unless the manager's c check is true for that name, its parameters. The
 * second call returns the stored bundle marked as loaded and clears c, or returns a new empty
 * AssetBundle when nothing was stored.
 */
package com.badlogic.gdx.a.a;

import app.core.AppInfo;
import app.assets.AssetBundle;
import app.assets.AssetDescriptor;

public class a_2 extends u
{
    private static final boolean $assertionsOff;
    private AssetBundle c;
    /**
     * Manager given to the constructor; only its c check on each asset's file name is used here,
     * to decide whether that asset's parameters go into its entry.
     */
    private final com.badlogic.gdx.a.g b;

    static {
        // Assertions are always disabled here.
        $assertionsOff = true;
    }

    @Override
    public final com.badlogic.gdx.utils.a_2 a(final String fileName, final com.badlogic.gdx.c.a_2 file, final com.badlogic.gdx.a.e parameter) {
        final a_3 bundleParameter = (a_3) parameter;
        final com.badlogic.gdx.utils.a_2 dependencies = new com.badlogic.gdx.utils.a_2<>();
        this.c = bundleParameter.b;
        // A parameter without a bundle gives a null result rather than an empty list, and c stays
        // null for the next call.
        if (this.c == null) {
            return null;
        }
        if (!a_2.$assertionsOff && this.c.loaded) {
            throw new AssertionError();
        }
        for (final AssetDescriptor assetDescriptor : this.c.assets) {
            dependencies.a(new com.badlogic.gdx.a.b(assetDescriptor.getFileName(), assetDescriptor.getAssetType(), this.b.c(assetDescriptor.getFileName()) ? null : assetDescriptor.getParameters()));
        }
        if (AppInfo.initialized) {
            new StringBuilder("Load the AssetBundle ").append(this.c);
        }
        return dependencies;
    }

    public a_2(final i fileResolver, final com.badlogic.gdx.a.h manager) {
        super(fileResolver);
        this.b = manager;
    }

    @Override
    public final Object a(final com.badlogic.gdx.a.g manager, final String fileName, final com.badlogic.gdx.c.a_2 file, final com.badlogic.gdx.a.e parameter) {
        AssetBundle bundle;
        if (this.c == null) {
            bundle = new AssetBundle();
        }
        else {
            bundle = this.c;
        }
        // Because c is cleared, a later call with no new first call before it gets a new empty
        // bundle.
        this.c = null;
        bundle.loaded = true;
        return bundle;
    }

    public static final class a_3 extends com.badlogic.gdx.a.e<AssetBundle>
    {
        public AssetBundle b;

        public a_3() {
        }

        public a_3(final AssetBundle bundle) {
            this.b = bundle;
        }
    }
}
