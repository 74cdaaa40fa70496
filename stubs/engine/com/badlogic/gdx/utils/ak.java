package com.badlogic.gdx.utils;

import com.badlogic.gdx.math.Vector2;

/** Engine stand-in (written from this project's callers): how a source size is scaled into a target size. */
public enum ak {
    fit, fill, fillX, fillY, stretch, stretchX, stretchY, none;

    private static final Vector2 temp = new Vector2();

    /** The scaled size (shared vector). */
    public Vector2 a(float sw, float sh, float tw, float th) {
        float sx = sw == 0 ? 0 : tw / sw, sy = sh == 0 ? 0 : th / sh;
        switch (this) {
            case fit: { float s = Math.min(sx, sy); return temp.set(sw * s, sh * s); }
            case fill: { float s = Math.max(sx, sy); return temp.set(sw * s, sh * s); }
            case fillX: return temp.set(sw * sx, sh * sx);
            case fillY: return temp.set(sw * sy, sh * sy);
            case stretch: return temp.set(tw, th);
            case stretchX: return temp.set(tw, sh);
            case stretchY: return temp.set(sw, th);
            default: return temp.set(sw, sh);
        }
    }
}
