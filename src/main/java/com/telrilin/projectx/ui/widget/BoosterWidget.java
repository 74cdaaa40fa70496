/*
 * Displays one Booster model, with a look that depends on whether BoosterController already holds
 * a booster of that type. refresh() rebuilds the state tint, the icon and, for an active booster
 * with a TIMER parameter, a countdown plus a blink sequence timed to end with it. A click pauses
 * HogController and opens BoosterInfoPopup; onBuyResult applies the pending booster on a true
 * result, then refreshes and unpauses, and hiding the popup calls it with false. When the
 * countdown finishes, onTimerFinished drops the model from usedBoosters and refreshes, while
 * setPulsing pauses the countdown and keeps that flag across refreshes.
 */
package com.telrilin.projectx.ui.widget;

import app.lookup.IndexConsumer;
import app.util.Callbacks;
import app.core2.GameApp;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.telrilin.projectx.chapter.BoosterController;
import com.telrilin.projectx.chapter.HogController;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.inventory.ItemIcons;
import com.telrilin.projectx.config.Booster;
import com.telrilin.projectx.booster.params.BoosterKeys;
import com.telrilin.projectx.hud.CountdownWidget;
import com.telrilin.projectx.popup.BoosterInfoPopup;

public final class BoosterWidget extends BaseComponent<Booster> implements IndexConsumer {

    /**
     * State tint while the booster type is held; inactiveColor is the resting tint otherwise and
     * the colour every blink step returns to.
     */
    public static final Color activeColor = new Color(0x67ee1dff);
    public static final Color inactiveColor = new Color(0x898989ff);

    private static final Color timerColor = new Color(0xfc1d1dff);

    private b_2 glow;
    private b_2 state;
    private b_2 icon;

    /** position in the list, used to stagger the blink */
    private int level;
    /**
     * Both services are fetched in the field initializers, so GameApp must have them registered
     * before any BoosterWidget is constructed.
     */
    final HogController tutorial = GameApp.getService(HogController.class);
    final BoosterController boosters = GameApp.getService(BoosterController.class);
    /**
     * Stored separately from the countdown so that refresh() can reapply it at its end.
     */
    private boolean pulsing = false;
    public boolean active = false;

    @Override
    public void setup() {
        super.setup();
        a(com.badlogic.gdx.scenes.scene2d.q.disabled);
        a(new com.badlogic.gdx.scenes.scene2d.b.e() {
            @Override
            public void a(k source) {
                tutorial.setPaused(true);
                // Closing the popup always routes through onBuyResult with false, so the tutorial
                // is unpaused and the widget refreshed even when nothing was bought.
                BoosterInfoPopup.create(GameApp.getService(ChapterManager.class).findChapterFor(model.type), onBuyResult).onHidden = new Runnable() {
                    @Override
                    public void run() {
                        onBuyResult.accept(false);
                    }
                };
            }
        });
        glow = o("glow");
        state = o("state");
    }

    @Override
    public void refresh() {
        super.refresh();

        com.badlogic.gdx.scenes.scene2d.r.e(icon);
        b(model != null);
        // Without a model nothing below runs, so the icon, timer and listeners keep whatever the
        // last refresh left.
        if (model == null) {
            return;
        }
        // Activity is decided by type, but onTimerFinished later removes this exact model instance
        // from usedBoosters.
        active = boosters.containsBoosterType(model.type);
        a(active ? com.badlogic.gdx.scenes.scene2d.q.disabled : com.badlogic.gdx.scenes.scene2d.q.enabled);
        o("btn_add").b(!active);
        state.i();
        state.a(active ? activeColor : inactiveColor);
        if (!active) {
            // The initial delay is 0.25 + level × 0.15 seconds, e.g. 0.55 s for index 2, so
            // inactive entries in a list step through activeColor and back one after another.
            state.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.b(0.25f + (level * 0.15f)),
                    com.badlogic.gdx.scenes.scene2d.a.b.a(activeColor, 0.15f, null),
                    com.badlogic.gdx.scenes.scene2d.a.b.a(inactiveColor, 0.15f, null)));
        }

        i boosterImage = (i) o("booster_image");
        boosterImage.b(false);
        icon = ItemIcons.boosterIcon(model.type);
        a(boosterImage, icon);
        // The factor is capped at 1 before it is multiplied by boosterImage.y_2.
        float scale = Math.min(1, com.badlogic.gdx.scenes.scene2d.r.f(boosterImage, icon));
        icon.h(scale * boosterImage.y_2);
        com.badlogic.gdx.scenes.scene2d.f.a(icon, boosterImage, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER);

        b_2 timerComponent = o("timer_component");

        glow.i();
        com.badlogic.gdx.scenes.scene2d.r.a(false, glow, timerComponent);
        // Inactive boosters stop here with glow and the timer component both given false, and
        // setPulsing is not reapplied.
        if (!active) {
            return;
        }

        e(Integer.MAX_VALUE);

        // The TIMER value is in milliseconds; without it onFinish is cleared, so nothing here ever
        // removes the booster.
        Long timer = model.parameters.get(BoosterKeys.TIMER);
        boolean useTimer = timer != null;
        final CountdownWidget countdown = (CountdownWidget) o("timer");
        if (useTimer) {
            com.badlogic.gdx.scenes.scene2d.r.a(true, glow, timerComponent);

            com.badlogic.gdx.scenes.scene2d.r.b(0f, glow);
            countdown.restart(timer);
            countdown.onFinish = onTimerFinished;

            float blinkDuration = 0.5f;
            float blinkTimes = 3;
            // With TIMER 10000 the delay is 10 − 3×2×0.5 = 7 s, so the three 1 s blinks end as the
            // countdown does; a TIMER below 3000 gives a negative delay. The repeat count below is
            // a literal 3, so change it together with blinkTimes.
            float delay = timer / 1000f - blinkTimes*2*blinkDuration;

            glow.a(com.badlogic.gdx.scenes.scene2d.a.b.a(delay,
                    com.badlogic.gdx.scenes.scene2d.a.b.a(3, com.badlogic.gdx.scenes.scene2d.a.b.c(
                            com.badlogic.gdx.scenes.scene2d.a.b.d(1, blinkDuration, null),
                            com.badlogic.gdx.scenes.scene2d.a.b.d(0, blinkDuration, null)))));
            state.a(com.badlogic.gdx.scenes.scene2d.a.b.a(delay,
                    com.badlogic.gdx.scenes.scene2d.a.b.a(3, com.badlogic.gdx.scenes.scene2d.a.b.c(
                            com.badlogic.gdx.scenes.scene2d.a.b.a(timerColor, blinkDuration, null),
                            com.badlogic.gdx.scenes.scene2d.a.b.a(inactiveColor, blinkDuration, null)))));

            icon.d(icon.t_2 + com.badlogic.gdx.scenes.scene2d.r.d(15f));
        } else {
            countdown.onFinish = null;
        }
        // Reapplying the flag keeps a pulsing widget's countdown paused after a refresh.
        setPulsing(pulsing);
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        if (pulsing) {
            // While pulsing, glow and state get the frame delta negated, after the superclass has
            // handled the positive one.
            glow.a(-delta);
            state.a(-delta);
        }
    }

    private Runnable onTimerFinished = new Runnable() {
        @Override
        public void run() {
            boosters.usedBoosters.contains(model);
            assert boosters.usedBoosters.contains(model) : "Active boosters doesn't contain " + model;
            // Removes the exact model object, then refresh() sees the type as no longer held.
            boosters.usedBoosters.remove(model);
            active = false;
            refresh();
        }
    };

    @Override
    public void accept(int index) {
        // Only stored; the new stagger takes effect on the next refresh().
        level = index;
    }

    private final Callbacks.BooleanListener onBuyResult = new Callbacks.BooleanListener() {
        @Override
        public void accept(boolean value) {
            // Only a true result applies the booster; false still refreshes and unpauses.
            if (value) {
                boosters.applyPendingBooster(model);
            }
            refresh();
            tutorial.setPaused(false);
        }
    };

    public void setPulsing(boolean pulsing) {
        this.pulsing = pulsing;
        // The "timer" child must be a CountdownWidget or the cast throws ClassCastException.
        final CountdownWidget countdown = (CountdownWidget) o("timer");
        countdown.paused = pulsing;
    }

    public void startPulse() {
        setPulsing(true);
        final CountdownWidget countdown = (CountdownWidget) o("timer");
        // With onFinish cleared, expiry no longer removes the booster until a refresh reassigns
        // the handler.
        countdown.onFinish = null;
    }
}
