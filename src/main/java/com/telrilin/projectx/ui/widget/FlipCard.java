/*
 * A selectable card that swaps between a front and a back image group, showing a random entry of
 * its model list or, every third swap, the right target. rightTarget arrives through receive(),
 * while shownTarget changes through onChange() and each swap, and isShowingCorrect() compares the
 * two by identity. setup() must run before next() or previous(), since it fills frontImage,
 * backImage, shiftDistance and frontY. The animating flag drops any swap requested while one is
 * running, until resetAction ends the action sequence.
 */
package com.telrilin.projectx.ui.widget;

import app.collections.ArrayUtils;
import app.events.ActorBuilder;
import app.functional.Accessor;
import app.functional.Channel;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.a.a_2;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.d;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.h;
import com.badlogic.gdx.scenes.scene2d.ui.i;

import java.util.List;

/**
 * flipping card
 */
public class FlipCard extends SelectableWidget<List<b_2>> implements Accessor, Channel {
    private i frontImage;
    private i backImage;
    private float shiftDistance;
    private float frontY;

    // game logic
    private b_2 shownTarget;
    public b_2 rightTarget;

    h frontGroup = (h) ActorBuilder.add(this, new h()).touchable(false).color(Color.RED).done();
    h backGroup = (h) ActorBuilder.add(this, new h()).touchable(false).done();
    /**
     * Set true at the start of next() and previous() and cleared only by resetAction; while it is
     * true, both methods return at once.
     */
    boolean animating = false;

    /**
     * Added as the last step of each swap's action, so the flag clears only after the movement
     * steps.
     */
    Runnable resetAction = new Runnable() {
        @Override
        public void run() {
            animating = false;
        }
    };

    @Override
    public final void receive(Object target) {
        rightTarget = (b_2) target;
    }

    @Override
    public final void onChange(Object target) {
        shownTarget = (b_2) target;
    }


    public FlipCard() {
        toggleOnClick = false;
    }

    @Override
    public final void a(float delta) {
        super.a(delta);
    }

    @Override
    public final void setup() {
        super.setup();

        frontImage = (i) f("image");
        backImage = (i) f("image2");

        r.c(frontGroup, frontImage);
        r.c(backGroup, backImage);
        frontGroup.a(d.e(backGroup));

        frontGroup.a(d.a(frontImage, f.a_2.CENTER));
        backGroup.a(d.a(backImage, f.a_2.CENTER));

        // The vertical gap between the two groups, measured after alignment, which each swap uses
        // as its move amount.
        shiftDistance = frontGroup.t_2 - backGroup.t_2;
        frontY = frontGroup.t_2;

        setNamedChecked("selected", false);
        setNamedChecked("wrong", false);

        r.a((b_2) this, (b_2) f("bg"));
    }

    /**
     * Clears "wrong" and sets "selected", waits 1.3 seconds and clears both. With showTarget, a
     * second action wraps a 1.3 second wait and a call to next() between q.disabled and q.enabled.
     */
    public final void playShake(boolean showTarget) {
        a(a_2.a(
                SelectableWidget.setSelectedAction(this, false, new String[]{"wrong"}),
                SelectableWidget.setSelectedAction(this, true, new String[]{"selected"}),
                a_2.b(1.3f),
                SelectableWidget.setSelectedAction(this, false, new String[]{"wrong"}),
                SelectableWidget.setSelectedAction(this, false, new String[]{"selected"})
        ));
        if (showTarget) {
            final FlipCard flipCard = this;
            a(a_2.b(
                    a_2.a(q.disabled),
                    a_2.b(1.3f),
                    a_2.a(new Runnable() {
                        @Override
                        public void run() {
                            flipCard.next();
                        }
                    }),
                    a_2.a(q.enabled)
            ));
        }
    }

    public final void next() {
        if (animating) return;
        animating = true;
        // The next target is picked first, so frontImage still gets the outgoing shownTarget and
        // backImage the incoming one.
        b_2 tmp = nextTarget();
        showTarget(frontImage);
        shownTarget = tmp;
        showTarget(backImage);

        frontGroup.a(a_2.a(b.a(frontGroup.s_2, frontY, 0, null), b.b(0, shiftDistance, .1f, null), a_2.a(resetAction)));
        frontGroup.a(0f);
    }

    public final void previous() {
        if (animating) return;
        animating = true;
        // The mirror of next(): backImage gets the outgoing target and frontImage the incoming
        // one.
        b_2 tmp = nextTarget();
        showTarget(backImage);
        shownTarget = tmp;
        showTarget(frontImage);

        frontGroup.a(a_2.b(b.a(frontGroup.s_2, frontY, 0, null), b.b(0, shiftDistance, 0, null), b.a(frontGroup.s_2, frontY, .1f, null), a_2.a(resetAction)));
        frontGroup.a(0f);
    }


    /**
     * Counts calls to nextTarget(); it resets to 0 only when rightTarget is returned.
     */
    int swapCount = 0;

    // every third swap shows the correct target, otherwise a random one from the model
    private b_2 nextTarget() {
        swapCount++;
        if (rightTarget != null) {
            // With rightTarget set, calls 1 and 2 pick at random and call 3 returns rightTarget.
            // While rightTarget is null the count keeps growing, so the first call after it is set
            // returns it.
            if (swapCount >= 3) {
                swapCount = 0;
                return rightTarget;
            }
        }
        // Returns null when there is no model; a random pick may also equal rightTarget.
        return model == null ? null : (b_2) ArrayUtils.pickRandomFromList((List) model);
    }


    protected final String getStyleName() {
        return isShowingCorrect() ? "C" : "";
    }


    // api

    public final boolean isShowingCorrect() {
        // Identity comparison, so two null targets also count as correct.
        return shownTarget == rightTarget;
    }

    @Override
    public final Object get() {
        return rightTarget;
    }

    @Override
    public final Object supply() {
        return shownTarget;
    }

    public final void flip() {
        next();
    }

    public final boolean isTarget() {
        return isShowingCorrect();
    }

    public final void setActive(boolean active) {
        setDisabled(!active);
    }

    /** The image shows the shown target's region (targets are images named by their region). */
    private void showTarget(i image) {
        // Targets that are not of type i leave the image as it was.
        if (shownTarget instanceof i) image.b(((i) shownTarget).d_5);
    }
}
