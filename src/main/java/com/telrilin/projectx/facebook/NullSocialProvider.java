/*
 * A provider with no backend: every operation returns at once without calling its callback,
 * isLoggedIn is false, and getUserId and translate return null. Any code that waits on one of its
 * callbacks, such as the loadFriends call in InviteType's createLoader, never continues.
 */
package com.telrilin.projectx.facebook;

import app.util.Callbacks;
import com.badlogic.gdx.utils.a_2;

import java.util.ArrayList;

public final class NullSocialProvider extends SocialProvider {
	@Override public void login(Callbacks.BooleanListener callback) {

	}
	@Override public void loadUserInfo(Callbacks.Consumer<UserSocialInfo> callback) {

	}
	@Override public void sendInvites(a_2<String> ids, String title, String message, Callbacks.Consumer<a_2<String>> callback) {

	}
	@Override public void sendRequests(GiftType type, a_2<String> strings, Callbacks.Consumer<a_2<String>> cb) {

	}
	@Override public void publish(String image, String message, String url) {

	}
	@Override public void init() {
	}
	@Override public void loadFriends(Callbacks.Consumer<ArrayList<UserSocialInfo>> callback) {

	}
	@Override public void logout() {

	}
	@Override public boolean isLoggedIn() {
		return false;
	}
	@Override public String getUserId() {
		return null;
	}
	@Override public String translate(String socialId) {
		return null;
	}
}
