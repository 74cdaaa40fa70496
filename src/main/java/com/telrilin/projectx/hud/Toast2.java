/*
 * Toast widget built from the "base.actor.toast" scene. setMessage puts the text into the "text"
 * label, then sizes and centers the "background" child around it; the constructor passes disabled
 * to a.
 */
package com.telrilin.projectx.hud;

import app.events.ActorBuilder;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.scene.Scenes;

import com.badlogic.gdx.scenes.scene2d.b_2;

public final class Toast2 extends com.badlogic.gdx.scenes.scene2d.ui.v {
	private NamedActorGroup toastTemplate;

	public Toast2() {
		toastTemplate = (NamedActorGroup) ActorBuilder.build(this, Scenes.createSceneActor("base.actor.toast")).build();
		a(com.badlogic.gdx.scenes.scene2d.q.disabled);
	}

	@Override
	public final void a(Object value) {
		setMessage((String) value);
	}

	public final void setMessage(String message) {
		super.a(message);
		this.p_3 = message;
		com.badlogic.gdx.scenes.scene2d.ui.j textLabel = (com.badlogic.gdx.scenes.scene2d.ui.j) toastTemplate.findActor("text");
		textLabel.a(message);
		b_2 background = toastTemplate.findActor("background");
		// With a label x of 10, a widget u_2 of 200 and a label u_2 of 150, e receives 60; c then
		// gets half the leftover width, which centers the background.
		background.e(textLabel.x() + (u_2 - textLabel.u_2));
		background.c((u_2 - background.u_2) * 0.5f);

		// Same sizing and centering as the width, applied vertically.
		background.f(textLabel.b() + (v_2 - textLabel.v_2));
		background.d((v_2 - background.v_2) * 0.5f);
	} //setMessage
}
