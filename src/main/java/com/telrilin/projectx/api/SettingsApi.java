/*
 * Game module that owns the persisted settings and applies the audio ones. onCreate registers an
 * encrypted store, and every GameSettings read or write goes through that store on the SettingsApi
 * service. So onCreate must run before any key is used, including the reads in onStart. onStart
 * pushes the stored sound and music volumes to the mixer. Three static toggle callbacks write the
 * matching settings and then update the mixer or the Facebook connection.
 */
package com.telrilin.projectx.api;

import cm.common.gdx.FeatureFlags;
import cm.common.gdx.api.common.SaveApi;
import cm.common.gdx.api.common.PlatformApi;
import cm.common.gdx.api.common.StorageApi;
import cm.common.gdx.app.BaseApi;
import cm.common.gdx.app.GameModule;
import app.core2.GameApp;
import cm.common.storage.EnumStore;
import cm.common.storage.SaveData;
import cm.common.storage.SaveFlags;
import cm.common.storage.SaveParams;
import cm.common.storage.StoreFactory;
import cm.common.util.Callback.BoolCallback;
import cm.common.util.impl.TypedKey;
import com.telrilin.projectx.api.social.SocialType;
import com.telrilin.projectx.localization.LocaleStrings;

import java.util.Locale;

public final class SettingsApi extends BaseApi implements GameModule {
    /**
     * Volume is only ever set to full (1) or muted (0) here. The mixer gets the value read back
     * from the store, not the literal.
     */
    public static final BoolCallback soundToggleListener = new BoolCallback() {
        @Override
        public final void call(boolean enabled) {
            SaveApi.AudioApi api = GameApp.getService(SaveApi.AudioApi.class);
            GameSettings.SOUNDS.setBoolean(enabled);
            GameSettings.SOUND_VOLUME.setFloat(enabled ? 1 : 0);
            api.getMixer().setSoundVolume(GameSettings.SOUND_VOLUME.getFloat());
        }
    };

    public static final BoolCallback musicToggleListener = new BoolCallback() {
        @Override
        public final void call(boolean enabled) {
            SaveApi.AudioApi api = GameApp.getService(SaveApi.AudioApi.class);
            GameSettings.MUSIC.setBoolean(enabled);
            GameSettings.MUSIC_VOLUME.setFloat(enabled ? 1 : 0);
            api.getMixer().setMusicVolume(GameSettings.MUSIC_VOLUME.getFloat());
        }
    };

    /**
     * Does nothing to the connection when the platform reports no network; the user is told
     * instead.
     */
    public static final BoolCallback facebookToggleListener = new BoolCallback() {
        @Override
        public final void call(boolean enabled) {
            PlatformApi platformApi = GameApp.getService(PlatformApi.class);
            if (platformApi.isReachable()) {
                // toggles the connection only when the reported state matches the current one
                if (enabled == SocialType.FACEBOOK.isConnected()) {
                    SocialType st = SocialType.FACEBOOK;
                    // The toggle flips the current state: it logs out if connected, otherwise it
                    // starts a login with no result callback.
                    if (st.isConnected()) {
                        st.provider.logout();
                    } else {
                        st.provider.login((BoolCallback) null);
                    }
                }
            } else {
                GameApp.getService(MessageApi.class).showMessage(LocaleStrings.get("base", "m.base.internet-connection-required"));
            }
        }
    };

    @Override
    public final void onCreate() {
        // Flagged ENCRYPTED through SaveParams. Until this runs, the settings field is null, so
        // GameSettings calls made earlier fail.
        settings = GameApp.getService(StorageApi.class).register(StoreFactory.create(new SaveData<GameSettings>("settings.save", "<SETTINGS_SAVE_KEY>", new SaveFlags.Flag[]{SaveParams.ENCRYPTED})));
    }

    @Override
    public final void onStart() {
        // With the noSound feature flag, both channels start muted, but the stored volumes are
        // left unchanged.
        final boolean noSound = FeatureFlags.get("noSound");
        SaveApi.AudioApi api = GameApp.getService(SaveApi.AudioApi.class);
        api.getMixer().setSoundVolume(noSound ? 0 : GameSettings.SOUND_VOLUME.getFloat());
        api.getMixer().setMusicVolume(noSound ? 0 : GameSettings.MUSIC_VOLUME.getFloat());
    }

    /**
     * The store behind every GameSettings key, assigned in onCreate.
     */
    private EnumStore<GameSettings> settings;


    /**
     * Each key carries its default value and its value type. getType exposes that type through
     * TypedKey.
     */
    public static enum GameSettings implements TypedKey {
        MUSIC(true, Boolean.class),
        MUSIC_VOLUME(1f, Float.class),
        SOUNDS(true, Boolean.class),
        SOUND_VOLUME(1f, Float.class),
        @Deprecated NOTIFICATION(true, Boolean.class),
        /**
         * Locale.getDefault() is evaluated once, when the enum is initialised, not on each read.
         */
        LANGUAGE(Locale.getDefault(), Locale.class),
        NOTIFICATIONS_REFILL(true, Boolean.class),
        NOTIFICATIONS_GIFTS(true, Boolean.class),
        NOTIFICATIONS_FRIENDS(true, Boolean.class),
        NOTIFICATIONS_NEWS(true, Boolean.class);

        private final Object defaultValue;
        private final Class valueType;

        @Override
        public final Class getType() {
            return valueType;
        }

        GameSettings(Object defaultValue, Class valueType) {
            this.defaultValue = defaultValue;
            this.valueType = valueType;
        }

        @SuppressWarnings("unchecked")
        public final <T> T getValue() {
            SettingsApi api = GameApp.getService(SettingsApi.class);
            // The constant's default is passed along as the fallback to the store lookup.
            T value = (T) api.settings.get(this, defaultValue);
            return value;
        }

        @SuppressWarnings("unchecked")
        public final void setValue(Object value) {
            SettingsApi api = GameApp.getService(SettingsApi.class);
            api.settings.put(this, value);
        }

        public final boolean getBoolean() {
            // Meant for Boolean-typed keys such as MUSIC or SOUNDS; a stored value of another type
            // makes the cast throw ClassCastException.
            return (Boolean) getValue();
        }

        public final void setBoolean(boolean value) {
            setValue(value);
        }

        public final float getFloat() {
            // Meant for Float-typed keys such as SOUND_VOLUME; the unboxing cast fails for other
            // types.
            return (Float) getValue();
        }

        public final void setFloat(float value) {
            setValue(value);
        }
    }
}
