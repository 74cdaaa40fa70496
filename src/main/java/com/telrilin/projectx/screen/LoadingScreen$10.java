/*
 * Bridges the end of the loading screen to the terms check. When its a method runs, it attaches a
 * new listener to the menu's play actor that calls performPlayClick, hides the menu, and then
 * hands onDone to TermsManager.checkTermsAccepted.
 */
package com.telrilin.projectx.screen;

import app.core2.GameApp;

import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.k;
import com.telrilin.projectx.customization.TermsManager;

public final class LoadingScreen$10 extends e {
    final LoadingScreen screen;
    final Runnable onDone;

    public LoadingScreen$10(LoadingScreen screen, Runnable onDone) {
        super();
        this.screen = screen;
        this.onDone = onDone;
    }

    @Override
    public final void a(k event) {
        b_2 play = screen.getMenu().findActor("play");
        play.j();
        play.a(new e() {
            @Override
            public void a(k actor) {
                screen.performPlayClick();
            }
        });
        screen.setMenuVisible(false);

        GameApp.getService(TermsManager.class).checkTermsAccepted(onDone);
    }
}
