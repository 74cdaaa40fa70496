package com.google.android.gms.auth.api.signin;

/** Stand-in for the sign-in client's mode switch table: mode n maps to case n. */
public class i {
	public static final int[] a = {1, 2, 3};
}
