package com.a.a;

/** Stand-in for the post-processing library's effect base: an effect that can be switched on and off;
 * rendering draws nothing. */
public abstract class c_2 {
	public boolean enabled = true;

	public void a(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean b() {
		return enabled;
	}

	public void dispose() {
	}
}
