/*
 * Leaderboard client with a single call that sends a leaderboard request and returns the list of
 * positions read back.
 */
package com.telrilin.projectx.server.client;

import com.telrilin.projectx.errors.ProjectXException;
import com.telrilin.projectx.leaderboard.HogLeaderboardPosition;
import com.telrilin.projectx.leaderboard.HogLeaderboardRpc;

import org.apache.a.h;

import java.util.ArrayList;

public final class LeaderboardClient extends ConfiguredProtocolClient<HogLeaderboardRpc.HogLeaderboardClient> {

	public LeaderboardClient(ProtocolRequest request, String link, Integer connectTimeoutMillis, Integer readTimeoutMillis) {
		configure(HogLeaderboardRpc.HogLeaderboardClient.class, request, link, connectTimeoutMillis, readTimeoutMillis);
	}

	/**
	 * Sends first, then reads the reply from the same service; both arguments pass through
	 * unchanged, and anything thrown by either step reaches the caller.
	 */
	public final ArrayList<HogLeaderboardPosition> fetchScores(String recordType, String deviceId) throws ProjectXException, h {
		service.sendGetHogLeaderboard(recordType, deviceId);
		return service.receiveGetHogLeaderboard();
	}

}
