package com.telrilin.gdxfacebook.api;

/** Stand-in for the Facebook layer's error answer. */
public class FacebookError {
	final String message;

	public FacebookError(String message) {
		this.message = message;
	}

	public String getErrorMessage() {
		return message;
	}
}
