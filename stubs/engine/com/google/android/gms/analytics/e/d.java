package com.google.android.gms.analytics.e;

/** Stand-in for Google Analytics' screen view hit builder. */
public class d extends b {
	public d() {
		a("&t", "screenview");
	}
}
