package com.badlogic.gdx.scenes.scene2d.b;

/**
 * Engine stand-in (written from this project's callers): something an actor draws into a rectangle.
 * a()/b() left/right inset, c()/d() top/bottom inset, e()/f() minimum width/height. Drawing does nothing.
 */
public interface i {
    void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float x, float y, float width, float height);

    float a();

    float b();

    float c();

    float d();

    float e();

    float f();
}
