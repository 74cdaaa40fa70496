/*
 * Stage for the restore-image gate. accept stores the RestoreImageContext that getId reads, so
 * accept must come first. buildAnimation returns a runnable that is meant to run later: it passes
 * a RestoreArea to a group and queues actions on the area using the target's coordinates. Each run
 * reuses the static Vector2.X scratch vector, so each coordinate read directly follows the call
 * that fills it.
 */
package com.telrilin.projectx.minigame;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.b_2;
import app.functional.Consumer;
import com.telrilin.projectx.activity.GateType;
import com.telrilin.projectx.activity.RestoreImageContext;
import com.telrilin.projectx.ui.widget.RestoreArea;

public class SetupAnimation extends TimedStage implements Consumer {
    public final static String EVENT_SETUP_SET = EVENT_PREFIX + "EVENT_SETUP_SET";
    public final static String EVENT_ANIMATION_START = EVENT_PREFIX + "EVENT_ANIMATION_START";
    public final static String EVENT_ANIMATION_END = EVENT_PREFIX + "EVENT_ANIMATION_END";

    private RestoreImageContext setupData;
    /**
     * Private and never reassigned in this class, so the value passed to both queued actions is
     * always 1f.
     */
    private float scale = 1f;
    /**
     * SetupAnimationFlash reads this value for each step of its final placement.
     */
    float epsilon = 0.0001f;

    @Override
    public final GateType getType() {
        return GateType.RESTORE_IMAGE;
    }

    @Override
    public final String getId() {
        return setupData.id;
    }

    @Override
    public final void accept(Object setupData) {
        this.setupData = (RestoreImageContext) setupData;
    }

    public final Runnable buildAnimation(final com.badlogic.gdx.scenes.scene2d.e group, final b_2 target, final RestoreArea area, final Runnable onComplete) {
        return new Runnable() {
            @Override
            public void run() {
                // Cleared first so the conversion starts from (0,0) rather than from whatever an
                // earlier user of the shared vector left there.
                Vector2.X.setZero_2();
                area.a(null, Vector2.X);
                com.badlogic.gdx.scenes.scene2d.r.a(Vector2.X.x, Vector2.X.y, area);
                group.a((b_2) area);

                Vector2.X.setZero_2();
                target.a(null, Vector2.X);
                area.a(com.badlogic.gdx.scenes.scene2d.a.b.a(Vector2.X.x, Vector2.X.y, scale, null));
                // The inner runnable only hides the area. onComplete is passed after it in the
                // same argument list, so the caller's callback is queued behind the hide.
                area.a(com.badlogic.gdx.scenes.scene2d.a.a_2.b(com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 1f, scale, null),
                        com.badlogic.gdx.scenes.scene2d.a.a_2.a(new Runnable() {
                    @Override
                    public void run() {
                        area.setVisible(false);
                    }
                }), com.badlogic.gdx.scenes.scene2d.a.a_2.b(1f), com.badlogic.gdx.scenes.scene2d.a.a_2.a(onComplete)));
            }
        };
    }
}
