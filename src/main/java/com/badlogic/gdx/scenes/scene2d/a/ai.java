/*
 * Action wrapping another action d, which each update runs through d.b(d()). When e is false and d
 * finishes, the first entry of d's a_5 list is removed, if there is one.
 */
package com.badlogic.gdx.scenes.scene2d.a;



public class ai extends com.badlogic.gdx.scenes.scene2d.a_2 {
    protected e d;
    boolean e;

    @Override
    public final boolean a(float delta) {
        if (e) return d.b(d());
        e queue = d;
        if (queue.b(d())) {
            if (queue.a_5 != null && !queue.a_5.isEmpty())
                queue.a_5.remove(0);
            return true;
        }
        return false;
    }

    public final void a(e action) {
        this.d = action;
    }

    @Override
    public final void w_() {
        super.w_();
        d = null;
        e = false;
    }
}
