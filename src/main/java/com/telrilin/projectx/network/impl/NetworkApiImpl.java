/*
 * Turns the abstract NetworkApi operations into background server requests and delivers each reply
 * to a caller-supplied callback. Most public methods first call handleNotOnline or handleOffline
 * and return if it reports true. They then post an ApiCall through GameApp.postRunnable whose
 * execute calls one userProfile service (getUser, getSync, getSocial, getLeaderboard or
 * getPurchases), usually keyed by gameState.getAppId(). The reply goes to done through
 * pools.postCallback and runAsync. The inherited fields userProfile, gameState, networkState and
 * pools are shared by every call. Some calls chain: getBalance runs authenticate before ping when
 * no session has started, and sendActions hands off to checkValidationState for timed polling.
 */
package com.telrilin.projectx.network.impl;

import app.core.AppInfo;
import app.core.PlatformUtils;
import app.io.FileDownloader;
import app.platform.io.AppSupport;
import app.platform.io.FileIo;
import app.core2.GameApp;
import app.thread.AsyncManager;
import app.collections.ArrayUtils;
import app.collections.CodeWriter;
import app.util.Callbacks;
import app.collect2.ArrayMap;
import app.common.TextUtils2;
import app.common.Utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.k;
import com.badlogic.gdx.utils.ar;
import com.badlogic.gdx.utils.au;
import com.telrilin.projectx.chapter.GameSettings;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.network.NetworkApi;
import com.telrilin.projectx.facebook.SocialNetwork;
import com.telrilin.projectx.validation.ValidationApi;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.customization.TermsManager;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.config2.ConfigPack;
import com.telrilin.projectx.config2.GameConfig;
import com.telrilin.projectx.config2.VersionMeta;
import com.telrilin.projectx.config2.VersionMetaRequest;
import com.telrilin.projectx.errors.ProjectXException;
import com.telrilin.projectx.protocol.action.Action;
import com.telrilin.projectx.leaderboard.HogLeaderboardPosition;
import com.telrilin.projectx.notification3.Notifications;
import com.telrilin.projectx.rpc.GlobalStatPack;
import com.telrilin.projectx.rpc.Rank;
import com.telrilin.projectx.network.ServerCheckCallback;
import com.telrilin.projectx.rpc.LoginResponse;
import com.telrilin.projectx.rpc.ProfileData;
import com.telrilin.projectx.rpc.SocialAuthData;
import com.telrilin.projectx.rpc.SocialLoginResponse;
import com.telrilin.projectx.rpc.Tier;
import com.telrilin.projectx.rpc.social.FriendProfile;
import com.telrilin.projectx.rpc.social.NotificationParameters;
import com.telrilin.projectx.rpc.social.PartnerResponse;
import com.telrilin.projectx.net.error.ErrorCode;
import com.vendor.config.store.ConfigHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.a.h;

/**
 * Final implementation of NetworkApi in which each request method builds its own ApiCall subclass.
 * Callbacks may be null only where the code checks for it: authenticate, getBalance, and the three
 * fire-and-forget senders that pass null themselves.
 */
public final class NetworkApiImpl extends NetworkApi {

    /**
     * Installs the profile object before any request method can run, because nearly every execute
     * body below reads userProfile.
     */
    public NetworkApiImpl() {
        // The NetworkDefaults$1 instance handed to setUserProfile is what later getUser(),
        // getSync() and similar calls are made on.
        setUserProfile(new NetworkDefaults$1());
    }

    /**
     * Has no online guard, since it is the connectivity probe that other code, such as
     * loadConfig's deliverResult, relies on.
     */
    @Override
    public void checkInternetConnection(final Callbacks.Consumer<Boolean> done) {
        // The probe runs inside an ApiCall, so an IOException from opening or writing the socket
        // leaves execute before done.accept is reached.
        GameApp.postRunnable(new ApiCall(done, "checkInternetConnection") {
            @Override
            public void execute() throws IOException {
                final com.badlogic.gdx.e.e socketHints = new com.badlogic.gdx.e.e();
                socketHints.a = 1500;
                k net = Gdx.net;
                k.d protocol = k.d.a;
                // The host comes from the "internetCheckHost" setting, so changing the probe
                // target needs no code change.
                final com.badlogic.gdx.e.d socket = net.a(GameApp.getSetting("internetCheckHost"), socketHints);
                // A short "PING\n" payload is written before the result is read, so the probe
                // exercises a write as well as the connect.
                socket.b().write("PING\n".getBytes());
                // done is called directly on the thread that runs execute, not through runAsync as
                // most other methods here do.
                done.accept(socket.a());
            }
        });
    }

    /**
     * Downloads every chapter in chapterMetas in parallel and calls done once: with the same map
     * after all downloads report success, or with null after the first failure.
     */
    @Override
    public void downloadAssets(final Callbacks.Consumer<ArrayMap<String, VersionMeta>> done,
                                 final Callbacks.IntListener progressListener,
                                 final ArrayMap<String, VersionMeta> chapterMetas) {
        // A null or empty map finishes at once with null, before the online check, so callers get
        // the same answer offline.
        if (chapterMetas == null || chapterMetas.size == 0) {
            done.accept(null);
            return;
        }
        // This guard runs only when there is something to download.
        if (handleNotOnline(done)) return;
        // Shared completion counter for all downloads. Each download reports on one of two async
        // threads, so accept is synchronized on this consumer.
        final Callbacks.Consumer<Boolean> onChecked = new Callbacks.Consumer<Boolean>() {
            // Set once on the first failure; from then on every further report is ignored, so done
            // cannot be called a second time.
            Boolean failed = Boolean.FALSE;
            // Number of successful downloads so far; reaching chapterMetas.size triggers the
            // single success delivery.
            int count;

            @Override
            public void accept(Boolean data) {
                synchronized (this) {
                    // The count check also blocks extra reports after success, for example a late
                    // duplicate TRUE once all downloads have finished.
                    if (failed || count >= chapterMetas.size) return;
                    // Any value that Utils.unboxOrFalse does not turn into true counts as a
                    // failure, and done receives null.
                    if (!Utils.unboxOrFalse(data)) {
                        failed = Boolean.TRUE;
                        runAsync(pools.<ArrayMap<String, VersionMeta>>postCallback(done, null));
                    } else {
                        count++;
                        // Example with three chapters: the third TRUE raises count to 3, which
                        // equals size, so done receives chapterMetas; the first two only
                        // increment.
                        if (count >= chapterMetas.size) {
                            runAsync(pools.<ArrayMap<String, VersionMeta>>postCallback(done, chapterMetas));
                        }
                    }
                }
            }
        };
        // The map is read through its parallel keys and values arrays, so index i pairs each key
        // with its VersionMeta.
        for (int i = 0; i < chapterMetas.size; i++) {
            final VersionMeta v = chapterMetas.values[i];
            // The key is passed to FileDownloader as the target for this chapter's download.
            final String s = chapterMetas.keys[i];
            // Converts a byte count to megabytes for the call label only; for example, 5242880 /
            // 1048576 gives 5.0.
            final float sizeMb = v.size / 1048576f;
            ar text = CodeWriter.getInstance()
                    .getBuffer()
                    .a("downloadChapterData:")
                    .a(v.id).a(',').a("size ").a(sizeMb).a(',').a("patch ").a(v.patch);
            // The ApiCall is built with onChecked as its callback and a label holding the chapter
            // id, size and patch.
            final ApiCall download = new ApiCall(onChecked, text.toString()) {
                @Override
                public void execute() {
                    // The download finishes before the success report, so the count reflects
                    // completed downloads only.
                    FileDownloader.downloadWithProgress(s, v.url, progressListener);
                    onChecked.accept(Boolean.TRUE);
                }
            };
            // Work alternates between two async threads by index: with four chapters, 0 and 2 go
            // to thread 1 and 1 and 3 go to thread 2.
            if (i % 2 == 0) AsyncManager.runOnAsyncThread1(download);
            else AsyncManager.runOnAsyncThread2(download);
        }
    }

    /**
     * Registers the user once; done receives TRUE whether registration ran now or had already
     * happened.
     */
    @Override
    public void registerUser(final Callbacks.Consumer<java.lang.Boolean> done) {
        if (handleOffline(done)) return;
        GameApp.postRunnable(new ApiCall(done, "registerUser") {
            @Override
            public void execute() throws ProjectXException, h {
                // The profile flag set below makes later calls skip authentication, so repeated
                // registerUser calls are cheap.
                if (!gameState.isRegistered()) {
                    // The fourth authenticate argument is TermsManager's isTermsAccepted result,
                    // read when the call runs.
                    final boolean isTestDevice = GameApp.getService(TermsManager.class).isTermsAccepted();
                    // Inside this branch isRegistered was just false, so the session token is what
                    // gets passed unless the state changed in between.
                    userProfile.getUser().authenticate(gameState.getAppId(),
                            PlayerProfile.getGameDataModel(),
                            gameState.isRegistered() ? null : gameState.sessionToken,
                            isTestDevice);
                    // The flag is written only after authenticate returns; if it throws, the user
                    // stays unregistered and the next call tries again.
                    gameState.profile.put(PlayerProfile.ProfileField.REGISTERED, Boolean.TRUE);
                }
                // done is called directly on the executing thread rather than through runAsync.
                done.accept(Boolean.TRUE);
            }
        });
    }

    @Override
    public void login(final Callbacks.Consumer<LoginResponse> done, final boolean simulate) {
        // The login runs only after whenOnline reports, and only if handleNotOnline does not cut the
        // call short.
        whenOnline(new Callbacks.Consumer<Boolean>() {
            @Override
            public void accept(Boolean o) {
                if (!handleNotOnline(done)) {
                    // The request is posted only if handleNotOnline returns false at the moment
                    // whenOnline reports, not at the moment login was called.
                    GameApp.postRunnable(new ApiCall(done, "login") {
                        @Override
                        public void execute() throws ProjectXException, h {
                            new StringBuilder("!!! NetworkApi: login version: ")
                                    .append(GameApp.getService(ChapterManager.class).store.configData.version);
                            new StringBuilder("!!! NetworkApi: login appID: ").append(gameState.getAppId());
                            // The response is fetched with the config version from
                            // ChapterManager's store and the simulate flag passed by the caller.
                            LoginResponse response = userProfile.getUser().getProfile(gameState.getAppId(), simulate,
                                    GameApp.getService(ChapterManager.class).store.configData.version
                            );
                            runAsync(pools.<LoginResponse>postCallback(done, response));
                        }
                    });
                }
            }
        });
    }

    /**
     * Starts the server session once per run. done gets TRUE when the session is or becomes
     * started, and null when the network is not ready or the user is not registered.
     */
    @Override
    public void authenticate(final Callbacks.Consumer<Boolean> done) {
        whenOnline(new Callbacks.Consumer<Boolean>() {
            @Override
            public void accept(Boolean o) {
                // Both conditions are read when whenOnline reports, so a user who registers before
                // then still gets a session.
                boolean isSessionStarted = networkState.isReady() && gameState.isRegistered();
                // The null result goes straight to done on the render thread and is posted there
                // with postSync from any other thread, so done runs on the render thread in this
                // path.
                if (!isSessionStarted) {
                    if (done != null) {
                        if (PlatformUtils.isRenderThread()) {
                            done.accept(null);
                        } else {
                            GameApp.postSync(pools.<Boolean>postCallback(done, null));
                        }
                    }
                }

                // Repeats the test above because the first block only delivers null and does not
                // return.
                if (!isSessionStarted) return;
                GameApp.postRunnable(new ApiCall(done, "restoreSession") {
                    @Override
                    public void execute() throws ProjectXException, h {
                        // A session already started only confirms with TRUE, so calling
                        // authenticate twice does not repeat deleteRecord.
                        if (networkState.sessionStarted) {
                            if (done != null) done.accept(Boolean.TRUE);
                        } else {
                            // deleteRecord must succeed before the session is marked started; if
                            // it throws, sessionStarted stays false and the next authenticate
                            // retries.
                            userProfile.getUser().deleteRecord(gameState.getAppId());
                            // The flag is set before the ONLINE broadcast is posted, so listeners
                            // that react to it already see a started session.
                            networkState.setSessionStarted(true);
                            // back online: the offline badge, queued validations and gate missions hear it
                            GameApp.postSync(new Runnable() {
                                @Override
                                public void run() {
                                    networkState.post("connectivity_changed", AppSupport.ConnectionMode.ONLINE);
                                }
                            });
                            if (done != null) done.accept(Boolean.TRUE);
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends the player name to the server through changeName and reports TRUE once the call
     * returns without throwing.
     */
    @Override
    public void verifyName(final String playerName, final Callbacks.Consumer<Boolean> done) {
        if (handleNotOnline(done)) return;
        // The label passed to ApiCall is a string that does not have to match the method name.
        GameApp.postRunnable(new ApiCall(done, "manualMerge") {
            @Override
            public void execute() throws ProjectXException, h {
                userProfile.getUser().changeName(gameState.getAppId(), playerName);
                runAsync(pools.<Boolean>postCallback(done, Boolean.TRUE));
            }
        });
    }

    /**
     * Unlike the other senders, this one runs on the calling thread and is not wrapped in an
     * ApiCall, so the request blocks the caller.
     */
    @Override
    public void getScreenType(String url) {
        // With no caller callback, NOOP_CONSUMER is passed so the offline helper still has
        // something to hand a result to.
        if (handleNotOnline(Callbacks.NOOP_CONSUMER)) return;
        try {
            // Builds the same record as sendCriticalErrorReport, with url as the message text; the
            // device and version field is formatted as model, a space, then version.
            userProfile.getUser().submitRecord(gameState.getAppId(), System.currentTimeMillis(),
                    PlayerProfile.getGameDataModel(),
                    CodeWriter.getInstance().formatTriple(AppInfo.getDeviceModel(), " ", AppInfo.getVersion()),
                    (int) GameApp.getService(ValidationApi.class).getIndex(),
                    url,
                    ((Locale) GameSettings.SettingKey.LANGUAGE.getValue()).toString());
        } catch (Exception e) {
            // Any failure, including the casts of the index and the language value, is printed and
            // swallowed, so the caller never learns whether the record was sent.
            e.printStackTrace();
        }
    }

    /**
     * Submits an error record made of the caller's message and a stack trace, then reports TRUE.
     */
    @Override
    public void sendCriticalErrorReport(final String error, final Callbacks.Consumer<Boolean> done) {
        if (handleNotOnline(done)) return;
        // The Exception is created here on the caller's thread, before posting, so the trace shows
        // who called sendCriticalErrorReport rather than the worker thread.
        final String errorMessage = "Error report: " + error + "\n" + TextUtils2.join(new Exception().getStackTrace(), "\n");
        GameApp.postRunnable(new ApiCall(done, "sendCriticalErrorReport") {
            @Override
            public void execute() throws ProjectXException, h {
                userProfile.getUser().submitRecord(gameState.getAppId(), System.currentTimeMillis(),
                        PlayerProfile.getGameDataModel(),
                        CodeWriter.getInstance().formatTriple(AppInfo.getDeviceModel(), " ", AppInfo.getVersion()),
                        (int) GameApp.getService(ValidationApi.class).getIndex(),
                        errorMessage,
                        ((Locale) GameSettings.SettingKey.LANGUAGE.getValue()).toString());
                runAsync(pools.<Boolean>postCallback(done, Boolean.TRUE));
            }
        });
    }

    /**
     * Sends playerName with social credentials built from socialNetwork through updateEmail, then
     * reports TRUE.
     */
    @Override
    public void updateProfile(final String playerName, final SocialNetwork socialNetwork,
                                  final Callbacks.Consumer<Boolean> done) {
        if (handleNotOnline(done)) return;
        GameApp.postRunnable(new ApiCall(done, "manualMergeSocial") {
            @Override
            public void execute() throws ProjectXException, h {
                // The credentials combine the network's platformId, the current data model and the
                // provider's user id, read when the call runs.
                final SocialAuthData authData = new SocialAuthData(socialNetwork.platformId,
                        PlayerProfile.getGameDataModel(), socialNetwork.provider.getUserId());
                userProfile.getUser().updateEmail(gameState.getAppId(), playerName, authData);
                runAsync(pools.<Boolean>postCallback(done, Boolean.TRUE));
            }
        });
    }

    /**
     * Reports the sync timestamp from userProfile.getSync() as a Long.
     */
    @Override
    public void getServerTime(final Callbacks.Consumer<Long> done) {
        if (handleOffline(done)) return;
        GameApp.postRunnable(new ApiCall(done, "getServerTime") {
            @Override
            public void execute() throws ProjectXException, h {
                long serverTime = userProfile.getSync().getSyncTimestamp();
                String.valueOf(serverTime);
                runAsync(pools.<Long>postCallback(done, serverTime));
            }
        });
    }

    /**
     * Fetches notifications for the current language and config version and hands the
     * Notifications object to done.
     */
    @Override
    public void loadNews(final Callbacks.Consumer<Notifications> done) {
        if (handleOffline(done)) return;
        GameApp.postRunnable(new ApiCall(done, "getNotifications") {
            @Override
            public void execute() throws ProjectXException, h {
                final NotificationParameters params = new NotificationParameters();
                // The language key comes from the current locale at execution time, so a language
                // change between the call and its run is picked up.
                params.language = L10n.toLanguageKey(L10n.getCurrentLocale());
                final Notifications notifications = userProfile.getSocial().fetchProfile(
                        gameState.getAppId(), params,
                        GameApp.getService(ChapterManager.class).store.configData.version,
                        PlayerProfile.getGameDataModel());
                runAsync(pools.postCallback(done, notifications));
            }
        });
    }

    /**
     * Sends the version requests through pushChanges and hands the returned list of VersionMeta to
     * done.
     */
    @Override
    public void getAssetVersions(final ArrayList<VersionMetaRequest> requests,
                                 final Callbacks.Consumer<ArrayList<VersionMeta>> done) {
        if (handleNotOnline(done)) return;
        GameApp.postRunnable(new ApiCall(done, "getAssetVersions") {
            @Override
            public void execute() throws ProjectXException, h {
                final ArrayList<VersionMeta> versions = userProfile.getSync().pushChanges(requests);
                runAsync(pools.postCallback(done, versions));
            }
        });
    }

    /**
     * Fetches the game config for the given version and platform, hands it to done and stores it
     * in ConfigHolder.
     */
    @Override
    public void loadConfig(final Callbacks.Consumer<GameConfig> done, final int version) {
        if (handleOffline(done)) return;
        GameApp.postRunnable(new ApiCall(done, "getConfig") {
            @Override
            public void execute() throws ProjectXException, h {
                new StringBuilder("NetworkApiImpl.getConfig() version ").append(version);
                new StringBuilder("NetworkApiImpl.getConfig() getOsType() ").append(getPlatform());
                StringBuilder osText = new StringBuilder("NetworkApiImpl.getConfig() networkUser.getOs() != null version ");
                // When PlayerProfile has no data model, version 0 is sent instead of the caller's;
                // for example, a call with 42 and a null model asks for version 0.
                osText.append(PlayerProfile.getGameDataModel() != null ? version : 0);
                final ConfigPack pack = userProfile.getSync().fetchChanges(
                        PlayerProfile.getGameDataModel() != null ? version : 0, getPlatform());
                // The callback is queued before ConfigHolder.update runs, so the order between
                // done seeing the config and ConfigHolder holding it depends on when runAsync runs
                // the callback.
                runAsync(pools.<GameConfig>postCallback(done, pack.config));
                ConfigHolder.update(pack.config);
            }

            // Every delivery through this override, after the base handling, starts a new
            // connectivity check whose result goes to a ServerCheckCallback bound to this
            // NetworkApiImpl.
            @Override
            public void deliverResult() {
                super.deliverResult();
                // a failed config request triggers a new connection check
                checkInternetConnection(new ServerCheckCallback(NetworkApiImpl.this));
            }
        });
    }

    /**
     * Sends both friend lists with the config version and data model, and hands the
     * PartnerResponse to done.
     */
    @Override
    public void refreshFriends(final Callbacks.Consumer<PartnerResponse> done,
                              final ArrayList<FriendProfile> friends, final ArrayList<FriendProfile> otherFriends) {
        if (handleNotOnline(done)) return;
        GameApp.postRunnable(new ApiCall(done, "refreshFriends") {
            @Override
            public void execute() throws ProjectXException, h {
                final PartnerResponse response = userProfile.getSocial().fetchFriendsList(
                        gameState.getAppId(), friends, otherFriends,
                        GameApp.getService(ChapterManager.class).store.configData.version,
                        PlayerProfile.getGameDataModel());
                runAsync(pools.postCallback(done, response));
            }
        });
    }

    /**
     * Fetches the user's balance through ping, first starting the session through authenticate
     * when it has not started yet.
     */
    @Override
    public void getBalance(final Callbacks.Consumer<Long> done) {
        // Readiness is read once here; a change after this line does not affect which branch runs.
        final boolean networkAvailable = networkState.isReady();
        new StringBuilder("NetworkApi.ping(").append(done)
                .append(") networkAvailable?").append(networkAvailable)
                .append(" isSessionStarted?").append(networkState.sessionStarted);
        // Without a ready network, done (if non-null) gets null right away on the render thread or
        // through postSync from another thread.
        if (!networkAvailable) {
            if (done == null) return;
            if (PlatformUtils.isRenderThread()) {
                done.accept(null);
            } else {
                GameApp.postSync(pools.<Long>postCallback(done, null));
            }
            return;
        }
        // Example: network ready but session not started, so authenticate runs first; a TRUE
        // result leads to ping, while null or FALSE gives done null.
        if (!networkState.sessionStarted) {
            authenticate(new Callbacks.Consumer<Boolean>() {
                @Override
                public void accept(Boolean data) {
                    if (Utils.unboxOrFalse(data)) {
                        ping(done);
                    } else {
                        // On this failure path done is called directly on whatever thread
                        // authenticate delivers its result on.
                        if (done != null) done.accept(null);
                    }
                }
            });
            return;
        }
        // With the session already started, the balance is requested straight away.
        ping(done);
    }

    /**
     * Logs in with a social account, using the provider's user id as the token, and hands the
     * SocialLoginResponse to done.
     */
    @Override
    public void socialLogin(final SocialNetwork socialNetwork, final Callbacks.Consumer<SocialLoginResponse> done) {
        if (handleNotOnline(done)) return;
        GameApp.postRunnable(new ApiCall(done, "socialLogin") {
            @Override
            public void execute() throws ProjectXException, h {
                // The user id is read when the call runs, so the provider must already be signed
                // in by then.
                final String token = socialNetwork.provider.getUserId();
                final SocialLoginResponse response = userProfile.getUser()
                        .getSettings(gameState.getAppId(), new SocialAuthData(socialNetwork.platformId,
                                        PlayerProfile.getGameDataModel(), token),
                                GameApp.getService(ChapterManager.class).store.configData.version
                        );
                runAsync(pools.<SocialLoginResponse>postCallback(done, response));
            }
        });
    }

    /**
     * Sends a list of actions for validation; a finished Tier goes to done at once, otherwise
     * checkValidationState polls for the result.
     */
    @Override
    public void sendActions(final ArrayList<Action> dto, final Callbacks.Consumer<Tier> done) {
        if (handleNotOnline(done)) return;
        GameApp.postRunnable(new ApiCall(done, "validateActions") {
            @Override
            public void execute() throws ProjectXException, h {
                org.apache.a.b.c exception = null;
                Tier result = null;
                // Only exceptions of type org.apache.a.b.c are caught here; any other failure
                // leaves execute through ApiCall.
                try {
                    result = userProfile.getUser().getItems(gameState.getAppId(), dto);
                    Integer.valueOf(result.value);
                } catch (org.apache.a.b.c e) {
                    exception = e;
                    e.printStackTrace();
                    // An exception whose a() returns 3 is tolerated and treated like an
                    // in-progress result; any other value is rethrown.
                    if (e.a() != 3) throw e;
                }
                // Polling starts with 5 attempts 2000 ms apart, so the last poll happens about 10
                // seconds after this first response.
                if (result == Tier.IN_PROGRESS || exception != null) { // validation in progress
                    checkValidationState(done, 5, 2000);
                } else {
                    runAsync(pools.postCallback(done, result)); // finished
                }
            }
        });
    }

    /**
     * Polls the validation state every delay ms. Each pass recurses with retries - 1 until a
     * non-PENDING result is posted or retries run out. On the last attempt (retries == 1) a code-3 error is rethrown,
     * so a tolerated error cannot poll forever.
     */
    public void checkValidationState(final Callbacks.Consumer<Tier> done, final int retries, final int delay) {
        // Each attempt is delayed by delay ms through GameApp.scheduleTask, and the next attempt
        // is scheduled only after the current one has finished.
        GameApp.scheduleTask(new au.a_2() {
            @Override
            public void run() {
                // The ApiCall is run directly inside the scheduled task rather than posted through
                // GameApp.postRunnable, so the request runs on the thread that runs the task.
                new ApiCall(done, "checkValidationState") {
                    @Override
                    public void execute() throws ProjectXException, h {
                        org.apache.a.b.c exception = null;
                        Tier result = null;
                        try {
                            result = userProfile.getUser().getItem(gameState.getAppId());
                        } catch (org.apache.a.b.c e) {
                            exception = e;
                            e.printStackTrace();
                            // Example: a code-3 exception at retries 3 schedules another attempt
                            // with 2, while the same exception at retries 1 is rethrown.
                            if (e.a() != 3 || retries <= 1) {
                                throw e;
                            }
                        }
                        // A PENDING result is also bounded by retries; on the last attempt it is
                        // posted to done as is.
                        if ((result == Tier.IN_PROGRESS || exception != null) && retries > 1) { // validation in progress. retry
                            // Trace from sendActions: retries go 5, 4, 3, 2, 1, with one attempt
                            // scheduled at each step.
                            checkValidationState(done, retries - 1, delay);
                        } else {
                            runAsync(pools.postCallback(done, result)); // finished
                        }
                    }
                }.run();
            }
        }, delay);
    }

    /**
     * Hands the GlobalStatPack from getUser().getAccount() to done; no app id is sent with this
     * request.
     */
    @Override
    public void loadGlobalStatistics(final Callbacks.Consumer<GlobalStatPack> done) {
        if (handleOffline(done)) return;
        GameApp.postRunnable(new ApiCall(done, "getGlobalStatistics") {
            @Override
            public void execute() throws ProjectXException, h {
                // The response is passed on as returned, with no check for null.
                final GlobalStatPack response = userProfile.getUser().getAccount();
                runAsync(pools.postCallback(done, response));
            }
        });
    }

    /**
     * Fetches the ProfileData stored under requestCode for this app id.
     */
    @Override
    public void loadProfileData(final Callbacks.Consumer<ProfileData> done, final long requestCode) {
        // A requestCode of 0 answers null on the calling thread at once, before the online check
        // or any request.
        if (requestCode == 0L) {
            done.accept(null);
            return;
        }
        if (handleNotOnline(done)) return;
        GameApp.postRunnable(new ApiCall(done, "getProfileData") {
            @Override
            public void execute() throws ProjectXException, h {
                final ProfileData response = userProfile.getUser().getRecord(gameState.getAppId(), requestCode);
                runAsync(pools.postCallback(done, response));
            }
        });
    }

    /**
     * Fetches leaderboard positions with the caller's authToken and the app id, and hands the list
     * to done.
     */
    @Override
    public void loadHogLeaderboard(final String authToken, final Callbacks.Consumer<List<HogLeaderboardPosition>> done) {
        if (handleNotOnline(done)) return;
        GameApp.postRunnable(new ApiCall(done, "getHogLeaderboard") {
            @Override
            public void execute() throws ProjectXException, h {
                final ArrayList<HogLeaderboardPosition> response = userProfile.getLeaderboard()
                        .fetchScores(gameState.getAppId(), authToken);
                runAsync(pools.postCallback(done, response));
            }
        });
    }

    @Override
    public void loadPartners(final Callbacks.Consumer<PartnerResponse> done) {
        // Same call as refreshFriends, with both friend lists empty.
        refreshFriends(done, new ArrayList<FriendProfile>(), new ArrayList<FriendProfile>());
    }

    /**
     * Checks a purchase with the server. done gets TRUE on success, null when the server answers
     * false, and FALSE for the error codes listed in each case.
     */
    @Override
    public void register(final int marketPlace, final String developerPayload,
                         final String purchaseData, final String signature, final Callbacks.Consumer<java.lang.Boolean> done) {
        if (handleNotOnline(done)) return;
        // Only marketplaces 0 and 1 start a request; any other value ends the method without
        // calling done.
        switch (marketPlace) {
            case 0: {
                GameApp.postRunnable(new ApiCall(done, "validatePurchase " + developerPayload) {
                    @Override
                    public void execute() throws ProjectXException, h {
                        try {
                            // Marketplace 0 sends payload, purchase data and signature to
                            // validatePurchase.
                            boolean response = userProfile.getPurchases().validatePurchase(
                                    gameState.getAppId(), developerPayload, purchaseData, signature);
                            new StringBuilder().append(response ? "true " : "null ").append(signature);
                            // A false answer from the server maps to null, not FALSE, so callers
                            // can tell it apart from the known-error result below.
                            runAsync(pools.<Boolean>postCallback(done, response ? Boolean.TRUE : null));
                        } catch (ProjectXException e) {
                            // Three error codes count as a definite rejection and give FALSE; any
                            // other ProjectXException is rethrown to ApiCall.
                            if (e.code == ErrorCode.BAD_GOOGLE_PRODUCT_DATA.code
                                    || e.code == ErrorCode.INVALID_SIGNATURE.code
                                    || e.code == ErrorCode.ALREADY_PURCHASED.code) {
                                runAsync(pools.<Boolean>postCallback(done, Boolean.FALSE));
                            } else {
                                throw e;
                            }
                        }
                    }
                });
                break;
            }
            case 1: {
                GameApp.postRunnable(new ApiCall(done, "validatePurchase" + developerPayload) {
                    @Override
                    public void execute() throws ProjectXException, h {
                        try {
                            // Marketplace 1 uses consumePurchase and does not send purchaseData.
                            boolean response = userProfile.getPurchases().consumePurchase(
                                    gameState.getAppId(), developerPayload, signature);
                            new StringBuilder().append(response ? "true " : "null ").append(signature);
                            runAsync(pools.<Boolean>postCallback(done, response ? Boolean.TRUE : null));
                        } catch (ProjectXException e) {
                            // Only two codes are mapped to FALSE here; BAD_GOOGLE_PRODUCT_DATA,
                            // handled for marketplace 0, is rethrown in this case.
                            if (e.code == ErrorCode.INVALID_SIGNATURE.code
                                    || e.code == ErrorCode.ALREADY_PURCHASED.code) {
                                runAsync(pools.<Boolean>postCallback(done, Boolean.FALSE));
                            } else {
                                throw e;
                            }
                        }
                    }
                });
                break;
            }
            default:
                break;
        }
    }

    /**
     * Hands the string returned by getSync().getSyncToken() to done.
     */
    @Override
    public void fetchBaseUrl(final Callbacks.Consumer<String> done) {
        if (handleOffline(done)) return;
        GameApp.postRunnable(new ApiCall(done, "getChapterImageUrlPrefix") {
            @Override
            public void execute() throws ProjectXException, h {
                final String syncToken = userProfile.getSync().getSyncToken();
                runAsync(pools.postCallback(done, syncToken));
            }
        });
    }

    /**
     * Returns a local file for imageName, downloading it first when f.e() is false for the cached
     * handle.
     */
    @Override
    public void downloadImage(final String imageName, final String fileName, final Callbacks.Consumer<com.badlogic.gdx.c.a_2> done) {
        // Cached files are looked up under "downloads/" plus imageName, the same folder onReset
        // works on.
        com.badlogic.gdx.c.a_2 f = GameApp.getService(FileIo.class).open("downloads/" + imageName);
        // This check runs before the online guard, so a cached image is still delivered when there
        // is no connection.
        if (f.e()) {
            if (PlatformUtils.isRenderThread()) {
                done.accept(f);
            } else {
                GameApp.postSync(pools.<com.badlogic.gdx.c.a_2>postCallback(done, f));
            }
            return;
        }
        // Only images not found in the cache reach the online guard and the download.
        if (handleNotOnline(done)) return;
        GameApp.postRunnable(new ApiCall(done, "getNetworkFile: " + imageName) {
            @Override
            public void execute() {
                // The handle from FileDownloader, built from imageName and fileName with false as
                // the third argument, is passed to done as returned.
                com.badlogic.gdx.c.a_2 f = FileDownloader.downloadFile(imageName, fileName, false);
                runAsync(pools.postCallback(done, f));
            }
        });
    }

    /**
     * Runs the base reset first, then calls q() on the handle for the downloads/ folder used by
     * downloadImage.
     */
    @Override
    public void onReset() {
        super.onReset();
        GameApp.getService(FileIo.class).open("downloads/").q();
    }

    /**
     * Requests the balance for the current app id; only getBalance calls this, after it has made
     * sure a session exists.
     */
    private void ping(final Callbacks.Consumer<Long> done) {
        GameApp.postRunnable(new ApiCall(done, "ping") {
            @Override
            public void execute() throws ProjectXException, h {
                // The balance is a primitive long, boxed when passed to done.
                long result = userProfile.getUser().getBalance(gameState.getAppId());
                String.valueOf(result);
                runAsync(pools.<Long>postCallback(done, result));
            }
        });
    }

    /**
     * Sends the push token through setAttribute and reports TRUE; like registerUser,
     * getServerTime, loadNews, loadConfig, loadGlobalStatistics, fetchBaseUrl and loadTerms, it
     * uses handleOffline rather than handleNotOnline.
     */
    @Override
    public void registerPushToken(final String token, final Callbacks.Consumer<java.lang.Boolean> done) {
        if (handleOffline(done)) return;
        GameApp.postRunnable(new ApiCall(done, "sendFirebaseToken") {
            @Override
            public void execute() throws ProjectXException, h {
                userProfile.getUser().setAttribute(gameState.getAppId(), token);
                runAsync(pools.<Boolean>postCallback(done, Boolean.TRUE));
            }
        });
    }

    /**
     * Fire-and-forget: the custom data map is sent through storeProperties and no caller callback
     * exists.
     */
    @Override
    public void sendParams(final HashMap<String, String> customData) {
        // null is passed because there is no callback to notify when offline.
        if (handleNotOnline(null)) return;
        GameApp.postRunnable(new ApiCall(null, "sendCustomData") {
            @Override
            public void execute() throws ProjectXException, h {
                userProfile.getUser().storeProperties(gameState.getAppId(), customData);
                // The TRUE result is posted to a null callback.
                runAsync(pools.<Boolean>postCallback(null, Boolean.TRUE));
            }
        });
    }

    /**
     * Fire-and-forget: the country code is sent with addAttribute and no result reaches the
     * caller.
     */
    @Override
    public void updateCountryCode(final String countryCode) {
        if (handleNotOnline(null)) return;
        GameApp.postRunnable(new ApiCall(null, "updateCountryCode") {
            @Override
            public void execute() throws ProjectXException, h {
                userProfile.getUser().addAttribute(gameState.getAppId(), countryCode);
                runAsync(pools.<Boolean>postCallback(null, Boolean.TRUE));
            }
        });
    }

    /**
     * Fire-and-forget: the revision string is passed to removeAttribute, with the same
     * null-callback pattern as sendParams.
     */
    @Override
    public void updateBuildVersion(final String revision) {
        if (handleNotOnline(null)) return;
        GameApp.postRunnable(new ApiCall(null, "updateBuildVersion") {
            @Override
            public void execute() throws ProjectXException, h {
                userProfile.getUser().removeAttribute(gameState.getAppId(), revision);
                runAsync(pools.<Boolean>postCallback(null, Boolean.TRUE));
            }
        });
    }

    /**
     * Passes the Rank value to saveSettings for this app id and reports TRUE.
     */
    @Override
    public void setUserLanguage(final Rank notificationParam, final Callbacks.Consumer<java.lang.Boolean> done) {
        if (handleNotOnline(done)) return;
        GameApp.postRunnable(new ApiCall(done, "setUserLanguage") {
            @Override
            public void execute() throws ProjectXException, h {
                userProfile.getUser().saveSettings(gameState.getAppId(), notificationParam);
                runAsync(pools.<Boolean>postCallback(done, Boolean.TRUE));
            }
        });
    }

    /**
     * Sends acceptTime through setCounter for this app id and reports TRUE once the call returns.
     */
    @Override
    public void acceptTerms(final long acceptTime, final Callbacks.Consumer<java.lang.Boolean> done) {
        if (handleNotOnline(done)) return;
        GameApp.postRunnable(new ApiCall(done, "acceptTOS") {
            @Override
            public void execute() throws ProjectXException, h {
                userProfile.getUser().setCounter(gameState.getAppId(), acceptTime);
                runAsync(pools.<Boolean>postCallback(done, Boolean.TRUE));
            }
        });
    }

    /**
     * Looks up a key from userId and delta only; unlike most calls here, the app id is not sent.
     */
    @Override
    public void loadTerms(final long userId, final Rank delta, final Callbacks.Consumer<String> done) {
        if (handleOffline(done)) return;
        GameApp.postRunnable(new ApiCall(done, "getTOS") {
            @Override
            public void execute() throws ProjectXException, h {
                // The string returned by lookupKey is handed to done as is.
                String key = userProfile.getUser().lookupKey(userId, delta);
                runAsync(pools.postCallback(done, key));
            }
        });
    }

    /**
     * Sends the deletion token through renameRecord for this app id and reports TRUE.
     */
    @Override
    public void deletePlayerData(final String deletionToken, final Callbacks.Consumer<java.lang.Boolean> done) {
        if (handleNotOnline(done)) return;
        GameApp.postRunnable(new ApiCall(done, "deletePlayerData") {
            @Override
            public void execute() throws ProjectXException, h {
                userProfile.getUser().renameRecord(gameState.getAppId(), deletionToken);
                runAsync(pools.<Boolean>postCallback(done, Boolean.TRUE));
            }
        });
    }

    /**
     * Uploads the byte buffer together with the player's deletion token and reports TRUE.
     */
    @Override
    public void uploadBlob(final byte[] buffer, final Callbacks.Consumer<java.lang.Boolean> done) {
        if (handleNotOnline(done)) return;
        GameApp.postRunnable(new ApiCall(done, "uploadLogBlob") {
            @Override
            public void execute() throws ProjectXException, h {
                // The token is read from PlayerProfile when the call runs, not when uploadBlob is
                // called.
                String playerDeletionToken = GameApp.getService(PlayerProfile.class).getPlayerDeletionToken();
                userProfile.getUser().uploadFile(gameState.getAppId(), playerDeletionToken, buffer);
                runAsync(pools.<Boolean>postCallback(done, Boolean.TRUE));
            }
        });
    }

}
