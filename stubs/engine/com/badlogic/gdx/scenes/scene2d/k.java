package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.math.Vector2;

/**
 * Engine stand-in (written from this project's callers): the input event. a type, b/c stage x/y,
 * l pointer, m button, n key code, o typed character, p scroll amount, q the related actor (the one
 * left or entered).
 */
public class k extends h {
    public a_2 a;
    public float b, c;
    public int l, m, n, p;
    public char o;
    public b_2 q;

    /** Sets the point to the event's stage coordinates converted into the actor's. */
    public Vector2 a(b_2 actor, Vector2 point) {
        point.set(b, c);
        return actor.a(point);
    }

    @Override
    public void w_() {
        super.w_();
        a = null;
        b = c = 0;
        l = m = n = p = 0;
        o = 0;
        q = null;
    }

    /** Input event types. */
    public enum a_2 {
        touchDown, touchUp, touchDragged, mouseMoved, enter, exit, scrolled, keyDown, keyUp, keyTyped
    }
}
