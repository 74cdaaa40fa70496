package com.telrilin.projectx.hud;

import app.audio.AudioController;
import app.collections.CodeWriter;
import app.common.Utils;
import app.core2.GameApp;
import com.telrilin.projectx.accessors.AudioAssets;

import com.badlogic.gdx.scenes.scene2d.a.aj;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.badlogic.gdx.utils.ar;

public class TypewriterAction extends aj {
	public float charsPerSecond;
	public Runnable onComplete;
	private ar textBuffer = new ar();
	private com.badlogic.gdx.utils.r tagRanges = new com.badlogic.gdx.utils.r(4);
	int delayCountdown = -1;

	@Override
	protected final void b(float percent) {
		// Skips the update once the label's text already has the full buffer length.
		if (((j) b_3).b_.c_3 == textBuffer.c_3) {
			return;
		}
		ar buffer = CodeWriter.getInstance().getBuffer().a(textBuffer);
		int visibleChars = (int) (textBuffer.c_3 * percent);
		// Tag ranges are stored as start,end pairs; revealing must never cut a tag in half.
		for (int i = 1, len = tagRanges.b; i < len; i += 2) {
			if (visibleChars <= tagRanges.a[i] && visibleChars >= tagRanges.a[i - 1]) {
				// Landing inside a tag reveals the whole tag at once and moves elapsed time on by
				// the time those characters would have taken, so typing speed stays the same.
				g_3 += (float)(tagRanges.a[i] - tagRanges.a[i - 1] + 1) / charsPerSecond;
				visibleChars = Math.min(textBuffer.c_3, tagRanges.a[i] + 1);
				break;
			}
		}
		buffer.b(visibleChars);
		((j) b_3).a(buffer);
	}

	@Override
	public final void b(b_2 actor) {
		((j) actor).a("");
		super.b(actor);
	}

	public final void setText(CharSequence text) {
		if (text == null) {
			text = "";
		}
		// copy to reusable buffer
		if (text instanceof ar) {
			// An equal buffer returns early, which also leaves the tag ranges and duration
			// unchanged.
			if (textBuffer.equals(text)) {
				// no change
				return;
			}
			textBuffer.b(0);
			textBuffer.a((ar) text);
		} else {
			textBuffer.b(0);
			textBuffer.a(text);
		}
		// find all tag ranges "[...]"
		com.badlogic.gdx.utils.r ranges = tagRanges;
		ranges.b = 0;
		for (int i = 0, len = text.length(); i < len; i++) {
			if (text.charAt(i) == '[' && i + 1 < len) {
				int tagEnd = i + 1;
				char next = text.charAt(tagEnd);
				// Only an unclosed "[" or "[[" is not recorded; an empty "[]" is recorded as a
				// range of two characters.
				if (next == '[') {
					// "[[" is an escaped bracket, not a tag
					tagEnd = -1;
				} else if (next != ']') {
					while (tagEnd < len && text.charAt(tagEnd) != ']') {
						tagEnd++;
					}
					if (tagEnd >= len) {
						tagEnd = -1;
					}
				}
				if (tagEnd > 0) {
					ranges.a(i);
					ranges.a(tagEnd);
					i = tagEnd;
				}
			}
		}
		// Duration equals length over rate; for example, 30 characters at 15 per second take 2
		// seconds, and a rate of zero gives an infinite or NaN duration.
		super.f = textBuffer.c_3 / charsPerSecond;
	}

	@Override
	protected final void f() {
		super.f();
		if (onComplete != null) {
			onComplete.run();
		}
		tagRanges.b = 0;
	}

	@Override
	public final boolean a(float delta) {
		boolean f = super.a(delta);
		if (!f && com.badlogic.gdx.scenes.scene2d.r.o(d())) {
			// The countdown is an integer, so each frame's subtraction is truncated; a typing
			// sound plays each time it drops below zero.
			delayCountdown -= delta * 1000f * 100f;
			if (delayCountdown < 0) {
				delayCountdown = ((com.badlogic.gdx.a.a.t) AudioAssets.SoundEffectAsset.text_typing.getParameters()).a + Utils.randomInt();
				GameApp.getService(AudioController.class).playSound(AudioAssets.SoundEffectAsset.text_typing.getFileName());
			}
		}
		return f;
	}

	@Override
	public final void w_() {
		super.w_();
		// The callback is cleared when the action is reset so a pooled instance does not run an
		// old one.
		onComplete = null;
	}

	public static TypewriterAction create(CharSequence text, float charsPerSecond) {
		TypewriterAction action = b.a(TypewriterAction.class);
		action.charsPerSecond = charsPerSecond;
		action.setText(text);
		action.onComplete = null;
		return action;
	}
} //TypewriterAction
