/*
 * Blocking notice with a single button. The button gets the base inputListener and a handler that
 * passes AppLoader.showLoadingScreen to GameApp.scheduleLoop with 500L as the delay, so the game
 * goes back through the loading screen after the player confirms.
 */
package com.telrilin.projectx.popup;

import com.telrilin.projectx.AppLoader;
import com.telrilin.projectx.screens.PopupScreen;
import app.core2.GameApp;

public class ProgressUpdatedPopup extends PopupScreen {
    public ProgressUpdatedPopup() {
        super("base.popup.game.progress.updated");
        setBlocking(true);
        com.badlogic.gdx.scenes.scene2d.b_2 btn = findActor("btn");
        btn.a(inputListener);
        btn.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
            @Override public final void a(com.badlogic.gdx.scenes.scene2d.k event) {
                GameApp.scheduleLoop(new com.badlogic.gdx.utils.au.a_2() {
                    @Override
                    public final void run() {
                        AppLoader.showLoadingScreen();
                    }
                }, 500L);
            }
        });

    }
}
