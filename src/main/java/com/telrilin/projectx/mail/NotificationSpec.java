/*
 * Each spec builds its title and text keys from its key string and names the setting that governs
 * it. Delay and interval are in milliseconds, with 3600000 per hour. fireTime is set from outside,
 * and nextTime chooses between it and the delay.
 */
package com.telrilin.projectx.mail;

import com.telrilin.projectx.chapter.GameSettings.SettingKey;

/**
 * The local notifications the game schedules when it goes to the background. fireTime is the
 * absolute time set by the code that knows it (0: none; then a spec with a delay fires that long
 * after the pause); time and repeat are what was last scheduled.
 */
public enum NotificationSpec {
    FullEnergy("full-energy", SettingKey.NOTIFICATIONS_REFILL, 12 * 3600000L, 24 * 3600000L),
    BoostersRecharged("boosters-recharged", SettingKey.NOTIFICATIONS_REFILL, 12 * 3600000L, 24 * 3600000L),
    TimeMissionReady("time-mission-ready", SettingKey.NOTIFICATIONS_REFILL, 3 * 24 * 3600000L, 24 * 3600000L),
    DailyBonusReady("daily-bonus-ready", SettingKey.NOTIFICATIONS_GIFTS, 24 * 3600000L, 0),
    ReturnToGame("return-to-game", SettingKey.NOTIFICATIONS_GIFTS, 3 * 24 * 3600000L, 3 * 24 * 3600000L),
    HappyHour("happy-hour", SettingKey.NOTIFICATIONS_GIFTS, 0, 0),
    DailyIncomeOffer("daily-income-offer", SettingKey.NOTIFICATIONS_GIFTS, 0, 0),
    SpecialBundleFinish("special-bundle-finish", SettingKey.NOTIFICATIONS_NEWS, 0, 0);

    /**
     * id is the constant's name, such as FullEnergy, not its key string. The keys take the form
     * m.notification.title.full-energy.
     */
    public final String id = name(), titleKey, textKey;
    public final SettingKey setting;
    final long delay, interval;
    public long fireTime, time, repeat;

    NotificationSpec(String key, SettingKey setting, long delay, long interval) {
        this.titleKey = "m.notification.title." + key;
        this.textKey = "m.notification.descr." + key;
        this.setting = setting;
        this.delay = delay;
        this.interval = interval;
    }

    /** When it would fire if the game paused at now: its fireTime, else now + its delay, else 0. */
    final long nextTime(long now) {
        // Example: FullEnergy with fireTime 0 gives now + 43,200,000. HappyHour, with neither
        // fireTime nor delay, gives 0.
        return fireTime > 0 ? fireTime : delay > 0 ? now + delay : 0;
    }
}
