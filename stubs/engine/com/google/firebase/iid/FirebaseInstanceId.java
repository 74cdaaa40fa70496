package com.google.firebase.iid;

/** Stand-in for Firebase's instance id: with no Firebase server there is no token (null). */
public class FirebaseInstanceId {
	static final FirebaseInstanceId instance = new FirebaseInstanceId();

	public static FirebaseInstanceId a() {
		return instance;
	}

	public String e() {
		return null;
	}
}
