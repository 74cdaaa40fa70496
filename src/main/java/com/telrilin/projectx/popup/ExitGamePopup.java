/*
 * Popup built from the "base.popup.exit_game" scene whose yes button calls Gdx.app.g(); the static
 * open method shows it through GameScreenManager.
 */
package com.telrilin.projectx.popup;

import app.core.PlatformUtils;
import app.core2.GameApp;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.k;
import com.telrilin.projectx.screens.PopupScreen;
import com.telrilin.projectx.chapter.GameScreenManager;

public class ExitGamePopup extends PopupScreen {

    public ExitGamePopup() {
        super("base.popup.exit_game");
        f("btn_yes").a(new e() {
            @Override
            public final void a(k event) {
                Gdx.app.g();
            }
        });
    }

    public static void open() {
        // On the web platform open does nothing, so the popup is never shown there.
        if (!PlatformUtils.isWeb()) {
            GameScreenManager screenManager = GameApp.getService(GameScreenManager.class);
            screenManager.showPopup(ExitGamePopup.class);
        }
    }
}
