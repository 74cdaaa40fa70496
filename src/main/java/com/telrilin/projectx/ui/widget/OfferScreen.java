/*
 * Shows a HogItem avatar inside a tap zone and animates item changes and presses. Passing the
 * first item lays out the avatar at once and may move the panel back to 0 on the active axis.
 * Passing a different item instead runs a two-step sequence on effect and queues avatarLayoutTask
 * in actions on avatarImage, and a slide is added when d_4 is null. The tap listener keeps one
 * pending tapAction, replacing it on each press and release. The weight, clamped to 0..1, is
 * stored in colorMix, which setSilhouette attaches to the silhouette shader.
 */
package com.telrilin.projectx.ui.widget;

import app.core.ColorUtils;
import app.core.PlatformUtils;
import app.events.ActorBuilder;
import app.events.WeightHolder;
import app.core2.Environment;
import app.screen.ScreenLayout;
import app.util.MathUtil;

import com.badlogic.gdx.graphics.g2d.ShaderManager;
import com.badlogic.gdx.graphics.g2d.p;
import com.badlogic.gdx.math.e;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.a_2;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.hog.HogItem;

public class OfferScreen extends BaseComponent implements WeightHolder {
	/**
	 * This flag is true when ScreenLayout.isWide is false, and it picks the axis for layout and
	 * slides.
	 */
	private static final boolean vertical = !ScreenLayout.isWide;
	private p colorMix = new p("colorMix", 0);
	public i avatarImage = ActorBuilder.addImage(this).build();
	/**
	 * Sets the current item's image (null when no item is held) and passes the tapzone size less
	 * r.c(40) and r.d(40) to r.f when the avatar exceeds it. The avatar then goes through f.b on
	 * vertical layouts, or is placed center-left with a 40 offset otherwise.
	 */
	private Runnable avatarLayoutTask = new Runnable() {
		@Override
		public final void run() {
			final HogItem item = (HogItem) g();
			avatarImage.b(item == null ? null : item.image);
			
			j tapZone = (j) f("tapzone");
			float maxAvatarWidth = tapZone.u_2 - r.c(40);
			float maxAvatarHeight = tapZone.v_2 - r.d(40);
			if (avatarImage.u_2 > maxAvatarWidth || avatarImage.v_2 > maxAvatarHeight) {
				r.f(avatarImage, maxAvatarWidth, maxAvatarHeight);
			}
			r.f(avatarImage);
			if (vertical) {
				f.b(tapZone, avatarImage);
			} else {
				f.a(avatarImage, tapZone, f.a_2.CENTER_LEFT, r.c(40), 0);
			}
		}
	};

	@Override
	public final void a(Object value) {
		HogItem item = (HogItem) value;
		// Both flags are read before super.a stores the item. Passing the same item again
		// therefore only stores it and resets effect.
		boolean isSetNew = g() == null;
		boolean isExchanged = item != g();
		super.a(item);
		b_2 effectImage = f("effect");
		r.b(0, effectImage);
		if (isExchanged) {
			if (!isSetNew) {
				r.c(effectImage, avatarImage);
				effectImage.a(b.c(
						b.d(1, 0.5f, null),
						b.d(0, 0.5f, null)
				));
				avatarImage.a(b.a(1, b.b(avatarLayoutTask)));
				if (d_4 == null) {
					i();
					if (vertical) {
						// The slide offset is half of v_2 on the vertical layout or half of u_2 on
						// the wide one, e.g. v_2 = 800 targets y -400.
						a(b.a(1, b.a(s_2, -v_2 * 0.5f, 0.3f, e.w)));
					} else {
						a(b.a(1, b.a(u_2 * 0.5f, t_2, 0.3f, e.w)));
					}
				}
			} else {
				avatarLayoutTask.run();
				// The panel moves only if it is off 0 on the active axis, e.g. vertical with t_2 =
				// -120 moves to y 0, and horizontal with s_2 = 50 moves to x 0.
				boolean needMove = vertical? t_2 < 0 : s_2 > 0;
				if (needMove) {
					i();
					if (vertical) {
						a(b.a(s_2, 0, 0.3f, e.w));
					} else {
						a(b.a(0, t_2, 0.3f, e.w));
					}
				}
			}
		}
	}

	@Override
	public final void setup() {
		super.setup();
		r.k(this);
		l("background");
		avatarImage.e(Integer.MAX_VALUE);
		final j tapZone = (j) f("tapzone");
		tapZone.e(Integer.MAX_VALUE);
		// The tap listener is wrapped through the library factory with a flag that is true on
		// desktop or when Environment.current.enabled is set.
		tapZone.a(com.badlogic.gdx.scenes.scene2d.b.e.a(PlatformUtils.isDesktop() || Environment.current.enabled, tapListener));
		// The weight starts at 0 and the tap zone starts enabled.
		setWeight(0);
		setInteractive(true);
	}

	/**
	 * Press and release both remove the pending tapAction before adding a new one, so only the
	 * latest of r.a(1, 3) and r.a(0, 0.5f) stays attached.
	 */
	final com.badlogic.gdx.scenes.scene2d.b.e tapListener = new com.badlogic.gdx.scenes.scene2d.b.e() {
		private a_2 tapAction;

		@Override
		public final boolean a(final k actor, final float x, final float y, final int pointer, final int button) {
			OfferScreen.this.b(tapAction);
			OfferScreen.this.a(tapAction = com.badlogic.gdx.scenes.scene2d.a.r.a(1, 3));
			return true;
		}

		@Override
		public final void b(k actor, float x, float y, int pointer, int button) {
			OfferScreen.this.b(tapAction);
			OfferScreen.this.a(tapAction = com.badlogic.gdx.scenes.scene2d.a.r.a(0, 0.5f));
		}

		@Override
		public final void a(k actor) {
		}
	};

	@Override
	public final float getWeight() {
		// The weight lives in the first element of colorMix, which is what the silhouette shader
		// receives while it is enabled.
		return colorMix.b[0];
	}

	@Override
	public final void setWeight(float weight) {
		colorMix.b[0] = MathUtil.clamp(weight, 0, 1);
	}

	public final void setSilhouette(boolean enable) {
		// Enabling sets the silhouette shader, attaches colorMix and applies colour 0x888d97ff,
		// while disabling clears both and passes -1.
		avatarImage.b_4 = enable ? ShaderManager.Shaders.ColorSilhouetteShader.shaderProgram : null;
		avatarImage.c_6 = new p[] {enable ? this.colorMix : null};
		ColorUtils.setColor(avatarImage, enable? 0x888d97ff : -1);
	}

	public final void setInteractive(boolean enable) {
		// tapzone gets q.enabled or q.disabled, and background and disabled_bg get opposite flags.
		a("tapzone", enable ? q.enabled : q.disabled);
		a(enable, "background");
		a(!enable, "disabled_bg");
	}
}
