/*
 * Declares the backend call surface that a concrete subclass fills in, one abstract method per
 * server operation. Requests are wrapped in ApiCall runnables: run() calls execute(), hands the
 * callback a null result on any throwable, posts an event chosen by the throwable's class, and
 * then reports timing. Results and offline answers reach callbacks through the shared ObjectPools
 * and runAsync. The offline checks read networkState, which create() fills, and the shared
 * PlayerProfile for loading and registration state.
 */
package com.telrilin.projectx.network;

import app.core.AppControl;
import app.core.AppInfo;
import app.core.PlatformUtils;
import app.platform.io.AppSupport;
import app.core2.AppScreen;
import app.core2.Environment;
import app.core2.GameApp;
import app.util.Callbacks;
import app.util.Callbacks.Consumer;
import app.collect2.ArrayMap;

import com.badlogic.gdx.Gdx;
import com.telrilin.projectx.facebook.SocialNetwork;
import com.telrilin.projectx.server.client.BackendClient;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.protocol.action.Action;
import com.telrilin.projectx.config2.GameConfig;
import com.telrilin.projectx.config2.VersionMeta;
import com.telrilin.projectx.config2.VersionMetaRequest;
import com.telrilin.projectx.errors.ProjectXException;
import com.telrilin.projectx.leaderboard.HogLeaderboardPosition;
import com.telrilin.projectx.notification3.Notifications;
import com.telrilin.projectx.rpc.GlobalStatPack;
import com.telrilin.projectx.rpc.LoginResponse;
import com.telrilin.projectx.rpc.Phase;
import com.telrilin.projectx.rpc.ProfileData;
import com.telrilin.projectx.rpc.Rank;
import com.telrilin.projectx.rpc.SocialLoginResponse;
import com.telrilin.projectx.rpc.Tier;
import com.telrilin.projectx.rpc.social.FriendProfile;
import com.telrilin.projectx.rpc.social.PartnerResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.a.b.c;

public abstract class NetworkApi extends AppScreen {

    /**
     * Subclasses put the request in execute(); callers post the Runnable, as ServerCheckCallback
     * does with GameApp.postRunnable, and run() adds the shared error, logging and timing
     * handling.
     */
    @SuppressWarnings("rawtypes")
    public abstract class ApiCall implements Runnable {
        private int callId;
        private String methodName;
        private Object callback;
        private String logPrefix;

        public ApiCall(Object callback, String methodName) {
            this.callback = callback;
            this.methodName = methodName;
            // Each call takes the next value of the static counter shared by every NetworkApi
            // instance, so ids rise 0, 1, 2 in creation order and only label the log prefix.
            this.callId = instanceCounter++;
            logPrefix = "";
            // The prefix is built only when AppControl.isGles3() is true; otherwise it stays
            // empty.
            if (AppControl.isGles3()) {
                logPrefix = "NetworkApi: " + methodName + "-" + callId;
            }

            // With assertions enabled, any callback other than null or a Consumer fails here at
            // construction.
            assert callback == null || callback instanceof Consumer : "unsupported class";
        }

        public abstract void execute() throws ProjectXException, IOException, org.apache.a.h;

        @Override
        public final void run() {
            // error starts true and turns false only when execute() returns or a cancel is
            // detected, so any other throwable leaves it true and skips the server_method event.
            boolean error = true;
            boolean cancel = false;
            long startTime = System.currentTimeMillis();
            try {
                if (AppControl.isGles3()) {
                    new StringBuilder().append(logPrefix).append(" START");
                }
                execute();
                if (AppControl.isGles3()) {
                    new StringBuilder().append(logPrefix).append(" SUCCESS");
                }
                error = false;
            } catch (Throwable t) {
                if (AppControl.isGles3()) {
                    new StringBuilder().append(logPrefix).append(" ERROR");
                }
                // Any throwable first sends the callback a null result through runAsync, so
                // callers must treat null as failure.
                deliverResult();
                t.printStackTrace();

                // The event depends on the throwable's class: a b_2 whose a() is 9 posts
                // network_invalid_protocol, a ProjectXException posts network_error with the
                // exception, and a c whose a() is 3 counts as a cancel. For example, a c with a()
                // of 3 gives cancel true and error false, so server_method is still posted; any
                // other c keeps error true.
                if (t instanceof org.apache.a.b_2) {
                    int type = ((org.apache.a.b_2) t).a();
                    if (type == 9) {
                        post("network_invalid_protocol");
                    }

                } else if (t instanceof ProjectXException) {
                    post("network_error", t);

                } else if (t instanceof c) {
                    cancel = ((c) t).a() == 3;
                    error = !cancel;
                }
            }

            // Timing runs from before execute() and is reported only while
            // Environment.current.enabled is false; server_method carries the method name, elapsed
            // milliseconds and the cancel flag, for successes and cancels alike.
            if (!Environment.current.enabled) {
                long time = System.currentTimeMillis() - startTime;
                if (AppInfo.initialized) {
                    if (time > 250) {
                        new StringBuilder("NetworkApi: time: ").append(time).append(" ms");
                    } else {
                        new StringBuilder("NetworkApi: time: ").append(time).append(" ms");
                    }
                }
                if (!error) {
                    post("server_method", methodName, time, cancel);
                }
            }
        }

        /**
         * A Consumer gets null through a pooled single-value wrapper, and a BiConsumer gets null
         * for both arguments through a PooledBiCallback; both are posted with runAsync, and a null
         * callback gets nothing.
         */
        public void deliverResult() {
            if (callback instanceof Consumer) {
                runAsync(pools.postCallback((Consumer) callback, null));
            } else if (callback instanceof Callbacks.BiConsumer) {
                ObjectPools.PooledBiCallback pooled = pools.obtain(ObjectPools.PooledBiCallback.class);
                pooled.callback = (Callbacks.BiConsumer) callback;
                pooled.value = null;
                pooled.extra = null;
                runAsync(pooled);
            }
        }
    }

    /**
     * Static and only ever incremented by ApiCall's constructor, so ids keep rising across every
     * NetworkApi instance.
     */
    private static int instanceCounter;
    public PlayerProfile gameState;
    public ObjectPools pools;
    public AppSupport networkState;
    public BackendClient userProfile;

    /**
     * The constructor only looks up PlayerProfile. networkState stays null until create() runs, so
     * isOffline(), handleOffline() and handleNotOnline() need create() to have run first.
     */
    public NetworkApi() {
        this.pools = new ObjectPools();
        this.gameState = GameApp.getService(PlayerProfile.class);
    }

    public final void setUserProfile(BackendClient userProfile) {
        this.userProfile = userProfile;
    }

    @Override
    public final void create() {
        this.networkState = GameApp.getService(AppSupport.class);
    }

    /**
     * A registered player gets TRUE at once on the caller's thread. Otherwise the answer comes
     * from registerUser, possibly later.
     */
    protected final void whenOnline(Callbacks.Consumer<Boolean> onlineFlag) {
        if (!this.gameState.isRegistered()) {
            registerUser(onlineFlag);

        } else {
            onlineFlag.accept(Boolean.TRUE);
        }
    }

    /**
     * Posts the runnable with GameApp.postSync; deliverResult uses it to hand over pooled
     * wrappers.
     */
    public static void runAsync(Runnable event) {
        GameApp.postSync(event);
    }

    /**
     * A non-null game data model from PlayerProfile overrides detection; otherwise Gdx.app.e() is
     * mapped with Android to ANDROID, iOS to IOS, WebGL and Applet both to WEB, and any other
     * value to DESKTOP.
     */
    public static Phase getPlatform() {
    	Phase dataModel;
        if ((dataModel = PlayerProfile.getGameDataModel()) != null) return dataModel;
        switch (Gdx.app.e()) {
            case Android:
                return Phase.ANDROID;
            case iOS:
                return Phase.IOS;
            case WebGL:
            case Applet:
                return Phase.WEB;
            default:
                return Phase.DESKTOP;
        }
    }

    public abstract void getScreenType(String screenOnShow);

    public abstract void getBalance(Consumer<Long> onSuccess);

    public abstract void register(int gameMode, String facebookId, String deviceModel, String deviceId, Consumer<Boolean> onRegister);

    public abstract void loadConfig(Consumer<GameConfig> onConfig, int currency);

    public abstract void loadProfileData(Consumer<ProfileData> onLoaded, long requestCode);

    public abstract void downloadAssets(Callbacks.Consumer<ArrayMap<String, VersionMeta>> onResult, Callbacks.IntListener onProgress,
            ArrayMap<String, VersionMeta> diff);

    public abstract void refreshFriends(Consumer<PartnerResponse> onRefreshed,
            ArrayList<FriendProfile> removePartners,
            ArrayList<FriendProfile> addPartners);

    public abstract void login(Consumer<LoginResponse> onResult, boolean needSync);

    public abstract void socialLogin(SocialNetwork type, Consumer<SocialLoginResponse> onLoggedIn);

    public abstract void setUserLanguage(Rank rank, Consumer<Boolean> onSaved);

    public abstract void getAssetVersions(ArrayList<VersionMetaRequest> diff, Consumer<ArrayList<VersionMeta>> onExchanged);

    public abstract void loadTerms(long slot, Rank degree, Consumer<String> onSent);

    public abstract void acceptTerms(long acceptTime, Consumer<Boolean> onProcessed);

    public abstract void loadNews(Consumer<Notifications> onLoaded);

    public abstract void loadPartners(Consumer<PartnerResponse> onLoaded);

    public abstract void loadGlobalStatistics(Consumer<GlobalStatPack> onLoaded);

    public abstract void deletePlayerData(String deletionToken, Consumer<Boolean> done);

    public abstract void sendCriticalErrorReport(String error, Consumer<Boolean> done);

    public abstract void updateBuildVersion(String version);

    public abstract void updateCountryCode(String countryCode);

    public abstract void getServerTime(Consumer<Long> onReceived);

    public abstract void verifyName(String name, Consumer<Boolean> onResult);

    public abstract void updateProfile(String nickName, SocialNetwork network, Consumer<Boolean> onSaved);

    public abstract void registerUser(Consumer<Boolean> onRegistered);

    public abstract void registerPushToken(String baseObject, Consumer<Boolean> onConfirmed);

    public abstract void fetchBaseUrl(Consumer<String> onServerAlive);

    public abstract void checkInternetConnection(Consumer<Boolean> onChecked);

    public abstract void downloadImage(String url, String uploadRootUrl, Consumer<com.badlogic.gdx.c.a_2> onImageDownloaded);

    public abstract void sendParams(HashMap<String, String> notes);

    public abstract void loadHogLeaderboard(String facebookToken, Consumer<List<HogLeaderboardPosition>> onResult);

    public void onReset() {

    }

    public abstract void sendActions(ArrayList<Action> process, Callbacks.Consumer<Tier> onAccepted);

    public abstract void uploadBlob(byte[] imageBytes, Callbacks.Consumer<Boolean> onUpload);

    /**
     * Returns true at once while no profile is loaded, without touching networkState. Otherwise it
     * reports offline when networkState is not ready or the player is unregistered. As a side
     * effect, a ready connection whose session has not started triggers authenticate(null) on each
     * call. Example: ready, sessionStarted false and registered gives an authenticate(null) call
     * and false; ready but unregistered gives true.
     */
    public final boolean isOffline() {
        if (!PlayerProfile.isProfileLoaded()) {
            return true;
        }

        boolean connected = this.networkState.isReady();
        boolean authorized = !this.networkState.sessionStarted;
        if (connected && authorized) {
            authenticate(null);
        }

        return !connected || !this.gameState.isRegistered();
    }

    /**
     * Unlike isOffline, this checks only networkState.isReady(), not profile loading or
     * registration. When offline, onOffline gets null directly on the render thread and otherwise
     * through a pooled wrapper posted with GameApp.postSync; a null callback is skipped, but true
     * is still returned.
     */
    protected final <T> boolean handleOffline(Callbacks.Consumer<T> onOffline) {
        boolean online = this.networkState.isReady();
        if (!online && onOffline != null) {
            if (PlatformUtils.isRenderThread()) {
                onOffline.accept(null);

            } else {
                GameApp.postSync(pools.postCallback(onOffline, null));
            }
        }
        return !online;
    }

    /**
     * Returns true when isOffline() is true, and only then is onNotOnline
     * given null. It uses the same thread rule as handleOffline. Because it goes through
     * isOffline(), it may also start authenticate(null).
     */
    public final <T> boolean handleNotOnline(Callbacks.Consumer<T> onNotOnline) {
        boolean notOnline = isOffline();
        if (notOnline && onNotOnline != null) {
            if (PlatformUtils.isRenderThread()) {
                onNotOnline.accept(null);

            } else {
                GameApp.postSync(pools.postCallback(onNotOnline, null));
            }
        }
        return notOnline;
    }

    /**
     * isOffline calls this with a null callback, so implementations must accept null.
     */
    public abstract void authenticate(Consumer<Boolean> onSuccess);
}
