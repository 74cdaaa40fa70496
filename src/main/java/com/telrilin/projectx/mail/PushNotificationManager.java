/*
 * Holds one switch and one list. Nothing is scheduled until enablePushNotifications. After that,
 * every pause walks all NotificationSpec values and asks each for its next time after now. It
 * keeps those that lie ahead and whose setting is on, writes their time and repeat interval on
 * them, and appends them to scheduled through logScheduled, which a subclass can override.
 * scheduleOverdue empties that list and zeroes the fire times already reached.
 */
package com.telrilin.projectx.mail;

import app.core2.GameApp;
import app.core2.Lifecycle;
import app.notice.NoticeHandler;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.popup.NotificationPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * Local notifications: once enabled, each pause schedules every spec whose setting is on and whose
 * time is still ahead; a resume clears what was scheduled and the times that have passed. The
 * platform's subclass (notification/ActivityNotifications) hands each one to the system. It is a
 * notice dispatcher too (AnalyticsEvents listens to it).
 */
public class PushNotificationManager extends NoticeHandler implements Lifecycle {
    /**
     * Set only by enablePushNotifications and never cleared here, so scheduling stays on for the
     * life of the object.
     */
    private boolean enabled;
    /** What the last pause scheduled, until the next resume. */
    public final List<NotificationSpec> scheduled = new ArrayList<NotificationSpec>();

    public void create() {
    }

    public final void resize(int width, int height) {
    }

    public void dispose() {
    }

    public void resume() {
    }

    public void enablePushNotifications() {
        enabled = true;
    }

    @Override
    public void pause() {
        if (!enabled) return;
        long now = System.currentTimeMillis();
        for (NotificationSpec spec : NotificationSpec.values()) {
            long time = spec.nextTime(now);
            // A time equal to now counts as passed, and the setting is read afresh on every pause.
            if (time > now && spec.setting.getBoolean()) {
                spec.time = time;
                spec.repeat = spec.interval;
                logScheduled(spec);
            }
        }
    }

    public void logScheduled(NotificationSpec spec) {
        scheduled.add(spec);
    }

    /** Forgets what was scheduled and the fire times that have passed. */
    public void scheduleOverdue() {
        scheduled.clear();
        long now = System.currentTimeMillis();
        for (NotificationSpec spec : NotificationSpec.values()) {
            if (spec.fireTime > 0 && spec.fireTime <= now) spec.fireTime = 0;
        }
    }

    /** The in-game notification settings. */
    public void showNotificationScreen() {
        GameApp.getService(GameScreenManager.class).showPopup(NotificationPopup.class);
    }
}
