/*
 * Runs once: it walks group.I from index 0, stops at the first entry for which e returns true, and
 * reports done in the same call whether or not any entry matched.
 */
package com.badlogic.gdx.scenes.scene2d.a;

import app.lookup.IndexedPredicate;

/** Tests the predicate e on each child of the target group, with its index, until one matches. */
public class m extends com.badlogic.gdx.scenes.scene2d.a_2 {
    public IndexedPredicate e;

    @Override
    @SuppressWarnings("unchecked")
    public boolean a(float delta) {
        com.badlogic.gdx.scenes.scene2d.e group = (com.badlogic.gdx.scenes.scene2d.e) b_3;
        for (int index = 0; index < group.I.b; index++) {
            if (e.test(group.I.a(index), index)) break;
        }
        return true;
    }

    @Override
    public void w_() {
        super.w_();
        e = null;
    }
}
