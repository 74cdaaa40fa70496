/*
 * Full-screen group whose BlurGroup child is refilled on each reset with the scene actor named
 * after the DialogManager's current state.
 */
package com.telrilin.projectx.dialogue;

import app.core2.GameApp;
import app.events.ActorBuilder;

import com.badlogic.gdx.scenes.scene2d.e;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.chapter.DialogManager;
import com.telrilin.projectx.scene.Recyclable;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.ui.widget.BlurGroup;

public final class DialogueOverlay extends e implements Recyclable {
    BlurGroup content = ActorBuilder.add(this, new BlurGroup()).fill().center().done();

    public DialogueOverlay() {
        // Field initializers run before this body, so content is already attached here.
        content.blurGroup.a(0.2F);
    }

    @Override
    public final void reset() {
        content.F();

        String scene = GameApp.getService(DialogManager.class).state.getName();
        NamedActorGroup screen = Scenes.createSceneActor(scene);

        // When no scene exists under that name, the content stays as content.F() left it.
        if (screen == null) {
            return;
        }
        content.a((com.badlogic.gdx.scenes.scene2d.b_2) screen);
    }

    @Override
    public final void start() {
        content.F();
    }
}
