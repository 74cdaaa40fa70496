package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;

/**
 * Engine stand-in (written from this project's callers): the stage. It holds the root group e, turns
 * screen input (it is an input processor) into input events fired at the actor under the pointer,
 * keeps touch, keyboard and scroll focus, and acts and draws the tree each frame.
 * c viewport, d batch, f scratch point, g_3/h/i/j_3 per-pointer over actor, touched, screen x/y,
 * k_3/l mouse screen x/y, m actor under the mouse, n keyboard focus, o scroll focus.
 */
public class p implements com.badlogic.gdx.i, com.badlogic.gdx.utils.l {
    /** Debug drawing switch. */
    public static boolean b;
    public com.badlogic.gdx.utils.c.d c;
    public com.badlogic.gdx.graphics.g2d.a_2 d;
    public e e;
    public final Vector2 f = new Vector2();
    public final b_2[] g_3 = new b_2[20];
    public final boolean[] h = new boolean[20];
    public final int[] i = new int[20], j_3 = new int[20];
    public int k_3, l;
    public b_2 m, n, o;
    public boolean s, t, u;
    /** Debug line renderer, made when debug drawing is first needed. */
    public com.badlogic.gdx.graphics.glutils.r r;
    /** Which table lines debug drawing shows. */
    public com.badlogic.gdx.scenes.scene2d.ui.Table.Debug v = com.badlogic.gdx.scenes.scene2d.ui.Table.Debug.a;
    private final java.util.ArrayList<Object[]> touchFocuses = new java.util.ArrayList<>();

    public p(com.badlogic.gdx.utils.c.d viewport, com.badlogic.gdx.graphics.g2d.a_2 batch) {
        c = viewport;
        d = batch;
        // Unlike libGDX, whose constructor also updates the viewport to the screen size and
        // centres the camera, this stub leaves the viewport as it was given.
        e = new e();
        e.a(this);
    }

    /** Acts every actor. */
    public void a(float delta) {
        // This stub only acts the tree; libGDX's act first fires enter and exit for each touched
        // pointer and for the mouse when the actor under them has changed.
        e.a(delta);
    }

    /** Draws the tree when the root is visible; the stand-in batch draws nothing. */
    public void a() {
        // Before drawing, libGDX also updates the camera and sets the batch's projection matrix,
        // and it draws debug lines afterwards when debug is on; this stub does neither.
        if (!e.r_2) return;
        d.a();
        e.a(d, 1);
        d.b();
    }

    private float worldWidth() {
        return c == null ? 0 : c.b;
    }

    private float worldHeight() {
        return c == null ? 0 : c.c;
    }

    /** Converts screen coordinates (y down) to stage coordinates (y up) in place, through the viewport once it is sized. */
    public Vector2 a(Vector2 screen) {
        // libGDX always unprojects through the viewport, but this stub maps the point by hand
        // while c.f or c.g is not positive. For example, with screenWidth 1280, screenHeight 720,
        // worldWidth 640 and worldHeight 360, the screen point (100, 20) gives (50, 350).
        if (c != null && c.f > 0 && c.g > 0) return c.a(screen);
        float screenWidth = Gdx.graphics == null ? 0 : Gdx.graphics.b(), screenHeight = Gdx.graphics == null ? 0 : Gdx.graphics.c();
        float worldWidth = worldWidth() > 0 ? worldWidth() : screenWidth;
        float worldHeight = worldHeight() > 0 ? worldHeight() : screenHeight;
        if (screenWidth <= 0 || screenHeight <= 0) return screen.set(screen.x, worldHeight - screen.y);
        return screen.set(screen.x * worldWidth / screenWidth, (screenHeight - screen.y) * worldHeight / screenHeight);
    }

    /** Returns the deepest touchable actor at the stage point, or null. */
    public b_2 a(float x, float y) {
        e.toLocal(f.set(x, y));
        return e.a(f.x, f.y, true);
    }

    /** Fires exit on the actor the pointer left and enter on the one it is now over; returns the latter. */
    public b_2 a(b_2 overLast, int screenX, int screenY, int pointer) {
        a(f.set(screenX, screenY));
        float stageX = f.x, stageY = f.y;
        b_2 over = a(stageX, stageY);
        if (over == overLast) return overLast;
        if (overLast != null) {
            k exit = com.badlogic.gdx.utils.h.b(k.class);
            exit.d = this;
            exit.b = stageX;
            exit.c = stageY;
            exit.l = pointer;
            exit.a = k.a_2.exit;
            exit.q = over;
            overLast.a(exit);
            com.badlogic.gdx.utils.h.a(exit);
        }
        if (over != null) {
            k enter = com.badlogic.gdx.utils.h.b(k.class);
            enter.d = this;
            enter.b = stageX;
            enter.c = stageY;
            enter.l = pointer;
            enter.a = k.a_2.enter;
            enter.q = overLast;
            over.a(enter);
            com.badlogic.gdx.utils.h.a(enter);
        }
        return over;
    }

    /** Touch down: fires at the actor under the pointer. */
    @Override
    public boolean b(int screenX, int screenY, int pointer, int button) {
        // libGDX's touchDown and mouseMoved first return false for points outside the viewport's
        // screen area; this stub makes no such check in either method.
        if (pointer < 0 || pointer >= h.length) return false;
        h[pointer] = true;
        i[pointer] = screenX;
        j_3[pointer] = screenY;
        a(f.set(screenX, screenY));
        k event = com.badlogic.gdx.utils.h.b(k.class);
        event.a = k.a_2.touchDown;
        event.d = this;
        event.b = f.x;
        event.c = f.y;
        event.l = pointer;
        event.m = button;
        b_2 target = a(f.x, f.y);
        if (target == null) {
            if (e.q_2 == q.enabled) e.a(event);
        } else target.a(event);
        boolean handled = event.i;
        com.badlogic.gdx.utils.h.a(event);
        return handled;
    }

    /** Touch dragged: goes to the listeners that took the touch down of this pointer. */
    @Override
    public boolean a(int screenX, int screenY, int pointer) {
        if (pointer < 0 || pointer >= h.length) return false;
        i[pointer] = screenX;
        j_3[pointer] = screenY;
        k_3 = screenX;
        l = screenY;
        if (touchFocuses.isEmpty()) return false;
        return toFocuses(k.a_2.touchDragged, screenX, screenY, pointer, -1, false);
    }

    /** Touch up: goes to the listeners that took the touch down of this pointer, which then lose the focus. */
    @Override
    public boolean a(int screenX, int screenY, int pointer, int button) {
        if (pointer < 0 || pointer >= h.length) return false;
        h[pointer] = false;
        i[pointer] = screenX;
        j_3[pointer] = screenY;
        if (touchFocuses.isEmpty()) return false;
        return toFocuses(k.a_2.touchUp, screenX, screenY, pointer, button, true);
    }

    private boolean toFocuses(k.a_2 type, int screenX, int screenY, int pointer, int button, boolean release) {
        a(f.set(screenX, screenY));
        k event = com.badlogic.gdx.utils.h.b(k.class);
        event.a = type;
        event.d = this;
        event.b = f.x;
        event.c = f.y;
        event.l = pointer;
        event.m = button;
        for (Object[] focus : new java.util.ArrayList<>(touchFocuses)) {
            if ((Integer) focus[3] != pointer || (button != -1 && (Integer) focus[4] != button)) continue;
            if (!(release ? touchFocuses.remove(focus) : touchFocuses.contains(focus))) continue;
            event.e = (b_2) focus[2];
            event.f = (b_2) focus[1];
            if (((i) focus[0]).a(event)) event.i = true;
        }
        boolean handled = event.i;
        com.badlogic.gdx.utils.h.a(event);
        return handled;
    }

    /** Mouse moved: fires at the actor under the mouse. */
    @Override
    public boolean a(int screenX, int screenY) {
        k_3 = screenX;
        l = screenY;
        a(f.set(screenX, screenY));
        k event = com.badlogic.gdx.utils.h.b(k.class);
        event.a = k.a_2.mouseMoved;
        event.d = this;
        event.b = f.x;
        event.c = f.y;
        b_2 target = a(f.x, f.y);
        (target == null ? e : target).a(event);
        boolean handled = event.i;
        com.badlogic.gdx.utils.h.a(event);
        return handled;
    }

    /** Scrolled: fires at the scroll focus (or the root). */
    @Override
    public boolean c(int amount) {
        a(f.set(k_3, l));
        k event = com.badlogic.gdx.utils.h.b(k.class);
        event.a = k.a_2.scrolled;
        event.d = this;
        event.b = f.x;
        event.c = f.y;
        event.p = amount;
        (o == null ? e : o).a(event);
        boolean handled = event.i;
        com.badlogic.gdx.utils.h.a(event);
        return handled;
    }

    /** Key down: fires at the keyboard focus (or the root). */
    @Override
    public boolean a(int keyCode) {
        return key(k.a_2.keyDown, keyCode, (char) 0);
    }

    /** Key up: fires at the keyboard focus (or the root). */
    @Override
    public boolean b(int keyCode) {
        return key(k.a_2.keyUp, keyCode, (char) 0);
    }

    /** Key typed: fires at the keyboard focus (or the root). */
    @Override
    public boolean a(char character) {
        return key(k.a_2.keyTyped, 0, character);
    }

    private boolean key(k.a_2 type, int keyCode, char character) {
        k event = com.badlogic.gdx.utils.h.b(k.class);
        event.a = type;
        event.d = this;
        event.n = keyCode;
        event.o = character;
        (n == null ? e : n).a(event);
        boolean handled = event.i;
        com.badlogic.gdx.utils.h.a(event);
        return handled;
    }

    /** Records that the listener took a touch down, so drags and the touch up of that pointer reach it. */
    public void a(i listener, b_2 listenerActor, b_2 target, int pointer, int button) {
        touchFocuses.add(new Object[] {listener, listenerActor, target, pointer, button});
    }

    /** Sends a touch up to every touch focus but the given listener's and drops them. */
    public void a(i keep, b_2 keepActor) {
        cancel(keep, keepActor, null);
    }

    /** Cancels the touch focuses (but the kept listener's; only the given listener actor's when one is given): each is dropped and gets a touch up far off. */
    private void cancel(i keep, b_2 keepActor, b_2 listenerActor) {
        k event = com.badlogic.gdx.utils.h.b(k.class);
        event.a = k.a_2.touchUp;
        event.d = this;
        event.b = Integer.MIN_VALUE;
        event.c = Integer.MIN_VALUE;
        for (Object[] focus : new java.util.ArrayList<>(touchFocuses)) {
            if (focus[0] == keep && focus[1] == keepActor || listenerActor != null && focus[1] != listenerActor) continue;
            if (!touchFocuses.remove(focus)) continue;
            event.e = (b_2) focus[2];
            event.f = (b_2) focus[1];
            event.l = (Integer) focus[3];
            event.m = (Integer) focus[4];
            ((i) focus[0]).a(event);
        }
        com.badlogic.gdx.utils.h.a(event);
    }

    /** Unfocuses the actor: cancels the touch focuses of its own listeners, drops the keyboard and scroll focus held by it or below it. */
    public void c(b_2 actor) {
        cancel(null, null, actor);
        if (n != null && n.b(actor)) a((b_2) null);
        if (o != null && o.b(actor)) b((b_2) null);
    }

    /** Gives the keyboard focus to the actor (null clears it); both sides are told, and either may cancel. */
    public boolean a(b_2 actor) {
        if (n == actor) return true;
        b_2 old = n;
        if (!focus(old, actor, false, com.badlogic.gdx.scenes.scene2d.b.j.a_2.a_3.a)) return false;
        n = actor;
        if (focus(actor, old, true, com.badlogic.gdx.scenes.scene2d.b.j.a_2.a_3.a)) return true;
        n = old;
        return false;
    }

    /** Gives the scroll focus to the actor (null clears it); both sides are told, and either may cancel. */
    public boolean b(b_2 actor) {
        if (o == actor) return true;
        b_2 old = o;
        if (!focus(old, actor, false, com.badlogic.gdx.scenes.scene2d.b.j.a_2.a_3.b)) return false;
        o = actor;
        if (focus(actor, old, true, com.badlogic.gdx.scenes.scene2d.b.j.a_2.a_3.b)) return true;
        o = old;
        return false;
    }

    /** Fires a focus event at the actor (when there is one); false when it was cancelled. */
    private boolean focus(b_2 actor, b_2 related, boolean focused, int type) {
        if (actor == null) return true;
        com.badlogic.gdx.scenes.scene2d.b.j.a_2 event = com.badlogic.gdx.utils.h.b(com.badlogic.gdx.scenes.scene2d.b.j.a_2.class);
        event.d = this;
        event.a = focused;
        event.b = type;
        event.c = related;
        boolean cancelled = actor.a(event);
        com.badlogic.gdx.utils.h.a(event);
        return !cancelled;
    }

    /** Marks debug drawing on the path from the root to the actor. */
    public void a(e root, b_2 actor) {
        for (b_2 node = actor; node != null; node = node.l_2) node.c(true);
    }

    /** Unfocuses and removes every actor. */
    public void d() {
        // libGDX's clear goes through unfocusAll, which sends cancelling touch ups to the touch
        // focuses and focus-out events to the keyboard and scroll focus; here all of them are
        // dropped without any events.
        touchFocuses.clear();
        n = null;
        o = null;
        m = null;
        e.k();
    }

    /** Drops all actors and focus and the debug renderer. */
    @Override
    public void dispose() {
        d();
        // libGDX disposes its debug renderer here; this stub only drops the reference.
        r = null;
    }
}
