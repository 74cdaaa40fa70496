/*
 * A tab made of a stretched gray frame and a centered label sized to match the frame. Setting a
 * Keyed model goes to the parent first and then shows its key text; accept takes the same path.
 * The boolean override picks the frame's value after the parent handles it.
 */
package com.telrilin.projectx.widget;

import app.events.ActorBuilder;
import app.events.Keyed;
import app.functional.KeyedConsumer;
import app.util.Selectable;

import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.ad;
import com.telrilin.projectx.accessors.FontType;

public class LabelFrame extends ad implements Selectable, KeyedConsumer {
	{
		// a tab's size, which its frame fills
		c(r.c(250), r.d(100));
	}

	/**
	 * Initializers run in source order, so the size call in the block above has already run when
	 * this frame is built.
	 */
	com.badlogic.gdx.scenes.scene2d.ui.i frame = (com.badlogic.gdx.scenes.scene2d.ui.i) ActorBuilder
			.image(this, "base-generic>frame-gray-9")
			.size(250, 100).stretch().done();

	com.badlogic.gdx.scenes.scene2d.ui.j label = (com.badlogic.gdx.scenes.scene2d.ui.j) ActorBuilder
			.label(this, FontType.roboto_condensed_l_border)
			.align(frame, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER)
			.textAlign(com.badlogic.gdx.scenes.scene2d.f.b.CENTER)
			.matchSize(frame, 0.0F, 0.0F)
			.done();

	@Override
	public final void a(Object obj) {
		Keyed keyed = (Keyed) obj;
		super.a(keyed);
		label.a(keyed.getKey2());
	}

	@Override
	public final void a(boolean animate) {
		super.a(animate);
		// True applies r.d(125) to the frame; false applies r.d(100).
		if (animate) {
			frame.f(r.d((float) 125));
		} else {
			frame.f(r.d((float) 100));
		}
	}

	@Override
	public final void accept(Object keyed) {
		a(keyed);
	}

	@Override
	public final Object getKey() {
		return model;
	}

	@Override
	public final boolean isSelected() {
		return selected;
	}
}
