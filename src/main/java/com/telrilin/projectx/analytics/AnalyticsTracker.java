/*
 * Translates app notices and video-ad callbacks into analytics calls, and leaves delivery to
 * subclasses through the abstract send methods. The constructor subscribes only to NetworkApi
 * notices. Screen, profile, chapter, offer and hog notices arrive only after onVideoReady
 * registers for them. setConfig remembers which screen and popup were last reported, so a screen
 * view held back while getScreenListeners().b is non-zero can be sent later on popup hide. Each
 * timing branch computes a millisecond duration, clamps it at zero where it is derived from
 * clocks, and attaches one of the TIMING_VALIDITY labels.
 */
package com.telrilin.projectx.analytics;

import app.core2.GameApp;
import app.notice.Notice;
import app.notice.NoticeHandler;
import app.notice.NoticeListener;
import analytics.events.AnalyticsEventSpec;
import analytics.events.VideoAdListener;
import app.platform.io.AppSupport;
import app.screen.Popup;
import app.screen.Screen;
import app.screen.ScreenManager;
import app.collections.CodeWriter;
import app.util.MathUtil;
import app.common.TextUtils2;
import app.common.Utils;
import com.badlogic.gdx.utils.a_2;
import com.telrilin.projectx.activity.Mission;
import com.telrilin.projectx.chapter.HogController;
import com.telrilin.projectx.cache.SessionTracker;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.network.NetworkApi;
import com.telrilin.projectx.c.specialoffer.SpecialOfferManager;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.screen.ScreenRegistry;

import java.util.Map;

public abstract class AnalyticsTracker implements VideoAdListener, NoticeListener {
    /**
     * Tag of the last shown screen, or "-" when it has none. It is reused when that screen is
     * reported again after a popup closes.
     */
    private String currentScreenName = "-";
    private Class<? extends Screen> currentScreen;
    /**
     * Last popup class reported. trackScreen clears it, so the same popup is reported again after
     * a screen view.
     */
    private Class<? extends Popup> currentPopup;
    /**
     * Guards the AppStart timings so they are sent at most once per tracker instance.
     */
    private boolean appStartSent;

    public AnalyticsTracker() {
        NoticeHandler.register(this, NetworkApi.class);
    }
    
    @Override public void onVideoReady() {
        NoticeHandler.register(this, ScreenManager.class, PlayerProfile.class, ChapterApi.class, SpecialOfferManager.class, HogController.class);
    }

    @Override public final void onVideoEvent(String type, Map<AnalyticsEventSpec, String> data) {
        // Types for which TextUtils2.contains finds "PURCHASE" go to sendPurchase, and all other
        // types go to sendOther.
        if (TextUtils2.contains(type, "PURCHASE")) {
            sendPurchase(type, data);
        }
        else {
            sendOther(type, data);
        }
    }

    @Override public final void setConfig(Notice n) {
        if (n.matchesId("ScreenApi:EVENT_SCREEN_SHOWN")) {
            Class screen = (Class) n.arg(0);
            Class scr = (Class) n.arg(1);
            // A notice whose two class arguments are the same class is ignored entirely.
            if (screen != scr) {
                currentScreen = screen;
                currentScreenName = Utils.firstNonNull(GameApp.getService(ScreenManager.class).getCurrentScreen().getTag(), "-");
                // The screen is reported only while b is zero. Otherwise it is only recorded, and
                // the EVENT_POPUP_HIDE branch sends it later once b is back to zero.
                if (GameApp.getService(ScreenManager.class).getScreenListeners().b == 0) {
                    trackScreen(screen, currentScreenName);
                }
            }
        }
        else if (n.matchesId("ScreenApi:EVENT_POPUP_SHOWN")) {
            // Any exception from the cast or from trackPopup is swallowed, so a bad argument only
            // loses this one event.
            try {
                trackPopup((Class) n.arg(0));
            } catch (Exception ignored) {
            }
        }
        else if (n.matchesId("ScreenApi:EVENT_POPUP_HIDE")) {
            a_2 screen = GameApp.getService(ScreenManager.class).getScreenListeners();
            // While b is above zero, the object returned by b() is reported as a popup. trackPopup
            // skips it if it is the popup already reported.
            if (screen.b > 0) {
                trackPopup(((Popup) screen.b()).getClass());
            } else {
                // Replays the screen recorded by the last EVENT_SCREEN_SHOWN; trackScreen also
                // clears currentPopup here.
                trackScreen(currentScreen, currentScreenName);
            }
        }
        else if (n.matchesId(PlayerProfile.EVENT_LEVEL_UP)) {
            SessionTracker tracker = GameApp.getService(SessionTracker.class);
            long currentTime = System.currentTimeMillis();
            long levelStartTime = tracker.store.getLong(SessionTracker.TrackerKey.levelStartTime, 0L);
            // Time counts from the later of the stored start and the install time. For example,
            // with install 1000, a stored start of 0 and now 200000, the duration is 199000. That
            // passes the range check but is labeled unreliable, because the start is 0.
            long duration = currentTime - Math.max(levelStartTime, tracker.getInstallTime());
            duration = Math.max(duration, 0);
            // Level timings below 120000 ms (two minutes) fail the range check.
            boolean validity = MathUtil.isInRange(duration, 120000L, Long.MAX_VALUE);
            sendDuration(duration, "Level", String.valueOf(n.arg(0)), validity && levelStartTime > 0 ? TIMING_VALIDITY_VALID : TIMING_VALIDITY_UNRELIABLE);
            // The next level is timed from this moment.
            tracker.setLevelStartTime(currentTime);
        }
        else if (n.matchesArgAt(ChapterApi.MISSION_COMPLETED_EVENT, Boolean.TRUE, Notice.Comparison.NOT_EQUAL, 2)) {
            SessionTracker tracker = GameApp.getService(SessionTracker.class);
            long currentTime = System.currentTimeMillis();
            Mission mission = (Mission) n.arg(0);
            long gateStartTime = tracker.store.getLong(SessionTracker.TrackerKey.gateSartTime, 0L);
            long duration = currentTime - Math.max(gateStartTime, tracker.getInstallTime());
            duration = Math.max(duration, 0);
            // Gate timings are valid up to 2592000000 ms (30 days). Unlike the level branch, no
            // start time is reset here.
            boolean validity = MathUtil.isInRange(duration, 0L, 2592000000L);
            sendDuration(duration, "Gate", mission.chapterId, validity && gateStartTime > 0 ? TIMING_VALIDITY_VALID : TIMING_VALIDITY_UNRELIABLE);
        }
        else if (n.matchesId(ChapterApi.GATE_MISSION_ADDED_EVENT)) {
            SessionTracker tracker = GameApp.getService(SessionTracker.class);
            long currentTime = System.currentTimeMillis();
            Mission mission = (Mission) n.arg(0);
            long chapterStartTime = tracker.store.getLong(SessionTracker.TrackerKey.chapterSartTime, 0L);
            long duration = currentTime - Math.max(chapterStartTime, tracker.getInstallTime());
            duration = Math.max(duration, 0);
            // Chapter timings are valid between 300000 ms (five minutes) and 7776000000 ms (90
            // days).
            boolean validity = MathUtil.isInRange(duration, 300000L, 7776000000L);
            sendDuration(duration, "Chapter", mission.chapterId, validity && chapterStartTime > 0 ? TIMING_VALIDITY_VALID : TIMING_VALIDITY_UNRELIABLE);
        }
        else if (n.matchesId(ChapterApi.FINISH_ACTIVITY_EVENT)) {
            String unlockedActivity = n.argString(1);
            Long duration = n.argLong(2);
            boolean validity = MathUtil.isInRange(duration, 0L, 600000L);
            // A missing duration is sent as 0. The range check allows activity timings up to
            // 600000 ms (ten minutes).
            sendDuration(Utils.firstNonNull(duration, 0L), "Activity", unlockedActivity, validity ? TIMING_VALIDITY_VALID : TIMING_VALIDITY_UNRELIABLE);
        }
        else if (n.matchesId(PlayerProfile.EVENT_DOWNLOAD_COMPLETED)) {
            Long size = (Long) n.arg(1);
            String scopeId = (String) n.arg(0);
            boolean fromStart = n.argBoolean(2);
            // The notice's second argument is sent as the duration. It is labeled user when
            // argument 2 is true and system otherwise.
            sendDuration(Utils.firstNonNull(size, 0L), "Download", scopeId, fromStart ? TIMING_VALIDITY_USER : TIMING_VALIDITY_SYSTEM);
        }
        else if (n.matchesId(PlayerProfile.EVENT_APP_LOADED)) {
            if (!appStartSent) {
                appStartSent = true;
                // All four AppStart timings share one online/offline label, taken from
                // AppSupport.isReady at this moment.
                boolean serverAvailable = GameApp.getService(AppSupport.class).isReady();
                sendDuration(GameApp.appHolder.pausedMillis, "AppStart", "init", serverAvailable ? TIMING_VALIDITY_ONLINE : TIMING_VALIDITY_OFFLINE);
                sendDuration(GameApp.appHolder.setupMillis, "AppStart", "transition", serverAvailable ? TIMING_VALIDITY_ONLINE : TIMING_VALIDITY_OFFLINE);
                sendDuration(GameApp.appHolder.loadMillis, "AppStart", "setup", serverAvailable ? TIMING_VALIDITY_ONLINE : TIMING_VALIDITY_OFFLINE);
                ChapterApi chapterApi = GameApp.getService(ChapterApi.class);
                // This loading timing is tagged with the last unlocked chapter id instead of a
                // fixed name.
                sendDuration(GameApp.appHolder.renderMillis, "AppStartLoading", chapterApi.getLastUnlockedChapterId(), serverAvailable ? TIMING_VALIDITY_ONLINE : TIMING_VALIDITY_OFFLINE);
            }
        }
        else if (n.matchesId("server_method")) {
            Long duration = (Long) n.arg(1);
            String method = (String) n.arg(0);
            // Splits "name:detail" at the first colon, and keeps the detail only when at least two
            // characters follow the colon. "login:ok" gives login and ok. "login:x", or a method
            // with no colon, falls back to a timeout text built from argument 2.
            int colonIndex = method != null ? method.indexOf(':') : -1;
            String name = colonIndex >= 0 ? method.substring(0, colonIndex) : method;
            String detail = colonIndex >= 0 && colonIndex < method.length() - 2 ? method.substring(colonIndex + 1) : CodeWriter.getInstance().formatAll("timeout:", n.argBoolean(2));
            sendTiming(duration, "ServerMethod", name, detail);
        }
        else if (n.matchesId(SpecialOfferManager.EVENT_SPECIAL_OFFER_PURCHASED)) {
            SessionTracker tracker = GameApp.getService(SessionTracker.class);
            String sourceId = (String) n.arg(0);
            Long timestamp = (Long) n.arg(1);
            long duration = System.currentTimeMillis() - Math.max(timestamp, tracker.getInstallTime());
            duration = Math.max(duration, 0);
            // Offer timings run from the timestamp argument, or from the install time if that is
            // later. They are valid up to 604800000 ms (seven days) and only with a positive
            // timestamp.
            boolean validity = MathUtil.isInRange(duration, 0L, 604800000L);
            sendDuration(duration, "Monetization", sourceId, validity && timestamp > 0 ? TIMING_VALIDITY_VALID : TIMING_VALIDITY_UNRELIABLE);
        }
        else if (n.matchesId(HogController.eventHogFinished)) {
            HogController hogController = GameApp.getService(HogController.class);
            // Elapsed seconds are converted to milliseconds and checked against the same
            // ten-minute limit as other activities.
            long duration = hogController.getElapsedSeconds() * 1000;
            boolean validity = MathUtil.isInRange(duration, 0L, 600000L);
            int attemptNum = n.argInt(0);
            // The attempt number is shown one-based: argument 0 yields the hog id, "_c" and 1.
            String name = CodeWriter.getInstance().formatAll(hogController.hogData.id, "_c", attemptNum + 1);
            sendDuration(duration, "Activity", name, validity ? TIMING_VALIDITY_VALID : TIMING_VALIDITY_UNRELIABLE);
        }
    }

    private void trackScreen(Class<? extends Screen> screenC, String screenName) {
        currentPopup = null;
        // Screens are sent under their ScreenRegistry name, with the screen tag as the value.
        String name = ScreenRegistry.getScreenName2(screenC);
        sendEvent(name, screenName);
    }

    private void trackPopup(Class<? extends Popup> popupC) {
        // Consecutive notices for the same popup class produce only one event.
        if (currentPopup != popupC) {
            currentPopup = popupC;
            String trackableName = ScreenRegistry.getPopupName(popupC);
            sendEvent(trackableName, "-");
        }
    }

    /**
     * Used only for server-method timings, with the part before the colon as the name and the
     * detail or timeout text as the value.
     */
    public abstract void sendTiming(long duration, String category, String name, String value);

    public abstract void sendEvent(String id, String value);

    /**
     * Receives every other timing from setConfig: tab is the category, such as Level or Gate, tag
     * names the item, and value is a TIMING_VALIDITY label.
     */
    public abstract void sendDuration(long duration, String tab, String tag, String value);

    public abstract void sendPurchase(String type, Map<AnalyticsEventSpec, String> data);

    public abstract void sendOther(String type, Map<AnalyticsEventSpec, String> data);

    /**
     * Labels passed as the last argument of sendDuration: valid or unreliable from range checks,
     * user or system for downloads, and online or offline for app start.
     */
    static final String TIMING_VALIDITY_VALID = "valid";
    static final String TIMING_VALIDITY_SYSTEM = "system";
    static final String TIMING_VALIDITY_ONLINE = "online";
    static final String TIMING_VALIDITY_OFFLINE = "offline";
    static final String TIMING_VALIDITY_UNRELIABLE = "unreliable";
    static final String TIMING_VALIDITY_USER = "user";
}
