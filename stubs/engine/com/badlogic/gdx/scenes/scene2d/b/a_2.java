/*
 * Turns touch, drag and lift events on the actor into gesture callbacks for at most two pointers,
 * with simpler measures than libGDX's ActorGestureListener.
 */
package com.badlogic.gdx.scenes.scene2d.b;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.h;
import com.badlogic.gdx.scenes.scene2d.k;

/**
 * Engine stand-in (written from this project's callers): the gesture listener. Touches on its actor
 * become touch down b(k,x,y,pointer,button), touch up a(k,x,y,pointer,button), tap c(k,x,y,count,button),
 * pan a(k,x,y,deltaX,deltaY) while one pointer drags, fling a(k,velocityX,velocityY) when a drag ends
 * moving (lifted within maxFlingDelay of its last move, on the device's uptime clock), and zoom
 * b(k,initialDistance,distance) while two pointers drag.
 */
public class a_2 implements com.badlogic.gdx.scenes.scene2d.i {
    private static final Vector2 tmp = new Vector2();
    private static final float tapSquare = 20;
    private static final long maxFlingDelay = 150;
    private final float[] downX = new float[2], downY = new float[2], lastX = new float[2], lastY = new float[2];
    private final boolean[] down = new boolean[2];
    private boolean moved;
    private float velocityX, velocityY;
    private long lastDrag;

    @Override
    public boolean a(h e) {
        if (!(e instanceof k)) return false;
        k event = (k) e;
        int pointer = event.l;
        switch (event.a) {
            case touchDown: {
                if (pointer > 1) return false;
                event.a(event.f, tmp);
                down[pointer] = true;
                downX[pointer] = lastX[pointer] = event.b;
                downY[pointer] = lastY[pointer] = event.c;
                if (pointer == 0) {
                    moved = false;
                    lastDrag = 0;
                    velocityX = velocityY = 0;
                }
                b(event, tmp.x, tmp.y, pointer, event.m);
                return true;
            }
            case touchDragged: {
                if (pointer > 1 || !down[pointer]) return false;
                float stageX = event.b, stageY = event.c;
                if (Math.abs(stageX - downX[pointer]) > tapSquare || Math.abs(stageY - downY[pointer]) > tapSquare) moved = true;
                if (down[0] && down[1]) {
                    lastX[pointer] = stageX;
                    lastY[pointer] = stageY;
                    b(event, Vector2.dst(downX[0], downY[0], downX[1], downY[1]), Vector2.dst(lastX[0], lastY[0], lastX[1], lastY[1]));
                } else if (moved) {
                    long now = android.os.SystemClock.uptimeMillis();
                    // Velocity comes from the latest drag step alone and is 0 on the first step
                    // after moving, whereas libGDX averages recent samples.
                    float seconds = lastDrag == 0 ? 0 : (now - lastDrag) / 1e3f;
                    velocityX = seconds > 0 ? (stageX - lastX[pointer]) / seconds : 0;
                    velocityY = seconds > 0 ? (stageY - lastY[pointer]) / seconds : 0;
                    lastDrag = now;
                    event.a(event.f, tmp);
                    a(event, tmp.x, tmp.y, stageX - lastX[pointer], stageY - lastY[pointer]);
                    lastX[pointer] = stageX;
                    lastY[pointer] = stageY;
                }
                return true;
            }
            case touchUp: {
                if (pointer > 1 || !down[pointer]) return false;
                down[pointer] = false;
                event.a(event.f, tmp);
                a(event, tmp.x, tmp.y, pointer, event.m);
                // The tap count is always 1 and there is no long press, unlike libGDX, which
                // counts taps within an interval.
                if (pointer == 0 && !moved && !down[1]) c(event, tmp.x, tmp.y, 1, event.m);
                if (pointer == 0 && moved && !down[1] && android.os.SystemClock.uptimeMillis() - lastDrag < maxFlingDelay) a(event, velocityX, velocityY);
                return true;
            }
            default:
                return false;
        }
    }

    public void a(k event, float x, float y, int pointer, int button) {
    }

    public void b(k event, float x, float y, int pointer, int button) {
    }

    public void c(k event, float x, float y, int count, int button) {
    }

    public void a(k event, float x, float y, float deltaX, float deltaY) {
    }

    public void b(k event, float initialDistance, float distance) {
    }

    public void a(k event, float velocityX, float velocityY) {
    }
}
