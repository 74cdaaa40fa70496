package com.telrilin.gdxfacebook.api;

import com.badlogic.gdx.utils.a_2;

/** Stand-in for the Facebook layer's answer of a game request dialog: the recipients. */
public class GameRequestResult extends FacebookResult {
	final a_2<String> recipients;

	public GameRequestResult(a_2<String> recipients) {
		this.recipients = recipients;
	}

	public a_2<String> getRecipients() {
		return recipients;
	}
}
