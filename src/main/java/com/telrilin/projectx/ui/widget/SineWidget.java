/*
 * Wraps an image and a label. setup takes the image named "sine" in place of a blank default, and
 * each frame advances lastValue by the progress rate and slides that image by it.
 */
package com.telrilin.projectx.ui.widget;

import app.events.TextHolder;
import com.badlogic.gdx.scenes.scene2d.ui.i;

/**
 * One sine line of the radio interception: its image ("sine") is the wave, whose height is the drag
 * slider's value, and its label ("text") the caption. The progress is the wave's phase step per
 * second; lastValue is the phase, copied from one line to the other when their widths match.
 */
public class SineWidget extends BaseComponent<Object> implements TextHolder {
	public i source = new i();
	public float lastValue;
	private float progress;

	@Override
	public void setup() {
		super.setup();
		i wave = o("sine");
		// Without a "sine" child the blank default stays, so source is never null.
		if (wave != null) source = wave;
	}

	/** The wave stretches over the widget, so a resize changes the slider value it gives. */
	@Override
	protected void r() {
		super.r();
		source.c(u_2, v_2);
	}

	/** A line is held centred on the other one, so a move changes its wave instead: its length and height by the amounts. */
	@Override
	public void b(float x, float y) {
		c(u_2 + x, v_2 + y);
	}

	public void setProgress(float progress) {
		this.progress = progress;
	}

	@Override
	public void setText(CharSequence text) {
		c("text", text);
	}

	@Override
	public void a(float delta) {
		super.a(delta);
		// At progress 0.5, a frame of 0.5 seconds adds 0.25. Java's % keeps the sign, so a
		// negative rate gives a phase between -1 and 0.
		lastValue = (lastValue + progress * delta) % 1f;
		// the wave image slides left by its phase over half its width
		source.c(-lastValue * source.u_2 / 2);
	}
}
