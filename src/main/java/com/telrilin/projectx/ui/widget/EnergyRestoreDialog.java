/*
 * Energy shop card with an ask-energy invite button and a restore countdown. When the countdown
 * finishes, run checks energy: below EnergyManager.MAX_ENERGY it refreshes, which restarts the
 * timer, and otherwise it passes this card to the callback when one is set.
 */
package com.telrilin.projectx.ui.widget;

import app.core2.GameApp;
import app.util.Callbacks;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.customization.EnergyManager;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.facebook.InviteType;
import com.telrilin.projectx.DialogOpeningListener;

public class EnergyRestoreDialog extends ShopItemView implements Runnable {

    private Callbacks.Consumer<b_2> callback;

    @Override
    protected final void refreshImage() {
        // nothing here
    }

    @Override
    public final void setup() {
        super.setup();
        a("ask", new DialogOpeningListener(InviteType.ASK_ENERGY));

        final ElapsedTimeLabel timerLabel = (ElapsedTimeLabel) o("restore_timer");
        timerLabel.onFinish = this;

        // The same check runs once at setup, so the timer is filled at once, or the callback fires
        // if energy is already full.
        run();
    }

    @Override
    public final void refresh() {
        super.refresh();
        // Time left until the next restore, in milliseconds; a restore time already past gives
        // zero or a negative value.
        setData("restore_timer", GameApp.getService(PlayerProfile.class).getEnergyRestoreTime() - System.currentTimeMillis());
    }

    @Override
    public void run() {
        if (EnergyManager.MAX_ENERGY > StatType.ENERGY.getValue()) {
            refresh();
        } else {
            Callbacks.Consumer<b_2> cb = callback;
            if (cb != null) cb.accept(this);
        }
    }
}
