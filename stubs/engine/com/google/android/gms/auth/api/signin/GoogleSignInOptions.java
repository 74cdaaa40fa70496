package com.google.android.gms.auth.api.signin;

/** Stand-in for Google sign-in's options: the scopes asked for. */
public class GoogleSignInOptions {
	public final String[] scopes;

	public GoogleSignInOptions(String... scopes) {
		this.scopes = scopes;
	}
}
