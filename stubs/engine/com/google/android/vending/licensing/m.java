package com.google.android.vending.licensing;

import android.content.Context;

/** Stand-in for the licence library's server-managed policy: it never allows access. */
public class m {
	public static final int NOT_LICENSED = 561;

	public m(Context context, a_2 obfuscator) {
	}

	public boolean a() {
		return false;
	}
}
