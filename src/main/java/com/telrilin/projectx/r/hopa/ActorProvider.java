/*
 * Declares a single method, getActor, which returns an instance of i.
 */
package com.telrilin.projectx.r.hopa;

import com.badlogic.gdx.scenes.scene2d.ui.i;

public interface ActorProvider {
    i getActor();
}
