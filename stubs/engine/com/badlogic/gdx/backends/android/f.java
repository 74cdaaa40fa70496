package com.badlogic.gdx.backends.android;

import android.content.Context;

/** Stand-in for the Android backend's audio: the engine audio (no sound device); c() closes it. */
public class f extends com.badlogic.gdx.Audio {
	final Context context;
	public boolean closed;

	/**
	 * config is ignored, so p turns nothing off here, unlike libGDX's Android audio, which makes
	 * no sound pool when audio is disabled.
	 */
	public f(Context context, d config) {
		this.context = context;
	}

	public void c() {
		closed = true;
	}
}
