package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.a_2;


/**
 * Engine stand-in (written from this project's callers): the actions factory. Every action comes
 * from a pool per class and goes back to it once it is taken off its actor.
 */
public class b {
    private static final java.util.HashMap<Class<?>, com.badlogic.gdx.utils.af<?>> pools = new java.util.HashMap<>();

    /** Obtains a pooled action of the class. */
    @SuppressWarnings("unchecked")
    public static <T extends a_2> T a(Class<T> type) {
        com.badlogic.gdx.utils.af<T> pool = (com.badlogic.gdx.utils.af<T>) pools.computeIfAbsent(type, key -> new com.badlogic.gdx.utils.af<T>() {
            @Override
            protected T a() {
                try {
                    java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    return constructor.newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Cannot create action " + type.getName(), e);
                }
            }
        });
        T action = pool.b();
        action.c_3 = pool;
        return action;
    }

    private static <T extends aj> T timed(Class<T> type, float duration, com.badlogic.gdx.math.e interpolation) {
        T action = a(type);
        action.f = duration;
        action.h = interpolation;
        return action;
    }

    /** Shows or hides the target. */
    public static am a(boolean visible) {
        am action = a(am.class);
        action.d = visible;
        return action;
    }

    /** Sets the target's touchability. */
    public static al b(com.badlogic.gdx.scenes.scene2d.q touchable) {
        al action = a(al.class);
        action.d = touchable;
        return action;
    }

    /** Waits the duration. */
    public static g b(float duration) {
        g action = a(g.class);
        action.d = duration;
        return action;
    }

    /** Waits the duration, then runs the action. */
    public static g a(float duration, a_2 delayed) {
        g action = b(duration);
        action.f = delayed;
        return action;
    }

    /** Runs the action count times in a row; -1 repeats it forever. */
    public static t a(int count, a_2 repeated) {
        t action = a(t.class);
        action.d = count;
        action.f = repeated;
        return action;
    }

    /** Repeats the action forever. */
    public static t b(a_2 repeated) {
        return a(-1, repeated);
    }

    /** Runs the runnable. */
    public static y b(Runnable runnable) {
        y action = a(y.class);
        action.d = runnable;
        return action;
    }

    /** Removes the target from its parent. */
    public static u b() {
        return a(u.class);
    }

    /** An empty sequence, filled with a(action). */
    public static ac c() {
        return a(ac.class);
    }

    private static <T extends q> T fill(Class<T> type, a_2... actions) {
        T action = a(type);
        for (a_2 each : actions) action.a(each);
        return action;
    }

    public static ac c(a_2 first, a_2 second) {
        return fill(ac.class, first, second);
    }

    public static ac b(a_2 first, a_2 second, a_2 third, a_2... more) {
        ac action = fill(ac.class, first, second, third);
        for (a_2 each : more) action.a(each);
        return action;
    }

    public static ac c(a_2 first, a_2 second, a_2 third, a_2 fourth) {
        return fill(ac.class, first, second, third, fourth);
    }

    /** Runs the actions one after another. */
    public static ac b(a_2[] actions) {
        return fill(ac.class, actions);
    }

    /** Runs the actions side by side. */
    public static q d(a_2 first, a_2 second) {
        return fill(q.class, first, second);
    }

    public static q c(a_2 first, a_2 second, a_2 third) {
        return fill(q.class, first, second, third);
    }

    public static q c(a_2 first, a_2 second, a_2 third, a_2 fourth, a_2 fifth, a_2... more) {
        q action = fill(q.class, first, second, third, fourth, fifth);
        for (a_2 each : more) action.a(each);
        return action;
    }

    /** Fades the target's alpha to the value. */
    public static d d(float alpha, float duration, com.badlogic.gdx.math.e interpolation) {
        d action = timed(d.class, duration, interpolation);
        action.d = alpha;
        return action;
    }

    /** Fades the target in to full alpha. */
    public static d b(float duration, com.badlogic.gdx.math.e interpolation) {
        return d(1, duration, interpolation);
    }

    /** Fades the target out to zero alpha. */
    public static d a(float duration, com.badlogic.gdx.math.e interpolation) {
        return d(0, duration, interpolation);
    }

    /** Blends the target's colour to the colour. */
    public static f a(Color color, float duration, com.badlogic.gdx.math.e interpolation) {
        f action = timed(f.class, duration, interpolation);
        action.d.set(color);
        return action;
    }

    /** Moves the target to the point. */
    public static p a(float x, float y, float duration, com.badlogic.gdx.math.e interpolation) {
        p action = timed(p.class, duration, interpolation);
        action.d = x;
        action.e = y;
        return action;
    }

    /** Moves the target by the amount. */
    public static o b(float amountX, float amountY, float duration, com.badlogic.gdx.math.e interpolation) {
        o action = timed(o.class, duration, interpolation);
        action.d = amountX;
        action.e = amountY;
        return action;
    }

    /** Grows the target by the amount, over the 0.2 seconds the game's moves that go with it take. */
    public static ae a(float amountWidth, float amountHeight, com.badlogic.gdx.math.e interpolation) {
        // libGDX's Actions.sizeBy takes the duration as an argument; this overload always uses 0.2
        // seconds.
        ae action = timed(ae.class, 0.2f, interpolation);
        action.d = amountWidth;
        action.e = amountHeight;
        return action;
    }

    /** Sizes the target to the width and height. */
    public static af c(float width, float height, float duration, com.badlogic.gdx.math.e interpolation) {
        af action = timed(af.class, duration, interpolation);
        action.d = width;
        action.e = height;
        return action;
    }

    /** Scales the target to the scale. */
    public static aa d(float scaleX, float scaleY, float duration, com.badlogic.gdx.math.e interpolation) {
        aa action = timed(aa.class, duration, interpolation);
        action.d = scaleX;
        action.e = scaleY;
        return action;
    }

    /** Scales the target by the amount. */
    public static x e(float amountX, float amountY, float duration, com.badlogic.gdx.math.e interpolation) {
        x action = timed(x.class, duration, interpolation);
        action.d = amountX;
        action.e = amountY;
        return action;
    }

    /** Turns the target to the degrees. */
    public static h b(float degrees, float duration, com.badlogic.gdx.math.e interpolation) {
        h action = timed(h.class, duration, interpolation);
        action.d = degrees;
        return action;
    }

    /** Turns the target by the degrees. */
    public static c c(float degrees, float duration, com.badlogic.gdx.math.e interpolation) {
        c action = timed(c.class, duration, interpolation);
        action.d = degrees;
        return action;
    }
}
