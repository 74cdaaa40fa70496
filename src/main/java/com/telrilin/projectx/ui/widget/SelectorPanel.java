/*
 * Hosts a FluorescentLamp as content inside a BlurRenderGroup and, for each render phase, sets
 * which of mask, scope and the lamp are passed to r.a and r.b. setModel inserts the lamp at child
 * index 0, scales it down to fit and centers it. setWeight moves the ray ruler along the scope,
 * writes the weight as text, and at exactly 1 switches the indicator to selected and adds an
 * action that switches it back. setup must run before setModel and setWeight because it fetches
 * mask and scope.
 */
package com.telrilin.projectx.ui.widget;

import app.events.Scalable;
import app.util.MathUtil;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.r;
import com.telrilin.projectx.hud.BlurRenderGroup;
import com.telrilin.projectx.lockpick.FluorescentLamp;

public final class SelectorPanel extends BlurRenderGroup<FluorescentLamp> implements Scalable {
    public b_2 mask;
    public PolygonGroup scope;
    public float offsetY, offsetX;

    public SelectorPanel() {
        // ignore touch input
        a(q.disabled);
    }

    /* ************* setup *************** */

    @Override
    public final void setup() {
        super.setup();
        // initialize inner actors
        mask = o("mask");
        scope = (PolygonGroup) o("scope");
        offsetX = mask.s_2 - scope.s_2;
        offsetY = mask.t_2 - scope.t_2;
        blurEnabled = false;
    }

    @Override
    public final void setModel(FluorescentLamp origModel) {
        super.setModel(origModel);
        // add content as the bottom child
        a(0, origModel);
        // fit content to the panel size
        float scaleX = Math.min(1f, u_2 / origModel.u_2);
        float scaleY = Math.min(1f, v_2 / origModel.v_2);
        float scale = Math.min(scaleX, scaleY);
        origModel.h(scale);
        origModel.a((u_2 - origModel.u_2 * scale) * 0.5f, (v_2 - origModel.v_2 * scale) * 0.5f);
        // setOn is false here and during normal drawing, and true only in PHASE_BLUR.
        origModel.setOn(false);

        scope.e(Integer.MAX_VALUE);
    }

    /* ************* phases *************** */

    @Override
    public final void setPhase(int phase) {
        super.setPhase(phase);
        // A phase that matches none of the three constants changes only what super.setPhase does.
        if (phase == BlurRenderGroup.RenderPhase.PHASE_DRAW) {
            r.b(true, scope);
            r.a(false, mask, model);
        } else if (phase == BlurRenderGroup.RenderPhase.PHASE_BLUR) {
            if (model != null) {
                model.b(true);
                model.setOn(true);
            }
            r.b(false, mask);
        } else if (phase == BlurRenderGroup.RenderPhase.PHASE_CAPTURE) {
            r.a(false, model, scope);
            r.b(true, mask);
        }
    }

    @Override
    public final void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
        // Before normal drawing, mask and scope are passed to r.a with false and the lamp gets
        // setOn(false), which undoes what PHASE_BLUR set.
        r.a(false, mask, scope);
        if (model != null) {
            model.b(true);
            model.setOn(false);
        }

        // drawContent runs before super.a, so the content is drawn before the group's own drawing.
        drawContent(batch, parentAlpha);
        super.a(batch, parentAlpha);
    }

    /* ************* model setters *************** */

    @Override
    public final void setWeight(float weight) {
        // move scope ruler
        b_2 ruler = o("ray");
        float maxY = scope.v_2;
        // A weight from 0 to 1 maps onto 0 to scope.v_2; with v_2 at 400 and weight 0.25 the
        // target is 100, and the ruler is shifted down by half its own v_2.
        float targetY = MathUtil.mapRange(weight, 0f, 1f, 0f, maxY);
        ruler.d(targetY - ruler.v_2 / 2f);
        // update text
        c("text", weight);
        // ruler.b gets true only strictly between 0 and 1, so both end values pass false.
        ruler.b(weight > 0f && weight < 1f);

        // indicator effect
        if (weight == 1f) {
            final SelectableWidget indicator = (SelectableWidget) o("indicator");
            indicator.setStatesByName(true, new String[]{"selected"});
            indicator.setStatesByName(false, new String[]{"normal"});
            indicator.a(com.badlogic.gdx.scenes.scene2d.a.a_2.b(com.badlogic.gdx.scenes.scene2d.a.a_2.b(0.5f),
                    com.badlogic.gdx.scenes.scene2d.a.a_2.a(new Runnable() {
                @Override
                public final void run() {
                    indicator.setStatesByName(false, new String[]{"selected"});
                    indicator.setStatesByName(true, new String[]{"normal"});
                }
            })));
        }
    }

}
