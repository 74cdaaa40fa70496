/*
 * Connects the game's notification manager to an Android activity. On setup it creates the
 * channels and enables push. Resume cancels all pending notifications and jobs, then on API 26 and
 * later copies each channel's enabled state back into its setting. Pause recreates the channels,
 * and each logged spec is scheduled as a job through the helper.
 */
package com.telrilin.projectx.notification;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.aa;

import app.core2.SetupListener;

import com.telrilin.projectx.mail.NotificationSpec;
import com.telrilin.projectx.mail.PushNotificationManager;
import com.telrilin.projectx.localization.L10n;

public final class ActivityNotifications extends PushNotificationManager implements SetupListener {

    private Activity activity;
    private NotificationHelper helper;
    private NotificationManager notificationManager;

    /**
     * The system notification manager is fetched lazily on the first resume that needs it.
     */
    public ActivityNotifications(Activity activity) {
        this.activity = activity;
        helper = new NotificationHelper(activity);
    }

    @Override public void setupDone() {
        helper.createChannels();
        enablePushNotifications();
    }

    @Override public void resume() {
        super.resume();
        scheduleOverdue();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            for (NotificationSpec spec : NotificationSpec.values()) {
                // The channel ID is built the same way as in createChannel, from the package name
                // plus the setting name.
                if (notificationManager == null) notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationChannel channel = notificationManager.getNotificationChannel(helper.getChannelId(spec.setting.toString()));
                // A channel counts as enabled unless the user has set its importance to none.
                spec.setting.setValue(channel.getImportance() != NotificationManager.IMPORTANCE_NONE);
            }
        }
    }

    @Override public void pause() {
        super.pause();
        helper.createChannels();
    }

    @Override public void logScheduled(NotificationSpec spec) {
        super.logScheduled(spec);
        // The setting name is passed as the channel ID; the helper adds the package prefix.
        helper.scheduleNotification(spec.id, L10n.get("base", spec.titleKey), L10n.get("base", spec.textKey), spec.time, spec.repeat, spec.setting.toString());
    }

    @Override public void scheduleOverdue() {
        // The super call runs first; after it, every shown notification and scheduled job is
        // cancelled.
        super.scheduleOverdue();
        // cancel all shown notifications and scheduled jobs
        try {
            aa compat = helper.getCompat();
            compat.b.cancelAll();
            // On KitKat and earlier an extra compat call is made with the package name.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                compat.a(new aa.a_2(compat.a.getPackageName()));
            }
            // The scheduler is null when the job scheduler service was unavailable.
            if (helper.jobScheduler != null) helper.jobScheduler.cancelAll();
        } catch (Exception ignored) {
        }
    }

    @Override public void showNotificationScreen() {
        // On API 26 and later this opens the system notification settings for this package; older
        // versions fall back to the superclass.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
            activity.startActivity(intent);
        } else {
            super.showNotificationScreen();
        }
    }
}
