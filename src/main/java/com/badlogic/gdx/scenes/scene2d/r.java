package com.badlogic.gdx.scenes.scene2d;

import app.events.TextHolder;
import app.functional.Consumer;
import app.lookup.IndexedPredicate;
import app.lookup.Matcher;
import app.screen.ScreenLayout;
import app.util.Callbacks;
import app.util.Selectable;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

import java.util.List;

/**
 * Static helpers the game applies to actors, written from their callers: screen metrics and design
 * pixel scaling against the 2560x1536 reference, visibility, alpha, touchability and actions of
 * several actors at once, sizing and placing, and a tree walk (a(root, name, [value,] matcher,
 * applier)) that applies an applier to each actor the matcher accepts.
 */
public final class r {
    private r() {
    }

    /** Accepts actors named as the criterion. */
    public static final Matcher<b_2, String> S = (actor, name) -> name != null && name.equals(actor.p_3);
    /** Accepts actors of the class given as the criterion. */
    public static final Matcher<b_2, Class> W = (actor, type) -> type != null && type.isInstance(actor);
    /** Appliers for the tree walk: they act on the actor with the value and return true. */
    /** The scenes' labels are the engine's own (ui.j), which take text directly; other actors take it as TextHolders. */
    static void setText(b_2 actor, CharSequence text) {
        if (actor instanceof com.badlogic.gdx.scenes.scene2d.ui.j) ((com.badlogic.gdx.scenes.scene2d.ui.j) actor).a(text);
        else TextHolder.TextSetter.setTextIfApplicable(actor, text);
    }

    public static final Matcher<b_2, Object> b_3 = (actor, value) -> {
        actor.b(true);
        return true;
    };
    public static final Matcher<b_2, Object> c_3 = (actor, value) -> {
        actor.b(false);
        return true;
    };
    public static final Matcher<b_2, Object> d_3 = (actor, value) -> {
        setText(actor, value == null ? null : value.toString());
        return true;
    };
    public static final Matcher<b_2, Object> z = (actor, value) -> {
        Object[] args = (Object[]) value;
        setText(actor, args.length == 0 ? "" : String.valueOf(args[0]));
        return true;
    };
    @SuppressWarnings("unchecked")
    public static final Matcher<b_2, Object> y = (actor, value) -> {
        if (value instanceof i) actor.a((i) value);
        else if (actor instanceof Consumer) ((Consumer<Object>) actor).accept(value);
        else setText(actor, String.valueOf(value));
        return true;
    };
    /** Gives the actor the value as its user object (the restore image's slot letters). */
    public static final Matcher<b_2, Object> q_2 = (actor, value) -> {
        actor.C = value;
        return true;
    };
    public static final Matcher<b_2, Object> r_2 = (actor, value) -> {
        boolean flag = Boolean.TRUE.equals(value);
        if (actor instanceof Selectable) ((Selectable) actor).setSelected(flag);
        else actor.b(flag);
        return true;
    };
    public static final Matcher<b_2, Object> V = (actor, value) -> actor.a((i) value);
    public static final Matcher<b_2, Object> v = (actor, value) -> {
        d.a((d.a_2) value, actor);
        return true;
    };
    public static final Matcher<b_2, Object> w = (actor, value) -> {
        actor.d(((Number) value).floatValue());
        return true;
    };
    /** Restarts the actor's actions. */
    public static final Matcher<b_2, Object> Q = (actor, value) -> {
        for (int n = 0; n < actor.o_2.b; n++) actor.o_2.a(n).b();
        return true;
    };
    /** Shows the actor. */
    public static final Matcher<b_2, Object> A = (actor, value) -> {
        actor.b(true);
        return true;
    };
    /** Removes the actor's actions of the class given as the value. */
    public static final Matcher<b_2, Object> j_2 = (actor, value) -> {
        for (int n = actor.o_2.b - 1; n >= 0; n--) {
            if (((Class) value).isInstance(actor.o_2.a(n))) actor.b(actor.o_2.a(n));
        }
        return true;
    };
    /** Makes the actor draw behind its siblings. */
    public static final Matcher<b_2, Object> p = (actor, value) -> {
        actor.e(0);
        return true;
    };
    /** Hides an actor. */
    public static final Callbacks.Consumer<b_2> aa = actor -> {
        if (actor != null) actor.b(false);
    };

    // screen metrics and design pixels

    public static float a() {
        return ScreenLayout.screenWidth;
    }

    public static float b() {
        return ScreenLayout.screenHeight;
    }

    public static float a(float designPixels) {
        return designPixels * ScreenLayout.scaleFactor;
    }

    public static float b(float designPixels) {
        return designPixels * ScreenLayout.scaleFactor;
    }

    public static float c(float designX) {
        return designX * ScreenLayout.widthRatio;
    }

    public static float d(float designY) {
        return designY * ScreenLayout.heightRatio;
    }

    // visibility

    public static void a(boolean visible, b_2 first, b_2... more) {
        if (first != null) first.b(visible);
        b(visible, more);
    }

    /** Turns touches on or off for the actors of the array (DialogWindow's answers, untouchable while they appear). */
    public static <T extends b_2> void a(boolean touchable, T[] actors) {
        if (actors != null) for (b_2 actor : actors) if (actor != null) actor.a(touchable ? q.enabled : q.disabled);
    }

    public static void a(boolean visible, com.badlogic.gdx.utils.a_2<? extends b_2> actors) {
        if (actors != null) for (b_2 actor : actors) if (actor != null) actor.b(visible);
    }

    public static void a(boolean visible, Iterable<? extends b_2> actors) {
        if (actors != null) for (b_2 actor : actors) if (actor != null) actor.b(visible);
    }

    /** Fades the actor in (shown) or out (then hidden) over the duration after the delay. */
    public static void a(boolean visible, float duration, float delay, b_2 actor) {
        if (actor == null) return;
        actor.i();
        if (visible) {
            actor.b(true);
            actor.a(com.badlogic.gdx.scenes.scene2d.a.b.a(delay, com.badlogic.gdx.scenes.scene2d.a.b.d(1, duration, null)));
        } else {
            actor.a(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.a(delay, com.badlogic.gdx.scenes.scene2d.a.b.d(0, duration, null)), com.badlogic.gdx.scenes.scene2d.a.b.a(false)));
        }
    }

    @SafeVarargs
    public static <T extends b_2> void b(boolean visible, T... actors) {
        if (actors != null) for (b_2 actor : actors) if (actor != null) actor.b(visible);
    }

    public static void b(boolean visible, Iterable<? extends b_2> actors) {
        a(visible, actors);
    }

    @SafeVarargs
    public static <T extends b_2> void c(boolean visible, T... actors) {
        b(visible, actors);
    }

    /** True when the actor exists and is visible. */
    public static boolean l(b_2 actor) {
        return actor != null && actor.n();
    }

    /** True when the actor exists and is on a stage. */
    public static boolean o(b_2 actor) {
        return actor != null && actor.k_3 != null;
    }

    /** True when the actor and all its ancestors are visible. */
    public static boolean n(b_2 actor) {
        for (b_2 node = actor; node != null; node = node.l_2) {
            if (!node.r_2) return false;
        }
        return actor != null;
    }

    // alpha and colour

    @SafeVarargs
    public static <T extends b_2> void b(float alpha, T... actors) {
        if (actors != null) for (b_2 actor : actors) if (actor != null) actor.B.a = alpha;
    }

    @SafeVarargs
    public static <T extends b_2> void a(Color color, T... actors) {
        if (actors != null) for (b_2 actor : actors) if (actor != null) actor.a(color);
    }

    // rotation and scale

    /** Sets the actors' alpha (the HOG's top bar and hint at 0 before they fade in, a refused autopsy tool back at 1). */
    @SafeVarargs
    public static <T extends b_2> void a(float alpha, T... actors) {
        b(alpha, actors);
    }

    public static void a(b_2 actor, float scale) {
        if (actor != null) actor.h(scale);
    }

    // draw order

    /** Brings each actor to the front of its siblings. */
    @SafeVarargs
    public static <T extends b_2> void j(T... actors) {
        if (actors != null) for (b_2 actor : actors) if (actor != null) actor.e(Integer.MAX_VALUE);
    }

    /** Sends each actor to the back of its siblings. */
    @SafeVarargs
    public static <T extends b_2> void k(T... actors) {
        if (actors != null) for (b_2 actor : actors) if (actor != null) actor.e(0);
    }

    /** The actor's name, for a CharSequence caller. */
    public static CharSequence j(b_2 actor) {
        return actor == null ? null : actor.p_3;
    }

    /** Gives the actor the size of the group. */
    public static void k(b_2 actor, j group) {
        if (group != null) actor.c(group.u_2, group.v_2);
    }

    /** Moves the actors into the group, keeping where they are on the stage. */
    public static void d(b_2 actor, j group) {
        if (actor == null || group == null) return;
        Vector2 point = actor.a((b_2) null, new Vector2(0, 0));
        group.a(point);
        group.a(actor);
        actor.a(point.x, point.y);
    }

    public static void d(b_2 first, b_2 second, j group) {
        d(first, group);
        d(second, group);
    }

    /** Stops the actor's actions. */
    public static void m(b_2 actor) {
        if (actor != null) actor.i();
    }

    // touchability

    /** Turns touches off for the actors. */
    @SafeVarargs
    public static <T extends b_2> void a(T... actors) {
        g(actors);
    }

    public static void a(Iterable<? extends b_2> actors) {
        if (actors != null) for (b_2 actor : actors) if (actor != null) actor.a(q.disabled);
    }

    /** Adds the listener as a capture listener of the actor. */
    public static void c(b_2 actor, i listener) {
        actor.c(listener);
    }

    /** The tap listener as a listener. */
    public static i a(com.badlogic.gdx.scenes.scene2d.b.f listener) {
        return listener;
    }

    /** A drawable of the image in the file. */
    public static com.badlogic.gdx.scenes.scene2d.b.i a(com.badlogic.gdx.c.a_2 file) {
        return new com.badlogic.gdx.scenes.scene2d.b.r(new com.badlogic.gdx.graphics.g2d.v(new com.badlogic.gdx.graphics.l(file)));
    }

    @SafeVarargs
    public static <T extends b_2> void f(T... actors) {
        if (actors != null) for (b_2 actor : actors) if (actor != null) actor.a(q.enabled);
    }

    @SafeVarargs
    public static <T extends b_2> void g(T... actors) {
        if (actors != null) for (b_2 actor : actors) if (actor != null) actor.a(q.disabled);
    }

    // actions

    @SafeVarargs
    public static <T extends b_2> void c(T... actors) {
        if (actors != null) for (b_2 actor : actors) if (actor != null) actor.i();
    }

    public static void c(Iterable<? extends b_2> actors) {
        if (actors != null) for (b_2 actor : actors) if (actor != null) actor.i();
    }

    /** Replaces the actor's actions with the given ones run in sequence. */
    public static void b(b_2 actor, a_2... actions) {
        if (actor == null) return;
        actor.i();
        actor.a(com.badlogic.gdx.scenes.scene2d.a.b.b(actions));
    }

    public static void a(b_2 actor, a_2 action) {
        if (actor == null) return;
        actor.i();
        actor.a(action);
    }

    /** Sets the origin of each actor to its centre. */
    @SafeVarargs
    public static <T extends b_2> void i(T... actors) {
        if (actors != null) for (b_2 actor : actors) if (actor != null) {
            actor.w_2 = actor.u_2 * 0.5f;
            actor.x_2 = actor.v_2 * 0.5f;
        }
    }

    // removing and collecting

    @SafeVarargs
    public static <T extends b_2> void e(T... actors) {
        if (actors != null) for (b_2 actor : actors) if (actor != null) actor.h();
    }

    public static void e(com.badlogic.gdx.utils.a_2<? extends b_2> actors) {
        if (actors != null) for (b_2 actor : actors.toArray(b_2.class)) if (actor != null) actor.h();
    }

    /** Shows the actors (HintScreen's hint, inventory and glow images, the booster info's icon and progress). */
    @SafeVarargs
    public static <T extends b_2> void b(T... actors) {
        b(true, actors);
    }

    public static void b(Iterable<? extends b_2> actors) {
        if (actors != null) for (b_2 actor : actors) if (actor != null) actor.h();
    }


    public static void a(j group, com.badlogic.gdx.utils.a_2<? extends b_2> actors) {
        if (actors != null) for (b_2 actor : actors.toArray(b_2.class)) if (actor != null) group.a(actor);
    }


    /** The actors as an array. */
    public static b_2[] h(b_2... actors) {
        return actors;
    }

    public static b_2[] h(Iterable<? extends b_2> actors) {
        java.util.ArrayList<b_2> list = new java.util.ArrayList<>();
        for (b_2 actor : actors) list.add(actor);
        return list.toArray(new b_2[0]);
    }

    public static b_2[] h(com.badlogic.gdx.utils.a_2<? extends b_2> actors) {
        return actors.toArray(b_2.class);
    }

    // sizes and places

    /** Gives the first actor the size of the second. */
    public static void a(b_2 actor, b_2 source) {
        if (actor != null && source != null) actor.c(source.u_2, source.v_2);
    }

    public static void d(b_2 actor, float width, float height) {
        actor.c(width, height);
    }

    public static void a(float x, float y, b_2 actor) {
        actor.a(x, y);
    }

    public static void c(b_2 actor, float x, float y) {
        actor.a(x, y);
    }

    /** Places the actor so that its centre is at the point. */
    public static void b(b_2 actor, float centerX, float centerY) {
        actor.a(centerX - actor.u_2 * 0.5f, centerY - actor.v_2 * 0.5f);
    }

    public static void e(b_2 actor, float centerX, float centerY) {
        b(actor, centerX, centerY);
    }

    /** Moves each actor by the amount. */
    @SafeVarargs
    public static <T extends b_2> void b(float amountX, float amountY, T... actors) {
        if (actors != null) for (b_2 actor : actors) if (actor != null) actor.b(amountX, amountY);
    }

    /** An action that animates the target's progress to the value over the duration. */
    public static a_2 a(float value, float duration) {
        return com.badlogic.gdx.scenes.scene2d.a.r.a(value, duration);
    }

    /** Adds the actors to the container (a group or a screen). */
    public static void a(com.badlogic.gdx.scenes.scene2d.ui.b container, b_2... actors) {
        if (actors != null) for (b_2 actor : actors) if (actor != null) container.a(actor);
    }

    /** Sets the actor's size. */
    public static void a(b_2 actor, float width, float height) {
        actor.c(width, height);
    }

    /** Moves the group by the amount. */
    public static void a(j group, float amountX, float amountY) {
        group.b(amountX, amountY);
    }

    /** Sets the height of each actor. */
    @SafeVarargs
    public static <T extends b_2> void c(float height, T... actors) {
        if (actors != null) for (b_2 actor : actors) if (actor != null) actor.f(height);
    }

    /** The largest scale at which the actor fits inside the other actor. */
    public static float f(b_2 actor, b_2 space) {
        return fitScale(actor, space.u_2, space.v_2);
    }

    /** Scales the actor evenly so that it fits in the size; returns the scale. */
    public static float f(b_2 actor, float width, float height) {
        float scale = fitScale(actor, width, height);
        actor.h(scale);
        return scale;
    }

    private static float fitScale(b_2 actor, float width, float height) {
        if (actor.u_2 <= 0 || actor.v_2 <= 0) return 1;
        return Math.min(width / actor.u_2, height / actor.v_2);
    }

    /** Converts the point from the actor's coordinates to the stage's. */
    public static Vector2 a(b_2 actor, Vector2 point) {
        return actor.a((b_2) null, point);
    }

    /** The actor's bounds in stage coordinates, written into the rectangle. */
    public static com.badlogic.gdx.math.n a(b_2 actor, com.badlogic.gdx.math.n bounds) {
        Vector2 corner = actor.a((b_2) null, new Vector2(0, 0));
        Vector2 opposite = actor.a((b_2) null, new Vector2(actor.u_2, actor.v_2));
        return bounds.a(Math.min(corner.x, opposite.x), Math.min(corner.y, opposite.y), Math.abs(opposite.x - corner.x),
                Math.abs(opposite.y - corner.y));
    }

    /** Outlines the polygon (in the actor's coordinates) in the actor's colour with the debug renderer. */
    public static void a(com.badlogic.gdx.graphics.glutils.r shapes, b_2 actor, com.badlogic.gdx.math.k polygon) {
        float[] vertices = polygon.a().clone();
        Vector2 point = new Vector2();
        for (int n = 0; n + 1 < vertices.length; n += 2) {
            actor.a((b_2) null, point.set(vertices[n], vertices[n + 1]));
            vertices[n] = point.x;
            vertices[n + 1] = point.y;
        }
        shapes.a(actor.B);
        shapes.a(vertices);
    }

    /** True when the rectangle has an area. */
    public static boolean a(com.badlogic.gdx.math.n rectangle) {
        return rectangle != null && rectangle.e > 0 && rectangle.f > 0;
    }

    /** Writes the overlap of two rectangles into the third; false when they do not overlap. */
    public static boolean a(com.badlogic.gdx.math.n first, com.badlogic.gdx.math.n second, com.badlogic.gdx.math.n overlap) {
        float left = Math.max(first.c, second.c), bottom = Math.max(first.d, second.d);
        float right = Math.min(first.c + first.e, second.c + second.e), top = Math.min(first.d + first.f, second.d + second.f);
        if (right < left || top < bottom) return false;
        overlap.a(left, bottom, right - left, top - bottom);
        return true;
    }

    // finding

    /** The nearest ancestor that is a table widget, or null. */
    public static com.badlogic.gdx.scenes.scene2d.ui.s q(b_2 actor) {
        for (b_2 node = actor == null ? null : actor.l_2; node != null; node = node.l_2) {
            if (node instanceof com.badlogic.gdx.scenes.scene2d.ui.s) return (com.badlogic.gdx.scenes.scene2d.ui.s) node;
        }
        return null;
    }

    /** The actor's key for callbacks: its user object, else its name. */
    public static Object p(b_2 actor) {
        return actor.C != null ? actor.C : actor.p_3;
    }

    /** The actor's name, or its class when it has none. */
    public static String k(b_2 actor) {
        return actor == null ? "null" : actor.toString();
    }

    /** The first actor under the root (the root included) that the matcher accepts for the criterion. */
    public static <S> b_2 a(b_2 root, S criterion, Matcher<? super b_2, S> matcher) {
        if (root == null) return null;
        if (matcher.matches(root, criterion)) return root;
        if (root instanceof j) {
            j group = (j) root;
            for (int n = 0; n < group.I.b; n++) {
                b_2 found = a(group.I.a(n), criterion, matcher);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first actor under the root that the predicate accepts. */
    public static b_2 a(b_2 root, IndexedPredicate<b_2> predicate) {
        return a(root, (Object) null, (actor, unused) -> predicate.test(actor, 0));
    }

    /** Finds the named actor under the root. */
    public static b_2 a(String name, b_2 root) {
        return a(root, name, S);
    }

    /** Collects into the list every actor under the root that the matcher accepts. */
    @SuppressWarnings("unchecked")
    public static <S> int a(b_2 root, S criterion, Matcher<? super b_2, S> matcher, List<? super b_2> found) {
        int[] count = {0};
        a(root, criterion, null, (Matcher<b_2, S>) matcher, (actor, unused) -> {
            found.add(actor);
            count[0]++;
            return true;
        });
        return count[0];
    }

    /** Applies the applier to every actor under the root that the matcher accepts for the criterion. */
    public static <S> int a(b_2 root, S criterion, Matcher<? super b_2, S> matcher, Matcher<? super b_2, Object> applier) {
        return a(root, criterion, null, matcher, applier);
    }

    /** Applies the applier with the value to every actor under the root that the matcher accepts. */
    public static <S, V> int a(b_2 root, S criterion, V value, Matcher<? super b_2, S> matcher, Matcher<? super b_2, ? super V> applier) {
        if (root == null) return 0;
        int count = 0;
        if (matcher.matches(root, criterion) && applier.matches(root, value)) count++;
        if (root instanceof j) {
            Object[] children = ((j) root).I.toArray(Object.class);
            for (Object child : children) count += a((b_2) child, criterion, value, matcher, applier);
        }
        return count;
    }

    /** Tests the predicate on each child of the group with its index, until it returns true. */
    public static void c(j group, IndexedPredicate<b_2> predicate) {
        for (int n = 0; n < group.I.b; n++) {
            if (predicate.test(group.I.a(n), n)) return;
        }
    }

    /** Fires the event at every actor under the root that the matcher accepts for it. */
    public static <E extends h> void b(b_2 root, E event, Matcher<b_2, E> matcher) {
        a(root, event, event, matcher, (actor, value) -> {
            actor.a((h) value);
            return true;
        });
    }
}
