package com.a.a;

/** Stand-in for the post-processing library's listener: a() is called before the result goes to the screen. */
public interface d {
	void a();
}
