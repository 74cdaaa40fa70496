package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.b_2;

/**
 * Stand-in for the engine's scroll pane: a group that holds a content widget ({@code a_7}) and
 * a scroll amount that a drag moves; as a list it stacks its items in the content from the top. Nothing is drawn.
 */
public class y extends com.badlogic.gdx.scenes.scene2d.e {
    public b_2 a_7;
    /** scroll amount y, its maximum, the horizontal bar height */
    public float L, M, H;
    /** items spacing, content width */
    public float spacing, P;
    /** the horizontal bar takes room; horizontal scrolling; overscroll */
    public boolean i, ak, aj = true;
    public boolean scrollingEnabled = true;
    /** alignment of the items (an align constant of the layout helper) */
    public Object align;

    public y() {
        this(new com.badlogic.gdx.scenes.scene2d.e());
    }

    /** the listener that scrolls the content under a dragged finger */
    private final com.badlogic.gdx.scenes.scene2d.l flick;

    public y(b_2 widget) {
        a_7 = widget;
        if (widget != null) a(widget);
        // a finger dragged on the pane past the tap square takes the touch from the content (which gets a cancel, not a tap)
        // and scrolls the content along with it
        a(flick = new com.badlogic.gdx.scenes.scene2d.l() {
            private float start, last;
            private boolean scrolling;

            @Override
            public boolean a(com.badlogic.gdx.scenes.scene2d.k event, float x, float y, int pointer, int button) {
                start = last = ak ? -x : y;
                scrolling = false;
                return scrollingEnabled;
            }

            @Override
            public void a(com.badlogic.gdx.scenes.scene2d.k event, float x, float y, int pointer) {
                float now = ak ? -x : y;
                if (!scrolling && Math.abs(now - start) >= 14) {
                    scrolling = true;
                    if (event.d != null) event.d.a(this, com.badlogic.gdx.scenes.scene2d.ui.y.this);
                }
                if (!scrolling) return;
                if (M > 0) l(Math.max(0, Math.min(M, L + now - last)) / M);
                last = now;
            }
        });
    }

    public y(b_2 widget, Skin skin) {
        this(widget);
    }

    /** a touch outside the pane reaches none of its content (the content runs past the pane when it scrolls) */
    @Override
    public b_2 a(float x, float y, boolean touchable) {
        if (x < 0 || x >= u_2 || y < 0 || y >= v_2) return null;
        return super.a(x, y, touchable);
    }

    /** the content group */
    public com.badlogic.gdx.scenes.scene2d.j a() {
        return (com.badlogic.gdx.scenes.scene2d.j) a_7;
    }

    /** scrolling by drag on or off: the drag listener leaves the pane or comes back (after its listeners were cleared) */
    public void a(boolean enabled) {
        scrollingEnabled = enabled;
        if (enabled) a(flick);
        else b(flick);
    }

    public void a(Object align) {
        this.align = align;
    }

    /** remove the items */
    public void b() {
        if (a_7 instanceof com.badlogic.gdx.scenes.scene2d.j) ((com.badlogic.gdx.scenes.scene2d.j) a_7).F();
    }

    /** spacing between items */
    public void b(float spacing) {
        this.spacing = spacing;
    }

    /** add items */
    public void b(b_2... items) {
        for (b_2 item : items) ((com.badlogic.gdx.scenes.scene2d.j) a_7).a(item);
    }

    /** stack the items from the top and size the content */
    public void H() {
        if (!(a_7 instanceof com.badlogic.gdx.scenes.scene2d.j)) return;
        com.badlogic.gdx.utils.a_2<b_2> items = ((com.badlogic.gdx.scenes.scene2d.j) a_7).I;
        float height = 0, width = 0;
        for (b_2 item : items) {
            height += item.v_2 + (height > 0 ? spacing : 0);
            width = Math.max(width, item.u_2);
        }
        float top = Math.max(height, v_2);
        for (b_2 item : items) {
            item.d(top - item.v_2);
            top -= item.v_2 + spacing;
        }
        a_7.c(Math.max(width, u_2), Math.max(height, v_2));
        P = a_7.u_2;
        M = Math.max(0, a_7.v_2 - v_2);
        l(J());
    }

    /** add an item and lay the items out */
    public void h(b_2 item) {
        b(new b_2[]{item});
        H();
    }

    /** scroll a page up / down */
    public void c() {
        L = Math.max(0, L - v_2);
        l(J());
    }

    public void d() {
        L = Math.min(M, L + v_2);
        l(J());
    }

    /** scroll to the top */
    public void g() {
        L = 0;
        a_7.d(v_2 - a_7.v_2);
    }

    /** lay the items out again */
    @Override
    public void w() {
        H();
    }

    /** scroll position 0..1 (0 at the top) */
    public float J() {
        return M == 0 ? 0 : L / M;
    }

    public void l(float percentY) {
        L = Math.max(0, Math.min(M, percentY * M));
        a_7.d(v_2 - a_7.v_2 + L);
    }
}
