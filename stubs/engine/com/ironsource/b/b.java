package com.ironsource.b;

import org.json.JSONObject;

/** Stand-in for the ironSource SDK's analytics event: an id and its data. */
public class b {
	public final int a;
	public final JSONObject b;

	public b(int id, JSONObject data) {
		a = id;
		b = data;
	}
}
