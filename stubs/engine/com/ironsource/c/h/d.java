package com.ironsource.c.h;

import com.ironsource.c.d.b;

/** Stand-in for the ironSource SDK's error builder. */
public class d {
	public static b a(String message, String adUnit) {
		return new b(510, adUnit + " - " + message);
	}
}
