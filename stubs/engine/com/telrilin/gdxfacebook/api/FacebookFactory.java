package com.telrilin.gdxfacebook.api;

/** Stand-in for the Facebook layer's factory. */
public class FacebookFactory {
	public static FacebookClient create(FacebookConfig config) {
		return new FacebookClient(config);
	}
}
