package com.badlogic.gdx.utils.c;

/** Engine stand-in (written from this project's callers): viewport whose world grows from its minimum size up to its maximum to fill the screen's aspect ratio. */
public class a_2 extends d {
    final float minWidth, minHeight, maxWidth, maxHeight;

    public a_2(float minWidth, float minHeight, float maxWidth, float maxHeight) {
        super(minWidth, minHeight);
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    protected void b(int screenWidth, int screenHeight) {
        if (screenWidth <= 0 || screenHeight <= 0) { b = minWidth; c = minHeight; a(screenWidth, screenHeight, 0); return; }
        float scale = Math.min(screenWidth / minWidth, screenHeight / minHeight);
        b = Math.min(maxWidth, screenWidth / scale);
        c = Math.min(maxHeight, screenHeight / scale);
        a(screenWidth, screenHeight, scale);
    }
}
