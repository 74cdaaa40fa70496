package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/** Stand-in for Google sign-in's intent helper: the intent that opens the sign-in screen (a: fallback,
 * b: Play services, c: no Play services). */
public class i {
	public static final String ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

	static Intent intent(Context context, GoogleSignInOptions options, String mode) {
		Intent intent = new Intent(ACTION).setPackage(context.getPackageName());
		intent.putExtra("mode", mode);
		if (options != null) intent.putExtra("scopes", options.scopes);
		return intent;
	}

	public static Intent a(Context context, GoogleSignInOptions options) {
		return intent(context, options, "fallback");
	}

	public static Intent b(Context context, GoogleSignInOptions options) {
		return intent(context, options, "play");
	}

	public static Intent c(Context context, GoogleSignInOptions options) {
		return intent(context, options, "none");
	}
}
