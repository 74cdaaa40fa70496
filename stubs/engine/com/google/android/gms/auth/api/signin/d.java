package com.google.android.gms.auth.api.signin;

import android.content.Context;

/** Stand-in for the Google sign-in client: its context, options and implementation mode (1..3). It signs
 * nobody in by itself: sign-in needs the person, through the intent it leads to. */
public class d {
	final Context context;
	final GoogleSignInOptions options;
	final int mode;

	public d(Context context, GoogleSignInOptions options) {
		this(context, options, 3);
	}

	public d(Context context, GoogleSignInOptions options, int mode) {
		this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
		this.options = options;
		this.mode = mode;
	}

	public Context getApplicationContext() {
		return context;
	}

	public GoogleSignInOptions getApiOptions() {
		return options;
	}

	public int a() {
		return mode;
	}
}
