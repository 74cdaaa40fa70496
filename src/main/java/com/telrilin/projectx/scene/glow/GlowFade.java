/*
 * Action that moves a GlowFollower's scale linearly from its value when the action begins to a
 * target value, over a duration set in create.
 */
package com.telrilin.projectx.scene.glow;

import app.common.Utils;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.a.aj;
import com.badlogic.gdx.scenes.scene2d.b_2;

public class GlowFade extends aj
{
	private float start;
	private float end;

	@Override
	public final void a(b_2 actor) {
		if (actor != null && !(actor instanceof GlowFollower))
		{
			Utils.fail("Actor should be instance of Label");
		} else super.a(actor);
	}

	@Override
	protected final void e() {
		start = ((GlowFollower) b_3).scaleFactor;
	}

	/**
	 * For start 1, end 2 and percent 0.25, the scale becomes 1 + (2 - 1) * 0.25 = 1.25.
	 */
	@Override
	protected final void b(float percent) {
		((GlowFollower) b_3).setScale(start + (end - start) * percent);
	}

	public static GlowFade create(float scale, float duration) {
		// WebGL builds get a fresh instance; other platforms obtain one through
		// com.badlogic.gdx.scenes.scene2d.a.b.a.
		GlowFade action = (com.badlogic.gdx.a_2.a_3.WebGL != Gdx.app.e())
		?        com.badlogic.gdx.scenes.scene2d.a.b.a(GlowFade.class)
		: new    GlowFade();
		action.end = scale;
		action.f = duration;
		return action;
	}
}
