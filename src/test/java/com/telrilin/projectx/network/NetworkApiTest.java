/*
 * Boots to the hub so the API is logged in, stops the local server, then asks for the terms and
 * expects the callback to receive null.
 */
package com.telrilin.projectx.network;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;

import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.rpc.Rank;
import com.telrilin.projectx.server.local.GameServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkApiTest {

	@After
	public void stopServer() {
		GameServer.stop();
	}

	/** Logged in through the stand-in at the start; a call once the server is gone answers the caller with null. */
	@Test
	public void aCallWhileTheServerIsDownAnswersNull() throws Exception {
		GameRun.toHub();
		final NetworkApi api = GameApp.getService(NetworkApi.class);
		GameServer.stop();
		// Starts as the test instance, a value the callback never supplies, so any answer, null
		// included, ends the wait of up to 50 rounds.
		final Object[] answer = {this};
		GameApp.postSync(() -> api.loadTerms(0L, Rank.VALUE_0, text -> answer[0] = text));
		assertTrue(GameRun.until(() -> answer[0] != this, 50));
		assertNull(answer[0]);
	}
}
