package com.telrilin.gdxfacebook.api;

import com.badlogic.gdx.utils.a_2;

/** Stand-in for the Facebook layer's client. There is no Facebook SDK or network here: nobody is
 * signed in, and every sign-in, graph request and dialog fails (onFail). */
public class FacebookClient {
	public final FacebookConfig config;

	public FacebookClient(FacebookConfig config) {
		this.config = config;
	}

	void unavailable(FacebookCallback<?> callback) {
		if (callback != null) callback.onFail(new IllegalStateException("Facebook is not available"));
	}

	public void signIn(SignInMode mode, a_2<String> permissions, FacebookCallback<?> callback) {
		unavailable(callback);
	}

	public void newGraphRequest(GraphRequest request, FacebookCallback<?> callback) {
		unavailable(callback);
	}

	public void newGraphBatchRequest(FacebookCallback<?> callback, GraphRequest... requests) {
		unavailable(callback);
	}

	public void showGameRequest(GameRequest request, FacebookCallback<?> callback) {
		unavailable(callback);
	}

	/** Nobody is signed in, so there is nothing to sign out. */
	public void signOut(boolean keepSessionData) {
	}

	/** Without the SDK there is no share dialog: nothing is shared. */
	public void shareLink(String caption, String description, String url) {
	}

	public AccessToken getAccessToken() {
		return null;
	}

}
