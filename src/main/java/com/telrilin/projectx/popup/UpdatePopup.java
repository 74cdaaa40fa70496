/*
 * Blocking update prompt. The btn and wait buttons share onUpdateClick, btn_play uses the base
 * inputListener, and the popup starts with the update view on and the offline view off. A callback
 * given to AppSupport.notifyEmpty can later swap the two views.
 */
package com.telrilin.projectx.popup;

import com.badlogic.gdx.Gdx;
import com.telrilin.projectx.screens.PopupScreen;
import app.core.AppInfo;
import app.core2.GameApp;
import app.platform.io.AppSupport;
import app.util.Callbacks;
import app.common.TextUtils2;

public class UpdatePopup extends PopupScreen {
    /**
     * Calls AppSupport.onResume before the Gdx.app call, on both buttons that share it.
     */
    final com.badlogic.gdx.scenes.scene2d.b.e onUpdateClick = new com.badlogic.gdx.scenes.scene2d.b.e() {
        @Override public final void a(com.badlogic.gdx.scenes.scene2d.k event) {
            GameApp.getService(AppSupport.class).onResume();
            Gdx.app.g();
        }
    };
    public UpdatePopup() {
        super("base.popup.update");
        setBlocking(true);
        addListener("btn", onUpdateClick);
        addListener("wait", onUpdateClick);
        addListener("btn_play", inputListener);
        final com.badlogic.gdx.scenes.scene2d.b_2 offline = content.b("offline");
        offline.b(false);

        final com.badlogic.gdx.scenes.scene2d.b_2 update = content.b("update");
        update.b(true);
        final AppSupport appSupport = GameApp.getService(AppSupport.class);
        appSupport.notifyEmpty(new Callbacks.Consumer<String>() {
            @Override public final void accept(String value) {
                String version = (String) value;
                // A null value keeps the update view; a value that contains AppInfo.getVersion()
                // turns the offline view on and the update view off.
                if (version != null && TextUtils2.contains((CharSequence) version, (CharSequence) AppInfo.getVersion())) {
                    offline.b(true);
                    update.b(false);
                }
            }
        });
    }
}
