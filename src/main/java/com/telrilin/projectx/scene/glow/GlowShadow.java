/*
 * An image rendered with the ShaderManager's blur shader and three uniforms: its own color, a
 * scale value, and the UV rectangle of the followed image's texture region. follow stores the
 * target and takes its drawable. Every a(delta) then refreshes the uniforms and copies the
 * target's y_2, z_2 and A through e and i, and the size set through e is always multiplied by
 * scaleFactor. w_ puts target, offset and scaling back to their defaults.
 */
package com.telrilin.projectx.scene.glow;

import app.core2.GameApp;
import app.functional.Consumer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ShaderManager;
import com.badlogic.gdx.graphics.g2d.p;
import com.badlogic.gdx.graphics.g2d.v;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.badlogic.gdx.scenes.scene2d.ui.r;
import com.badlogic.gdx.utils.af;

public class GlowShadow extends i implements Consumer<i>, af.a_2 {
	private float baseX = 1f;
	private float baseY = 1f;
	public Vector2 offset;
	float scaleFactor = 1f;
	protected i target;
	protected final p scaleUniform = new p("u_scale", 0.23f);
	protected final p colorUniform = new p("u_color", 1, 1, 1, 1);
	protected final p uvUniform = new p("u_uv", 1, 1, 1, 1);
	protected p[] uniforms = {colorUniform, scaleUniform, uvUniform};

	public GlowShadow() {
		a(q.disabled);
		b_4 = GameApp.getService(ShaderManager.class).blurShader;
		c_6 = uniforms;
	}

	public final void setScale(float scale) {
		scaleFactor = scale;
		// Scale 2 gives u_scale 0.5 and scale 1 gives 0, while a scale of 0 makes the float
		// division infinite. The stored base size is then reapplied at the new factor.
		scaleUniform.b[0] = 1f - 1 / scaleFactor;
		e(baseX, baseY);
	}

	@Override
	public final void a(float delta) {
		super.a(delta);
		updateUniforms();
	}

	public void updateUniforms() {
		Color color = this.B;
		colorUniform.a(color.r, color.g, color.b, color.a);
		if (target != null) {
			e(target.y_2, target.z_2);
			i(target.A);
		}
	}

	@Override
	public final void accept(i that) {
		follow(that);
	}

	/** Takes the image's drawable, origin and scale, and keeps following it. */
	public final void follow(i that) {
		target = that;
		com.badlogic.gdx.scenes.scene2d.b.i drawable = that.i_3;
		a(drawable);
		d(that.w_2, that.x_2);
		try {
            v region = ((com.badlogic.gdx.scenes.scene2d.b.r) drawable).h;
            uvUniform.a(region.A, region.C, region.B, region.D);
            updateUniforms();
        } catch (Exception e) {
            System.out.println("GlowShadow.link() " + drawable);
            e.printStackTrace();
        }
	}

	@Override
	public final void e(float width, float height) {
		// Keeps the unscaled size so setScale can rescale it: e(100, 40) at factor 1.5 passes 150
		// by 60 to the parent.
		baseX = width;
		baseY = height;
		super.e(width * scaleFactor, height * scaleFactor);
	}

	@Override
	public final void w_() {
		target = null;
		offset = null;
		scaleFactor = 1f;
		baseX = baseY = 1f;
	}
}
