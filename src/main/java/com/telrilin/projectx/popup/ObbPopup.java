/*
 * Reports an expansion download error. accept stores the ErrorCode and refreshes; refresh shows
 * its message and localized action label and enables the restart button only when the code is
 * retryable. Pressing restart hides the blocking popup and, after a 500 ms delay, runs the branch
 * chosen by the code's action key.
 */
package com.telrilin.projectx.popup;

import app.platform.io.AppSupport;
import app.core2.GameApp;
import app.functional.Consumer;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.utils.au;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.screens.PopupScreen;
import com.telrilin.projectx.chapter.ExpansionDownloader.ErrorCode;
import com.telrilin.projectx.chapter.GameScreenManager;

public class ObbPopup extends PopupScreen implements Consumer {

    /**
     * Default used until accept supplies a code, so refresh has a value even when the popup is
     * shown without one.
     */
    private ErrorCode errorCode = ErrorCode.DeliveredIncorrectly;

    public ObbPopup() {
        super("base.popup.obb");
        setBlocking(true);
        addButtonListener("restart", new e() {
            @Override
            public final void a(final k event) {
                requestHide();
                GameApp.scheduleLoop(new au.a_2() {
                    @Override
                    public final void run() {
                        // Keys other than the two compared here leave the delayed task doing
                        // nothing.
                        if (errorCode.actionKey.equals("pp.obb.try-again")) {
                            GameApp.getService(AppSupport.class).isBlocked();
                        } else if (errorCode.actionKey.equals("m.obb.exit")) {
                            Gdx.app.g();
                        }
                    }
                }, 500L);
            }
        });
    }

    @Override
    public final void accept(final Object code) {
        this.errorCode = (ErrorCode) code;
        refresh();
    }

    public static void open(ErrorCode code) {
        com.badlogic.gdx.a_2.a_3 appType = com.badlogic.gdx.a_2.a_3.Android;
        Gdx.app.e();
        GameApp.getService(GameScreenManager.class).showPopup(ObbPopup.class, code);
    }

    @Override
    public final void refresh() {
        super.refresh();
        setLabelText("title", errorCode.getMessage());
        setEnabledFor("restart", errorCode.retryable);
        setLabelText("btn_text", L10n.get("base", errorCode.actionKey));

        // With no working button, the title is aligned to the center of the background.
        if (!errorCode.retryable) {
            f.a(findWidget("title"), content.b("background"), f.a_2.CENTER);
        }
    }
}
