/*
 * b decides per actor whether the queue is done; a_5 is created empty with each instance and is
 * never replaced.
 */
package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.scenes.scene2d.b_2;

/**
 * A queue that an action waits on (see a_2.a(e) and a_2.b(e)): a_5 holds its pending entries and
 * b(actor) reports whether it has completed for the actor.
 */
public abstract class e {
    public final java.util.List<Object> a_5 = new java.util.ArrayList<>();

    public abstract boolean b(b_2 actor);
}
