package com.ironsource.c.c;

import android.app.Activity;

/** Stand-in for the ironSource SDK's integration check: there are no ad network adapters to check. */
public class a_2 {
	public static void a(Activity activity) {
		System.out.println("ironSource integration: no ad network adapters (stand-in)");
	}
}
