package com.google.android.vending.licensing;

import android.content.Context;

/** Stand-in for the licence checker. There is no licence server: every check is refused. */
public class e {
	final m policy;

	public e(Context context, m policy, String publicKey) {
		this.policy = policy;
	}

	public void a(f callback) {
		callback.b(m.NOT_LICENSED);
	}
}
