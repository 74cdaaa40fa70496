package com.badlogic.gdx.scenes.scene2d.b;

import com.badlogic.gdx.graphics.g2d.v;

/** Engine stand-in (written from this project's callers): draws a texture region h at its size. */
public class r extends d {
    public v h;

    public r() {
    }

    public r(v region) {
        super(region.E, region.F);
        h = region;
    }

    public r(r drawable) {
        this(drawable.h);
    }
}
