package com.telrilin.gdxfacebook.api;

/** Stand-in for the Facebook layer's settings. */
public class FacebookConfig {
	public String appId, appSecret, apiVersion;
	public boolean debug;
}
