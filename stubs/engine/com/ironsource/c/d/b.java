package com.ironsource.c.d;

/** Stand-in for the ironSource SDK's error: a code and a message. */
public class b {
	public final int a;
	public final String b;

	public b(int code, String message) {
		a = code;
		b = message;
	}

	@Override
	public String toString() {
		return "errorCode:" + a + ", errorMessage:" + b;
	}
}
