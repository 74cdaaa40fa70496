package com.google.android.gms.analytics;

/** Stand-in for Google Analytics' field names: a(prefix, index) = indexed field such as "&cm3". */
public class l {
	public static String a(String prefix, int index) {
		return prefix + index;
	}
}
