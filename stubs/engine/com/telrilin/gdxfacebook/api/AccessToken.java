package com.telrilin.gdxfacebook.api;

/** Stand-in for the Facebook layer's access token. */
public class AccessToken {
	final String token;

	public AccessToken(String token) {
		this.token = token;
	}

	public String getToken() {
		return token;
	}
}
