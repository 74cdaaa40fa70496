/*
 * Lists the supported social networks, each tied to a SocialNetwork protocol value; sign-in checks
 * are delegated to SocialApi.
 */
package com.telrilin.projectx.api.social;

import app.core2.GameApp;

import com.telrilin.projectx.facebook.SocialNetwork;

public enum SocialType {
	FACEBOOK(SocialNetwork.FACEBOOK),
	NPC(SocialNetwork.NPC);

	/**
	 * Not set by the constructor; stays null until assigned.
	 */
	public SocialProvider provider;
	public final SocialNetwork protocol;

	SocialType(SocialNetwork protocol) {
		this.protocol = protocol;
	}

	public final boolean isConnected() {
		return GameApp.getService(SocialApi.class).isSignedIn(this);
	}

	/**
	 * Returns null when no constant matches.
	 */
	public static SocialType fromProtocol(SocialNetwork protocol) {
		for (SocialType type : SocialType.values()) {
			if (type.protocol == protocol) return type;
		}
		return null;
	}
}
