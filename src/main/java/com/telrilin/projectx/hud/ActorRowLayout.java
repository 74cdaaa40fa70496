/*
 * Keeps an array of actors and lays it out again each time the array is replaced or one actor is
 * appended. Each layout stores the array through the superclass, measures a width from the widths
 * array and a height from the actors, then passes those values on to position the actors and size
 * this row.
 */
package com.telrilin.projectx.hud;

import app.collections.ArrayUtils;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.ui.b;

/**
 * Row of actors that sizes itself to fit them.
 */
public final class ActorRowLayout extends com.badlogic.gdx.scenes.scene2d.ui.v<b_2[]> {
	/**
	 * Shared single-entry default; setFixedWidth assigns a fresh array instead of writing into
	 * this one.
	 */
	static final float[] DEFAULT_WIDTHS = new float[] {0f};
	
	private float[] widths = ActorRowLayout.DEFAULT_WIDTHS;

	/**
	 * Every array assignment is routed through layout, so setting data also re-measures.
	 */
	@Override public final void a(b_2[] dt) {
		layout(dt);
	}

	/**
	 * Only stores the width; it is used at the next layout, not applied now.
	 */
	public final void setFixedWidth (float col1Width) {
		this.widths = new float[] {col1Width};
	}

	/**
	 * With no array stored yet, a one-element array is started; otherwise the child is added after
	 * the entries already in d_4.
	 */
	public final void addActor (b_2 child) {
		if (this.d_4 == null) {
			this.layout(new b_2[] {child});
		} else this.layout(ArrayUtils.appendItem(b_2.class, this.d_4, child));
	}

	private void layout (b_2[] actors) {
		super.a(actors);
		float minWidth = com.badlogic.gdx.scenes.scene2d.f.a(widths, actors);
		float minHeight = com.badlogic.gdx.scenes.scene2d.f.b(actors);

		// The second argument is half the measured height, so a height of 40 gives 20.
		com.badlogic.gdx.scenes.scene2d.r.b(0f, minHeight / 2f, actors);
		com.badlogic.gdx.scenes.scene2d.r.d(this, minWidth, minHeight);
		com.badlogic.gdx.scenes.scene2d.r.a((b) this, actors);
	}

	/**
	 * The array is cleared before the superclass handling, so a later addActor starts a new
	 * one-element array.
	 */
	@Override public final void k() {
		d_4 = null;
		super.k();
	}
}
