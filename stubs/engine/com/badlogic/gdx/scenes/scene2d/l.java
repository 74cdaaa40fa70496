package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.math.Vector2;

/**
 * Engine stand-in (written from this project's callers): the input listener. It turns input events
 * into calls with the point in the listening actor's coordinates: touch down a(k,x,y,pointer,button)
 * (true takes the touch focus), touch up b(k,x,y,pointer,button), drag a(k,x,y,pointer), mouse moved
 * c(k,x,y), scrolled b(k,x,y,amount), enter a(k,x,y,pointer,fromActor), exit a(k,pointer,toActor),
 * key down a(k,keycode), key up b(k,keycode), key typed a(k,character).
 */
public class l implements i {
    private static final Vector2 tmp = new Vector2();

    @Override
    public boolean a(h e) {
        if (!(e instanceof k)) return false;
        k event = (k) e;
        switch (event.a) {
            case keyDown:
                return a(event, event.n);
            case keyUp:
                return b(event, event.n);
            case keyTyped:
                return a(event, event.o);
            default:
                break;
        }
        event.a(event.f, tmp);
        float x = tmp.x, y = tmp.y;
        switch (event.a) {
            case touchDown:
                // A true result registers no touch focus in this stub, unlike libGDX, whose
                // listener then adds itself to the stage's touch focuses when the event asks for
                // it, so that the later drags and the touch up reach it.
                return a(event, x, y, event.l, event.m);
            case touchUp:
                b(event, x, y, event.l, event.m);
                return true;
            case touchDragged:
                a(event, x, y, event.l);
                return true;
            case mouseMoved:
                return c(event, x, y);
            case scrolled:
                return b(event, x, y, event.p);
            case enter:
                a(event, x, y, event.l, event.q);
                return false;
            case exit:
                a(event, event.l, event.q);
                return false;
            default:
                return false;
        }
    }

    public boolean a(k event, float x, float y, int pointer, int button) {
        return false;
    }

    public void b(k event, float x, float y, int pointer, int button) {
    }

    public void a(k event, float x, float y, int pointer) {
    }

    public boolean c(k event, float x, float y) {
        return false;
    }

    public boolean b(k event, float x, float y, int amount) {
        return false;
    }

    public void a(k event, float x, float y, int pointer, b_2 fromActor) {
    }

    public void a(k event, int pointer, b_2 toActor) {
    }

    public boolean a(k event, int keycode) {
        return false;
    }

    public boolean b(k event, int keycode) {
        return false;
    }

    public boolean a(k event, char character) {
        return false;
    }
}
