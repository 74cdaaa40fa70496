package com.telrilin.gdxfacebook.api;

import com.badlogic.gdx.utils.a_2;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the Facebook layer's game request: title, message, recipients, filter and parameters. */
public class GameRequest {
	public enum Filter {
		ALL_FRIENDS, APP_USERS, APP_NON_USERS
	}

	public String title, message;
	public a_2<String> recipients;
	public Filter filter;
	public final Map<String, String> parameters = new LinkedHashMap<String, String>();

	public GameRequest setTitle(String title) {
		this.title = title;
		return this;
	}

	public GameRequest setMessage(String message) {
		this.message = message;
		return this;
	}

	public GameRequest setRecipients(a_2<String> recipients) {
		this.recipients = recipients;
		return this;
	}

	public GameRequest setFilter(Filter filter) {
		this.filter = filter;
		return this;
	}

	public GameRequest addParameter(String key, String value) {
		parameters.put(key, value);
		return this;
	}
}
