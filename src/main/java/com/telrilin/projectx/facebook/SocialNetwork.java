/*
 * Lists the supported social networks, each tied to a StatusCode platform id and a provider.
 * fromPlatform scans values(), compares ids by reference and returns null when none matches.
 * provider is public and not final, so it must be assigned before InviteType loaders dereference
 * it.
 */
package com.telrilin.projectx.facebook;

import app.core2.GameApp;
import com.telrilin.projectx.rpc.StatusCode;

public enum SocialNetwork {
	FACEBOOK(StatusCode.CODE_1), NPC(StatusCode.CODE_4);
	public final StatusCode platformId; // platform id
	public SocialProvider provider;

	SocialNetwork(final StatusCode platformId) {
    	this.platformId = platformId;

	}
    public static SocialNetwork fromPlatform(StatusCode id) {
        for (SocialNetwork net : SocialNetwork.values()) {
            if (net.platformId == id) return net;
        }
        return null;
    }

	public final boolean isConnected() {
		return GameApp.getService(SocialService.class).hasAccount(this);


	}
}
