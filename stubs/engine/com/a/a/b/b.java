package com.a.a.b;

/** Stand-in for the post-processing library's shader filter: keeps the four values set through a, b, c, d. */
public class b {
	public float a, b, c, d;

	public void a(float value) {
		a = value;
	}

	public void b(float value) {
		b = value;
	}

	public void c(float value) {
		c = value;
	}

	public void d(float value) {
		d = value;
	}
}
