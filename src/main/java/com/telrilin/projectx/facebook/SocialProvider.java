/*
 * The contract each network backend implements: login, user info, friend loading, invites,
 * requests and publishing. Results come back through callbacks rather than return values. init is
 * the only method with a body and does nothing by default, and translate maps a social id to the
 * value InviteType stores as pic_url.
 */
package com.telrilin.projectx.facebook;

import app.util.Callbacks;
import com.badlogic.gdx.utils.a_2;

import java.util.ArrayList;

public abstract class SocialProvider {
	SocialService2 service;

	public abstract void login(Callbacks.BooleanListener callback);

	public abstract void loadUserInfo(Callbacks.Consumer<UserSocialInfo> callback);

	public abstract void sendInvites(a_2<String> ids, String title, String message, Callbacks.Consumer<a_2<String>> callback);
	public abstract void sendRequests(GiftType type, a_2<String> ids, Callbacks.Consumer<a_2<String>> callback);
	public abstract void publish(String image, String message, String url);

	public void init() {}
	public abstract void loadFriends(Callbacks.Consumer<ArrayList<UserSocialInfo>> callback);

	public abstract void logout();
	public abstract boolean isLoggedIn();
	public abstract String getUserId();

	public abstract String translate(String socialId);

}
