/*
 * Receives the downloaded game config, stores it on ConfigApi and, except on web, writes it to
 * 'config.bin' through ObjectSerializer. onLoaded runs even when the config is null, so startup
 * continues with whatever configData already held.
 */
package com.telrilin.projectx.cache;

import app.core.PlatformUtils;
import app.util.Callbacks;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.c.a_2;
import com.telrilin.projectx.config2.GameConfig;
import com.telrilin.projectx.serialization.ObjectSerializer;

public final class ConfigLoadedCallback implements Callbacks.Consumer<GameConfig> {
    final ConfigApi configApi;
    final Runnable onLoaded;

    public ConfigLoadedCallback(ConfigApi configApi, Runnable onLoaded) {
        this.configApi = configApi;
        this.onLoaded = onLoaded;
    }

    @Override
    public final void accept(GameConfig data) {

        if (data != null) {
            if (!PlatformUtils.isWeb()) {
                a_2 file = Gdx.files.c("config.bin");
                ObjectSerializer.writeObject(file.a(false), data);
            }
            configApi.configData = data;
        }
        onLoaded.run();
    }
}
