/*
 * Blocking popup from the "base.popup.merge.restart" layout; its one callback hides the popup
 * first and only then shows the loading screen through AppLoader.
 */
package com.telrilin.projectx.popup;

import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.k;
import com.telrilin.projectx.AppLoader;
import com.telrilin.projectx.screens.PopupScreen;

public class MergeRestartPopup extends PopupScreen {

    public MergeRestartPopup() {
        super("base.popup.merge.restart");
        instant = true;
        setBlocking(true);
        a(new e() {
            @Override
            public final void a(k actor) {
                hide();
                AppLoader.showLoadingScreen();
            }
        });
    }

}
