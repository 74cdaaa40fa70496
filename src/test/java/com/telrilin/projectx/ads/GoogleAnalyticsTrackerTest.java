/*
 * Plays a new player to the hub and reads the hits recorded for one tracker id, keeping only those
 * whose "&ec" value is "Session". Their "&ea" values must be exactly FIRST_SESSION then LOGIN, in
 * that order. Each of them must carry "ch1" under "&cd1" and "en_US" under "&cd2".
 */
package com.telrilin.projectx.ads;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.analytics.d;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.server.local.GameServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game's analytics events reach Google Analytics (its stand-in keeps the hits). */
@RunWith(RobolectricTestRunner.class)
public class GoogleAnalyticsTrackerTest {

	@After
	public void stop() {
		GameServer.stop();
	}

	/** A new player's start reaches the tracker as the first session's and the login's events, with the chapter and language. */
	@Test
	public void aNewPlayersStartIsTrackedAsItsFirstSessionAndLogin() throws Exception {
		// trackers is a static member that lives across tests, so it is cleared first; otherwise
		// hits from an earlier game run would be counted as well.
		d.trackers.clear();
		GameRun.toHub();
		List<String> actions = new ArrayList<>();
		for (Map<String, String> hit : d.trackers.get("UA-00000000-1").hits) {
			if (!"Session".equals(hit.get("&ec"))) continue;
			actions.add(hit.get("&ea"));
			assertEquals("ch1", hit.get("&cd1"));
			assertEquals("en_US", hit.get("&cd2"));
		}
		// The whole list is compared, so a repeated event or the two events in the other order
		// fails here.
		assertEquals(Arrays.asList("FIRST_SESSION", "LOGIN"), actions);
	}
}
