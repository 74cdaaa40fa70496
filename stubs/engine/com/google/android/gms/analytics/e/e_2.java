package com.google.android.gms.analytics.e;

/** Stand-in for Google Analytics' timing hit builder: a(ms), b(category), a(variable), c(label). */
public class e_2 extends b {
	public e_2() {
		a("&t", "timing");
	}

	public e_2 a(long millis) {
		a("&utt", Long.toString(millis));
		return this;
	}

	public e_2 b(String category) {
		a("&utc", category);
		return this;
	}

	public e_2 a(String variable) {
		a("&utv", variable);
		return this;
	}

	public e_2 c(String label) {
		a("&utl", label);
		return this;
	}
}
