/*
 * Drag handler: the button overload of a records offsetX/offsetY from the event and its target,
 * and the other overload of a subtracts them from the event on each later call, along the axes
 * strategy picks.
 */
package com.badlogic.gdx.scenes.events;

import com.badlogic.gdx.scenes.scene2d.b.h;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.k;

public class ActorMoveEventListener extends h {
	public static final ActorMoveEventListener INSTANCE = new ActorMoveEventListener();
	private MoveStrategy strategy = MoveStrategy.XY;
	protected float offsetX;
	protected float offsetY;

	public static enum MoveStrategy {
		XY, X, Y;
	}

	@Override
	public boolean a(k event, float x, float y, int pointer,
			int button) {
		offsetX = event.b - event.f.s_2;
		offsetY = event.c - event.f.t_2;
		return super.a(event, x, y, pointer, button);
	}

	@Override
	public void a(k event, float x, float y, int pointer) {

		b_2 target = event.f;

		float offsetX = this.offsetX;
		float offsetY = this.offsetY;

		if (!target.m()) {
			return;
		}

		// The new value is the press-time s_2 plus how far event.b has moved: a press at b 120
		// with s_2 100 stores 20, so a later b of 150 sets 130.
		switch (strategy) {
		case Y:
			target.d(event.c - offsetY);
			break;
		case X:
			target.c(event.b - offsetX);
			break;
		case XY:
			target.a(event.b - offsetX, event.c - offsetY);
			break;
		}

	}
}
