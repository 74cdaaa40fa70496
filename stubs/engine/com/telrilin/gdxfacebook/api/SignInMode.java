package com.telrilin.gdxfacebook.api;

/** Stand-in for the Facebook layer's sign-in mode. */
public enum SignInMode {
	READ, PUBLISH
}
