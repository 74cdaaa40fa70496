package com.google.android.gms.analytics;

import android.content.Context;

/** Stand-in for Google Analytics' entry object (a = app context): hands out trackers by id. */
public class d {
	public final Context a;

	d(Context context) {
		a = context;
	}

	public static d a(Context context) {
		return new d(context);
	}

	public h a(String trackingId) {
		return new h(this, trackingId);
	}
}
