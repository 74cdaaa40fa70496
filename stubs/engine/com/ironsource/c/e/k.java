package com.ironsource.c.e;

/** Stand-in for the ironSource SDK's placement: an id and a name. */
public class k {
	public final int a;
	public final String b;

	public k(int id, String name) {
		a = id;
		b = name;
	}
}
