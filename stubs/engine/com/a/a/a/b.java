package com.a.a.a;

/** Stand-in for the post-processing library's CRT monitor effect: its colour mode, effect flags and the
 * filters it feeds (c: a(time), d: a..d values). Draws nothing. */
public class b extends com.a.a.c_2 {
	public final com.a.a.b.e.c mode;
	public final int flags;
	public final com.a.a.b.b c = new com.a.a.b.b(), d = new com.a.a.b.b();

	public b(com.a.a.b.e.c mode, int flags) {
		this.mode = mode;
		this.flags = flags;
	}
}
