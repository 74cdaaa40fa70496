/*
 * Places this component so that its child named area is scaled to fit a target actor given as
 * data, with a stroke image and a corner image around it. setup must run first, since it finds
 * area and lays out both images. show then stores the target as model, squares area when needed,
 * and positions this component with computeScale, computeX and computeY.
 */
package com.telrilin.projectx.ui.widget;

import app.events.ActorBuilder;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.d;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.badlogic.gdx.scenes.scene2d.ui.j;

public class RestoreArea extends BaseComponent {
    /**
     * Package-private; CorrectRestoreArea sets it to true in its initializer.
     */
    boolean correct;

    public boolean isCorrect() {
        return correct;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }

    private j area;
    i restoreStroke = (i) ActorBuilder.createImage(this, "base-main>restore-stroke-dark-9").build();
    i triangulationCorners = (i) ActorBuilder.createImage(this, "base-main>triangulation-corners-9").build();

    @Override
    public final void setData(Object data) {
        // data must be a b_2 or the cast throws.
        show((b_2) data);
    }

    public final void setVisible(boolean triangulate) {
        if (triangulate) {
            d(area.s_2, area.t_2, area.u_2, area.v_2);
        } else {
            w();
        }
    }

    public final void show(b_2 wrap) {
        super.setData(wrap);
        r.f(new b_2[]{this});
        r.c(this, 0, 0);
        // grow a wide area to a square, keeping it centred
        if (area.v_2 < area.u_2) {
            // Example: u_2 100 and v_2 60 give LENGTH 40, so t_2 drops by 20 and v_2 becomes 100.
            final float LENGTH = area.u_2 - area.v_2;
            area.d(area.t_2 - (LENGTH / 2));
            area.f(area.v_2 + LENGTH);
        }
        setVisible(true);
        a(false);
        h(computeScale());
        r.a(computeX(), computeY(), this);
    }

    public final float computeY() {
        // Aligns area's scaled t_2 with the model's t_2, then adds half the model's v_2 and
        // subtracts half the scaled area v_2, which centres area on that axis. computeX only
        // aligns s_2.
        return -area.t_2 * computeScale() + ((b_2) model).t_2 + ((b_2) model).v_2 / 2f - area.v_2 / 2f * computeScale();
    }

    public final float computeX() {
        return -area.s_2 * computeScale() + ((b_2) model).s_2;
    }

    private float computeScale() {
        // The smaller ratio makes area fit on both axes: model 200 by 100 against area 100 by 100
        // gives min(2, 1) = 1.
        return Math.min(((b_2) model).u_2 / area.u_2, ((b_2) model).v_2 / area.v_2);
    }

    @Override
    public final void setup() {
        super.setup();
        area = (j) o("area");
        area.a(d.a(restoreStroke, 20, 20));
        area.a(d.a(restoreStroke, f.a_2.CENTER));
        a(d.a(restoreStroke, triangulationCorners));
        a(d.b(restoreStroke, triangulationCorners));

        restoreStroke.a(d.a(triangulationCorners, -40, -40));
        restoreStroke.a(d.a(triangulationCorners, f.a_2.CENTER));
        restoreStroke.a(d.e());
        restoreStroke.e(Integer.MAX_VALUE);
        triangulationCorners.e(Integer.MAX_VALUE);

        r.g(new b_2[]{this});
    }
}
