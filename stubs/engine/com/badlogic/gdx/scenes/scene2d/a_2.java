package com.badlogic.gdx.scenes.scene2d;

/**
 * Engine stand-in (written from this project's callers): the action an actor runs each frame.
 * a_5 the actor running it (a(actor)), b_3 its target (b(target); the actor unless set), c_3 the
 * pool it returns to once it is taken off its actor. a(delta) returns true when done; b() restarts it.
 */
public abstract class a_2 implements com.badlogic.gdx.utils.af.a_2 {
    public b_2 a_5, b_3;
    public com.badlogic.gdx.utils.af c_3;

    public abstract boolean a(float delta);

    /** Restarts the action. */
    public void b() {
    }

    /** Sets the actor; the target follows it unless set. A null actor returns the action to its pool. */
    public void a(b_2 actor) {
        a_5 = actor;
        if (b_3 == null) b_3 = actor;
        if (actor == null && c_3 != null) {
            com.badlogic.gdx.utils.af pool = c_3;
            c_3 = null;
            pool.a(this);
        }
    }

    /** Sets the target, the actor the action changes. */
    public void b(b_2 target) {
        b_3 = target;
    }

    public b_2 d() {
        return a_5;
    }

    @Override
    public void w_() {
        a_5 = null;
        b_3 = null;
        c_3 = null;
        b();
    }

    @Override
    public String toString() {
        String name = getClass().getName();
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
