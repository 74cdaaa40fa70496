package com.telrilin.projectx.ui.widget;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.ui.s;

/**
 * Shifts each child horizontally in proportion to its position relative to the scroll offset.
 */
public final class ScrollAnimatedList extends s<b_2> {
    /**
     * MAX_VALUE guarantees the first frame counts as changed.
     */
    float lastOffset = Float.MAX_VALUE;
    /** Off: the children stay where the list lays them. */
    boolean animated = true;

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        //get local scroll offset
        float offset = c.L - (c.i ? c.H : 0.0F);
        if (animated && !com.badlogic.gdx.math.g.c(lastOffset, offset)) {
            lastOffset = offset;
            for (b_2 child : a_7) {
                // The shift is 11% of the distance between the child and the offset, so a child
                // 100 units away moves 11.
                child.c((child.t_2 - offset) * 0.11f);
            }
        }
    }

    @Override
    public void H() {
        super.H();
        // Forces a recompute on the next frame after a reset.
        lastOffset = Float.MAX_VALUE;
    }
}
