/*
 * Social client with two calls. Each sends on the shared service, then runs the matching receive,
 * whose value it returns.
 */
package com.telrilin.projectx.server.client;

import com.telrilin.projectx.errors.ProjectXException;
import com.telrilin.projectx.notification3.Notifications;
import com.telrilin.projectx.rpc.Phase;
import com.telrilin.projectx.rpc.social.FriendProfile;
import com.telrilin.projectx.rpc.social.NotificationParameters;
import com.telrilin.projectx.rpc.social.PartnerResponse;
import com.telrilin.projectx.rpc.social.SocialRpc;

import org.apache.a.h;

import java.util.ArrayList;

public final class SocialClient extends ConfiguredProtocolClient<SocialRpc.Client> {

	public SocialClient(ProtocolRequest request, String link, Integer connectTimeoutMillis, Integer readTimeoutMillis) {
		configure(SocialRpc.Client.class, request, link, connectTimeoutMillis, readTimeoutMillis);
	}

	/**
	 * Passes the record type, both friend lists, the circle size and the phase unchanged to
	 * sendRefreshFriends, then returns the PartnerResponse from recvRefreshFriends.
	 */
	public final PartnerResponse fetchFriendsList(String recordType, ArrayList<FriendProfile> newFriends, ArrayList<FriendProfile> bannedFriends,
			int circleSize, Phase phase) throws ProjectXException, h {
		service.sendRefreshFriends(recordType, newFriends, bannedFriends, circleSize, phase);
		return service.recvRefreshFriends();
	}

	/**
	 * Sends a get-notifications request with the authorization string, the platform parameters,
	 * the request code and the phase, and returns the Notifications read back.
	 */
	public final Notifications fetchProfile(String authorization, NotificationParameters platform, int authorizeRequestCode, Phase basicRequest)
			throws ProjectXException, h {
		service.sendGetNotifications(authorization, platform, authorizeRequestCode, basicRequest);
		return service.recvGetNotifications();
	}

}
