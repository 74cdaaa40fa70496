package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.b_2;

/**
 * Stand-in for the engine's scrolling list: items ({@code a_7}) in rows inside a scroll pane
 * ({@code c}), one of them selected.
 */
public class s<T extends b_2> extends com.badlogic.gdx.scenes.scene2d.e {
    public final y c = new y();
    public final com.badlogic.gdx.utils.a_2<T> a_7 = new com.badlogic.gdx.utils.a_2<>();
    public int selected;

    public s() {
        a((b_2) c);
    }

    /** the scroll pane */
    public y a() {
        return c;
    }

    /** set the items */
    @SuppressWarnings("unchecked")
    public void a(T... items) {
        b();
        for (T item : items) j(item);
        H();
    }

    /** remove the items */
    public void b() {
        a_7.d();
        c.b();
    }

    /** add a row */
    @SuppressWarnings("unchecked")
    public void j(b_2 row) {
        a_7.a((T) row);
        c.b(new b_2[] {row});
    }

    /** lay the rows out */
    public void H() {
        c.c(u_2, v_2);
        c.H();
    }

    /** alignment of the rows */
    public void a(Object align) {
        c.a(align);
    }

    /** selected index */
    public int L() {
        return selected;
    }

    /** item count */
    public int M() {
        return a_7.b;
    }

    /** select the previous / next item */
    public void c() {
        if (selected > 0) selected--;
    }

    public void d() {
        if (selected < a_7.b - 1) selected++;
    }
}
