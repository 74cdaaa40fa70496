/*
 * a returns e's answer for b_3 with index 0, so the action is tested again on every a call until
 * that answer is true.
 */
package com.badlogic.gdx.scenes.scene2d.a;

import app.lookup.IndexedPredicate;

/** Waits until the predicate e holds for the target. */
public class n extends com.badlogic.gdx.scenes.scene2d.a_2 {
    public IndexedPredicate e;

    @Override
    @SuppressWarnings("unchecked")
    public boolean a(float delta) {
        return e.test(b_3, 0);
    }

    @Override
    public void w_() {
        super.w_();
        e = null;
    }
}
