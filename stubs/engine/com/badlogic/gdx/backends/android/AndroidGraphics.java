package com.badlogic.gdx.backends.android;

import android.util.DisplayMetrics;
import android.view.View;

/** Stand-in for the Android backend's graphics: the view the game draws in (b; nothing is drawn), its
 * size and the frame timing. */
public class AndroidGraphics implements com.badlogic.gdx.Display {
	public final View b;
	float delta, rawDelta;
	int fps, frames;
	long lastFrame, fpsStart;

	AndroidGraphics(View view) {
		b = view;
	}

	/** Counts a frame: the time since the last one (at most a tenth of a second) and the frames per second. */
	void frame(long now) {
		rawDelta = lastFrame == 0 ? 0 : (now - lastFrame) / 1000f;
		delta = Math.min(rawDelta, 0.1f);
		lastFrame = now;
		frames++;
		if (now - fpsStart >= 1000) {
			fps = frames;
			frames = 0;
			fpsStart = now;
		}
	}

	DisplayMetrics metrics() {
		return b.getResources().getDisplayMetrics();
	}

	public int b() {
		return b.getWidth() > 0 ? b.getWidth() : metrics().widthPixels;
	}

	public int c() {
		return b.getHeight() > 0 ? b.getHeight() : metrics().heightPixels;
	}

	public float f() {
		return delta;
	}

	public float g() {
		return rawDelta;
	}

	public int getFramesPerSecond() {
		return fps;
	}

	public void h() {
	}
}
