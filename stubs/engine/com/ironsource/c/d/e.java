package com.ironsource.c.d;

/** Stand-in for the ironSource SDK's log listener. */
public interface e {
	void a_(com.ironsource.c.d.c.a_2 tag, String message, int logLevel);
}
