package com.ironsource.c.h;

import android.content.Context;

import com.ironsource.c.e.k;

/** Stand-in for the ironSource SDK's capping helper: 0 = not capped (there are no capping rules here). */
public class a_2 {
	public static int b(Context context, k placement) {
		return 0;
	}
}
