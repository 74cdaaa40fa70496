package com.google.android.gms.analytics.a;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Google Analytics' product action (e.g. "purchase") with its fields. */
public class b {
	public final String a;
	public final Map<String, String> b = new HashMap<String, String>();

	public b(String action) {
		a = action;
	}

	public b a(String key, String value) {
		b.put(key, value);
		return this;
	}
}
