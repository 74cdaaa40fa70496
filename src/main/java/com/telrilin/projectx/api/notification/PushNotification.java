/*
 * Catalogue of local push notifications. Each has a key, message keys for its title and
 * description, the settings toggle that enables it, and an initial delay and a repeat interval in
 * milliseconds. schedule stores an absolute due time in nextTime. isPending is true only while the
 * setting is on and that time is still in the future. nextTime is mutable state on a shared enum
 * constant, so every caller sees the same schedule for a constant.
 */
package com.telrilin.projectx.api.notification;

import com.telrilin.projectx.api.SettingsApi;

public enum PushNotification {
	// Energy filled
	FullEnergy("FullEnergy",
					"m.notification.title.full-energy",
					"m.notification.descr.full-energy",
					SettingsApi.GameSettings.NOTIFICATIONS_REFILL, 1000 * 60 * 60 * 12L, 1000 * 60 * 60 * 24L),
	BoostersRecharged("BoostersRecharged",
					"m.notification.title.boosters-recharged",
					"m.notification.descr.boosters-recharged",
					SettingsApi.GameSettings.NOTIFICATIONS_REFILL, 1000 * 60 * 60 * 12L, 1000 * 60 * 60 * 24L),
	/**
	 * 3 days (259,200,000 ms) initially, repeating every 24 hours.
	 */
	TimeMissionReady("TimeMissionReady", "m.notification.title.time-mission-ready",
					"m.notification.descr.time-mission-ready",
					SettingsApi.GameSettings.NOTIFICATIONS_REFILL, 1000 * 60 * 60 * 24 * 3L, 1000 * 60 * 60 * 24L),
	/**
	 * One day initially with a repeat interval of 0.
	 */
	DailyBonusReady("DailyBonusReady",
					"m.notification.title.daily-bonus-ready",
					"m.notification.descr.daily-bonus-ready",
					SettingsApi.GameSettings.NOTIFICATIONS_GIFTS, 1000 * 60 * 60 * 24L, 0),

	/**
	 * 14 days: the int intermediate 86,400,000 is widened by 14L to give 1,209,600,000.
	 */
	@Deprecated
	GateOpenTimer("GateOpenTimer", "m.notification.title.gate-open-timer", "m.notification.descr.gate-open-timer",
					SettingsApi.GameSettings.NOTIFICATIONS_GIFTS, 1000 * 60 * 60 * 24 * 14L, 0L),
	@Deprecated
	GateOpenItems("GateOpenItems", "m.notification.title.gate-open-items", "m.notification.descr.gate-open-items",
					SettingsApi.GameSettings.NOTIFICATIONS_GIFTS, 1000 * 60 * 60 * 24 * 14L, 0),

	/**
	 * 3 days both initially and as the repeat interval.
	 */
	ReturnToGame("ReturnToGame", "m.notification.title.return-to-game", "m.notification.descr.return-to-game",
					SettingsApi.GameSettings.NOTIFICATIONS_GIFTS, 1000 * 60 * 60 * 24 * 3L, 1000 * 60 * 60 * 24 * 3L),
	/**
	 * Both the delay and the repeat are 0.
	 */
	HappyHour("HappyHour", "m.notification.title.happy-hour", "m.notification.descr.happy-hour",
					SettingsApi.GameSettings.NOTIFICATIONS_GIFTS, 0, 0),
	DailyIncomeOffer("DailyIncomeOffer", "m.notification.title.daily-income-offer",
					"m.notification.descr.daily-income-offer",
					SettingsApi.GameSettings.NOTIFICATIONS_GIFTS, 1000 * 60 * 60 * 24L, 0),
	/**
	 * 6 days initially. The trailing comma before the semicolon is legal in an enum constant list.
	 */
	SpecialBundleFinish("SpecialBundleFinish", "m.notification.title.special-bundle-finish",
					"m.notification.descr.special-bundle-finish",
					SettingsApi.GameSettings.NOTIFICATIONS_NEWS,
					1000 * 60 * 60 * 24 * 6L, 0),;

	public final String key, titleKey, descriptionKey;

	public final SettingsApi.GameSettings settings;
	final long initialDelay;

	public final long repeatInterval;
	/**
	 * Stays 0 until schedule is called, so isPending is false before then, because the current
	 * time is always greater.
	 */
	public long nextTime;

	private PushNotification(String key, String titleKey, String descriptionKey,
					SettingsApi.GameSettings settings, long initialDelay, long repeatInterval) {
		this.key = key;
		this.titleKey = titleKey;
		this.descriptionKey = descriptionKey;
		this.settings = settings;
		this.initialDelay = initialDelay;
		this.repeatInterval = repeatInterval;
	}

	/** Set planned displaying time as delay from now */
	public final void schedule(long delay) {
		// Absolute time in milliseconds. For example, a 43,200,000 delay at time T gives T +
		// 43,200,000.
		this.nextTime = System.currentTimeMillis() + delay;
	}

	/** Whether this notification is enabled in the settings and its planned time has not come yet */
	public final boolean isPending() {
		// The settings check comes first, so the clock is only read when the toggle is on.
		return settings.getBoolean() && System.currentTimeMillis() < nextTime;
	}

}
