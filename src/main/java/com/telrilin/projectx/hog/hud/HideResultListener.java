/*
 * Event listener holding a HUD, an actor and a tutorial dialog; its handler passes itself to
 * hud.b, clears the controller's unlimited and blocked flags and the hint manager's
 * reminderCancelled flag, unpauses the game, then hands the actor and dialog to r.e.
 */
package com.telrilin.projectx.hog.hud;

import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.r;
import com.telrilin.projectx.ui.widget.TutorialDialog;

public final class HideResultListener extends e {
	final HogHud hud;
	final b_2 actor;
	final TutorialDialog dialog;

	public HideResultListener(HogHud hud, b_2 actor, TutorialDialog dialog) {
		super();
		this.hud = hud;
		this.actor = actor;
		this.dialog = dialog;
	}

	@Override
	public final void a(k event) {
		hud.b(this);
		hud.gameState.unlimited = false;
		hud.timer.reminderCancelled = false;
		hud.gameState.blocked = false;
		hud.gameState.setPaused(false);
		r.e(actor, dialog);
	}
}
