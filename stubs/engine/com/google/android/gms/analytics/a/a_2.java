package com.google.android.gms.analytics.a;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Google Analytics' product (name, price, quantity, id). */
public class a_2 {
	public final Map<String, String> a = new HashMap<String, String>();

	public a_2 a(String key, String value) {
		a.put(key, value);
		return this;
	}
}
