/*
 * Guards taps by asking NetworkApi on each one, so the check follows the connection state at the
 * moment of the tap.
 */
package com.telrilin.projectx;

import app.core2.GameApp;

import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.k;
import com.telrilin.projectx.chapter.Toast2;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.network.NetworkApi;

/**
 * Tap listener for buttons that need the server: the tap runs a(k) only while the game is online,
 * otherwise it shows the offline toast.
 */
public abstract class ConnectionGuardedListener extends e {
    @Override
    public void a(k event, float x, float y) {
        if (GameApp.getService(NetworkApi.class).isOffline()) {
            Toast2.show(L10n.get("base", "m.base.internet-connection-required"));
            // Returning here skips the superclass's a, so no part of the tap runs while offline.
            return;
        }
        super.a(event, x, y);
    }
}
