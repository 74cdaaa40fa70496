/*
 * Builds an event hit's field map and adds the product action and each product's fields under a
 * numbered prefix.
 */
package com.google.android.gms.analytics.e;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stand-in for Google Analytics' event hit builder: a(action), b = products, a = product action. */
public class a_2 extends b {
	public com.google.android.gms.analytics.a.b a;
	public final List<com.google.android.gms.analytics.a.a_2> b = new ArrayList<com.google.android.gms.analytics.a.a_2>();

	public a_2() {
		a("&t", "event");
	}

	public a_2 a(String action) {
		a("&ea", action);
		return this;
	}

	@Override
	public Map<String, String> a() {
		Map<String, String> hit = super.a();
		if (a != null) {
			hit.put("&pa", a.a);
			hit.putAll(a.b);
		}
		for (int i = 0; i < b.size(); i++) {
			for (Map.Entry<String, String> field : b.get(i).a.entrySet()) {
				hit.put("&pr" + (i + 1) + field.getKey(), field.getValue());
			}
		}
		return hit;
	}
}
