/*
 * Tweens the position, rotation, scale and alpha of a BlurGroup's inner blurGroup rather than of
 * the actor itself. e() records start values from that group, and b(percent) interpolates each
 * property whose target is non-negative. w_() resets every target to -1, so properties that were
 * not set stay untouched. create() takes an instance from the action pool except on WebGL, then
 * sets all six targets and the duration.
 */
package com.telrilin.projectx.hud;

import app.common.Utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.a.aj;
import com.telrilin.projectx.ui.widget.BlurGroup;
import com.a.a.a.a_2;

public class BlurTweenAction extends aj {
	private float startX, startY, startScaleX, startScaleY, startAlpha;
	private float targetX, targetY, targetScaleX, targetScaleY, targetAlpha;
	private float startRotation;
	private float targetRotation;

	private boolean hideOnEnd = false;
	
	public BlurTweenAction () {
		super();
	}
	
	@Override
	protected final void e() {
		super.e();
		// The cast holds because a(target) rejects any other actor type.
		a_2 decorator = ((BlurGroup)b_3).blurGroup;
		startX = decorator.d.a;
		startY = decorator.e.a;
		startRotation = decorator.e.b_3;
		startScaleX = decorator.e.c;
		startScaleY = decorator.e.d;
		startAlpha = decorator.c_3.a;
	}

	@Override
	public final void a(com.badlogic.gdx.scenes.scene2d.b_2 target) {
		// Null is let through, so the action can be detached; any other actor type is reported
		// through Utils.fail and is not attached.
		if (target != null && !(target instanceof BlurGroup)) {
			Utils.fail("Actor should be instance of BlurGroup");
			return;
		}
		
		super.a(target);
	}
	
	@Override
	protected final void b(float percent) {
		a_2 decorator = ((BlurGroup)b_3).blurGroup;
		// A target of -1 leaves the property alone. For example, startX 10, targetX 30 and percent
		// 0.25 give 15, and a target of 0 still animates.
		if (targetX >= 0) decorator.e(startX + (targetX - startX) * percent);
		if (targetY >= 0) decorator.a(startY + (targetY - startY) * percent);
		if (targetRotation >= 0) decorator.b(startRotation + (targetRotation - startRotation) * percent);
		if (targetScaleX >= 0) decorator.c(startScaleX + (targetScaleX - startScaleX) * percent);
		if (targetScaleY >= 0) decorator.d(startScaleY + (targetScaleY - startScaleY) * percent);
		if (targetAlpha >= 0) decorator.f(startAlpha + (targetAlpha - startAlpha) * percent);
	}
	
	@Override
	public final void w_() {
		super.w_();
		// Reset for reuse, so a recycled action carries no old targets.
		targetAlpha = targetScaleX = targetScaleY = targetX = targetY = targetRotation = -1;
		hideOnEnd = false; 
	}
	
	@Override
	protected final void f() {
		// Runs before super.f(), while the target is still set.
		if (hideOnEnd) ((BlurGroup)b_3).b(false);
		super.f();
	}
	
	public static BlurTweenAction create(float targetX, float targetY, float targetRotation, float targetScaleX, float targetScaleY, float tragetAlpha, float duration) {
		BlurTweenAction action;
		// On WebGL the action is constructed directly instead of being taken from the pool.
		if (Gdx.app.e() != com.badlogic.gdx.a_2.a_3.WebGL) {
			action = com.badlogic.gdx.scenes.scene2d.a.b.a(BlurTweenAction.class);
		} else {
			action = new BlurTweenAction();
		}
		action.targetX = targetX;
		action.targetY = targetY;
		action.targetRotation = targetRotation;
		action.targetScaleX = targetScaleX;
		action.targetScaleY = targetScaleY;
		action.targetAlpha = tragetAlpha;
		// The duration goes into the superclass field f.
		action.f = duration;
		return action;
	}
}
