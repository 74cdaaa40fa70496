package com.badlogic.gdx.scenes.scene2d.b;

/** Engine stand-in (written from this project's callers): draws a nine-patch whose middle is tiled. */
public class s extends l {
    public s(com.badlogic.gdx.graphics.g2d.w patch) {
        super(patch);
    }
}
