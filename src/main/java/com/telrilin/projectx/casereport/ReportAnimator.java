/*
 * Each frame, reads the vertical offset ty of the report's scroll content and compares it with
 * thresholds to queue actions on b_5, c, the arrow actor and the line actor. The flags
 * arrowLowered, highlighted and lineSwayed record the state last applied, so most branches queue
 * actions only when ty crosses a threshold, not on every frame. setLineActor and setArrowActor
 * store the actors and their positions at call time; both must be called before a() reaches them
 * with content present.
 */
package com.telrilin.projectx.casereport;

import com.badlogic.gdx.scenes.scene2d.a_2;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.c;

/** Shows and hides the blur overlays and scroll arrows depending on how far the report is scrolled. */
public final class ReportAnimator extends c {
    private b_2 lineActor;
    /**
     * Position of the line actor when setLineActor ran; it is the centre of the endless bobbing.
     */
    private float lineStartX;
    private float lineStartY;
    private b_2 arrowActor;
    private float arrowStartX;
    private float arrowStartY;
    /**
     * Each flag records which side of its threshold was last applied, so crossing back queues the
     * opposite actions once.
     */
    private boolean lineSwayed;
    private boolean arrowLowered;
    private boolean highlighted;

    @Override
    public final void a() {
        // Does nothing until d_4 is set and n() is true, or while the scroll content is null.
        if (d_4 != null && n()) {
            // The linked list is the report's scroll pane itself.
            b_2 content = ((com.badlogic.gdx.scenes.scene2d.ui.y) (Object) d_4).a_7;
            if (content != null) {
                float ty = content.t_2;

                // The deepest band has no flag, so its actions are queued on every frame while ty
                // stays below it, and arrowLowered keeps its value.
                if (ty < -r.d(850f)) {
                    a(b_5, new a_2[]{com.badlogic.gdx.scenes.scene2d.a.b.d(0f, 0f, null)});
                    a(arrowActor, new a_2[]{com.badlogic.gdx.scenes.scene2d.a.b.d(0f, 0f, null),
                            com.badlogic.gdx.scenes.scene2d.a.b.a(false)});
                } else if (ty < -r.a(450f)) {
                    // In the middle band only a change counts: for example, ty moving from -100 to
                    // -500 finds arrowLowered true from the top band, so d(0f, 0.2f) is queued
                    // once and the flag is cleared.
                    if (arrowLowered) {
                        a(b_5, new a_2[]{com.badlogic.gdx.scenes.scene2d.a.b.d(0f, 0.2f, null)});
                        a(arrowActor, new a_2[]{com.badlogic.gdx.scenes.scene2d.a.b.d(0f, 0.2f, null),
                                com.badlogic.gdx.scenes.scene2d.a.b.a(false)});
                        arrowLowered = false;
                    }
                } else {
                    if (!arrowLowered) {
                        a(b_5, new a_2[]{com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 0.4f, null)});
                        a(arrowActor, new a_2[]{com.badlogic.gdx.scenes.scene2d.a.b.a(true),
                                com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 0.2f, null)});
                        arrowLowered = true;
                    }
                }
                // The threshold is -r.a(200f): above it c gets d(0f, 0.15f), and at or below it
                // d(1f, 0.4f), each only on a change of highlighted.
                if (ty > -r.a(200f)) {
                    if (highlighted) {
                        a(c, new a_2[]{com.badlogic.gdx.scenes.scene2d.a.b.d(0f, 0.15f, null)});
                        highlighted = false;
                    }
                } else if (!highlighted) {
                    a(c, new a_2[]{com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 0.4f, null)});
                    highlighted = true;
                }
                // The line actor uses the same threshold as c but keeps its own flag, so the two
                // switch on the same frame.
                if (ty > -r.a(200f)) {
                    if (lineSwayed) {
                        a(lineActor, new a_2[]{com.badlogic.gdx.scenes.scene2d.a.b.d(0f, 0.15f, null),
                                com.badlogic.gdx.scenes.scene2d.a.b.a(false)});
                        lineSwayed = false;
                    }
                } else if (!lineSwayed) {
                    // fade in, then bob up and down around the start position forever
                    a(lineActor, new a_2[]{com.badlogic.gdx.scenes.scene2d.a.b.a(true),
                            com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 0.3f, null),
                            com.badlogic.gdx.scenes.scene2d.a.a_2.b(com.badlogic.gdx.scenes.scene2d.a.a_2.b(
                                    com.badlogic.gdx.scenes.scene2d.a.b.a(lineStartX, lineStartY - r.d(7f), 0.8f, null),
                                    com.badlogic.gdx.scenes.scene2d.a.b.a(lineStartX, lineStartY + r.d(7f), 0.8f, null)))});
                    lineSwayed = true;
                }
            }
        }
    }

    /**
     * Call only after the actor is laid out, because the bobbing moves it between lineStartY minus
     * and plus r.d(7f) at the x stored here.
     */
    public final void setLineActor(b_2 actor) {
        this.lineActor = actor;
        this.lineStartX = actor.s_2;
        this.lineStartY = actor.t_2;
    }

    public final void setArrowActor(b_2 actor) {
        this.arrowActor = actor;
        this.arrowStartX = actor.s_2;
        this.arrowStartY = actor.t_2;
    }
}
