package com.telrilin.gdxfacebook.api;

import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.u;

/** Stand-in for the Facebook layer's client. There is no Facebook SDK or network here: nobody is
 * signed in, and every sign-in, graph request and dialog fails (onFail), unless a test's own call
 * sets the account on this device. That account signs in, the graph answers its nodes (me, its
 * friends, no pending requests) from it, and a request dialog sends to the recipients it is given.
 * Its access token is the account's id, which the game server stand-in takes as the social id. The
 * friends' pictures are on the Graph host this device's setting facebookGraphHost names. */
public class FacebookClient {
	/** The account on this device (id, name) and its friends (id, name, id, name...); null: nobody. */
	static String[] account;
	static String[] friends;

	public final FacebookConfig config;

	public FacebookClient(FacebookConfig config) {
		this.config = config;
	}

	/** For tests only: the account that signs in on this device, with its friends as id, name pairs (a null id: nobody). */
	public static void setAccount(String id, String name, String... friendIdsAndNames) {
		account = id == null ? null : new String[]{id, name};
		friends = friendIdsAndNames;
	}

	void unavailable(FacebookCallback<?> callback) {
		if (callback != null) callback.onFail(new IllegalStateException("Facebook is not available"));
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void signIn(SignInMode mode, a_2<String> permissions, FacebookCallback callback) {
		if (account == null) unavailable(callback);
		else if (callback != null) callback.onSuccess(new FacebookResult());
	}

	static String quote(String text) {
		return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
	}

	/** The address of an account's picture: the Graph's form on the host this device's setting facebookGraphHost names (its manifest's meta-data). */
	static String picture(String id) {
		String host = null;
		try {
			android.content.Context app = (android.content.Context) com.badlogic.gdx.Gdx.app;
			host = app.getPackageManager().getApplicationInfo(app.getPackageName(), android.content.pm.PackageManager.GET_META_DATA).metaData.getString("facebookGraphHost");
		} catch (Exception noSetting) {
		}
		return "http://" + host + "/" + id + "/picture";
	}

	/** The graph's answer to a node of the signed-in account, as JSON text; null for a node it has not. */
	static String answer(GraphRequest request) {
		String node = request.node.startsWith("/") ? request.node.substring(1) : request.node;
		if (node.equals("me")) {
			int space = account[1].indexOf(' ');
			// Ignores any fields asked for and always gives these four, with the name split at the
			// first space; the Graph answers /me with only id and name by default.
			return "{\"id\":" + quote(account[0]) + ",\"name\":" + quote(account[1]) + ",\"first_name\":"
					+ quote(space < 0 ? account[1] : account[1].substring(0, space)) + ",\"last_name\":"
					+ quote(space < 0 ? "" : account[1].substring(space + 1)) + "}";
		}
		if (node.equals("me/apprequests")) return "{\"data\":[]}";
		// Both friend nodes get the same list here, though the Graph gives the friends who use the
		// app for me/friends and the friends who don't for me/invitable_friends.
		if (!node.equals("me/friends") && !node.equals("me/invitable_friends")) return null;
		StringBuilder data = new StringBuilder("{\"data\":[");
		for (int i = 0; i + 1 < friends.length; i += 2) {
			data.append(i == 0 ? "{" : ",{").append("\"id\":").append(quote(friends[i])).append(",\"name\":").append(quote(friends[i + 1]))
					.append(",\"picture\":{\"data\":{\"url\":").append(quote(picture(friends[i]))).append("}}}");
		}
		return data.append("]}").toString();
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void newGraphRequest(GraphRequest request, FacebookCallback callback) {
		String answer = account == null ? null : answer(request);
		if (answer == null) unavailable(callback);
		else if (callback != null) callback.onSuccess(new JsonResult(new u().a(answer)));
	}

	/** Answers each request in turn as the batch's entry: its code and its body as JSON text. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void newGraphBatchRequest(FacebookCallback callback, GraphRequest... requests) {
		if (account == null) {
			unavailable(callback);
			return;
		}
		StringBuilder batch = new StringBuilder("[");
		for (GraphRequest request : requests) {
			String answer = answer(request);
			// Entries have no headers, and a missing node gets no body; a Graph batch answer gives
			// each entry a code, headers and body.
			batch.append(batch.length() > 1 ? "," : "").append(answer == null ? "{\"code\":404}" : "{\"code\":200,\"body\":" + quote(answer) + "}");
		}
		if (callback != null) callback.onSuccess(new JsonResult(new u().a(batch.append("]").toString())));
	}

	/** The dialog sends the request to the recipients it is given; with none to send to it is cancelled. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void showGameRequest(GameRequest request, FacebookCallback callback) {
		if (account == null) unavailable(callback);
		else if (callback == null) return;
		else if (request.recipients == null || request.recipients.b == 0) callback.onCancel();
		else callback.onSuccess(new GameRequestResult(request.recipients));
	}

	/** Signs the account out of this device: nobody is signed in until a test sets one again. */
	public void signOut(boolean keepSessionData) {
		account = null;
	}

	/** Without the SDK there is no share dialog: nothing is shared. */
	public void shareLink(String caption, String description, String url) {
	}

	public AccessToken getAccessToken() {
		return account == null ? null : new AccessToken(account[0]);
	}

}
