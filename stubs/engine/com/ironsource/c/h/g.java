package com.ironsource.c.h;

import org.json.JSONObject;

/** Stand-in for the ironSource SDK's event data helper: an empty property set. */
public class g {
	public static JSONObject a(boolean demandOnly) {
		return new JSONObject();
	}
}
