package com.ironsource.c;

import android.app.Activity;

/** Stand-in for the ironSource SDK's ad unit manager: keeps the activity and the consent. */
public class a_2 {
	public Activity a;
	public boolean b;

	public void a(Activity activity) {
		a = activity;
	}

	public void b(Activity activity) {
	}

	public void b(boolean consent) {
		b = consent;
	}
}
