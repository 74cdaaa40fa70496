/*
 * Sends the game's analytics to Google Analytics through two trackers created on the UI thread.
 * The main tracker carries purchases, generic events, screen events and durations; the second
 * carries only timings. AppInfo.initialized picks the nightly or stable tracker IDs. onVideoReady
 * stamps both trackers with the app id and "google", and onDestroy2 sets both to null. Every send
 * method returns without sending while its tracker is null, which includes the time before the
 * UI-thread runnable has run. populateHit turns each parameter's kind into a field of the hit
 * being built.
 */
package com.telrilin.projectx.ads;

import android.content.Context;

import app.core.AppInfo;
import app.core.android.AndroidGameActivity;
import analytics.events.AnalyticsEventSpec;
import analytics.events.ParamKind;
import app.core2.GameApp;
import app.common.TextUtils2;
import app.common.Utils;

import com.telrilin.projectx.analytics.AnalyticsEvents.EventParam;
import com.telrilin.projectx.analytics.AnalyticsTracker;
import com.telrilin.projectx.customization.PlayerProfile;
import com.google.android.gms.analytics.l;

import java.util.Map;

public final class GoogleAnalyticsTracker extends AnalyticsTracker {
    private static final String STABLE_TRACKER_ID = "UA-00000000-1";
    private static final String NIGHTLY_TRACKER_ID = "UA-00000000-2";
    private static final String STABLE_TIMING_TRACKER_ID = "UA-00000000-3";
    private static final String NIGHTLY_TIMING_TRACKER_ID = "UA-00000000-4";

    /**
     * Receives purchases, other events, screen events and durations; null until the UI-thread
     * setup runs and again after onDestroy2.
     */
    private com.google.android.gms.analytics.h tracker;
    /**
     * Used only by sendTiming, with the same null lifetime as the main tracker.
     */
    private com.google.android.gms.analytics.h secondaryTracker;

    public GoogleAnalyticsTracker(final AndroidGameActivity activity) {
        // Creation is deferred to the UI thread, so the constructor returns before either tracker
        // exists, and anything sent in that window is dropped.
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                com.google.android.gms.analytics.d ga = com.google.android.gms.analytics.d.a(activity.getApplicationContext());
                // A true AppInfo.initialized selects the nightly ID; otherwise the stable ID is
                // used.
                tracker = ga.a(AppInfo.initialized ?
                        NIGHTLY_TRACKER_ID :
                        STABLE_TRACKER_ID);
                com.google.android.gms.analytics.h reportingTracker = tracker;
                // Locking on the tracker and checking the handler field for null keeps two
                // constructions sharing this tracker from installing the handler twice. The
                // previous default handler is passed into the new one before it replaces it
                // process-wide.
                synchronized (reportingTracker) {
                    // installs the uncaught exception reporter only once per tracker
                    if (reportingTracker.d == null) {
                        Context context = reportingTracker.e.a;
                        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
                        reportingTracker.d = new com.google.android.gms.analytics.c(reportingTracker, defaultHandler, context);
                        Thread.setDefaultUncaughtExceptionHandler(reportingTracker.d);
                        reportingTracker.b("Uncaught exceptions will be reported to Google Analytics");
                    }
                }
                tracker.a = true;
                secondaryTracker = ga.a(AppInfo.initialized ?
                        NIGHTLY_TIMING_TRACKER_ID :
                        STABLE_TIMING_TRACKER_ID);
                secondaryTracker.a("&sf", Double.toString(50));
                // Clearing both references on destroy turns every later send into a no-op rather
                // than a call on a tracker of a destroyed activity.
                activity.getLifecycleListeners().a(new AndroidGameActivity.LifecycleListener.LifecycleAdapter() {
                    @Override
                    public final void onDestroy2() {
                        tracker = null;
                        secondaryTracker = null;
                    }
                });
            }
        });
    }

    @Override
    public final void sendPurchase(final String action, final Map<AnalyticsEventSpec, String> params) {
        if (tracker == null) return;
        // The currency is handed to the tracker itself, not to the hit built below.
        tracker.a("&cu", params.get(EventParam.currency));
        com.google.android.gms.analytics.a.a_2 product = new com.google.android.gms.analytics.a.a_2();
        product.a("nm", params.get(EventParam.itemId));
        // An unparsable or missing cost becomes 0. The parsed float is widened to double before
        // formatting, so "2.5" is sent as "2.5".
        product.a("pr", Double.toString(TextUtils2.parseFloatOr(params.get(EventParam.cost), 0)));
        // Each purchase is reported as exactly one item.
        product.a("qt", Integer.toString(1));
        product.a("id", params.get(EventParam.transactionId));
        com.google.android.gms.analytics.a.b productAction = new com.google.android.gms.analytics.a.b("purchase");
        productAction.a("&ti", params.get(EventParam.orderId));
        com.google.android.gms.analytics.e.a_2 eventBuilder = new com.google.android.gms.analytics.e.a_2();
        eventBuilder.b.add(product);
        eventBuilder.a = productAction;
        // Runs after the product and purchase action are attached, so the common fields are added
        // to the same builder before the hit is built.
        populateHit(action, params, eventBuilder);
        tracker.a(eventBuilder.a());
    }

    @Override
    public final void sendOther(String action, Map<AnalyticsEventSpec, String> params) {
        if (tracker == null) return;
        com.google.android.gms.analytics.e.a_2 eventBuilder = new com.google.android.gms.analytics.e.a_2();
        populateHit(action, params, eventBuilder);
        tracker.a(eventBuilder.a());
    }

    /**
     * Starts the hit with the given action, then adds one field per map entry according to the
     * kind in the key's first parameter. Map iteration order decides which entry wins when two
     * entries write the same field.
     */
    private static void populateHit(String action, Map<AnalyticsEventSpec, String> params, com.google.android.gms.analytics.e.a_2 eventBuilder) {
        eventBuilder.a(action);
        int calloutValue = 0;
        for (Map.Entry<AnalyticsEventSpec, String> param : params.entrySet()) {
            switch (param.getKey().getFirstParam()) {
                // The key's second parameter is used as the dimension index, and the string value
                // is passed unchanged.
                case ParamKind.DIMENSION:
                    eventBuilder.a(param.getKey().getSecondParam(), param.getValue());
                    break;
                // The value is parsed as a float, with 0 when unparsable, and stored under a key
                // built from "&cm" and the key's second parameter.
                case ParamKind.METRIC:
                    int index = param.getKey().getSecondParam();
                    float value = TextUtils2.parseFloatOr(param.getValue(), 0);
                    eventBuilder.a(l.a("&cm", index), Float.toString(value));
                    break;
                // The value goes through the same builder call that took the action argument at
                // the start.
                case ParamKind.ACTION:
                    eventBuilder.a(param.getValue());
                    break;
                case ParamKind.CATEGORY:
                    eventBuilder.a("&ec", param.getValue());
                    break;
                case ParamKind.LABEL:
                    eventBuilder.a("&el", param.getValue());
                    break;
                // Only the first nonzero VALUE is kept, truncated to int. For "3.7" then "5", both
                // writes send 3. For "0" then "5", the second sets and sends 5.
                case ParamKind.VALUE:
                    final int value2 = (int) TextUtils2.parseFloatOr(param.getValue(), 0);
                    if (calloutValue == 0) {
                        calloutValue = value2;
                    }
                    eventBuilder.a("&ev", Long.toString(calloutValue));
                    break;
                case ParamKind.EVENT:
                    // not sent to Google Analytics
                    break;
                // Unknown kinds hit notImplemented only when AppInfo.initialized is true;
                // otherwise they are skipped.
                default:
                    if (AppInfo.initialized) {
                        Utils.notImplemented();
                    }
                    break;
            }
        }
    }

    /**
     * The action is set on the tracker under "&cd", and params is sent as the value at the
     * activityId parameter index.
     */
    @Override
    public final void sendEvent(String action, String params) {
        if (tracker == null) return;
        tracker.a("&cd", action);
        tracker.a(((com.google.android.gms.analytics.e.d) new com.google.android.gms.analytics.e.d()
                .a(EventParam.activityId.paramIndex, params))
                .a());
    }

    /**
     * The only method on the second tracker. A null params is simply left out of the hit.
     */
    @Override
    public final void sendTiming(long time, String eventType, String event, String params) {
        if (secondaryTracker == null) return;
        com.google.android.gms.analytics.e.e_2 builder = new com.google.android.gms.analytics.e.e_2();
        builder.a(time);
        builder.b(eventType);
        builder.a(event);
        if (params != null) {
            builder.c(params);
        }
        secondaryTracker.a(builder.a());
    }

    /**
     * Builds the hit the same way as sendTiming, but on the main tracker, and passes params even
     * when it is null.
     */
    @Override
    public final void sendDuration(long time, String eventType, String event, String params) {
        if (tracker == null) return;
        com.google.android.gms.analytics.e.e_2 builder = new com.google.android.gms.analytics.e.e_2();
        builder.a(time);
        builder.b(eventType);
        builder.a(event);
        builder.c(params);
        tracker.a(builder.a());
    }

    /**
     * Each tracker is checked separately, so one that still exists gets the app id and source even
     * if the other is null.
     */
    @Override
    public final void onVideoReady() {
        super.onVideoReady();
        if (tracker != null) {
            tracker.a("&an", GameApp.getService(PlayerProfile.class).getAppId());
            tracker.a("&ds", "google");
        }
        if (secondaryTracker != null) {
            secondaryTracker.a("&an", GameApp.getService(PlayerProfile.class).getAppId());
            secondaryTracker.a("&ds", "google");
        }
    }
}
