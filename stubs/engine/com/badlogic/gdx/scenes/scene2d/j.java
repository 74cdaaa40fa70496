package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.math.Vector2;

/**
 * Engine stand-in (written from this project's callers): the group, an actor holding child actors
 * in I (drawn and hit in order, last on top). J is the transform flag.
 */
public class j extends b_2 implements com.badlogic.gdx.scenes.scene2d.ui.b {
    private static final Vector2 tmp = new Vector2();
    public final com.badlogic.gdx.utils.ao<b_2> I = new com.badlogic.gdx.utils.ao<>(true, 16, b_2.class);
    public boolean J = true;

    @Override
    public void a(float delta) {
        super.a(delta);
        for (Object child : I.toArray(Object.class)) ((b_2) child).a(delta);
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
        // The J transform flag is never read here, so children are drawn with no transform
        // applied. libGDX's Group draw, by contrast, applies the group's transform to the batch
        // before drawing its children and resets it afterwards whenever transform is on.
        c(batch, parentAlpha);
    }

    @Override
    public b_2 a(float x, float y, boolean touchable) {
        if (touchable && q_2 == q.disabled) return null;
        if (!r_2) return null;
        for (int n = I.b - 1; n >= 0; n--) {
            b_2 child = I.a(n);
            child.toLocal(tmp.set(x, y));
            b_2 hit = child.a(tmp.x, tmp.y, touchable);
            if (hit != null) return hit;
        }
        return super.a(x, y, touchable);
    }

    public void a(b_2 actor) {
        if (actor.l_2 != null) {
            if (actor.l_2 == this && I.b(actor, true) == I.b - 1) return;
            actor.l_2.b(actor, false);
        }
        I.a(actor);
        actor.a(this);
        actor.a(k_3);
    }

    public void a(int index, b_2 actor) {
        if (actor.l_2 != null) actor.l_2.b(actor, false);
        I.b(Math.max(0, Math.min(index, I.b)), actor);
        actor.a(this);
        actor.a(k_3);
    }

    /** Adds the actor just after the given child (at the end when it is not a child). */
    public void a(b_2 after, b_2 actor) {
        int index = I.b(after, true);
        if (index == -1) a(actor);
        else a(index + 1, actor);
    }

    /** Adds the actor just before the given child (at the end when it is not a child). */
    public void b(b_2 before, b_2 actor) {
        int index = I.b(before, true);
        if (index == -1) a(actor);
        else a(index, actor);
    }

    /** Draws the children (the stand-in renderer draws nothing but visits them). */
    public void c(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
        for (Object child : I.toArray(Object.class)) {
            b_2 actor = (b_2) child;
            if (actor.r_2) actor.a(batch, parentAlpha * B.a);
        }
    }

    /** The actor whose bounds clip this group's drawing, or null. */
    public b_2 K;

    /** Clips this group's drawing to the actor's bounds. */
    public void d(b_2 clip) {
        K = clip;
    }

    /** Lays the children out; a plain group has no layout of its own. */
    public void w() {
    }

    public boolean g(b_2 actor) {
        return b(actor, true);
    }

    /** Removes the child; unfocus also drops stage focus held by it or below it. */
    public boolean b(b_2 actor, boolean unfocus) {
        if (!I.c(actor, true)) return false;
        if (unfocus && k_3 != null) k_3.c(actor);
        actor.a((j) null);
        actor.a((p) null);
        return true;
    }

    /** Removes every child. */
    public void F() {
        for (Object child : I.toArray(Object.class)) {
            b_2 actor = (b_2) child;
            if (k_3 != null) k_3.c(actor);
            actor.a((j) null);
            actor.a((p) null);
        }
        I.d();
    }

    @Override
    public void k() {
        super.k();
        F();
    }

    @Override
    public void a(p stage) {
        super.a(stage);
        for (int n = 0; n < I.b; n++) I.a(n).a(stage);
    }

    /** Finds the first actor with the name, children first and then their descendants. */
    @SuppressWarnings("unchecked")
    public <T extends b_2> T b(String name) {
        return (T) o(name);
    }

    @SuppressWarnings("unchecked")
    public <T extends b_2> T f(String name) {
        return (T) o(name);
    }

    /** Sets the text of the named label. */
    public void b(String name, CharSequence text) {
        ((com.badlogic.gdx.scenes.scene2d.ui.j) o(name)).a(text);
    }

    /** Gives the value to the named actor: data to a data widget, a number to a label that takes numbers (a countdown's accept), text or a number to a label as its text; a label given a model (which it can't show) stands for its absence: it shows its own text only while given none. */
    @SuppressWarnings("unchecked")
    public void c(String name, Object value) {
        b_2 actor = o(name);
        if (actor instanceof com.badlogic.gdx.scenes.scene2d.ui.ad) ((com.badlogic.gdx.scenes.scene2d.ui.ad<Object>) actor).a(value);
        else if (value instanceof Number && numberTaker(actor) != null) {
            try {
                numberTaker(actor).invoke(actor, value);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        } else if (actor instanceof com.badlogic.gdx.scenes.scene2d.ui.j) {
            if (value instanceof CharSequence || value instanceof Number) ((com.badlogic.gdx.scenes.scene2d.ui.j) actor).a(String.valueOf(value));
            else actor.b(value == null);
        }
    }

    /** The actor's public accept(Number), if it has one. */
    private static java.lang.reflect.Method numberTaker(b_2 actor) {
        try {
            return actor.getClass().getMethod("accept", Number.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /** Adds the listener to the named actor. */
    public void a(String name, i listener) {
        o(name).a(listener);
    }

    /** Runs the actions one after another on the actor. */
    public void a(b_2 target, a_2... actions) {
        target.a(com.badlogic.gdx.scenes.scene2d.a.b.b(actions));
    }

    /** Shows or hides the named actor. */
    public void a(String name, boolean visible) {
        o(name).b(visible);
    }

    /** Finds the first actor with the name, searching children first and then their descendants. */
    public <T extends b_2> T o(String name) {
        for (int n = 0; n < I.b; n++) {
            if (name.equals(I.a(n).p_3)) return (T) I.a(n);
        }
        for (int n = 0; n < I.b; n++) {
            b_2 child = I.a(n);
            if (child instanceof j) {
                b_2 found = ((j) child).o(name);
                if (found != null) return (T) found;
            }
        }
        return null;
    }

    /** Turns debug drawing on for this group and everything below it. */
    public void G() {
        c(true);
        for (int n = 0; n < I.b; n++) {
            b_2 child = I.a(n);
            if (child instanceof j) ((j) child).G();
            else child.c(true);
        }
    }

    /** Marks the layout stale; a plain group lays nothing out. */
    public void u() {
    }

    /** A short description for logs: the name or the class. */
    protected String x() {
        return p_3 != null ? p_3 : getClass().getSimpleName();
    }

    @Override
    public void a(com.badlogic.gdx.graphics.glutils.r shapes) {
        for (int n = 0; n < I.b; n++) I.a(n).a(shapes);
    }
}
