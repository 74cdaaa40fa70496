/*
 * Runs the app's startup and login sequence as a chain of callbacks. First the expansion download
 * is awaited and the config is requested (not on web). Then services are set up on the render
 * thread, terms acceptance is awaited, and the server login runs. Validation and start-chapter
 * loading come last, before the caller's runnable. A nullable EnumWeightedProgress is filled stage
 * by stage from OBB_LOADED_1 to CHAPTER_LOADED_6, and the stages shown check it for null. The
 * login response can divert the chain into a compensation popup, a deleted-profile restart or a
 * choice between merged saves, each resolving a name that decides whether a server sync is forced.
 */
package com.telrilin.projectx;

import app.core.AppInfo;
import app.core.PlatformUtils;
import app.collections.CodeWriter;
import app.platform.io.AppSupport;
import app.screen.Popup;
import app.screen.Screen;
import app.screen.ScreenManager;
import app.core2.GameApp;
import app.core2.Environment;
import app.serial.EnumStorage;
import app.util.Callbacks.BiConsumer;
import app.util.Callbacks.BooleanListener;
import app.util.Callbacks.Consumer;
import app.common.TextUtils2;
import app.common.Utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.pay.h;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.badlogic.gdx.utils.ar;
import com.telrilin.projectx.chapter.ExpansionDownloader;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.GameSettings;
import com.telrilin.projectx.chapter.Toast2;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.cache.ConfigApi;
import com.telrilin.projectx.cache.ConfigLoadedCallback;
import com.telrilin.projectx.cache.EnumWeightedProgress;
import com.telrilin.projectx.c.specialoffer.CaseService;
import com.telrilin.projectx.facebook.SocialNetwork;
import com.telrilin.projectx.facebook.SocialService;
import com.telrilin.projectx.facebook.UserSocialInfo;
import com.telrilin.projectx.mail.NotificationController;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.network.NetworkApi;
import com.telrilin.projectx.validation.RewardDelayCallback;
import com.telrilin.projectx.validation.ValidationApi;
import com.telrilin.projectx.shared.model.ProfileDataKey;
import com.telrilin.projectx.shared.model.PingPongKey;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.customization.CustomizationService;
import com.telrilin.projectx.customization.EnergyManager;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.customization.TermsManager;
import com.telrilin.projectx.config2.TechnicalConfig;
import com.telrilin.projectx.rpc.LoginResponse;
import com.telrilin.projectx.rpc.MergeData;
import com.telrilin.projectx.rpc.Rank;
import com.telrilin.projectx.popup.CompensationPopup;
import com.telrilin.projectx.popup.ObbPopup;
import com.telrilin.projectx.screen.GameScreen;
import com.telrilin.projectx.screen.LoadingScreen;
import com.telrilin.projectx.screen.LoadingScreen$6;
import com.telrilin.projectx.screen.LoadingScreen$10;
import com.telrilin.projectx.screen.SplashScreen;
import com.external.sdk.core.SdkHooks;

import java.util.ArrayList;
import java.util.Locale;

/** Loading and login flow helpers. */
public final class AppLoader {

    /**
     * Read only by LoginCallback when the response carries no merge data; while false, the
     * post-login sync is never forced, whatever the response's needSync or ping-pong bits say.
     */
    public static boolean autoSyncEnabled = true;

    /**
     * Used as the fallback when a social login leaves no account, and after a deleted profile or
     * compensation restarts the session.
     */
    public static void showLoadingScreen() {
        showLoadingScreenWithSync(false);
    }

    /**
     * The refresh comes before the transition; the key/value arguments always name GameScreen as
     * the screen after loading and always pass reload true, while server_sync carries the caller's
     * flag.
     */
    public static void showLoadingScreenWithSync(final boolean reload) {
        ScreenManager screenManager = GameApp.getService(ScreenManager.class);
        screenManager.refresh();
        screenManager.transitionTo(LoadingScreen.class, "screen", GameScreen.class, "reload", true, "server_sync", reload);
    }

    /**
     * Goes straight to the terms check and server login without any social-network step; runnable
     * runs once validation and start-chapter loading finish.
     */
    public static void loginThenRun(Runnable runnable, final EnumWeightedProgress<LoadingScreen.Step> progress) {
        awaitSyncThen(runnable, progress);
    }

    /**
     * Same chain as loginThenRun, but the final step first makes sure a Facebook account exists.
     * The login toast reports the provider's success flag, yet the branch depends on hasAccount
     * afterwards, so a reported success with no stored account still reshows the loading screen
     * instead of running the original runnable.
     */
    public static void loginFacebookThenRun(final Runnable originalrunnable,
                                            final EnumWeightedProgress<LoadingScreen.Step> progress) {
        Runnable runnable = new Runnable() {
            @Override public void run() {
                final SocialService socialService = GameApp.getService(SocialService.class);
                if (!socialService.hasAccount(SocialNetwork.FACEBOOK)) {
                    SocialNetwork.FACEBOOK.provider.login(new BooleanListener() {
                        @Override public void accept(boolean success) {
                            Toast2.show(success
                                    ? L10n.get("base", "m.fb.login-successful")
                                    : L10n.get("base", "m.fb.login-failed"));
                            if (!socialService.hasAccount(SocialNetwork.FACEBOOK)) {
                                showLoadingScreen();
                            } else {
                                Utils.runIfPresent(originalrunnable);
                            }
                        }
                    });
                } else {
                    Utils.runIfPresent(originalrunnable);
                }
            }
        };
        awaitSyncThen(runnable, progress);
    }

    /**
     * UserDataCallback receives the user info, clears stored player data when the account differs
     * from the saved one, and then starts the full config, setup and login chain.
     */
    public static void facebookLogin(final Runnable runnable, final EnumWeightedProgress progress) {
        SocialNetwork.FACEBOOK.provider.loadUserInfo(new UserDataCallback(runnable, progress));
    }

    /** Waits for the obb, loads the config, then continues with setup, terms and login. */
    public static void syncConfigThenRun(final Runnable runnable, final EnumWeightedProgress progress) {
        // Nothing below runs until ObbProgressListener sees a progress of 1 or more, so config
        // loading always waits for the expansion download.
        final Runnable syncRunnable = new Runnable() {
            @Override public void run() {
                ChapterManager chapterManager = GameApp.getService(ChapterManager.class);
                final Runnable afterConfig = new Runnable() {@Override public void run() {
                    if (progress != null) {
                        progress.fillTo(LoadingScreen.Step.CONFIG_LOADED_2);
                    }
                    // Setup runs on the render thread (it builds actors), and SetupCompletedRunnable then goes
                    // through terms and login before the notification wiring below runs.
                    GameApp.postSync(new SetupCompletedRunnable(progress, new Runnable() { public void run() {
                        // The controller gets its network and connectivity services only here,
                        // after setup and login have completed, and before its periodic refresh is
                        // scheduled.
                        NotificationController notifications = GameApp.getService(NotificationController.class);
                        notifications.server = GameApp.getService(NetworkApi.class);
                        notifications.connectivity = GameApp.getService(AppSupport.class);
                        // periodic refresh task
                        TechnicalConfig tech = GameApp.getService(ChapterManager.class).store.configData.technical;
                        // With no technical section in the loaded config the period falls back to
                        // 30 * 1000 = 30000; otherwise the config's pingPongTime is passed to
                        // scheduleFixed.
                        long pingPongTime = tech == null ? 30 * 1000L : tech.pingPongTime;
                        if (!notifications.refreshTask.d()) {
                            GameApp.scheduleFixed(notifications.refreshTask, pingPongTime);
                        }
                        // An empty deletion token turns the RESOURCES and INVENTORY notification
                        // flags off before the caller's runnable runs.
                        if (TextUtils2.isEmpty(GameApp.getService(PlayerProfile.class).getPlayerDeletionToken())) {
                            GameApp.getService(NotificationController.class).setActiveFlags(false, ProfileDataKey.RESOURCES, ProfileDataKey.INVENTORY);
                        }

                        //run
                        Utils.runIfPresent(runnable);
                    }}));
                }};
                ConfigApi configApi = chapterManager.store;
                // On web no config request is made; afterConfig runs at once with whatever
                // configData the store already holds.
                if (PlatformUtils.isWeb()) {
                    afterConfig.run();
                } else {
                    // The version sent is 0 when no config is cached or the store is in offline
                    // mode; otherwise the cached version, cast to int, is sent.
                    // ConfigLoadedCallback then runs afterConfig.
                    GameApp.getService(NetworkApi.class).loadConfig(
                            new ConfigLoadedCallback(configApi, afterConfig), (configApi.configData == null || configApi.offlineMode) ? 0 : (int) configApi.configData.version);
                }
            }
        };
        // The listener may be called several times with partial progress and an error code before
        // completion.
        GameApp.getService(ExpansionDownloader.class).reportInitialState(new ObbProgressListener(progress, syncRunnable));
    }

    /**
     * The terms check comes before any login. When terms are accepted, the session is marked
     * started and the login request is sent. Otherwise, on the loading screen, only the play
     * button is left usable; on any other screen the check is retried.
     */
    static void awaitSyncThen(final Runnable runnable, final EnumWeightedProgress progress) {
        final TermsManager terms = GameApp.getService(TermsManager.class);
        terms.checkTermsAccepted(new Runnable() { public void run() {
            if (terms.isTermsAccepted()) {
                final NetworkApi networkApi = GameApp.getService(NetworkApi.class);
                final AppSupport appSupport = GameApp.getService(AppSupport.class);
                System.out.println("AppLoader.login() forceSync false");
                SdkHooks.beforeLogin();
                // Marking the session started before the request lets LoginCallback undo it with
                // setSessionStarted(false) when the response is null.
                appSupport.setSessionStarted(true);
                appSupport.paused = false;
                // Any pending validation makes the login ask for a sync; for example 2 pending
                // entries give needSync true and 0 give false.
                boolean needSync = GameApp.getService(ValidationApi.class).getPendingCount() > 0;
                networkApi.login(new LoginCallback(progress, networkApi, runnable, appSupport), needSync);
            } else {
                Screen currentScreen = GameApp.getService(ScreenManager.class).getCurrentScreen();
                if (currentScreen instanceof LoadingScreen) {
                    // terms not accepted yet: only the play button stays visible
                    final LoadingScreen activityScreen = (LoadingScreen) currentScreen;
                    final b_2 restart = activityScreen.getMenu().findActor("restart");
                    final b_2 play = activityScreen.getMenu().findActor("play");
                    final b_2 login = activityScreen.getMenu().findActor("login");
                    final b_2 buttonArea = activityScreen.getMenu().findActor("buttonArea");

                    activityScreen.setMenuVisible(true);
                    play.b(true);
                    restart.b(false);
                    login.b(false);
                    f.a(buttonArea.s_2, buttonArea.t_2 + buttonArea.v_2 / 2.0F, r.c(64.0F), buttonArea.u_2, play);
                    play.j();
                    // The play listener is given both the loading screen and this same callback
                    // object.
                    play.a(new LoadingScreen$10(activityScreen, this));
                } else {
                    // Passing this anonymous callback again repeats the check until terms are
                    // accepted or the loading screen becomes current.
                    terms.checkTermsAccepted(this);
                }
            }
        }});
    }

    /** Checks the name on the server; the callback gets the name, or null on failure. */
    public static void fetchWithCallback(final String playerName, SocialNetwork socialNetwork, final Consumer<String> callback) {
        // The network reply is read as a Boolean through unboxOrFalse; a false result sends null
        // to the callback and shows a Network Error toast, so callers treat a null name as
        // failure.
        Consumer networkCallback = new Consumer() {
            @Override public void accept(Object object) {
                boolean updated = Utils.unboxOrFalse((Boolean) object);
                if (updated) {
                    callback.accept(playerName);
                } else {
                    callback.accept(null);
                    Toast2.show("Network Error");
                }
            }
        };
        NetworkApi networkApi = GameApp.getService(NetworkApi.class);
        // A non-null network selects updateProfile; a null one, as LoginCallback passes, selects
        // verifyName. Both report through the same callback.
        if (socialNetwork != null) {
            networkApi.updateProfile(playerName, socialNetwork, networkCallback);
        } else {
            networkApi.verifyName(playerName, networkCallback);
        }
    }

    /**
     * When needsNetworkSync holds, the other save's app id is checked on the server without asking
     * the player. Otherwise the merge-select popup lets the player choose. Both paths end in
     * openLevelOnCurrentScreen with the resolved name, or null on failure.
     */
    public static void loadChapter(final MergeData mergeData, final UserSocialInfo userInfo,
                                   final ArrayList<UserSocialInfo> friends, final BooleanListener callback) {

        if (needsNetworkSync(mergeData)) {
            // get verified name and start server sync process.
            fetchWithCallback(mergeData.otherAppId, userInfo.network, new Consumer() {
                @Override public void accept(Object name) {
                    openLevelOnCurrentScreen(userInfo, friends, callback, (String) name);
                }
            });
        } else {
            GameApp.getService(GameScreenManager.class).showMergeSelect(mergeData, userInfo.network,
                    new BiConsumer() {
                        @Override public void accept(Object popup, Object name) {
                            ((Popup) popup).requestHide(); // the save picked, the merge popup closes as the login's one does
                            openLevelOnCurrentScreen(userInfo, friends, callback, (String) name);
                        }
                    });
        }
    }

    private static void openLevelOnCurrentScreen(UserSocialInfo userInfo, ArrayList<UserSocialInfo> friends,
                                                 BooleanListener callback, String name) {
        // On the loading screen the level opens in place; on any other screen the app first moves
        // to SplashScreen, which later calls LoadScreenCallback.
        Screen currentScreen = GameApp.getService(ScreenManager.class).getCurrentScreen();
        boolean loadingActive = currentScreen instanceof LoadingScreen;
        LoadingScreen$6 loadingRunnable = null;
        if (loadingActive) {
            LoadingScreen loadingScreen = (LoadingScreen) currentScreen;
            // A loading screen that already reached END is put back into LOADING. Its step tracker
            // is cleared and restarted at TIMER_0's delay, its status label is reset from the
            // tracker total, and its menu is hidden. LoadingScreen$6 then becomes the step run
            // after sign-in.
            if (loadingScreen.pendingState == LoadingScreen.State.END) {
                loadingScreen.pendingState = LoadingScreen.State.LOADING;
                loadingScreen.setState(LoadingScreen.State.LOADING);
                loadingScreen.stepTracker.clearEnds();
                loadingScreen.getStage().i();
                loadingScreen.stepTracker.d = LoadingScreen.Step.TIMER_0.delay;
                loadingScreen.getStage().a(loadingScreen.stepTracker);
                j statusLabel = loadingScreen.statusLabel;
                ar text = CodeWriter.getInstance().getBuffer();
                text.a(TextUtils2.formatPercent(loadingScreen.stepTracker.getTotal()));
                text.a('%');
                statusLabel.c(text);
                loadingScreen.setMenuVisible(false);
                loadingRunnable = new LoadingScreen$6(loadingScreen);
            }
            // loadingRunnable stays null when the screen was not at END, so openLevel then runs no
            // extra step after sign-in.
            openLevel(userInfo, friends, callback, name, loadingRunnable, loadingScreen.stepTracker);
        } else {
            //noinspection unchecked
            LoadScreenCallback loadScreenCallback = new LoadScreenCallback(userInfo, friends, callback, name);
            Object screenType = Environment.enabled
                    ? loadingRunnable
                    : GameScreen.class;
            GameApp.getService(ScreenManager.class).transitionTo(SplashScreen.class,
                    "runnable", loadScreenCallback, "screen", screenType);
        }
    }

    /**
     * Entry point with no progress reporting and no event flags.
     */
    public static void syncAndRun(boolean hasVerifiedChapter, Runnable runnable) {
        syncAndRunWithProgress(hasVerifiedChapter, runnable, null, 0L);
    }

    /**
     * True selects validateWithFlags; false selects validatePending through RewardDelayCallback,
     * which also gets eventFlags (the login's pingPongState comes in here). Both continue into
     * wrapWithChapterSync.
     */
    static void syncAndRunWithProgress(boolean hasVerifiedChapter, Runnable runnable,
                                       EnumWeightedProgress progress, long eventFlags) {
        if (hasVerifiedChapter) {
            GameApp.getService(ValidationApi.class).validateWithFlags(wrapWithChapterSync(runnable, progress));
        } else {
            ValidationApi validationService = GameApp.getService(ValidationApi.class);
            Runnable nextTask = wrapWithChapterSync(runnable, progress);
            validationService.validatePending(new RewardDelayCallback(validationService, eventFlags, nextTask));
        }
    }

    /**
     * The call into the gdx pay package is made only off iOS and only when CaseService reports the
     * store available; the runnable runs either way.
     */
    static void runAfterPurchaseCheck(Runnable runnable) {
        if (Gdx.app.e() != com.badlogic.gdx.a_2.a_3.iOS && CaseService.isStoreAvailable()) {
            h.e();
        }
        Utils.runIfPresent(runnable);
    }

    static void openLevel(final UserSocialInfo userInfo, final ArrayList<UserSocialInfo> friends, final BooleanListener callback, final String playerName, final Runnable runnable, final EnumWeightedProgress progress) {
        // A sync is needed only for a resolved name that differs from the current app id. A name
        // equal to the own app id, or null, gives false.
        final boolean needSync = playerName != null
                && !GameApp.getService(PlayerProfile.class).getAppId().equals(playerName);

        syncAndRunWithProgress(needSync, new Runnable() {
            @Override public void run() {
                SocialService socialService = GameApp.getService(SocialService.class);
                // A null name means the lookup failed, so sign-in is reported as failed instead of
                // applied; the extra runnable runs in both cases.
                if (playerName != null) {
                    socialService.applySignIn(userInfo.network, userInfo, friends, callback, false, needSync);
                } else {
                    SocialService.notifyFailure(callback);
                }
                Utils.runIfPresent(runnable);
            }
        }, progress, 0L);
    }

    private static boolean needsNetworkSync(MergeData mergeData) {
        // The other save counts as non-empty when it has any level points or chapter stars.
        boolean localProfileClean = mergeData.otherLevelPoints <= 0 && mergeData.otherTotalChapterStars <= 0;
        GameApp.getService(ChapterApi.class);
        // getUnlockedChapterCount() - 1 <= 0 means at most one unlocked chapter. For example: 0
        // local stars and 1 unlocked chapter against another save with 5 stars gives true. If the
        // other save has 0 points and 0 stars, the result is false.
        boolean localChapterClean = ChapterApi.countChapterStars() <= 0
                && (ChapterApi.getUnlockedChapterCount() - 1) <= 0;
        return localChapterClean && !localProfileClean;
    }

    /**
     * Fills SYNC_COMPLETED_5, loads the start chapter, fills CHAPTER_LOADED_6, then runs runnable.
     * The runnable is called directly, so it must not be null. The inner progress is passed to the
     * chapter load so that it can report into it.
     */
    private static Runnable wrapWithChapterSync(final Runnable runnable, final EnumWeightedProgress progress) {
        return new Runnable() {
            @Override public void run() {
                if (progress != null) {
                    progress.fillTo(LoadingScreen.Step.SYNC_COMPLETED_5);
                }
                GameApp.getService(ChapterApi.class).loadStartChapter(new Consumer() {
                    public void accept(Object o) {
                        if (progress != null) {
                            progress.fillTo(LoadingScreen.Step.CHAPTER_LOADED_6);
                        }
                        runnable.run();
                    }
                }, progress != null ? progress.progress : null);
            }
        };
    }

    // ================================== classes

    static final class UserDataCallback implements Consumer {
        final EnumWeightedProgress progress;
        final Runnable runnable;

        UserDataCallback(Runnable runnable, EnumWeightedProgress progress) {
            this.runnable = runnable;
            this.progress = progress;
        }

        /**
         * A null socialInfo skips the data reset, and an exception thrown during the reset is
         * swallowed. In both cases the chain still continues at syncConfigThenRun.
         */
        @Override public void accept(final Object object) {
            UserSocialInfo socialInfo = (UserSocialInfo) object;
            final SocialService socialService = GameApp.getService(SocialService.class);
            // an account other than the saved one resets the stored player data
            if (socialInfo != null) {
                try {
                    CustomizationService customizationService = GameApp.getService(CustomizationService.class);
                    // Default names are copied from the social profile even when the account
                    // matches the saved one.
                    customizationService.setDefaultFirstName(socialInfo.getFirstName());
                    customizationService.setDefaultLastName(socialInfo.getLastName());

                    EnumStorage appStorage = SocialService.createSavedStorage();
                    SocialNetwork network = socialInfo.network;
                    String appId = socialInfo.socialId;
                    // Saved accounts are looked up by the network's ordinal.
                    UserSocialInfo userSocialInfo = (UserSocialInfo) SocialService.getUserAccounts(appStorage).a(Integer.valueOf(network.ordinal()));
                    // Player and energy storage are loaded and flushed when no account is saved
                    // for this network or the saved user id differs, so another account's data is
                    // not carried over.
                    if ((userSocialInfo == null || !appId.equals(userSocialInfo.socialId))) {
                        GameApp.getService(PlayerProfile.class);
                        EnumStorage playerEnumStorage = PlayerProfile.playerSaveKey();
                        playerEnumStorage.load();
                        playerEnumStorage.flush();
                        playerEnumStorage = EnergyManager.createStorage();
                        playerEnumStorage.load();
                        playerEnumStorage.flush();
                    }
                } catch (Exception ignored) {}
            }
            // FacebookSyncRunnable becomes the final step of the config, setup and login chain, so
            // the Facebook check runs only after login and sync.
            syncConfigThenRun(new FacebookSyncRunnable(this, socialService), progress);
        }
    }

    static final class FacebookSyncRunnable implements Runnable {
        final SocialService socialService;
        final UserDataCallback userDataCallback;

        FacebookSyncRunnable(UserDataCallback userDataCallback, SocialService socialService) {
            this.userDataCallback = userDataCallback;
            this.socialService = socialService;
        }

        /**
         * With a stored account the runnable goes through runAfterPurchaseCheck; otherwise the
         * provider login runs first and FacebookLoginResultListener decides.
         */
        @Override public void run() {
            if (!socialService.hasAccount(SocialNetwork.FACEBOOK)) {
                SocialNetwork.FACEBOOK.provider.login(new FacebookLoginResultListener(this));
            } else {
                AppLoader.runAfterPurchaseCheck(userDataCallback.runnable);
            }
        }
    }

    static final class FacebookLoginResultListener implements BooleanListener {
        final FacebookSyncRunnable owner;

        FacebookLoginResultListener(FacebookSyncRunnable facebookSyncRunnable) {
            owner = facebookSyncRunnable;
        }

        /**
         * As in loginFacebookThenRun, the toast follows the success flag but the branch follows
         * hasAccount; here the runnable goes through runAfterPurchaseCheck.
         */
        @Override public void accept(boolean success) {
            Toast2.show(success
                    ? L10n.get("base", "m.fb.login-successful")
                    : L10n.get("base", "m.fb.login-failed"));
            if (!owner.socialService.hasAccount(SocialNetwork.FACEBOOK)) {
                showLoadingScreen();
            } else {
                AppLoader.runAfterPurchaseCheck(owner.userDataCallback.runnable);
            }
        }
    }

    static final class LoginUserRunnable implements Runnable {
        final LoginCallback loginCallback;
        final LoginResponse response;

        LoginUserRunnable(LoginCallback loginCallback, LoginResponse response) {
            this.loginCallback = loginCallback;
            this.response = response;
        }

        /**
         * Runs when the compensation popup is hidden. It starts the session with the redeem code
         * and, unless the app is blocked, reshows the loading screen; the login chain's own
         * runnable is not run here.
         */
        @Override public void run() {
            GameApp.getService(PlayerProfile.class).startSession(response.redeemCode);
            if (!GameApp.getService(AppSupport.class).isBlocked()) {
                showLoadingScreen();
            }
        }
    }

    static final class SetupCompletedRunnable implements Runnable {
        final EnumWeightedProgress progress;
        final Runnable runnable;

        SetupCompletedRunnable(EnumWeightedProgress progress, Runnable runnable) {
            this.progress = progress;
            this.runnable = runnable;
        }

        /**
         * setupServices must run before the terms check and login, because the login step and the
         * notification wiring that follows use the services.
         */
        @Override public void run() {
            GameApp.setupServices();
            if (progress != null) {
                progress.fillTo(LoadingScreen.Step.SETUP_COMPLETED_3);
            }
            awaitSyncThen(runnable, progress);
        }
    }

    static final class LoginCallback implements Consumer {
        final AppSupport appSupport;
        final EnumWeightedProgress progress;
        /**
         * Always false as constructed, so forceChapterSync depends only on autoSyncEnabled and the
         * response.
         */
        final boolean forceSync;
        final NetworkApi networkApi;
        final Runnable runnable;

        LoginCallback(EnumWeightedProgress progress, NetworkApi networkApi, Runnable runnable,
                      AppSupport appSupport) {
            this.progress = progress;
            this.networkApi = networkApi;
            this.runnable = runnable;
            this.forceSync = false;
            this.appSupport = appSupport;
        }

        /**
         * LOGIN_COMPLETED_4 is filled for every response, including null.
         */
        @Override public void accept(final Object object) {
            final LoginResponse response = (LoginResponse) object;
            if (progress != null) {
                progress.fillTo(LoadingScreen.Step.LOGIN_COMPLETED_4);
            }
            System.out.println("AppLoader.login " + response);
            if (response != null) {
                // A response whose flag at index 2 is set and whose deleted field holds starts a
                // session with a null code. The loading screen is reshown unless the app is
                // blocked, and the chain's runnable is not run.
                if (response.setFlags[2] && response.deleted) {
                    GameApp.getService(PlayerProfile.class).startSession(null);
                    if (!GameApp.getService(AppSupport.class).isBlocked()) {
                        showLoadingScreen();
                    }
                } else {
                    // dialog
                    if (response.hasRedeemCode() && !TextUtils2.isEmpty(response.redeemCode)) {
                        CompensationPopup popup = GameApp.getService(GameScreenManager.class).showPopup(CompensationPopup.class);
                        popup.onHidden = new LoginUserRunnable(this, response);
                        return;
                    }

                    // unban
                    if (GameApp.getService(PlayerProfile.class).profile.getBoolean(PlayerProfile.ProfileField.BANNED, false)) {
                        GameApp.getService(PlayerProfile.class).setBanned(false);
                        GameApp.getService(AppSupport.class).connected = true;
                        GameApp.getService(AppSupport.class).suspended = false;

                    }

                    GameApp.getService(PlayerProfile.class).post(PlayerProfile.EVENT_USER_LOGIN_SUCCESSFUL);

                    networkApi.updateCountryCode(AppInfo.getCountryCode());
                    networkApi.updateBuildVersion(AppInfo.getVersion());

                    Object langKey = GameSettings.SettingKey.LANGUAGE.getValue();
                    Rank rank = L10n.toLanguageKey((Locale) langKey);
                    // A language setting with no matching rank falls back to VALUE_0.
                    rank = rank == null ? Rank.VALUE_0 : rank;
                    networkApi.setUserLanguage(rank, null);

                    GameApp.getService(SocialService.class).syncProviders();
                    if (response.hasMergeData()) {
                        // Merge data is resolved like loadChapter, but with no social network. The
                        // name is either verified silently or picked in the popup, and then it
                        // decides the sync.
                        if (AppLoader.needsNetworkSync(response.mergeData)) {
                            AppLoader.fetchWithCallback(response.mergeData.otherAppId, null, new NameLoadedCallback(runnable, progress));
                        } else {
                            GameApp.getService(GameScreenManager.class).showMergeSelect(response.mergeData, null, new NameLoadedBiCallback(runnable, progress));
                        }
                    } else {
                        // The sync is forced when autoSyncEnabled holds and either the response
                        // asks for needSync or every bit of PROGRESS_UPDATED's mask is set in
                        // pingPongState.
                        boolean forceChapterSync = autoSyncEnabled && (forceSync || (response.needSync || (response.pingPongState & PingPongKey.PROGRESS_UPDATED.mask) == PingPongKey.PROGRESS_UPDATED.mask));
                        AppLoader.syncAndRunWithProgress(forceChapterSync, runnable, progress, response.pingPongState);
                    }
                }
            } else {
                // A null response marks the session not started, yet pending validation and
                // chapter loading still run, without a forced sync.
                appSupport.setSessionStarted(false);
                AppLoader.syncAndRunWithProgress(false, runnable, progress, 0);
            }
        }
    }

    static final class NameLoadedCallback implements Consumer {
        final EnumWeightedProgress progress;
        final Runnable runnable;

        NameLoadedCallback(Runnable runnable, EnumWeightedProgress progress) {
            this.runnable = runnable;
            this.progress = progress;
        }

        @Override public void accept(final Object object) {
            final String name = (String) object;
            // needSync is true only for a non-null name different from the current app id. There
            // is no popup to hide on this path, hence the null.
            final boolean needSync = name != null && !GameApp.getService(PlayerProfile.class).getAppId().equals(name);
            AppLoader.syncAndRunWithProgress(needSync, new DisposingRunnable(null, runnable), progress, 0);
        }
    }

    static final class DisposingRunnable implements Runnable {
        final Popup popup;
        final Runnable runnable;

        DisposingRunnable(Popup popup, Runnable runnable) {
            this.popup = popup;
            this.runnable = runnable;
        }

        /**
         * The popup, when there is one, is hidden only after validation and chapter loading
         * finish, just before the runnable.
         */
        @Override public void run() {
            if (popup != null) {
                popup.requestHide();
            }
            Utils.runIfPresent(runnable);
        }
    }

    static final class NameLoadedBiCallback implements BiConsumer {
        final EnumWeightedProgress progress;
        final Runnable runnable;

        NameLoadedBiCallback(Runnable runnable, EnumWeightedProgress progress) {
            this.runnable = runnable;
            this.progress = progress;
        }

        @Override public void accept(final Object popup, final Object object) {
            final String name = (String) object;
            // Unlike NameLoadedCallback, this path keeps the merge popup open until the sync
            // completes, and DisposingRunnable then hides it.
            final boolean needSync = name != null && !GameApp.getService(PlayerProfile.class).getAppId().equals(name);
            AppLoader.syncAndRunWithProgress(needSync, new DisposingRunnable((Popup) popup, runnable), progress, 0);
        }
    }

    static final class LoadScreenCallback implements Consumer {
        final BooleanListener callback;
        final UserSocialInfo userInfo;
        final ArrayList friends;
        final String name;

        LoadScreenCallback(UserSocialInfo userInfo, ArrayList friends, BooleanListener callback, String name) {
            this.userInfo = userInfo;
            this.friends = friends;
            this.callback = callback;
            this.name = name;
        }

        /**
         * The runnable from SplashScreen becomes openLevel's post-sign-in step, and no progress is
         * tracked.
         */
        @Override public void accept(Object runnable) {
            AppLoader.openLevel(userInfo, friends,
                    callback, name, (Runnable)runnable, null);
        }
    }

    static final class ObbProgressListener implements BiConsumer {
        final EnumWeightedProgress progress;
        final Runnable runnable;

        ObbProgressListener(EnumWeightedProgress progress, Runnable runnable) {
            this.progress = progress;
            this.runnable = runnable;
        }

        @Override public void accept(final Object progressObject, final Object errorObject) {
            float progress = (Float) progressObject;
            ExpansionDownloader.ErrorCode error = (ExpansionDownloader.ErrorCode) errorObject;
            // Reaching 1 or more completes the download stage, and the config stage starts exactly
            // on that report.
            if (progress >= 1f) { // download complete
                if (this.progress != null) {
                    this.progress.fillTo(LoadingScreen.Step.OBB_LOADED_1);
                }
                Utils.runIfPresent(runnable);
            } else {
                ScreenManager screenManager = GameApp.getService(ScreenManager.class);
                Screen currentScreen = screenManager.getCurrentScreen();
                if (currentScreen instanceof LoadingScreen) {
                    LoadingScreen loadingScreen = (LoadingScreen) currentScreen;
                    // The value is truncated, so 0.456 shows as 45.
                    int progressValue = ((int)(progress * 100));
                    new StringBuilder(">>> obb progress:").append(progressValue).append("%;  error: ").append(error);
                    // Any error code other than NoError opens ObbPopup. Otherwise the screen is
                    // refreshed and the percentage is shown in yellow on the status label.
                    if (error != ExpansionDownloader.ErrorCode.NoError) {
                        ObbPopup.open(error);
                    } else {
                        GameApp.getService(ScreenManager.class).refresh();
                        loadingScreen.statusLabel.c("[#ffff00ff]" + progressValue + "%");
                    }
                    loadingScreen.showProgress = progressValue < 100;
                }
            }
        }
    }
}
