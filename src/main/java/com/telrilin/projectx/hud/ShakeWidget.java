/*
 * Wraps a target actor and plays a shake on it. The sequence runs the before callback, scales up
 * to 1.15, rocks five times by ±tiltAngle, scales back to 1, restores the original z-index and
 * runs the after callback. tiltAngle is fixed whenever a target is set.
 */
package com.telrilin.projectx.hud;

import app.util.MathUtil;

import com.badlogic.gdx.scenes.scene2d.a.ak;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.b_2;

public final class ShakeWidget extends com.badlogic.gdx.scenes.scene2d.ui.v {
	private float tiltAngle;

	@Override
	public final void a(Object value) {
		setShakeTarget((b_2) value);
	}

	public final void setShakeTarget(b_2 target) {
		super.a((Object) target);
		// 250 over the larger of u_2 and v_2, clamped to [-1, 1]; a size of 500 gives asin(0.5) ≈
		// 0.524, while sizes up to 250 clamp to π/2.
		tiltAngle = (float) Math.asin(MathUtil.snapToRange(250f / Math.max(((b_2) d_4).u_2, ((b_2) d_4).v_2), -1f, 1f));
		com.badlogic.gdx.scenes.scene2d.r.f(target);
	} //setShakeTarget

	public final void shake(Runnable before, final Runnable after) {
		// Read before the sequence starts so the final runnable can put the target back at the
		// same index.
		final int zIndex = ((b_2) d_4).t();
		ak action = b.a(ak.class);
		action.d = true;
		a((b_2) d_4, new com.badlogic.gdx.scenes.scene2d.a_2[] {
				com.badlogic.gdx.scenes.scene2d.a.a_2.a(before), action,
				b.d(1.15f, 1.15f, 0.08f, null),
				com.badlogic.gdx.scenes.scene2d.a.a_2.a(5,
						com.badlogic.gdx.scenes.scene2d.a.a_2.a(
								b.b(tiltAngle, 0.04f, null),
								b.b(-2f * tiltAngle, 0.08f, null),
								b.b(tiltAngle, 0.04f, null)
						)
				),
				b.d(1f, 1f, 0.08f, null),
				com.badlogic.gdx.scenes.scene2d.a.a_2.a(new Runnable() {
					@Override
					public void run() {
						((b_2) d_4).e(zIndex);
					}
				}),
				com.badlogic.gdx.scenes.scene2d.a.a_2.a(after)
		});
	} //shake
}
