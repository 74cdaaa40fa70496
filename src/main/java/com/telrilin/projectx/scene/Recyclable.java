package com.telrilin.projectx.scene;

import app.util.Startable;

/**
 * Recyclable objects can be reused after reset drops their temporary state.
 */
public interface Recyclable extends Startable {
    /** clean all temp data */
    void reset();

}
