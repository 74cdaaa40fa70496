/*
 * Progress widget that, when built, adds a "base.actor.round_progress" scene actor named
 * "progressMain", fills and centers it, keeps it in progressAnimation and shows the "animation"
 * panel.
 */
package com.telrilin.projectx.ui.widget;

import app.events.ActorBuilder;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.scene.Scenes;

@SuppressWarnings("unchecked")
public class RoundProgress2 extends BaseComponent<Object> {
    NamedActorGroup progressAnimation;

    public RoundProgress2() {
        progressAnimation = (NamedActorGroup) ActorBuilder.add(this,
                Scenes.createSceneActor("base.actor.round_progress")).fillParent().named("progressMain").center().done();
        showPanel("animation");
        a(com.badlogic.gdx.scenes.scene2d.q.disabled);
    }
}
