package com.ironsource.c.d;

/** Stand-in for the ironSource SDK's logger manager: passes each line to the publisher logger. */
public class d {
	static final d instance = new d();
	public final PublisherLogger b = new PublisherLogger();
	public boolean d;

	public static d a() {
		return instance;
	}

	public void a(com.ironsource.c.d.c.a_2 tag, String message, int logLevel) {
		if (b.c != null) {
			b.c.a_(tag, message, logLevel);
		}
	}

	public void a(com.ironsource.c.d.c.a_2 tag, String message, Throwable error) {
		a(tag, message + ": " + error, 3);
	}
}
