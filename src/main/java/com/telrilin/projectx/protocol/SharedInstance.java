/*
 * Keeps one SharedInstance in sInstance, created on the first instance() call and returned by
 * later calls while sInstance stays set.
 */
package com.telrilin.projectx.protocol;

public final class SharedInstance {

	public static SharedInstance sInstance;

	private SharedInstance() {
	}

	public static SharedInstance instance() {
		if (sInstance == null) {
			sInstance = new SharedInstance();
		}
		return sInstance;
	}

}
