/*
 * A panel showing a HogItem's name, scrambled according to scrambleMode, with a preview image that
 * the background grows to take in. setup caches the backgrounds and labels, records the
 * background's starting bounds for resetLayout, and passes inputListener to the "size" entry.
 * setModel remembers the previous item so that, on a change, its name sits on text2Label during
 * the glow effect. LETTER_MIX reorders letters with a per-panel seed, and FLIP_X/FLIP_Y negate the
 * label offsets on one axis. inputListener's first handler grows the background toward the
 * preview, and its second restores it through resetLayout.
 */
package com.telrilin.projectx.ui.widget;

import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.activity.ValueEnum;
import com.telrilin.projectx.hog.HogItem;

import app.collections.CodeWriter;
import app.common.TextUtils2;
import app.screen.ScreenLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Hint image, with preview on rollover
 */
public class ScrambleHintPanel extends BaseComponent<HogItem> {
	/**
	 * Fixed once, when the class loads; it chooses between the two position and expansion variants
	 * in setModel and inputListener.
	 */
	private static final boolean mirrored = !ScreenLayout.isWide;
	public ValueEnum scrambleMode;
	private com.badlogic.gdx.scenes.scene2d.ui.i background, disabledBackground;
	private com.badlogic.gdx.scenes.scene2d.ui.j textLabel, text2Label, disabledTextLabel;
	private float originalX, originalY, originalWidth, originalHeight;
	private boolean interactive = true;

	private Random random = new Random();
	/**
	 * Drawn once per panel; setModel reseeds random with it before scrambling.
	 */
	private Long randomSeed = random.nextLong();

	@Override
	public void setup() {
		super.setup();
		a(q.childrenOnly);
		background = f("bg");
		disabledBackground = f("disabled_bg");
		textLabel = f("text");
		text2Label = f("text2");
		disabledTextLabel = f("disabled_text");

		b_2 bgGlow = f("bgGlow");
		b_2 effectGlow = f("effectGlow");
		com.badlogic.gdx.scenes.scene2d.r.g(bgGlow, effectGlow);
		com.badlogic.gdx.scenes.scene2d.r.a((float)0, bgGlow, effectGlow);

		// Captured once here, so resetLayout can always return the background to these bounds
		// however many times it was expanded.
		originalX = background.s_2;
		originalY = background.t_2;
		originalWidth = background.u_2;
		originalHeight = background.v_2;

		a("size", com.badlogic.gdx.scenes.scene2d.b.e.a(app.core.PlatformUtils.isDesktop(), inputListener));
		text2Label.b(false);
		setInteractive(true);
	}

	@Override
	public void setModel(HogItem item) {
		// The previous item is captured before super.setModel replaces it, because its name becomes
		// the second label shown during the flip effect.
		HogItem prevData = g();
		super.setModel(item);

		resetLayout();

		c("preview", item);

		// Only one of these can be true, since scrambleMode holds a single value.
		boolean hFlip = scrambleMode == ValueEnum.FLIP_X;
		boolean vFlip = scrambleMode == ValueEnum.FLIP_Y;

		String text = item == null ? "" : item.name;
		String text2 = prevData == null ? "" : prevData.name;

		if (scrambleMode == ValueEnum.LETTER_MIX && !TextUtils2.isEmpty(text)) {
			// shuffle the inner letters of every word, in the same order each time
			random.setSeed(randomSeed);

			// For "Red apple", only the middle letters are shuffled: "e" in "Red" and "ppl" in
			// "apple". Words of one or two letters stay as they are, runs of whitespace become one
			// space, and leading whitespace gives an empty first word.
			String[] words = text.split("\\s+");
			com.badlogic.gdx.utils.ar result = CodeWriter.getInstance().buffer;

			for (int i = 0; i < words.length; i++) {
				String word = words[i];
				char[] letters = word.toCharArray();
				int length = letters.length;

				List<Character> list = new ArrayList<Character>(length);
				for (int k = 0; k < length; k++) {
					list.add(letters[k]);
				}

				if (length > 2) {
					// subList is a view, so shuffling it reorders the middle of list directly
					// while the first and last letters stay fixed.
					Collections.shuffle(list.subList(1, length - 1), random);
				}

				for (int k = 0; k < length; k++) {
					result.a(list.get(k));
				}

				if (i < words.length - 1) {
					result.a(" ");
				}
			}

			text = result.toString();
		}

		textLabel.a(text);
		disabledTextLabel.a(text);

		float offset = textLabel.k(40f);
		// The same offset goes to both text labels, negated on the flipped axis, e.g. FLIP_X gives
		// (-offset, offset).
		textLabel.f(hFlip ? -offset : offset, vFlip ? -offset : offset);
		disabledTextLabel.f(hFlip ? -offset : offset, vFlip ? -offset : offset);

		text2Label.a(text2);
		offset = text2Label.k(40f);
		text2Label.f(hFlip ? -offset : offset, vFlip ? -offset : offset);

		// Runs only when the item really changed, so reapplying the same item only refreshes the
		// text.
		if (item != prevData && n()) {
			// danger reads t_2 when mirrored and s_2 otherwise; with d_4 set and danger true, the
			// flip effect is skipped.
			boolean danger = mirrored ? t_2 < 0 : s_2 > 0;
			if (d_4 != null && danger) {
				i();
				if (mirrored) {
					a(com.badlogic.gdx.scenes.scene2d.a.b.a(s_2, 0, 0.3f, com.badlogic.gdx.math.e.w));
				} else {
					a(com.badlogic.gdx.scenes.scene2d.a.b.a(0, t_2, 0.3f, com.badlogic.gdx.math.e.w));
				}
				// textLabel.b gets the interactive flag here, so a disabled panel does not pass
				// true to it.
				textLabel.b(interactive);
				text2Label.b(false);
			} else { // flip effect
				// The old name on text2Label gets true first; the bgGlow sequence ends by giving
				// textLabel true and text2Label false, the reverse of these two calls, so the new
				// name takes over after both 0.5f steps.
				textLabel.b(false);
				text2Label.b(true);

				b_2 bgGlow = f("bgGlow");
				bgGlow.i();
				com.badlogic.gdx.scenes.scene2d.r.b(0f, bgGlow);
				bgGlow.a(com.badlogic.gdx.scenes.scene2d.a.b.c(
						com.badlogic.gdx.scenes.scene2d.a.b.d(1, 0.5f, null),
						com.badlogic.gdx.scenes.scene2d.a.b.d(0, 0.5f, null),
						com.badlogic.gdx.scenes.scene2d.a.a_2.a(true, textLabel),
						com.badlogic.gdx.scenes.scene2d.a.a_2.a(false, text2Label)));

				b_2 effectGlow = f("effectGlow");
				effectGlow.i();
				com.badlogic.gdx.scenes.scene2d.r.b(0f, effectGlow);
				effectGlow.a(com.badlogic.gdx.scenes.scene2d.a.b.c(
						com.badlogic.gdx.scenes.scene2d.a.b.d(1, 0.5f, null),
						com.badlogic.gdx.scenes.scene2d.a.b.d(0, 0.5f, null)));

				// With no d_4, a further one-step sequence is added using half of the panel's
				// height or width, depending on mirrored.
				if (d_4 == null) {
					i();
					if (mirrored) {
						a(com.badlogic.gdx.scenes.scene2d.a.b.a(1,
								com.badlogic.gdx.scenes.scene2d.a.b.a(s_2, -v_2 * 0.5f, 0.3f, com.badlogic.gdx.math.e.w)));
					} else {
						a(com.badlogic.gdx.scenes.scene2d.a.b.a(1,
								com.badlogic.gdx.scenes.scene2d.a.b.a(u_2 * 0.5f, t_2, 0.3f, com.badlogic.gdx.math.e.w)));
					}
				}

			}
		}
	}

	/**
	 * Sets the preview's current flip state.
	 */
	public void setPreviewFlipped(boolean flipped) {
		FittedImageActor preview = f("preview");
		preview.flipped = flipped;
		// Taking the absolute value makes repeated calls stable: calling with true twice still
		// leaves -offsetY, not a sign that flips back.
		float offsetY = Math.abs(preview.image.y_2);
		preview.image.g(flipped ? -offsetY : offsetY);
	}

	/**
	 * Sets the hint image to respond normally to rollover, or not at all.
	 */
	public void setInteractive(boolean interactive) {
		this.interactive = interactive;
		// The normal and disabled pairs always receive opposite flags, so exactly one pair is
		// switched on.
		com.badlogic.gdx.scenes.scene2d.r.a(interactive, background, textLabel);
		com.badlogic.gdx.scenes.scene2d.r.a(!interactive, disabledBackground, disabledTextLabel);
		a("size", interactive ? q.enabled : q.disabled);
	}

	final com.badlogic.gdx.scenes.scene2d.b.e inputListener = new com.badlogic.gdx.scenes.scene2d.b.e() {
		@Override
		public boolean a(com.badlogic.gdx.scenes.scene2d.k actor, float x, float y, int pointer, int button) {
			// Without a model both handlers do nothing, though this one still returns true.
			if (ScrambleHintPanel.this.g() != null) {
				ScrambleHintPanel.this.e(Integer.MAX_VALUE);

				FittedImageActor preview = ScrambleHintPanel.this.f("preview");
				if (mirrored) {
					// Example: with a preview 300 wide, r.c(60) giving 60 and a background 200
					// wide, swing is 360 and the horizontal offset is (200 - 360) * 0.5 = -80,
					// half of the growth.
					float swing = Math.max(preview.u_2 + com.badlogic.gdx.scenes.scene2d.r.c(60), background.u_2);
					float swingY = background.v_2 + preview.v_2 + com.badlogic.gdx.scenes.scene2d.r.d(30) - Math.abs(preview.t_2 - background.o());
					background.a(com.badlogic.gdx.scenes.scene2d.a.b.c(
							com.badlogic.gdx.scenes.scene2d.a.b.d(
									com.badlogic.gdx.scenes.scene2d.a.b.c(swing, swingY, 0.2f, com.badlogic.gdx.math.e.v),
									com.badlogic.gdx.scenes.scene2d.a.b.b((background.u_2 - swing) * 0.5f, 0f, 0.2f, com.badlogic.gdx.math.e.v)),
							com.badlogic.gdx.scenes.scene2d.a.b.b(preview)));

				} else {
					// extend sideways so the background covers the preview
					float offsetX = Math.abs(preview.s_2 - background.s_2) + com.badlogic.gdx.scenes.scene2d.r.c(30);
					// The height is at least the preview height plus margin, and (v_2 - swingY) *
					// 0.5 splits any growth evenly above and below.
					float swingY = Math.max(preview.v_2 + com.badlogic.gdx.scenes.scene2d.r.c(60), background.v_2);
					background.a(com.badlogic.gdx.scenes.scene2d.a.b.c(
							com.badlogic.gdx.scenes.scene2d.a.b.d(
									com.badlogic.gdx.scenes.scene2d.a.b.c(background.u_2 + offsetX, swingY, 0.2f, com.badlogic.gdx.math.e.v),
									com.badlogic.gdx.scenes.scene2d.a.b.b(-offsetX, (background.v_2 - swingY) * 0.5f, 0.2f, com.badlogic.gdx.math.e.v)),
							com.badlogic.gdx.scenes.scene2d.a.b.b(preview)));

				}
			}
			return true;
		}

		@Override
		public void b(com.badlogic.gdx.scenes.scene2d.k actor, float x, float y, int pointer, int button) {
			if (ScrambleHintPanel.this.g() != null) {
				resetLayout();

			}
		}

		@Override
		public void a(com.badlogic.gdx.scenes.scene2d.k actor) {
		}
	};

	/**
	 * Called at the start of setModel and from the second handler, so an expanded background never
	 * carries over to the next item.
	 */
	private void resetLayout() {
		b_2 preview = f("preview");
		com.badlogic.gdx.scenes.scene2d.r.c(background, preview, textLabel);
		background.c(originalWidth, originalHeight);
		background.a(originalX, originalY);
	}
}
