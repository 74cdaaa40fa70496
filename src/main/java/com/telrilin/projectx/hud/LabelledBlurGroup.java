/*
 * Group with two public labels that must be assigned before use. setName writes the primary label
 * and accept writes the secondary; each then calls w().
 */
package com.telrilin.projectx.hud;

import app.events.ActorBuilder;
import app.events.NameReceiver;
import app.events.TextSink;

/**
 * Group with a primary and a secondary label.
 */
@Deprecated
public final class LabelledBlurGroup extends com.badlogic.gdx.scenes.scene2d.e implements NameReceiver, TextSink {
	public com.badlogic.gdx.scenes.scene2d.ui.i secondaryLabel;
	public com.badlogic.gdx.scenes.scene2d.ui.i primaryLabel;

	@Override public final void setName (String name) {
		primaryLabel.b(name);
		w();
	}

	@Override public final void accept (String text) {
		secondaryLabel.b(text);
		com.badlogic.gdx.scenes.scene2d.f.c(this, secondaryLabel);
		w();
	}

	/**
	 * Empty, so neither the group nor its children are ever drawn.
	 */
	@Override
	public final void a(com.badlogic.gdx.graphics.g2d.a_2 dc, float dt) {
		// do nothing
	}
}
