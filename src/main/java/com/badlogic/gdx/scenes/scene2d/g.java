/*
 * Stores each value passed to update in the public shape field, replacing the previous one, so the
 * latest value can be read there.
 */
package com.badlogic.gdx.scenes.scene2d;

import app.functional.Updatable;

import com.badlogic.gdx.math.k;

/**
 * Engine stand-in (written from this project's callers): an actor that shows a polygon shape, fed
 * by ContainerUtils.newUpdatedArray. The shape keeps its own place; drawing does nothing here.
 */
public class g extends b_2 implements Updatable<k> {
    public k shape;

    @Override
    public void update(k value) {
        shape = value;
    }
}
