/*
 * Wraps a context to manage the game's notification channels, scheduled jobs and posted
 * notifications. The channels are made one per setting key, with IDs prefixed by the package name.
 * Each scheduled notification becomes a persisted job that carries its text in extras. The job
 * service later calls showNotification, which builds a custom-layout notification and posts it
 * through the compat manager.
 */
package com.telrilin.projectx.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.aa;
import android.support.v4.app.x;
import android.util.Log;
import android.widget.RemoteViews;

import com.telrilin.projectx.AndroidLauncher;
import com.telrilin.projectx.R;
import com.telrilin.projectx.chapter.GameSettings;
import com.telrilin.projectx.localization.L10n;

import java.util.Date;

public final class NotificationHelper extends ContextWrapper {

    /**
     * This field is created lazily in getCompat.
     */
    private aa compat;
    /**
     * This field is package-private so ActivityNotifications can cancel jobs; it stays null when
     * the service is unavailable.
     */
    JobScheduler jobScheduler;

    public NotificationHelper(Context context) {
        super(context);
        Object object = getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (object != null) jobScheduler = (JobScheduler) object;
    }

    /**
     * Create channel for notifications
     */
    public void createChannels() {
        // Calling this again, as pause does, refreshes the localized names; Android keeps a
        // user-changed importance on an existing channel.
        createChannel(GameSettings.SettingKey.NOTIFICATIONS_REFILL, L10n.get("base", "pp.notification.refilling"));
        createChannel(GameSettings.SettingKey.NOTIFICATIONS_GIFTS, L10n.get("base", "pp.notification.gifts--bonuses"));
        createChannel(GameSettings.SettingKey.NOTIFICATIONS_FRIENDS, L10n.get("base", "pp.notification.friends"));
        createChannel(GameSettings.SettingKey.NOTIFICATIONS_NEWS, L10n.get("base", "pp.notification.news--events"));
    }

    /**
     * Create a channel for notification
     *
     * @param key channel key
     * @param name channel name
     */
    private void createChannel(GameSettings.SettingKey key, CharSequence name) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Keys that are not high priority start at importance none, so they are off until the
            // user enables them, and resume reads that as false.
            int importance = NotificationManager.IMPORTANCE_NONE;
            if (key.isHighPriority()) importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(getChannelId(key.toString()), name, importance);
            channel.enableLights(true);
            channel.enableVibration(true);
            channel.setLightColor(Color.RED);
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * Get the unique channel ID
     *
     * @param id default channel ID
     */
    public String getChannelId(String id) {
        // The package name is joined to the key with no separator, so creating and looking up a
        // channel always give the same ID.
        return getPackageName() + id;
    }

    /**
     * Get the compat service
     *
     * @return notification manager compat
     */
    aa getCompat() {
        if (compat == null) {
            compat = aa.a(this);
        }
        return compat;
    }

    /**
     * Schedule notification
     */
    public void scheduleNotification(String id, String title, String description, long time, long repeat, String channelId) {
        // These keys must match the ones read in NotificationJobSchedulerService.onStartJob.
        PersistableBundle bundle = new PersistableBundle();
        bundle.putString("notificationId", id);
        bundle.putString("title", title);
        bundle.putString("description", description);
        bundle.putLong("timeWhen", time);
        bundle.putLong("repeatInMillis", repeat);
        bundle.putString("setting", channelId);

        // The job ID is the hash of the notification ID, so scheduling the same notification again
        // replaces its pending job.
        JobInfo.Builder builder = new JobInfo.Builder(id.hashCode(), new ComponentName(getPackageName(), NotificationJobSchedulerService.class.getName()));
        builder.setPersisted(true).setExtras(bundle);
        // The delay is measured from now; a time 60000 ms ahead gives a latency of 60000.
        builder.setMinimumLatency(time - System.currentTimeMillis());
        Log.d("NotificationHelper", "schedule notification job at: " + new Date(time));
        // With no scheduler, nothing is scheduled and no error is raised.
        if (jobScheduler != null) jobScheduler.schedule(builder.build());
    }

    /**
     * Post a notification
     *
     * @param channelId notification channel
     * @param title notification title
     * @param text notification body
     * @param keys key1, data1, key2, data2...
     */
    public void showNotification(String channelId, String title, String text, String... keys) {
        Log.d("NotificationHelper", "notify channel: " + channelId + "; title: " + title);
        Intent intent = new Intent(this, AndroidLauncher.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        // The keys are read as pairs, so ("a","1","b","2") gives extras a=1 and b=2; an odd count
        // throws when it reads keys[i + 1].
        for (int i = 0; i < keys.length; i += 2) {
            intent.putExtra(keys[i], keys[i + 1]);
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, so its extras are replaced by the latest ones.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        x.d builder = new x.d(this, getChannelId(channelId));
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification);
        contentView.setImageViewBitmap(R.id.notification_bg, BitmapFactory.decodeResource(getResources(), R.drawable.notification_background));
        contentView.setImageViewBitmap(R.id.notification_logo, BitmapFactory.decodeResource(getResources(), R.drawable.notification_logo));
        contentView.setTextViewText(R.id.notification_title, title);
        contentView.setTextViewText(R.id.notification_text, text);
        x.d content = builder.c(title).a(title).a(System.currentTimeMillis()).b(text);
        content.e = pendingIntent;
        content.a().a(R.drawable.ic_notification).M.contentView = contentView;
        aa compat = getCompat();
        // The ID comes from the title, so a new notification with the same title replaces the one
        // already shown.
        int id = title.hashCode();
        Notification notification = builder.b();
        boolean val = false;
        Bundle extras = x.a(notification);
        // If the notification sets the side-channel extra, it is handed to the compat queue and
        // cancelled in the system manager; otherwise it is posted directly with a null tag.
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            val = true;
        }
        if (val) {
            compat.a(new aa.b(compat.a.getPackageName(), id, notification));
            compat.b.cancel(null, id);
        } else {
            compat.b.notify(null, id, notification);
        }
    }
}
