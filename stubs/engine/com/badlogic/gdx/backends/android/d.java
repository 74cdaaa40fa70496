package com.badlogic.gdx.backends.android;

/** Stand-in for the Android backend's configuration: p = audio off. */
public class d {
	public boolean p;
}
