/*
 * Builds the licensing objects for an activity in a fixed chain. The device's Android ID, the
 * package name and the fixed salt go into a_2. That a_2 and the activity form policy m, and that
 * policy plus the public key form the e kept in licenseChecker.
 */
package com.telrilin.projectx.ads;

import android.app.Activity;
import android.provider.Settings;

import com.google.android.vending.licensing.m;

public final class LicenseVerifier {
	private static final byte[] salt = new byte[] {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
	private static final String base64EncodedPublicKey = "YOUR_BASE64_LICENSE_PUBLIC_KEY";

	/**
	 * Assigned once in the constructor and left public for other code to use.
	 */
	public com.google.android.vending.licensing.e licenseChecker;

	public LicenseVerifier(Activity activity) {
		com.google.android.vending.licensing.a_2 deviceIdGenerator;
		String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
		deviceIdGenerator = new com.google.android.vending.licensing.a_2(salt, activity.getPackageName(), deviceId);

		m policy = new m(activity, deviceIdGenerator);

		licenseChecker = new com.google.android.vending.licensing.e(activity, policy, base64EncodedPublicKey);
	}

}
