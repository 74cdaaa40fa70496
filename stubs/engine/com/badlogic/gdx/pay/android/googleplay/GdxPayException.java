package com.badlogic.gdx.pay.android.googleplay;

/** Stand-in for the Google Play billing backend's exception. */
public class GdxPayException extends RuntimeException {
	public GdxPayException(String message, Throwable cause) {
		super(message, cause);
	}
}
