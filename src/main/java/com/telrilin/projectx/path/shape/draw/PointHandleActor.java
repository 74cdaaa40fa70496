/*
 * Binds an actor to a Vector2. a(Object) stores the vector and calls r.a with its coordinates on
 * this actor. Each a(float) call repeats that whenever the vector differs from s_2 and t_2. q
 * copies s_2 and t_2 back into the vector and passes it to every handleCurves consumer.
 */
package com.telrilin.projectx.path.shape.draw;

import app.events.ActorBuilder;
import app.util.Callbacks;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.ad;
import com.badlogic.gdx.scenes.scene2d.ui.h;

public class PointHandleActor extends ad {
	h startHandle = (h) ActorBuilder.create(this, new h())
			.size(0, 0).parent(this).build();

	h endHandle = (h) ActorBuilder.create(this, new h())
			.anchor(startHandle, f.a_2.CENTER).size(4, 4).build();
	private Vector2 position;

	@Override
	public final void a (Object point) {
		// position stays null until this is called, so q and a(float) need it to have run first.
		position = (Vector2) point;
		r.a(position.x, position.y, this);
	}

	public PointHandleActor() {
		a(new com.badlogic.gdx.scenes.a.a_2());
	}

	/**
	 * The vector is updated before the consumers run, so each consumer sees the new coordinates.
	 */
	@Override
	protected final void q() {
		super.q();
		position.x = s_2;
		position.y = t_2;
		Callbacks.Consumer<Vector2>[] curves = handleCurves;
		for (Callbacks.Consumer<Vector2> curve : curves) {
			curve.accept(position);
		}
	}

	private Callbacks.Consumer<Vector2>[] handleCurves = Callbacks.NO_CONSUMERS;

	@Override
	public final void a (float delta) {
		super.a(delta);
		// Compares the floats exactly, so any outside change to the vector is pushed to the actor
		// again on the next call.
		if (position.x != s_2 || position.y != t_2) {
			r.a(position.x, position.y, this);
		}
	}

	/**
	 * The end handle's colour follows the flag: BLUE when true and WHITE when false.
	 */
	@Override
	public final void a (boolean visible) {
		super.a(visible);
		endHandle.a(visible ? Color.BLUE : Color.WHITE);
	}

	@Override
	public final Object g() {
		return position;
	}
}
