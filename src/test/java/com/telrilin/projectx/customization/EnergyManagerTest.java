/*
 * Checks energy regeneration in the running game. start waits until StatType.manager is the
 * manager of this test's profile and has a store, then keeps it as energy. resumeWith sets the
 * amount and the next restore time on the render thread and calls pause then resume, which is when
 * the catch-up runs; assertNextUnitIn then reads back the restore time. The expectations follow
 * one rule: each full INTERVAL past the restore time adds a unit, the remainder sets the next
 * restore time, and at MAX_ENERGY the restore time is 0.
 */
package com.telrilin.projectx.customization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;

import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.server.local.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Energy: spent below the maximum it starts the wait for the next unit; time away is caught up on resume, up to the maximum. */
@RunWith(RobolectricTestRunner.class)
public class EnergyManagerTest {
	static final int INTERVAL = EnergyManager.ENERGY_RESTORE_INTERVAL;
	PlayerProfile player;
	EnergyManager energy;

	@Before
	public void start() throws Exception {
		GameRun.start();
		player = GameApp.getService(PlayerProfile.class);
		// the energy the game runs is the profile's, set up with it
		GameRun.until(() -> StatType.manager != null && StatType.manager.player == player && StatType.manager.store != null, 200);
		GameRun.frames(3);
		energy = StatType.manager;
	}

	@After
	public void stop() {
		GameServer.stop();
	}

	static void onRenderThread(Runnable action) throws Exception {
		// postSync runs the action on the render thread, and the extra frame lets anything it
		// scheduled run before the asserts.
		GameApp.postSync(action);
		GameRun.frames(1);
	}

	/** Sets the energy and its next restore time, then comes back from a pause. */
	void resumeWith(final int amount, final long restoreTimeFromNow) throws Exception {
		onRenderThread(new Runnable() {
			@Override public void run() {
				StatType.ENERGY.setValue(StatType.ENERGY.id, amount);
				player.setEnergyRestoreTime(System.currentTimeMillis() + restoreTimeFromNow, false);
				energy.pause();
				energy.resume();
			}
		});
	}

	void assertNextUnitIn(long millis) {
		long left = player.getEnergyRestoreTime() - System.currentTimeMillis();
		// Allows 5 s of slack below millis but none above it. For example, INTERVAL - 10000
		// accepts anything from INTERVAL - 15000 up to INTERVAL - 10000.
		assertTrue("next unit in " + left, left <= millis && left > millis - 5000);
	}

	@Test
	public void spendingFromTheMaximumStartsTheWaitForTheNextUnit() throws Exception {
		onRenderThread(new Runnable() {
			@Override public void run() {
				StatType.ENERGY.setValue(StatType.ENERGY.id, EnergyManager.MAX_ENERGY);
				// A restore time of 0 stands for no wait running, as catchingUpStopsAtTheMaximum
				// also expects at the maximum.
				player.setEnergyRestoreTime(0, false);
				StatType.ENERGY.addWithEffects(StatType.ENERGY.id, -5, null);
			}
		});
		assertEquals(EnergyManager.MAX_ENERGY - 5, StatType.ENERGY.getValue());
		assertNextUnitIn(INTERVAL);
	}

	@Test
	public void timeAwayIsCaughtUpOnResumeAUnitPerInterval() throws Exception {
		// the restore time passed 2 intervals and 10 s ago: 3 units, the next one due in an interval less 10 s
		resumeWith(10, -(2 * INTERVAL + 10000));
		assertEquals(13, StatType.ENERGY.getValue());
		assertNextUnitIn(INTERVAL - 10000);
	}

	@Test
	public void aRestoreTimeStillAheadIsKeptOnResume() throws Exception {
		resumeWith(10, 30000);
		assertEquals(10, StatType.ENERGY.getValue());
		assertNextUnitIn(30000);
	}

	@Test
	public void catchingUpStopsAtTheMaximum() throws Exception {
		// Ten intervals past would give ten units, but only 2 fit. Energy stops at MAX_ENERGY, and
		// the restore time goes back to 0.
		resumeWith(EnergyManager.MAX_ENERGY - 2, -10L * INTERVAL);
		assertEquals(EnergyManager.MAX_ENERGY, StatType.ENERGY.getValue());
		assertEquals(0L, player.getEnergyRestoreTime());
	}
}
