package com.a.b;

/** Stand-in for the post-processing library's shader loader settings: a = the folder shaders are read from. */
public class b {
	public static String a = "";
}
