package com.facebook.a;

/** Stand-in for the Facebook SDK's app events logger: keeps the push registration token. */
public class g {
	static volatile String pushToken;

	public static void a(String token) {
		pushToken = token;
	}

	public static String a() {
		return pushToken;
	}
}
