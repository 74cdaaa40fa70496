/*
 * Checks build fields with case-sensitive prefix and substring tests; any single match counts as
 * an emulator.
 */
package app.core.android.platform;

import android.os.Build;

/** Tells from the device's build fields whether the app runs on an emulator. */
final class Emulator {

	static boolean detect() {
		return Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
				|| Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
	}
}
