package com.google.android.vending.licensing;

/** Stand-in for the licence library's check callback: a() allow, b(reason) don't allow, a(code) error. */
public interface f {
	void a();

	void b(int reason);

	void a(int errorCode);
}
