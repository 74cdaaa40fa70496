/*
 * Shows the "base.resources" scene, passes q.childrenOnly to it, prints a trace line and hands
 * false with it to r.b.
 */
package com.telrilin.projectx.screens;

import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.r;

public class ResourcesScreen extends BaseScreen {
  public ResourcesScreen() {
    showScene("base.resources");

    currentScene.a(q.childrenOnly);
    System.out.println(">>> set visible: false");
    r.b(false, currentScene);

  }
}
