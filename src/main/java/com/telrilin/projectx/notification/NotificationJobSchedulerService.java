/*
 * Runs when a scheduled notification job fires. It reads the stored extras, shows the
 * notification, and schedules the next one when a repeat interval is set.
 */
package com.telrilin.projectx.notification;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.PersistableBundle;

public class NotificationJobSchedulerService extends JobService {

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        PersistableBundle extras = jobParameters.getExtras();
        String id = extras.getString("notificationId");
        String title = extras.getString("title");
        String description = extras.getString("description");
        long repeat = extras.getLong("repeatInMillis");
        // The next time counts from now, not from the planned time; a repeat of 86400000 gives one
        // day after this run.
        long time = System.currentTimeMillis() + repeat;
        String setting = extras.getString("setting");

        NotificationHelper helper = new NotificationHelper(this);
        helper.showNotification(setting, title, description);
        // A missing repeat extra reads as 0, so the notification fires only once.
        if (repeat > 0) {
            helper.scheduleNotification(id, title, description, time, repeat, setting);
        }
        // Returning false tells the system the work finished within this call.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }
}
