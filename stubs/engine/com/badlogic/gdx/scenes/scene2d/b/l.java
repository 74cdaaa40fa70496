package com.badlogic.gdx.scenes.scene2d.b;

import com.badlogic.gdx.graphics.g2d.f;

/** Engine stand-in (written from this project's callers): draws a nine-patch h stretched to the rectangle; its borders are the insets. */
public class l extends d {
    public f h;

    public l(f patch) {
        super(patch.left + patch.right, patch.top + patch.bottom);
        h = patch;
        b = patch.left;
        c = patch.right;
        d = patch.top;
        e = patch.bottom;
    }
}
