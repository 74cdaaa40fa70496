package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

/**
 * Engine stand-in (written from this project's callers): the actor, one node of the scene tree.
 * k_3 stage, l_2 parent, m_2/n_2 listeners/capture listeners, o_2 actions, p_3 name, q_2 touchable,
 * r_2 visible, s_2/t_2 position, u_2/v_2 size, w_2/x_2 origin, y_2/z_2 scale, A rotation, B colour,
 * C user object. Drawing does nothing; acting runs the actions, fire/notify deliver events.
 */
public class b_2 {
    public p k_3;
    public j l_2;
    public final com.badlogic.gdx.utils.a_2<i> m_2 = new com.badlogic.gdx.utils.a_2<>(true, 0, i.class);
    public final com.badlogic.gdx.utils.a_2<i> n_2 = new com.badlogic.gdx.utils.a_2<>(true, 0, i.class);
    public final com.badlogic.gdx.utils.a_2<a_2> o_2 = new com.badlogic.gdx.utils.a_2<>(true, 0, a_2.class);
    public String p_3;
    public q q_2 = q.enabled;
    public boolean r_2 = true;
    public float s_2, t_2, u_2, v_2, w_2, x_2, y_2 = 1, z_2 = 1, A;
    public final Color B = new Color(1, 1, 1, 1);
    public Object C;
    /** Property listeners, told of changes through d.a(...). */
    public d.a_2[] F;
    boolean debug;

    /** Draws the actor; the stand-in renderer draws nothing. */
    public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
    }

    /** Advances the actions by delta seconds, dropping each one that reports it is done. */
    public void a(float delta) {
        for (int n = 0; n < o_2.b; n++) {
            a_2 action = o_2.a(n);
            if (action.a(delta) && n < o_2.b) {
                int index = o_2.a(n) == action ? n : o_2.b(action, true);
                if (index != -1) {
                    o_2.b(index);
                    action.a((b_2) null);
                    n--;
                }
            }
        }
    }

    /** Fires the event: capture from the root down to this actor, then bubbles back up. Returns whether it was cancelled. */
    public boolean a(h event) {
        if (event.d == null) event.d = k_3;
        event.e = this;
        java.util.ArrayList<j> ancestors = new java.util.ArrayList<>();
        for (j parent = l_2; parent != null; parent = parent.l_2) ancestors.add(parent);
        for (int n = ancestors.size() - 1; n >= 0; n--) {
            ancestors.get(n).a(event, true);
            if (event.j) return event.k;
        }
        a(event, true);
        if (event.j) return event.k;
        a(event, false);
        if (!event.h || event.j) return event.k;
        for (j parent : ancestors) {
            parent.a(event, false);
            if (event.j) return event.k;
        }
        return event.k;
    }

    /** Offers the event to this actor's listeners (capture or normal ones). Returns whether it was cancelled. */
    public boolean a(h event, boolean capture) {
        // No check that the event has a target; libGDX's Actor.notify throws
        // IllegalArgumentException when it is null.
        com.badlogic.gdx.utils.a_2<i> list = capture ? n_2 : m_2;
        if (list.b == 0) return event.k;
        event.f = this;
        event.g = capture;
        if (event.d == null) event.d = k_3;
        Object[] listeners = java.util.Arrays.copyOf(list.a, list.b, Object[].class);
        for (Object item : listeners) {
            i listener = (i) item;
            if (listener.a(event)) {
                event.i = true;
                if (event instanceof k && ((k) event).a == k.a_2.touchDown && event.d != null) {
                    k input = (k) event;
                    event.d.a(listener, this, event.e, input.l, input.m);
                }
            }
        }
        return event.k;
    }

    /** Returns this actor if the local point lies inside it (and it is touchable when asked), else null. */
    public b_2 a(float x, float y, boolean touchable) {
        if (touchable && q_2 != q.enabled) return null;
        if (!r_2) return null;
        return x >= 0 && x < u_2 && y >= 0 && y < v_2 ? this : null;
    }

    /** Removes this actor from its parent. */
    public boolean h() {
        return l_2 != null && l_2.g(this);
    }

    public boolean a(i listener) {
        // A null listener is added here, while libGDX's Actor.addListener throws
        // IllegalArgumentException for null.
        if (!m_2.a(listener, true)) {
            m_2.a(listener);
            return true;
        }
        return false;
    }

    public boolean b(i listener) {
        return m_2.c(listener, true);
    }

    public boolean c(i listener) {
        // Null is accepted here too, unlike libGDX's addCaptureListener, which throws for it.
        if (!n_2.a(listener, true)) n_2.a(listener);
        return true;
    }

    public boolean d(i listener) {
        return n_2.c(listener, true);
    }

    /** Adds a property listener; it is told NotifyListenerAdd at once. */
    public void a(d.a_2 listener) {
        if (listener == null) return;
        if (F == null) F = new d.a_2[] {listener};
        else {
            for (d.a_2 each : F) if (each == listener) return;
            F = java.util.Arrays.copyOf(F, F.length + 1);
            F[F.length - 1] = listener;
        }
        listener.a(this, d.b.k, null);
    }

    /** Removes a property listener; it is told NotifyListenerRemove. */
    public void b(d.a_2 listener) {
        if (F == null) return;
        for (int n = 0; n < F.length; n++) {
            if (F[n] == listener) {
                d.a_2[] rest = new d.a_2[F.length - 1];
                System.arraycopy(F, 0, rest, 0, n);
                System.arraycopy(F, n + 1, rest, n, F.length - n - 1);
                F = rest.length == 0 ? null : rest;
                listener.a(this, d.b.l, null);
                return;
            }
        }
    }

    public void a(a_2 action) {
        action.a(this);
        o_2.a(action);
    }

    public void b(a_2 action) {
        if (o_2.c(action, true)) action.a((b_2) null);
    }

    /** Removes every action. */
    public void i() {
        for (int n = o_2.b - 1; n >= 0; n--) o_2.a(n).a((b_2) null);
        o_2.d();
        if (F != null) d.a(this, d.b.z, null, F);
    }

    /** Removes every listener. */
    public void j() {
        m_2.d();
        n_2.d();
    }

    /** Removes every action and listener. */
    public void k() {
        i();
        j();
    }

    /** True when the actor is on a stage. */
    public boolean l() {
        return k_3 != null;
    }

    public void a(p stage) {
        boolean added = stage != null && k_3 == null, removed = stage == null && k_3 != null;
        k_3 = stage;
        if (F == null) return;
        if (added) d.a(this, d.b.x, stage, F);
        if (removed) d.a(this, d.b.y, null, F);
    }

    protected void a(j parent) {
        boolean changed = parent != l_2;
        l_2 = parent;
        if (changed && F != null) d.a(this, parent != null ? d.b.u : d.b.v, parent, F);
    }

    /** True if this actor is the given actor or lies below it. */
    public boolean b(b_2 actor) {
        for (b_2 parent = this; parent != null; parent = parent.l_2) {
            if (parent == actor) return true;
        }
        return false;
    }

    /** True if this actor is the given actor or lies above it. */
    public boolean c(b_2 actor) {
        // A null actor gives false here and in b(b_2); libGDX's isAscendantOf and isDescendantOf
        // throw IllegalArgumentException for null.
        return actor != null && actor.b(this);
    }

    public boolean m() {
        return q_2 == q.enabled;
    }

    public void a(q touchable) {
        q_2 = touchable;
        if (F != null) d.a(this, d.b.r, null, F);
    }

    public boolean n() {
        return r_2;
    }

    public void b(boolean visible) {
        boolean changed = visible != r_2;
        r_2 = visible;
        if (changed && F != null) d.a(this, d.b.j, null, F);
    }

    public void c(boolean enabled) {
        debug = enabled;
    }

    public float o() {
        return t_2 + v_2;
    }

    public float p() {
        return s_2 + u_2;
    }

    /** The x of the centre. */
    public float y() {
        return s_2 + u_2 * 0.5f;
    }

    /** The y of the centre. */
    public float z() {
        return t_2 + v_2 * 0.5f;
    }

    public void c(float x) {
        if (s_2 != x) {
            s_2 = x;
            q();
        }
    }

    public void d(float y) {
        if (t_2 != y) {
            t_2 = y;
            q();
        }
    }

    public void a(float x, float y) {
        if (s_2 != x || t_2 != y) {
            s_2 = x;
            t_2 = y;
            q();
        }
    }

    public void b(float x, float y) {
        if (x != 0 || y != 0) a(s_2 + x, t_2 + y);
    }

    /** The width (as the image reads it too). */
    public float e() {
        return u_2;
    }

    public void e(float width) {
        if (u_2 != width) {
            u_2 = width;
            r();
        }
    }

    public void f(float height) {
        if (v_2 != height) {
            v_2 = height;
            r();
        }
    }

    public void c(float width, float height) {
        if (u_2 != width || v_2 != height) {
            u_2 = width;
            v_2 = height;
            r();
        }
    }

    public void d(float x, float y, float width, float height) {
        a(x, y);
        c(width, height);
    }

    /** Sets the origin, the point scaling and rotation turn about. */
    public void d(float originX, float originY) {
        w_2 = originX;
        x_2 = originY;
    }

    /** Sets position and size from the rectangle. */
    public void a(com.badlogic.gdx.math.n bounds) {
        d(bounds.c, bounds.d, bounds.e, bounds.f);
    }

    /** Called when the position changes. */
    protected void q() {
        if (F != null) d.a(this, d.b.c, null, F);
    }

    /** Called when the size changes. */
    protected void r() {
        if (F != null) d.a(this, d.b.b, null, F);
    }

    /** Draws debug lines; the stand-in renderer draws nothing. */
    public void a(com.badlogic.gdx.graphics.glutils.r shapes) {
    }


    public void h(float scaleXY) {
        y_2 = scaleXY;
        z_2 = scaleXY;
    }

    public void e(float scaleX, float scaleY) {
        y_2 = scaleX;
        z_2 = scaleY;
    }

    public void i(float degrees) {
        A = degrees;
        if (F != null) d.a(this, d.b.d, null, F);
    }

    public void a(Color color) {
        B.set(color);
        if (F != null) d.a(this, d.b.a, null, F);
    }

    public void b(float r, float g, float b, float a) {
        B.set(r, g, b, a);
    }

    /** Moves this actor to the given index among its siblings (clamped), so it draws in that order. */
    public boolean e(int index) {
        if (l_2 == null) return false;
        com.badlogic.gdx.utils.a_2<b_2> children = l_2.I;
        if (children.b == 1) return false;
        // A negative index is clamped to 0 here; libGDX's Actor.setZIndex throws
        // IllegalArgumentException for it.
        index = Math.max(0, Math.min(index, children.b - 1));
        if (children.a(index) == this) return false;
        if (!children.c(this, true)) return false;
        children.b(index, this);
        return true;
    }

    public int t() {
        return l_2 == null ? -1 : l_2.I.b(this, true);
    }

    /** Converts a point from this actor's coordinates to its parent's. */
    Vector2 toParent(Vector2 point) {
        float x = point.x, y = point.y;
        if (A == 0) {
            if (y_2 == 1 && z_2 == 1) return point.set(x + s_2, y + t_2);
            return point.set((x - w_2) * y_2 + w_2 + s_2, (y - x_2) * z_2 + x_2 + t_2);
        }
        double rad = Math.toRadians(A);
        float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
        float tox = (x - w_2) * y_2, toy = (y - x_2) * z_2;
        return point.set(tox * cos - toy * sin + w_2 + s_2, tox * sin + toy * cos + x_2 + t_2);
    }

    /** Converts a point from the parent's coordinates to this actor's. */
    Vector2 toLocal(Vector2 point) {
        float x = point.x - s_2 - w_2, y = point.y - t_2 - x_2;
        if (A != 0) {
            double rad = Math.toRadians(A);
            float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
            float rx = x * cos + y * sin, ry = -x * sin + y * cos;
            x = rx;
            y = ry;
        }
        return point.set(x / y_2 + w_2, y / z_2 + x_2);
    }

    /** Converts a point from this actor's coordinates to the given ascendant's (the stage when null). */
    public Vector2 a(b_2 ascendant, Vector2 point) {
        // When ascendant is this actor, the point comes back unchanged; libGDX's
        // localToAscendantCoordinates still converts it once into the parent's coordinates.
        for (b_2 actor = this; actor != null && actor != ascendant; actor = actor.l_2) actor.toParent(point);
        return point;
    }

    /** Converts a point from this actor's coordinates to stage coordinates. */
    public Vector2 b(Vector2 point) {
        return a((b_2) null, point);
    }

    /** Converts a point from this actor's coordinates to its parent's. */
    public Vector2 c(Vector2 point) {
        return toParent(point);
    }

    /** Converts a point from this actor's coordinates to the other actor's. */
    public Vector2 b(b_2 actor, Vector2 point) {
        return actor.a(a((b_2) null, point));
    }

    /** Converts a point from stage coordinates to this actor's. */
    public Vector2 a(Vector2 point) {
        if (l_2 != null) l_2.a(point);
        return toLocal(point);
    }

    @Override
    public String toString() {
        String name = p_3;
        if (name == null) {
            name = getClass().getName();
            name = name.substring(name.lastIndexOf('.') + 1);
        }
        return name;
    }
}
