package com.badlogic.gdx.scenes.scene2d.b;

/** Engine stand-in (written from this project's callers): draws a nine-patch whose borders lie outside the rectangle. */
public class n extends l {
    public n(com.badlogic.gdx.graphics.g2d.g patch) {
        super(patch);
    }
}
