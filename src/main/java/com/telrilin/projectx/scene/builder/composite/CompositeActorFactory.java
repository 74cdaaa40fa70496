package com.telrilin.projectx.scene.builder.composite;

import com.telrilin.projectx.activity.Actor;
import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.utils.aa;
import com.telrilin.overlap2d.model.CompositeItemVO;
import com.telrilin.projectx.scene.builder.ButtonSceneHandler;

/**
 * Adds no behaviour of its own; createComposite just defers to ButtonSceneHandler.
 */
public final class CompositeActorFactory extends ButtonSceneHandler {

  @Override
  public final Actor createComposite(e parent, CompositeItemVO item, aa<String, Actor> actors) {
    return super.createComposite(parent, item, actors);
  }
}
