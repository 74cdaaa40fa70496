package com.ironsource.c.d;

/** Stand-in for the ironSource SDK's publisher logger: hands log lines to the app's listener. */
public class PublisherLogger {
	public e c;
}
