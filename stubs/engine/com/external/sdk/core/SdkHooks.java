package com.external.sdk.core;

/** Stand-in for an outside SDK's login hook: there is nothing to prepare before login. */
public final class SdkHooks {
	public static void beforeLogin() {
	}
}
