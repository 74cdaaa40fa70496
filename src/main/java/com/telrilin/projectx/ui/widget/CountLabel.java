package com.telrilin.projectx.ui.widget;

import com.badlogic.gdx.scenes.scene2d.q;

/**
 * Widget bound to its "count" child that stops receiving touches once a model is set.
 */
public class CountLabel extends SelectableWidget<Object> {
	@Override
	public void setModel(Object model) {
		super.setModel(model);
		c("count", model);
		a(q.disabled);
	}

	@Override
	public void a(float fraction) {
		super.a(fraction);
	}
}
