package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.b_2;

/**
 * Stand-in for the engine's scroll-linked animator: bound to a scrolling list, it calls
 * {@link #a()} every frame so subclasses can animate the actors {@code b_5} and {@code c} by the
 * scroll position.
 */
public class c extends v<s<b_2>> {
    public b_2 b_5, c;

    /** the first animated actor */
    public c h(b_2 actor) {
        b_5 = actor;
        return this;
    }

    /** the second animated actor */
    public c i(b_2 actor) {
        c = actor;
        return this;
    }

    /** per-frame update */
    public void a() {
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        a();
    }
}
