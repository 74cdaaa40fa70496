/*
 * Loads the base.actor.hint scene under a top-right ItemBox. It gives the "progress" actor two r.a
 * actions to repeat, then adds one r.a action to "progress2" and hides it.
 */
package com.telrilin.projectx.debugscreens;

import app.events.ActorBuilder;
import com.badlogic.gdx.scenes.scene2d.a.r;
import com.telrilin.projectx.screens.BaseScreen;
import com.telrilin.projectx.ui.widget.ItemBox;
import com.telrilin.projectx.util.HintQueue;

public class ProgressHintScreen extends BaseScreen {
	ItemBox progressBar = (ItemBox) ActorBuilder.of(this, new ItemBox()).fill().align(com.badlogic.gdx.scenes.scene2d.f.a_2.TOP_RIGHT, -10, -10).build();
	HintQueue hintQueue = new HintQueue<>();

	public ProgressHintScreen() {
		loadScene("base.actor.hint");
		addRepeatedActions(findActorById("progress"), r.a(0.0F, 0.0F), r.a(1.0F, 1.0F));
		addAction(findActorById("progress2"), r.a(0.0F, 0.0F));
		hideActor("progress2");
	}
}
