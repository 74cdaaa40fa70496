/*
 * Runs the loading screen as a small state machine. A spine animation moves through START, LOADING
 * and END, a weighted step tracker records progress, and the animation listener writes the
 * percentage and moves the state forward. Entering START picks a login or config-sync path from
 * stash flags, Environment.enabled and build properties. Their shared callback shows screenClass
 * and, once that completes, fills the tracker and requests END through pendingState. On END the
 * listener records render time, posts the app-loaded event and either starts play or shows a menu.
 * getMenu builds the title menu lazily, and every menu method uses it.
 */
package com.telrilin.projectx.screen;

import app.util.Callbacks.BooleanListener;
import app.util.Callbacks.FloatSupplier;
import app.common.TextUtils2;
import app.common.Utils;
import app.core.AppInfo;
import app.core.PlatformUtils;
import app.core.PropertyReader;
import app.events.ActorBuilder;
import app.core2.AppHolder;
import app.core2.GameApp;
import app.core2.Environment;
import app.notice.Notice;
import app.screen.Screen;
import app.screen.ScreenLayout;
import app.screen.ScreenManager;
import app.platform.io.AppSupport;
import app.collections.CodeWriter;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.badlogic.gdx.utils.ar;
import com.telrilin.projectx.AppLoader;
import com.telrilin.projectx.accessors.FontType;
import com.telrilin.projectx.shared.model.ProfileDataKey;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.ScreenAssetController;
import com.telrilin.projectx.chapter.Toast2;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.cache.EnumWeightedProgress;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.mail.NotificationController;
import com.telrilin.projectx.facebook.SocialNetwork;
import com.telrilin.projectx.facebook.SocialService;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.screens.BaseScreen;
import com.telrilin.projectx.popup.ForceDownloadPopup;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.particles.SpineActor;

@SuppressWarnings("unchecked")
public class LoadingScreen extends BaseScreen {
    /**
     * Asset controller used to preload screenClass when the chapter step fills and to log the
     * app_loaded event.
     */
    private ScreenAssetController session = GameApp.getService(ScreenAssetController.class);
    /**
     * Progress over the Step values, with TIMER_0 passed as the first argument and
     * CHAPTER_LOADED_6 and SOCIAL_LOADED_7 passed in a separate array. The step delays add up to
     * 100 (20+0+5+5+5+5+55+5).
     */
    public EnumWeightedProgress<Step> stepTracker = new EnumWeightedProgress<Step>(Step.values(), Step.TIMER_0,
            new Step[]{Step.CHAPTER_LOADED_6, Step.SOCIAL_LOADED_7}) {

        @Override
        public void fillTo(Step newTo) {
            Step step = newTo;
            super.fillTo(step);
            ScreenAssetController assets = session;
            Class<? extends Screen> on = screenClass;
            if (Step.CHAPTER_LOADED_6 == step) {
                assets.screenPreloader.preload(on);
            }
        }
    };
    /**
     * End state requested by the asynchronous loader callbacks. The listener applies END only
     * while the state is LOADING, so a request made during START waits for a later animation
     * event.
     */
    public State pendingState;

    /**
     * Listener for animation events, attached first to the main animation and, from LOADING on, to
     * the spinner. It refreshes the percent label and then advances at most one state per event:
     * START goes to LOADING unconditionally, LOADING goes to END only once pendingState is END,
     * and END finishes startup.
     */
    private com.c.a.c.a_2<SpineActor> animationListener = new com.c.a.c.a_2<SpineActor>() {
        @Override
        public void e(SpineActor actor, com.c.a.c.e event) {
            super.e(actor, event);
            // The text is built in the shared CodeWriter buffer as the formatted tracker total
            // followed by '%', and only when showProgress is false.
            if (!showProgress) {
                j label = statusLabel;
                ar buffer = CodeWriter.getInstance().getBuffer();
                buffer.a(TextUtils2.formatPercent(stepTracker.getTotal()));
                buffer.a('%');
                label.c(buffer);
            }

            if (State.START == state) {
                setState(State.LOADING);
                // Catch the state by looking at pendingState
            } else if (State.LOADING == state && State.END == pendingState) {
                setState(State.END);

            } else if (State.END == state) {
                AppHolder holder = GameApp.appHolder;
                // renderMillis is computed only once: wall time minus startTime and the paused,
                // setup and load times. For example, a clock of 5000 with start 1000, paused 200,
                // setup 300 and load 400 gives 3100.
                if (holder.renderMillis == 0L) {
                    holder.renderMillis = System.currentTimeMillis()
                            - (holder.startTime + holder.pausedMillis + holder.setupMillis + holder.loadMillis);
                }
                GameApp.getService(PlayerProfile.class).post(PlayerProfile.EVENT_APP_LOADED);

                // In the web environment, a non-empty player deletion token turns the active flags
                // for RESOURCES and INVENTORY off.
                if (Environment.enabled && TextUtils2.hasText(GameApp.getService(PlayerProfile.class).getPlayerDeletionToken())) {
                    GameApp.getService(NotificationController.class).setActiveFlags(false, ProfileDataKey.RESOURCES, ProfileDataKey.INVENTORY);
                }

                // Outside the web environment a set settingEnabled flag is consumed by resetting
                // it to false and starting play at once; otherwise the login menu appears. In the
                // web environment showWebGlMenu decides instead.
                if (!Environment.enabled) {
                    if (GameApp.getService(ScreenAssetController.class).settingEnabled) {
                        GameApp.getService(ScreenAssetController.class).settingEnabled = false;
                        performPlayClick();
                    } else {
                        showLoginMenu();
                    }
                } else {
                    showWebGlMenu();
                }

                ScreenAssetController assets = session;
                assets.trackEvent("app_loaded");
                assets.appLoaded = true;
            }
        }
    };

    /**
     * Current animation state; it stays null until the stage action queued in setup calls
     * setState(START).
     */
    private State state;
    /**
     * When true, the listener leaves the statusLabel text unchanged.
     */
    public boolean showProgress;
    private SpineActor animation;
    private SpineActor spinnerWidget;
    /**
     * Progress label built in the constructor; setMenuVisible always passes it the opposite of the
     * menu flag.
     */
    public j statusLabel;

    private NamedActorGroup menu;
    /**
     * Target screen, read from the stash key "screen" in setup and used for the preload,
     * showScreenWithCallback and removeScreen.
     */
    public Class<? extends Screen> screenClass;

    /**
     * Each state carries the animation name set on entry: START uses "start", while LOADING and
     * END both use "loop".
     */
    public enum State {
        START("start"), LOADING("loop"), END("loop");
        private final String label;

        State(String label) {
            this.label = label;
        }
    }

    /**
     * Loading milestones whose int argument is stored as a float delay and returned by get.
     * TIMER_0's delay also seeds the tracker's d field when loading starts.
     */
    public enum Step implements FloatSupplier {
        TIMER_0(20), OBB_LOADED_1(0), CONFIG_LOADED_2(5), SETUP_COMPLETED_3(5), LOGIN_COMPLETED_4(5), SYNC_COMPLETED_5(5),
        CHAPTER_LOADED_6(55),
        SOCIAL_LOADED_7(5),

        ;
        public final float delay;

        Step(int delay) {
            this.delay = (float) delay;
        }

        @Override
        public float get() {
            return delay;
        }
    }

    public LoadingScreen() {
        super();
        showScene("base.screen.loading");
        // Status label aligned CENTER_BOTTOM with the values 20 and 100, created before any menu
        // exists.
        statusLabel = (j) ActorBuilder.build(this, FontType.roboto_condensed_xl_border).align(f.a_2.CENTER_BOTTOM, 20, 100).build();

        setNoticeProducers(new Class[]{SocialService.class});

        disabled = true;
        this.ready = true;

        // Diagnostic dump of the graphics, screen and viewport sizes and the ratio flags, built in
        // the shared CodeWriter buffer and printed to standard output only when
        // AppInfo.initialized is true.
        if (AppInfo.initialized) {
            ar buffer = CodeWriter.getInstance().getBuffer();
            buffer.a("\n===========================================================");
            buffer.a("\nGdx.graphics.getWidth() = ");
            buffer.c(Gdx.graphics.b());
            buffer.a("\nGdx.graphics.getHeight() = ");
            buffer.c(Gdx.graphics.c());
            buffer.a("\nAppInfo.getScreenWidth() = ");
            buffer.c(AppInfo.getScreenWidth());
            buffer.a("\nAppInfo.getScreenHeight() = ");
            buffer.c(AppInfo.getScreenHeight());
            buffer.a("\nAppInfo.getViewportWidth() = ");
            buffer.c(AppInfo.getViewportWidth());
            buffer.a("\nAppInfo.getViewportHeight() = ");
            buffer.c(AppInfo.getViewportHeight());
            buffer.a("\nBUILD_SCREEN_WIDTH = ");
            buffer.c(ScreenLayout.screenWidth);
            buffer.a("\nBUILD_SCREEN_HEIGHT = ");
            buffer.c(ScreenLayout.screenHeight);
            buffer.a("\nSCREEN_RATIO_16x9 = ");
            buffer.a(ScreenLayout.isDesktop);
            buffer.a("\nSCREEN_RATIO_18x9 = ");
            buffer.a(ScreenLayout.isWide);
            buffer.a("\nSCREEN_RATIO_4x3 = ");
            buffer.a(ScreenLayout.isNarrow);
            buffer.a("\nSCREEN_RATIO_5x3 = ");
            buffer.a(ScreenLayout.isMedium);
            buffer.a("\n===========================================================");
            System.out.println(buffer.toString());
        }
    }

    @Override
    public void registerNotices() {
        super.registerNotices();

        // In the web environment a MenuScreen is shown first; setup runs in both cases, and
        // onEnter runs it again.
        if (Environment.enabled) {
            GameApp.getService(ScreenManager.class).showScreen(new MenuScreen());
        }

        setup();
    }

    /**
     * Resets the stage, tracker and menu and reads screenClass before any state exists, then
     * queues START inside a stage action. START is entered only if Gdx.graphics.g() is above 0
     * when that runnable runs; otherwise nothing starts until setup is called again.
     */
    private void setup() {
        getStage().i();
        stepTracker.b();
        setMenuVisible(false);

        // Read here because the START callback and the tracker's preload both depend on it.
        screenClass = (Class<? extends Screen>) stash.get("screen");
        // In the web environment the play text is set to "PLAY", all three buttons receive false,
        // and play alone is passed to f.a with buttonArea's position and size.
        if (Environment.enabled) {
            ((j) getMenu().findActor("play_text")).a("PLAY");
            b_2 restart = getMenu().findActor("restart");
            b_2 play = getMenu().findActor("play");
            b_2 login = getMenu().findActor("login");
            b_2 buttonArea = getMenu().findActor("buttonArea");
            play.b(false);
            restart.b(false);
            login.b(false);
            f.a(buttonArea.s_2, buttonArea.t_2 + buttonArea.v_2 / 2f,
                    r.c(64f), buttonArea.u_2, new b_2[]{play});
        }

        animation = (SpineActor) currentScene.findActor("screen");
        // The listener starts on the main animation; setState(LOADING) later moves it to the
        // spinner.
        animation.handleEvent(animationListener);
        spinnerWidget = (SpineActor) currentScene.findActor("spinner");
        spinnerWidget.b(false);
        animation.b(false);

        getStage().a(b.b(b.b(new Runnable() {
            @Override
            public void run() {
                if (Gdx.graphics.g() > 0) {
                    animation.b(true);

                    setState(State.START);

                    getStage().i();

                    // The tracker's d field is seeded with TIMER_0's delay (20) before the tracker
                    // is handed to the stage.
                    stepTracker.d = Step.TIMER_0.delay;
                    getStage().a(stepTracker);
                }
            }
        })));
    }

    @Override
    public void onEnter() {
        setup();
    }

    /**
     * Stores the state and sets its animation, then does the work for that state. LOADING moves
     * the listener to the spinner, starts the spinner's "animation" with the flag true, and
     * returns early. START and END fall through to set the spinner's "logo" animation.
     */
    public void setState(State state) {
        this.state = state;
        animation.setAnimation(state.label, false);
        switch (state) {
            case LOADING: {
                spinnerWidget.handleEvent(animationListener);
                animation.removeEventListener(animationListener);
                spinnerWidget.b(true);
                spinnerWidget.setAnimation("animation", true);
                return;
            }

            case START: {
                // pendingState stays LOADING until the chosen loader's callback sets END.
                pendingState = State.LOADING;

                // Completion step shared by all loader paths: it shows screenClass and, once that
                // completes, fills the tracker, stores webgl_start_catch_pause as "true" and
                // requests END.
                Runnable onLoaded = new Runnable() {

                    @Override
                    public void run() {
                        manager.showScreenWithCallback(screenClass, new ScreenManager.ScreenCallback() {

                            @Override
                            public void onComplete() {
                                stepTracker.fillAll();
                                GameApp.putSetting("webgl_start_catch_pause", "true");
                                pendingState = State.END;
                            }
                        });
                    }
                };

                // A reload (stash "reload" true, with null counting as false) logs in again.
                // Otherwise, outside the web environment or in local WebGL builds, only the config
                // is synced; otherwise, with SocialService enabled, a Facebook login runs. If none
                // of these matches, onLoaded is never called and the screen stays in LOADING.
                if (Utils.unboxOrFalse((Boolean) stash.get("reload"))) {
                    if (Environment.enabled) {
                        AppLoader.loginFacebookThenRun(onLoaded, stepTracker);
                    } else {
                        Utils.unboxOrFalse((Boolean) stash.get("server_sync"));
                        AppLoader.loginThenRun(onLoaded, stepTracker);
                    }

                } else if (!Environment.enabled || PropertyReader.getBoolean("webgl_local_build")) {
                    AppLoader.syncConfigThenRun(onLoaded, stepTracker);

                } else if (SocialService.enabled) {
                    String facebookId = GameApp.getSetting("facebookId");
                    String packageName;
                    // The prefix depends on the platform: facebookId 123 gives facebook.webgl.123
                    // on web and facebook.gameroom.123 elsewhere.
                    if (PlatformUtils.isWeb()) {
                        packageName = "facebook.webgl." + facebookId;
                    } else {
                        packageName = "facebook.gameroom." + facebookId;
                    }
                    GameApp.putSetting("packageName", packageName);
                    // versionName comes from the file version.txt, and both settings are stored
                    // before the login starts.
                    GameApp.putSetting("versionName", Gdx.files.b("version.txt").d(null));

                    AppLoader.facebookLogin(onLoaded, stepTracker);
                }

                break;
            }

            case END: {
                break;
            }

            default:
                return;
        }
        // Reached by START and END only, because LOADING and the default case return first.
        spinnerWidget.setAnimation("logo", false);
    }

    @Override
    public void setConfig(Notice n) {
        // Outside the web environment a sign-out shows the login button.
        if (n.matchesId("social_sign_out") && !Environment.enabled) {
            getMenu().findActor("login").b(true);
        }
    }

    /**
     * Builds the title menu on the first call and caches it, so its listeners are attached only
     * once. Outside the web environment a login listener is added; in the web environment the
     * legal label gets fixed text instead.
     */
    public NamedActorGroup getMenu() {
        if (menu == null) {
            menu = (NamedActorGroup) ActorBuilder.build(this, Scenes.createSceneActor("base.screen.title")).align(f.a_2.CENTER).build();

            menu.findActor("play").a(new e() {

                @Override
                public void a(k actor) {
                    performPlayClick();
                }
            });
            if (!Environment.enabled) {
                menu.findActor("login").a(new e() {

                    @Override
                    public void a(k actor) {
                        // The login callback passes !loggedIn to the login actor and shows a
                        // localized success or failure toast.
                        SocialNetwork.FACEBOOK.provider.login(new BooleanListener() {

                            @Override
                            public void accept(boolean loggedIn) {
                                menu.findActor("login").b(!loggedIn);

                                Toast2.show(loggedIn
                                        ? L10n.get("base", "m.fb.login-successful")
                                        : L10n.get("base", "m.fb.login-failed"));
                            }
                        });
                    }
                });
            } else {
                ((j) menu.findActor("legal")).a(
                        "SAMPLE GAME™ is a trademark of Example Media Holdings. © 2017 Example Media Holdings. All rights reserved."
                );
            }

            menu.findActor("restart").a(new e() {

                @Override
                public void a(k actor) {
                    // Restart reruns the whole loading flow through AppLoader.showLoadingScreen.
                    AppLoader.showLoadingScreen();
                }
            });

            menu.findActor("facebook_link").a(AppSupport.SocialLink.FACEBOOK.handler);
            menu.findActor("twitter_link").a(AppSupport.SocialLink.TWITTER.handler);
            menu.findActor("instagram_link").a(AppSupport.SocialLink.INSTAGRAM.handler);
        }
        return menu;
    }

    /**
     * Showing builds the menu if needed, resets actor.B.a to 0 and adds the b.d action. Hiding
     * never builds the menu and skips it while it is null. Either way statusLabel receives the
     * inverse flag.
     */
    public void setMenuVisible(boolean visible) {
        if (visible) {
            NamedActorGroup actor = getMenu();
            actor.b(visible);
            actor.B.a = 0;
            actor.a(b.d(1, 0.5f, com.badlogic.gdx.math.e.b));
        } else {
            if (menu != null) {
                menu.b(visible);
            }
        }
        statusLabel.b(!visible);
    }

    // -----------------------------------------------------------

    /** Opens the pending reward screen, the loaded screen, or the download popup when the current chapter needs it. */
    void performPlayClick() {
        // A pending dialog takes priority over every other outcome.
        if (GameApp.getService(AppSupport.class).hasPendingDialog) {
            GameApp.getService(GameScreenManager.class).showRewardScreen();
            return;
        }
        ChapterApi logicApi = GameApp.getService(ChapterApi.class);
        // The chapter counts as ready only if it exists and its id is not among the dirty
        // chapters; a null chapter or a dirty id falls through to ForceDownloadPopup.
        if (logicApi.currentChapter != null
                && !GameApp.getService(ChapterManager.class).getDirtyChapters().contains(logicApi.getCurrentChapterId())) {
            manager.removeScreen(screenClass);
            return;
        }
        GameApp.getService(GameScreenManager.class).showPopup(ForceDownloadPopup.class, (Object) null);
    }

    /**
     * Restart receives false, and login receives true only when no Facebook account is linked.
     * Play and login are then passed through f.d to the buttonArea layout.
     */
    private void showLoginMenu() {
        setMenuVisible(true);
        getMenu().findActor("restart").b(false);
        getMenu().findActor("login").b(!GameApp.getService(SocialService.class).hasAccount(SocialNetwork.FACEBOOK));

        b_2 buttonArea = getMenu().findActor("buttonArea");
        f.a(buttonArea.s_2, buttonArea.t_2 + buttonArea.v_2 / 2f,
                r.c(64f), buttonArea.u_2, f.d(new b_2[]{
                        getMenu().findActor("play"),
                        getMenu().findActor("login")
                }));
    }

    /**
     * A linked Facebook account or a local build counts as logged in. When there is no pause flag,
     * that skips the menu and removes screenClass.
     */
    private void showWebGlMenu() {
        boolean loggedToSocial = GameApp.getService(SocialService.class).hasAccount(SocialNetwork.FACEBOOK)
                || PropertyReader.getBoolean("webgl_local_build");

        if (loggedToSocial && !PropertyReader.getBoolean("webgl_pause_detected")) {
            manager.removeScreen(screenClass);
            return;
        }

        // All three buttons receive false before one of them is chosen below, so at most one ends
        // up laid out.
        b_2 restart = getMenu().findActor("restart");
        b_2 play = getMenu().findActor("play");
        b_2 login = getMenu().findActor("login");
        b_2 buttonArea = getMenu().findActor("buttonArea");

        setMenuVisible(false);
        restart.b(false);
        play.b(false);
        login.b(false);

        // Without a social login only restart is shown; with a login but a detected pause only
        // play is shown.
        if (!loggedToSocial) {
            setMenuVisible(true);

            restart.b(true);
            f.a(buttonArea.s_2, buttonArea.t_2 + buttonArea.v_2 / 2f,
                    r.c(64f), buttonArea.u_2, new b_2[]{restart});

        } else if (PropertyReader.getBoolean("webgl_pause_detected")) {
            setMenuVisible(true);

            play.b(true);
            f.a(buttonArea.s_2, buttonArea.t_2 + buttonArea.v_2 / 2f,
                    r.c(64f), buttonArea.u_2, new b_2[]{play});
        }
    }
}
