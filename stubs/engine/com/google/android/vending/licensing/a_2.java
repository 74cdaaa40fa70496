package com.google.android.vending.licensing;

/** Stand-in for the licence library's obfuscator (salt, package, device id); keeps its inputs. */
public class a_2 {
	final byte[] salt;
	final String packageName, deviceId;

	public a_2(byte[] salt, String packageName, String deviceId) {
		this.salt = salt;
		this.packageName = packageName;
		this.deviceId = deviceId;
	}
}
