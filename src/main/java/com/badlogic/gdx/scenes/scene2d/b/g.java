/*
 * Declares one callback, b, that takes a point of type n.
 */
package com.badlogic.gdx.scenes.scene2d.b;

import com.badlogic.gdx.math.n;

public interface g {
    void b(n point2d);
}
