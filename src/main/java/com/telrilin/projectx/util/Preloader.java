/*
 * A plain holder of one stage field, which the loading screen sets and BaseScreen reads.
 */
package com.telrilin.projectx.util;

import com.badlogic.gdx.scenes.scene2d.e;

/**
 * Background of a screen shown while it loads: the screen hands it its stage, and
 * BaseScreen.addBackground puts the spine actors of that stage behind the rest.
 */
public class Preloader<T> {
    public e stage;
}
