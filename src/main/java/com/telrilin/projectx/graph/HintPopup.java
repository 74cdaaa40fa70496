/*
 * Builds a popup from a background image region and a second actor centred on it, both made
 * visible. The inherited a(Object) entry point forwards to showHint, which passes the text to the
 * superclass and to the label actor and then updates both actors, while i(float) passes its delta
 * along with the background actor to r.a.
 */
package com.telrilin.projectx.graph;

import app.events.ActorBuilder;

import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.badlogic.gdx.scenes.scene2d.ui.v;

public final class HintPopup extends v {

  public i hintImage;
  public i hintLabel;

  public HintPopup() {
    ActorBuilder.Builder imageBuilder = ActorBuilder.withRegion(this, "base-main>hint-bg");
    imageBuilder.visible(true);
    hintImage = (i) imageBuilder.touchable(false).build();
    ActorBuilder.Builder labelBuilder = ActorBuilder.addImage(this).alignTo(hintImage, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER);
    labelBuilder.visible(true);
    hintLabel = (i) labelBuilder.build();
  }

  @Override
  public final void a(Object data) {
    // The payload must be a String, or the cast throws ClassCastException.
    showHint((String) data);
  }

  public final void showHint(String text) {
    super.a(text);
    hintLabel.b(text);
    r.b(true, hintImage);
    r.f(hintLabel);
  }

  @Override
  public final void i(float deltaTime) {
    r.a(deltaTime, hintImage);
  }
}
