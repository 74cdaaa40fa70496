/*
 * a(event) ignores the event, fetches the ScreenManager service from GameApp and calls
 * transitionTo with the class given at construction.
 */
package com.badlogic.gdx.scenes.scene2d.b;

import app.core2.GameApp;
import app.screen.Screen;
import app.screen.ScreenManager;
import com.badlogic.gdx.scenes.scene2d.k;

/** Tap listener that moves to the given screen. */
public class m extends e {
    final Class<? extends Screen> screen;

    public m(Class<? extends Screen> screen) {
        this.screen = screen;
    }

    @Override
    public void a(k event) {
        GameApp.getService(ScreenManager.class).transitionTo(screen);
    }
}
