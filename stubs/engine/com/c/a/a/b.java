package com.c.a.a;

/** Stand-in for the Spine runtime's attachment: a named thing a slot shows. */
public class b {
	public final String name;

	public b(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
