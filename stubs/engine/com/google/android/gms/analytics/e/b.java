package com.google.android.gms.analytics.e;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Google Analytics' hit builder: a(key, value) sets a field, a(index, value) a custom
 * dimension, a() builds the hit. */
public class b {
	final Map<String, String> map = new HashMap<String, String>();

	public b a(String key, String value) {
		if (key != null) map.put(key, value);
		return this;
	}

	public b a(int index, String value) {
		return a("&cd" + index, value);
	}

	public Map<String, String> a() {
		return new HashMap<String, String>(map);
	}
}
