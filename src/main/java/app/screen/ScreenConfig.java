/*
 * Mutable holder of class references, plus an optional Screen supplier, that describes how a
 * screen is set up. Callers fill the public fields directly.
 */
package app.screen;

import app.util.Callbacks;

import com.badlogic.gdx.utils.aa;

public final class ScreenConfig {

    public Class<? extends Screen> screenType;
    public Class<? extends Callbacks.Supplier<aa<Class<? extends Screen>, app.assets.AssetBundle>>> stateType;
    public Class<? extends com.badlogic.gdx.graphics.g2d.a_2> atlasType;
    public Class<? extends Screen> fallbackType;
    public Callbacks.Supplier<? extends Screen> provider;

    public ScreenConfig() {
    }

    /**
     * Sets only the atlas type. Every other field is left null, as the no-argument constructor
     * leaves them.
     */
    public ScreenConfig(Class<? extends com.badlogic.gdx.graphics.g2d.a_2> atlasType) {
        screenType = null;
        stateType = null;
        this.atlasType = atlasType;
        fallbackType = null;
        provider = null;
    }
}
