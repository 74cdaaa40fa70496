package com.google.android.gms.analytics;

import android.content.Context;

/** Stand-in for Google Analytics' entry object (a = app context): hands out trackers by id, one a tracking id. */
public class d {
	/** The trackers handed out, by tracking id (what a test reads the hits from). */
	public static final java.util.Map<String, h> trackers = new java.util.concurrent.ConcurrentHashMap<String, h>();
	public final Context a;

	d(Context context) {
		a = context;
	}

	/**
	 * A new object each call, where GoogleAnalytics.getInstance returns one shared instance.
	 */
	public static d a(Context context) {
		return new d(context);
	}

	public h a(String trackingId) {
		return trackers.computeIfAbsent(trackingId, id -> new h(this, id));
	}
}
