/*
 * Timed action that pans an actor from its position at start toward a target point, moving its
 * origin the opposite way by half the travel. create fills the target, 0.15 into f and the
 * interpolation into h.
 */
package com.telrilin.projectx.hud;

import com.badlogic.gdx.scenes.scene2d.a.aj;
import com.badlogic.gdx.scenes.scene2d.a.b;

public class PanAction extends aj {
	private float startX, startY, targetX, targetY, actorOriginX, actorOriginY;

	@Override
	protected final void e() {
		startX = b_3.u_2;
		startY = b_3.v_2;
		actorOriginX = b_3.s_2;
		actorOriginY = b_3.t_2;
	}

	/** @param percent 0..1 float */
	@Override
	protected final void b(float percent) {
		float diffX = (this.targetX - this.startX) * percent;
		float diffY = (this.targetY - this.startY) * percent;
		b_3.c(startX + diffX, startY + diffY);
		// For a start x of 0, a target of 100 and percent 0.5, diffX is 50, so the origin x drops
		// by 25.
		b_3.a(actorOriginX - diffX / 2f, actorOriginY - diffY / 2f);
	}

	public static PanAction create(float x, float y, com.badlogic.gdx.math.e interpolation) {
		PanAction action = b.a(PanAction.class);
		action.targetX = x;
		action.targetY = y;
		action.f = 0.15f;
		action.h = interpolation;
		return action;
	}
}
