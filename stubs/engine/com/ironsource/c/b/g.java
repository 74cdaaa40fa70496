package com.ironsource.c.b;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ironSource SDK's event manager: keeps the events it is given; nothing is sent. */
public class g {
	static final g instance = new g();
	public final List<com.ironsource.b.b> a = new ArrayList<com.ironsource.b.b>();

	public static g d() {
		return instance;
	}

	public synchronized void a(com.ironsource.b.b event) {
		a.add(event);
	}
}
