/*
 * A goal row with a goal label, a description label, a particle effect and passed and failed
 * icons, all looked up by name in setup. setText and setDescription place their label from the
 * cell's u_2, setPassed chooses which icon gets true, and animateResult plays a scale pop on the
 * icon that failedIcon.n() chooses. reset brings the children back to their starting values so the
 * cell can be used again.
 */
package com.telrilin.projectx.ui.widget;

import app.events.TextHolder;
import com.badlogic.gdx.math.Vector2;
import com.telrilin.projectx.particles.ParticleActor;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.ui.j;

public final class GoalCell extends BaseComponent<Object> implements TextHolder {
    private com.badlogic.gdx.scenes.scene2d.b_2 failedIcon;
    private b_2 passedIcon;
    public ParticleActor effect;
    public j description;
    public j goal;

    @Override
    public final void setup() {
        super.setup();
        passedIcon = o("passed");
        failedIcon = o("failed");
        effect = (ParticleActor) o("effect");
        description = (j) o("description");
        goal = (j) o("goal");
        r.i(passedIcon, failedIcon, goal, description);
    }

    @Override
    public final void setText(final CharSequence text) {
        goal.c(text);
        // The offset is half the difference between the two u_2 values. For example, a cell u_2 of
        // 300 and a label u_2 of 100 give 100.
        goal.c((u_2 - goal.u_2) * 0.5f);
        r.f(goal);
    }

    public final void setDescription(final CharSequence text) {
        description.c(text);
        description.c((u_2 - description.u_2) * 0.5f);
        r.f(description);
    }

    public final void setPassed(final boolean passed) {
        passedIcon.b(passed);
        failedIcon.b(!passed);
    }

    public final void animateResult(final float delay) {
        if (!failedIcon.n()) {
            passedIcon.n();
        }
        // The failed icon is used when failedIcon.n() is true, and the passed icon otherwise.
        final b_2 icon = (failedIcon.n()) ? failedIcon : passedIcon;
        r.b(0.0f, icon);
        // The icon is placed from the description's s_2 minus its own u_2, plus r.c(75.0f).
        icon.c(description.s_2 - icon.u_2 + r.c(75.0f));
        // After a wait of delay + 0.5 s, the icon runs b.d(1.0f, 0.5f) together with a scale to
        // 1.2 over 0.5 s, then scales back to 1 over 0.3 s.
        icon.a(b.b(b.b(delay + 0.5f),
                b.d(b.d(1.0f, 0.5f, null), b.d(1.2f, 1.2f, 0.5f, null)),
                b.d(1f, 1f, 0.3f, null)));
    }

    public final void reset() {
        r.c(new b_2[]{effect, failedIcon, passedIcon, description, goal});
        r.a(false, effect, failedIcon, passedIcon);
        r.b(0.0f, failedIcon, passedIcon, description, goal);
        goal.f(1f, 1f);
    }

    /** The stage point in this cell's coordinates. */
    public final Vector2 toLocalPosition(final Vector2 stagePoint) {
        // The point is copied first, so the caller's vector is never changed.
        return a(new Vector2(stagePoint));
    }
}
