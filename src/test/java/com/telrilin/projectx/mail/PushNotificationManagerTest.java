/*
 * Creates storage and a GameSettings service, then drives PushNotificationManager through
 * enablePushNotifications, pause and scheduleOverdue. After each step it reads which
 * NotificationSpec values are in scheduled and what their time and repeat are. NotificationSpec
 * constants hold static fields, so tearDown zeroes fireTime, time and repeat on every one. It also
 * clears the app holder and environment, so no test sees another's values.
 */
package com.telrilin.projectx.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core2.Environment;
import app.core2.GameApp;

import com.telrilin.projectx.chapter.GameSettings;
import com.telrilin.projectx.chapter.GameSettings.SettingKey;

import com.telrilin.projectx.GameRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PushNotificationManagerTest {

	final PushNotificationManager notifications = new PushNotificationManager();

	@Before
	public void setUp() {
		GameRun.storage();
		GameSettings settings = new GameSettings();
		GameApp.addServiceByType(settings);
		settings.create();
	}

	@After
	public void tearDown() {
		for (NotificationSpec spec : NotificationSpec.values()) spec.fireTime = spec.time = spec.repeat = 0;
		GameApp.appHolder = null;
		Environment.current = null;
	}

	@Test
	public void aPauseSchedulesEachNotificationAheadWhoseSettingIsOn() {
		long now = System.currentTimeMillis();
		// SpecialBundleFinish is due one minute ahead, and pause schedules it at exactly that
		// time.
		NotificationSpec.SpecialBundleFinish.fireTime = now + 60000L;
		SettingKey.NOTIFICATIONS_GIFTS.setValue(false);
		notifications.enablePushNotifications();

		notifications.pause();

		assertTrue(notifications.scheduled.contains(NotificationSpec.FullEnergy));
		// FullEnergy is scheduled at least 12 hours ahead and repeats every 24 hours.
		assertTrue(NotificationSpec.FullEnergy.time >= now + 12 * 3600000L);
		assertEquals(24 * 3600000L, NotificationSpec.FullEnergy.repeat);
		assertTrue(notifications.scheduled.contains(NotificationSpec.SpecialBundleFinish));
		assertEquals(now + 60000L, NotificationSpec.SpecialBundleFinish.time);
		assertFalse(notifications.scheduled.contains(NotificationSpec.DailyBonusReady));
		assertFalse(notifications.scheduled.contains(NotificationSpec.HappyHour));
	}

	@Test
	public void nothingIsScheduledBeforeTheyAreEnabledAndAResumeForgetsTheTimesPassed() {
		// Before enablePushNotifications, a pause schedules nothing at all.
		notifications.pause();
		assertTrue(notifications.scheduled.isEmpty());

		// HappyHour's fire time is a second in the past, so pause leaves it out. scheduleOverdue
		// then leaves nothing scheduled and resets its fireTime to 0.
		NotificationSpec.HappyHour.fireTime = System.currentTimeMillis() - 1000L;
		notifications.enablePushNotifications();
		notifications.pause();
		assertFalse(notifications.scheduled.contains(NotificationSpec.HappyHour));
		notifications.scheduleOverdue();
		assertTrue(notifications.scheduled.isEmpty());
		assertEquals(0L, NotificationSpec.HappyHour.fireTime);
	}
}
