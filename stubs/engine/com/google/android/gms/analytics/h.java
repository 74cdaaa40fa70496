package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for a Google Analytics tracker: keeps its fields and the hits it is given; nothing is sent.
 * a = exception reporting on, d = installed exception reporter, e = analytics object. */
public class h {
	public boolean a;
	public c d;
	public final d e;
	public final String trackingId;
	public final Map<String, String> fields = new HashMap<String, String>();
	public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

	h(d analytics, String trackingId) {
		e = analytics;
		this.trackingId = trackingId;
	}

	public void a(String key, String value) {
		fields.put(key, value);
	}

	public synchronized void a(Map<String, String> hit) {
		Map<String, String> all = new HashMap<String, String>(fields);
		all.putAll(hit);
		hits.add(all);
	}

	/** Logs a line of the tracker. */
	public void b(String message) {
		System.out.println("GA: " + message);
	}
}
