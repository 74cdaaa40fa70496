/*
 * Touch handler on the NAME_HINT panel's size actor. On press, it stops the pulsing bgGlow, starts
 * glow and black-screen effects on the preview, and slides the preview out along a
 * layout-dependent axis. If bg's action sequence reaches its end, it sets confirmed and runs the
 * runnable from goToStep. On release it snaps bg, preview and text back to the positions goToStep
 * captured. Then it either hides the panel or restarts the pulse.
 */
package com.telrilin.projectx.screen;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.telrilin.projectx.scene.glow.GlowFade;
import com.telrilin.projectx.scene.glow.GlowFollower;
import com.telrilin.projectx.ui.widget.FittedImageActor;
import com.telrilin.projectx.ui.widget.ScrambleHintPanel;
import app.screen.ScreenLayout;

final class PreviewTapListener extends e {
	final HogTutorialScreen outer;
	final b_2 bgGlow;
	final ScrambleHintPanel itemPanel;
	final float bgPos0;
	final Runnable runnable;
	final float bgPos1;
	final float bgStartPos;
	/**
	 * Stays false unless bg's action sequence completed during the current press; it is read on
	 * release.
	 */
	boolean confirmed;

	PreviewTapListener(HogTutorialScreen outer, b_2 bgGlow, ScrambleHintPanel itemPanel, float bgPos0, Runnable runnable, float bgPos1, float bgStartPos) {
		this.outer = outer;
		this.bgGlow = bgGlow;
		this.itemPanel = itemPanel;
		this.bgPos0 = bgPos0;
		this.runnable = runnable;
		this.bgPos1 = bgPos1;
		this.bgStartPos = bgStartPos;
	}

	@Override
	public boolean a(k event, float x, float y, int pointer, int button) {
		bgGlow.i();
		r.b(0, bgGlow);

		final FittedImageActor preview = (FittedImageActor) itemPanel.o("preview");
		final com.badlogic.gdx.scenes.scene2d.ui.i bg = (com.badlogic.gdx.scenes.scene2d.ui.i) itemPanel.o("bg");
		float t;
		com.badlogic.gdx.scenes.scene2d.a_2 move;
		final float previewSize = preview.v_2;
		GlowFollower glow = (GlowFollower) r.a(preview, GlowFollower.class, r.W);
		glow.h(1);
		glow.setScale(2);
		glow.a(b.c(b.b(0.2f),
				b.d(1, .35f, null),
				GlowFade.create(1, 0.35f),
				b.d(0, 0.35f, null)
		));

		final com.badlogic.gdx.scenes.scene2d.ui.i blackScreen = (com.badlogic.gdx.scenes.scene2d.ui.i) r.a(preview, com.badlogic.gdx.scenes.scene2d.ui.i.class, r.W);
		blackScreen.a(b.b(b.b(0.9f),
				b.d(1, 0.35f, null),
				b.e(0.1f, 0.1f, 0.7f, com.badlogic.gdx.math.e.J)
		));
		// In wide layouts the preview starts at bgPos0 - previewSize and moves by previewSize
		// along the first axis; for example, 40 - 120 gives -80. The text also fades. Other
		// layouts shift the preview by previewSize along the second axis.
		if (ScreenLayout.isWide) {
			t = previewSize;
			move = b.d(b.a(t, 0, com.badlogic.gdx.math.e.v), b.b(-t, 0, 0.2f, com.badlogic.gdx.math.e.v));
			preview.c(bgPos0 - t);
			itemPanel.o("text").a(b.d(0, .2f, null));
		} else {
			move = b.a(0, previewSize, com.badlogic.gdx.math.e.v);
			preview.d(bgPos0 + previewSize);
		}
		// The final runnable runs only if the whole sequence on bg plays out. A release before
		// then leaves confirmed false.
		bg.a(b.b(move, b.b(1.05f), b.b(new Runnable() {
			@Override
			public void run() {
				confirmed = true;
				runnable.run();
			}
		})));
		return true;
	}

	@Override
	public void b(k event, float x, float y, int pointer, int button) {
		final b_2 bg = itemPanel.o("bg");
		final b_2 preview = itemPanel.o("preview");
		final b_2 text = itemPanel.o("text");
		r.c(new b_2[]{bg, preview, text});
		// Restores the layout from the values captured in goToStep. In wide layouts the text alpha
		// is also reset to 1 after the fade on press.
		if (ScreenLayout.isWide) {
			bg.e(bgPos1);
			bg.c(bgStartPos);
			preview.c(bgPos0);
			text.B.a = 1;
		} else {
			bg.f(bgPos1);
			preview.d(bgPos0);
		}
		// After a completed sequence the panel gets b(false). An early release restarts the same
		// bgGlow pulse goToStep set, so the player can press again.
		if (confirmed) {
			itemPanel.b(false);
		} else {
			bgGlow.a(b.b(b.b(b.b(0.5f),
					b.d(1, 0.75f, null),
					b.d(0, 0.75f, null)
			))); // visible
		}
	}

	@Override
	public void a(k event) {
		// handled through touch down and touch up
	}
}
