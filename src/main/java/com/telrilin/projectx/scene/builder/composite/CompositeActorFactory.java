/*
 * ButtonSceneHandler subclass whose createComposite override passes parent, item and the actors
 * map unchanged to the inherited implementation and returns its result.
 */
package com.telrilin.projectx.scene.builder.composite;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.utils.aa;
import com.telrilin.overlap2d.model.CompositeItemVO;
import com.telrilin.projectx.scene.builder.ButtonSceneHandler;

public final class CompositeActorFactory extends ButtonSceneHandler {

  @Override
  public final b_2 createComposite(e parent, CompositeItemVO item, aa<String, b_2> actors) {
    return super.createComposite(parent, item, actors);
  }
}
