/*
 * A strip of beat images that scrolls left each frame, moving images that pass the left edge to a
 * pool and appending new ones at the right. The texture of each new beat comes from progress, a
 * value from 0 to 1, and the forward direction. setWeight() moves progress in quarter steps and
 * appends a marker beat (heartbeat4 or heartbeat5) with a gap for each step. The scroll speed
 * grows with progress, and each frame passes every image an alphaStartEnd shader value from its
 * position.
 */
package com.telrilin.projectx.ui.widget;

import app.collections.ArrayUtils;
import app.screen.ScreenLayout;
import app.events.ActorBuilder;
import app.events.Scalable;
import app.events.Weighted;
import app.util.MathUtil;
import com.badlogic.gdx.graphics.g2d.ShaderManager;
import com.badlogic.gdx.graphics.g2d.p;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.b;
import com.badlogic.gdx.scenes.scene2d.ui.h;
import com.badlogic.gdx.scenes.scene2d.ui.i;

import java.util.ArrayList;

public final class HeartbeatGroup extends BaseComponent<Object> implements Weighted, Scalable {
    public static final int ITEM_SIZE = (int) (80 * ScreenLayout.scaleFactor);

    private float centerY;
    private float progress = 0.5f;

    h stripGroup = (h) ActorBuilder.add(this, new h()).pos(0, 0).touchable(false).fillParent().done();

    ArrayList<i> activeItems = new ArrayList<>();
    ArrayList<i> pooledItems = new ArrayList<>();

    float scrollSpeed = 160;

    /**
     * Four textures, indexed by progress times 4.
     */
    String[] forwardBeats = ArrayUtils.copyStrings(new String[]{"base-main>heartbeat0", "base-main>heartbeat1", "base-main>heartbeat2", "base-main>heartbeat3"});
    String[] reverseBeats = ArrayUtils.reverse(ArrayUtils.copyStrings(forwardBeats));
    /**
     * Offset used when the next beat is placed after an anchor, then reset to 0. appendBeat() sets
     * it after placing, so it moves the beat that follows a marker.
     */
    int pendingGap = 0;
    float spacing = 33 * ScreenLayout.widthRatio;

    public boolean forward = true;

    @Override
    protected void r() {
        super.r();
        w();
    }

    @Override
    public void b(float x, float y, float width, float height) {
        super.b(x, y, width, height);
        for (i beat : activeItems) {
            beat.b(x, y, width, height);
        }
    }

    // fills the row from the right edge leftwards until the first beat leaves the screen
    private void fillRow() {
        centerY = v_2 / 2 + 20 * ScreenLayout.scaleFactor;
        r.b(activeItems);
        i a = createBeatActor(nextBeat(), null);
        activeItems.add(a);
        a.c(u_2);
        a.d(centerY - a.v_2 / 2f);
        // The loop ends once the first beat's s_2 is no longer positive; each pass shifts every
        // active beat by minus that beat's u_2 and chains a new beat after the last one.
        while (a.s_2 > 0) {
            f.a(-a.u_2, activeItems);
            activeItems.add(createBeatActor(nextBeat(), ArrayUtils.getLastOrNull(activeItems)));
        }
    }

    @Override
    public void a(float delta) {
        // The row is filled lazily on the first frame, or again once it is empty.
        if (ArrayUtils.isEmptyList(activeItems)) fillRow();
        i last = ArrayUtils.getLastOrNull(activeItems);
        if (last != null) {
            if (last.p() < u_2 + spacing) {
                appendBeat(nextBeat(), 0);
            }

            // At most one beat moves to the pool per frame.
            if (ArrayUtils.getFirst(activeItems).p() < 0) {
                pooledItems.add(activeItems.remove(0));
            }
            // The extra speed runs from 0 to scrollSpeed * 0.4; with scrollSpeed 160 and forward
            // progress 0.5 it is 32, for 192 per second before widthRatio.
            float localScrollSpeedFwd = MathUtil.mapRange(forward ? progress : 1 - progress, 0, 1, 0, scrollSpeed * 0.1f * 4);
            f.a(-((scrollSpeed + localScrollSpeedFwd) * delta * ScreenLayout.widthRatio), activeItems);
        }

        for (i beat : activeItems) {
            // Both values map the range from 0 to half of u_2 onto 0 to 1, taken from the beat's
            // s_2 and p(), and go to the shader's alphaStartEnd parameter.
            float alphaStart = MathUtil.mapRange(beat.s_2, 0, u_2 * 0.5f, 0, 1);
            float alphaEnd = MathUtil.mapRange(beat.p(), 0, u_2 * 0.5f, 0, 1);
            beat.c("alphaStartEnd").a(alphaStart, alphaEnd);
        }

        super.a(delta);
    }

    private String nextBeat() {
        String[] beats = forward ? forwardBeats : reverseBeats;
        // Progress 0.5 gives index 2; progress 1 gives index 4, past the four entries, where the
        // last entry is passed as the default.
        return ArrayUtils.getOrDefault(beats, (int) (progress * 4), ArrayUtils.getLast(beats));
    }

    private i createBeatActor(String beatTexture, i anchor) {
        i a;
        // Pooled actors are reused; only new ones get the shader program and its two parameters.
        if (pooledItems.isEmpty()) {
            a = new i();
            a.a(ShaderManager.drawableSetListener);
            a.b_4 = ShaderManager.Shaders.GradientAlphaShader.shaderProgram;
            a.c_6 = new p[]{
                    new p("posU_U2", 0, 1),
                    new p("alphaStartEnd", 0, 1), // alpha, for fadeOut effect on the sides
            };
        } else {
            a = pooledItems.remove(0);
        }
        a.b(beatTexture);
        r.a((b) this, (b_2) a);

        if (anchor != null) {
            f.a(a, anchor, f.a_2.OUTSIDE_CENTER_RIGHT, -spacing, pendingGap);
            pendingGap = 0;
        }

        a.a(B);

        return a;
    }

    private void appendBeat(String item, int pendingGap) {
        activeItems.add(createBeatActor(item, ArrayUtils.getLastOrNull(activeItems)));
        this.pendingGap = pendingGap;
    }

    // interfaces

    public void next() {
        setWeight(progress + 0.25f);
    }

    public void previous() {
        setWeight(progress - 0.25f);
    }

    @Override
    public void setWeight(float value) {
        float clampedProgress = MathUtil.clamp(value, 0, 1);
        // The number of quarter steps: from progress 0.5 to value 1, dir is 2, so two heartbeat4
        // beats are added and progress becomes 1. The int cast truncates, so 0.5 to 0.6 gives dir
        // 0 and no change.
        int dir = (int) -((progress - clampedProgress) * 4);
        if (ArrayUtils.isEmptyList(activeItems)) fillRow();

        for (int i = 0; i < Math.abs(dir); i++) {
            if (dir < 0) {
                appendBeat("base-main>heartbeat5", -ITEM_SIZE);
                progress -= 0.25f;
            }
            if (dir > 0) {
                appendBeat("base-main>heartbeat4", ITEM_SIZE);
                progress += 0.25f;
            }
        }
        new StringBuilder("HeartbeatGroup.setProgress() ").append(getWeight());
    }

    @Override
    public float getWeight() {
        return progress;
    }
}
