/*
 * Shown when the player lacks energy: it displays the current energy, a restore countdown while
 * below EnergyManager.MAX_ENERGY, and buttons to send gifts, ask for energy or buy it in the
 * bank's energy tab. create() and createFor() open it, the latter linked to a given screen, and
 * both start a guided tutorial until the ENERGY tutorial step is done. The tutorial disables the
 * social buttons and blocks the popup until the frame or the buy button is pressed, then restores
 * everything and hides.
 */
package com.telrilin.projectx.popup;

import app.events.ActorBuilder;
import app.screen.Screen;
import app.core2.GameApp;
import app.util.Refreshable;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.DialogOpeningListener;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.customization.EnergyManager;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.screens.PopupScreen;
import com.telrilin.projectx.hud.CountdownWidget;
import com.telrilin.projectx.hud.MultiStateButton;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.facebook.InviteType;
import com.telrilin.projectx.ui.widget.ElapsedTimeLabel;
import com.telrilin.projectx.ui.widget.TutorialDialog;

public class OutOfEnergyPopup extends PopupScreen {
    public static OutOfEnergyPopup create() {
        OutOfEnergyPopup outOfEnergyPopup = GameApp.getService(GameScreenManager.class).showPopup(OutOfEnergyPopup.class);
        if (!GameApp.getService(PlayerProfile.class).isTutorialDone(PlayerProfile.TutorialStep.ENERGY)) {
            outOfEnergyPopup.showEnergyTutorial();
        }
        return outOfEnergyPopup;
    }

    public static OutOfEnergyPopup createFor(Class<? extends Screen> linkedTo) {
        OutOfEnergyPopup outOfEnergyPopup = GameApp.getService(GameScreenManager.class).showPopup(linkedTo, OutOfEnergyPopup.class);
        if (!GameApp.getService(PlayerProfile.class).isTutorialDone(PlayerProfile.TutorialStep.ENERGY)) {
            outOfEnergyPopup.showEnergyTutorial();
        }
        return outOfEnergyPopup;
    }

    public OutOfEnergyPopup() {
        super("base.popup.out_of_energy");

        ((MultiStateButton) content.b("btn_send")).a(new DialogOpeningListener(InviteType.SEND_GIFT) {
            @Override
            public final void a(final k event) {
                requestHide();
                super.a(event);
            }
        });
        ((MultiStateButton) content.b("btn_ask")).a(new DialogOpeningListener(InviteType.ASK_ENERGY) {
            @Override
            public final void a(final k event) {
                requestHide();
                super.a(event);
            }
        });
        ((MultiStateButton) content.b("btn_buy")).a(new e() {
            @Override
            public final void a(final k event) {
                BankPopup.openTab(BankPopup.Tab.ENERGY);
                requestHide();
            }
        });
        ElapsedTimeLabel labelActor = ((ElapsedTimeLabel) content.b("timer"));
        // When the countdown label finishes, the popup's own refresh runs as a runnable, so
        // counter, timer and buttons update without any outside call.
        labelActor.onFinish = Refreshable.Refreshables.asRunnable(this);
        labelActor.alternateFormat = true;
        // Called here as well as from refresh, so the named widgets are updated even before the
        // first refresh.
        refreshButtons();
    }

    private void refreshButtons() {
        updateNamed("btn_ask");
        updateNamed("btn_send");
        updateNamed("description");
    }

    @Override
    public final void refresh() {
        super.refresh();

        int energy = StatType.ENERGY.getValue();
        j counter = (j) content.b("energy_counter");
        counter.i();
        counter.a(energy);

        // The timer is fed only below the cap; timeLeft is the stored restore time minus now, so a
        // restore time 90,000 ms ahead gives 90,000 and one already passed gives a negative value.
        if (EnergyManager.MAX_ENERGY > energy) {
            PlayerProfile profile = GameApp.getService(PlayerProfile.class);
            long timeLeft = profile.getEnergyRestoreTime() - System.currentTimeMillis();
            ((CountdownWidget) content.b("timer")).accept(Long.valueOf(timeLeft));
            counter.a(b.b(b.c(b.d(0.5f, 0.5f, com.badlogic.gdx.math.e.w), b.d(1f, 0.5f, com.badlogic.gdx.math.e.x))));
        }

        b_2 glow = ((com.badlogic.gdx.scenes.scene2d.e) content.b("btn_buy")).o("glow");
        glow.i();
        r.b(0, glow);
        glow.a(b
                .a(1f, b.b(b.b(b.b(0.5f), b.d(1f, 1f, null), b.d(0f, 1f, null)))));

        refreshButtons();
    }

    private void showEnergyTutorial() {
        final TutorialDialog tutorialDialog = TutorialDialog.getTutorial().setLongText(L10n.get("base", "m.tutorial.energy.open-shop"));
        // The content's t_2 value is kept so the unblock listener can put the content back after
        // it has been shifted down by half of tutorialDialog.v_2.
        final float savedY = content.t_2;
        content.d((savedY - tutorialDialog.v_2 * 0.5f));
        ActorBuilder.attach(this, tutorialDialog)
                .place(content, f.a_2.OUTSIDE_CENTER_TOP, 0, (int) -r.d(175)).addTo(content).build();

        final MultiStateButton askButton = (MultiStateButton) content.b("btn_ask");
        askButton.setDisabled(true);
        askButton.a(q.disabled);
        final MultiStateButton sendButton = (MultiStateButton) content.b("btn_send");
        sendButton.setDisabled(true);
        sendButton.a(q.disabled);
        refreshButtons();
        setBlocking(true);
        final MultiStateButton buyButton = (MultiStateButton) content.b("btn_buy");
        // One listener shared by the frame and the buy button; on its first run it removes itself
        // from both, so the restore happens only once, whichever is pressed.
        final e unblockListener = new e() {
            @Override
            public final void a(final k event) {
                frame.b(this);
                buyButton.b(this);

                askButton.setDisabled(false);
                askButton.a(q.enabled);
                sendButton.setDisabled(false);
                sendButton.a(q.enabled);
                // Restores what the tutorial changed: the social buttons are enabled again, the
                // position is reset and blocking is turned off before hiding.
                content.d((savedY));
                tutorialDialog.h();

                setBlocking(false);
                requestHide();
            }
        };

        frame.a(unblockListener);
        buyButton.a(unblockListener);
    }
}
