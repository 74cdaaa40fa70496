/*
 * Screen owning one PopupPanel that is refreshed on wallet updates, on purchase start and finish
 * notices and on every refresh call. createPopup must run first: it is the only place popup is
 * assigned, so earlier notices pass a null popup.
 */
package com.telrilin.projectx.screen;

import app.events.ActorBuilder;
import app.notice.Notice;
import app.core2.GameApp;
import app.screen.ScreenManager;
import app.util.Refreshable.Refreshables;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.economy.wallet.WalletEvents;
import com.telrilin.projectx.model.store.PurchaseNotices;
import app.core2.AppScreen;
import com.telrilin.projectx.screens.parts.PopupPanel;

public class PopupScreen extends AppScreen
{

    /**
     * Static, and it reads the root of whatever screen ScreenManager reports as current at click
     * time, which need not be a PopupScreen.
     */
    public static com.badlogic.gdx.scenes.scene2d.b.f clickLogger = new com.badlogic.gdx.scenes.scene2d.b.f() {
        @Override
        public final void a(com.badlogic.gdx.scenes.scene2d.k actor, float x, float y) {
            com.badlogic.gdx.scenes.scene2d.r.b((com.badlogic.gdx.scenes.scene2d.j) com.badlogic.gdx.scenes.scene2d.r.b(
                    (b_2) GameApp.getService(ScreenManager.class).getCurrentScreen().getRoot()));
            new StringBuilder("Click actor ").append(actor.q).append(" ").append(com.badlogic.gdx.scenes.scene2d.r.k(actor.q));
            new StringBuilder("Click target ").append(actor.e).append(" ").append(com.badlogic.gdx.scenes.scene2d.r.k(actor.e));
        }
    };

    public PopupPanel popup;

    public PopupScreen() {
        // The two classes passed here are the ones whose notices setConfig checks.
        registerNotices(WalletEvents.class, PurchaseNotices.class);
    }

    final void createPopup() {
        popup = (PopupPanel) ActorBuilder.add(this, new PopupPanel()).align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).done();
        com.badlogic.gdx.scenes.scene2d.d.a(new com.badlogic.gdx.scenes.scene2d.d.a_2<b_2>() {
            @Override
            public final void a(b_2 actor, int event, Object data) {
                // eventMap marks a single event id with 1; every other id falls to default and
                // does nothing. PopupScreen$2 uses the same table but calls popup.b() instead of
                // popup.a().
                switch (PopupScreen$4.eventMap[event - 1]) {
                    case 1:
                        popup.a();
                        break;
                    default:
                        break;
                }
            }
        }, popup);
        popup.b();
    }

    @Override
    public void setConfig(final Notice notice) {
        super.setConfig(notice);
        // Both branches refresh popup the same way; any other notice only reaches super.setConfig.
        if (notice.is(WalletEvents.UPDATED)) {
            Refreshables.Updater.refresh((Object) popup);
        } else {
            if (notice.is(PurchaseNotices.STARTED, PurchaseNotices.FINISHED)) {
                Refreshables.Updater.refresh((Object) popup);
            }
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        Refreshables.Updater.refresh((Object) popup);
    }

}
