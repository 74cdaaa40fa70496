/*
 * Service-level operations: connecting a network, initializing with a screen callback, and sending
 * a message involving one UserSocialInfo and a list, reported through a BooleanListener.
 */
package com.telrilin.projectx.facebook;

import app.util.Callbacks;

import java.util.ArrayList;

public interface SocialService2 {
	void connect(SocialNetwork network);
	void initialize(Callbacks.BooleanListener callbackToScreen);
	void sendMessage(SocialNetwork network, UserSocialInfo facebook, ArrayList<UserSocialInfo> arrayList, Callbacks.BooleanListener base_messageSent);

}
