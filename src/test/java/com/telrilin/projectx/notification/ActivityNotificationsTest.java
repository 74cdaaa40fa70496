/*
 * Boots to the hub and pauses the launcher activity through Robolectric's instrumentation, as the
 * system does when the app is left. It then looks through the JobScheduler's pending jobs for the
 * one whose extras carry notificationId "FullEnergy" and checks the title and description stored
 * in those extras.
 */
package com.telrilin.projectx.notification;

import static org.junit.Assert.assertEquals;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import com.telrilin.projectx.AndroidLauncher;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.server.local.GameServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Local notifications: the game sent to the background leaves its notifications with the system, in words. */
@RunWith(RobolectricTestRunner.class)
public class ActivityNotificationsTest {

	@After
	public void stop() {
		GameServer.stop();
	}

	@Test
	public void theGameSentToTheBackgroundSchedulesTheEnergyFullNotificationWithItsText() throws Exception {
		GameRun.toHub();
		final AndroidLauncher activity = (AndroidLauncher) com.badlogic.gdx.Gdx.app;
		org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().callActivityOnPause(activity);
		JobInfo energyFull = null;
		for (JobInfo job : ((JobScheduler) activity.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs()) {
			// The last matching job is kept; with none, energyFull stays null and the next check
			// fails with a NullPointerException.
			if ("FullEnergy".equals(job.getExtras().getString("notificationId"))) energyFull = job;
		}
		assertEquals("Energy full", energyFull.getExtras().getString("title"));
		assertEquals("Your energy is full. The next case is waiting!", energyFull.getExtras().getString("description"));
	}
}
