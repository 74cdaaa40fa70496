package com.b.a.a;

/** Stand-in for an outside SDK's session hook (called as a session starts or stops): counts the calls. */
public class a_2 {
	public static int calls;

	public static void a() {
		calls++;
	}
}
