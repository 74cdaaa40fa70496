/*
 * Drives the loading screen: it loads the game for the screen class given in the "screen"
 * parameter and shows a weighted percentage while that runs. When loading is done it moves on,
 * shows title buttons or opens a popup. setupLoading runs on show and on restart, and a deferred
 * root action then calls switchState(START), which hands a task to GameLoader. That task's
 * completion sets loadState to END, and the shared animationListener checks this on each animation
 * event to advance currentState. progressTracker is shared by the loaders, the percentage label
 * and the completion callback.
 */
package com.telrilin.projectx.screen.impl;

import cm.common.gdx.FeatureFlags;
import cm.common.gdx.ThreadGuard;
import cm.common.gdx.api.common.PlatformApi;
import cm.common.gdx.api.screen.GameScreen;
import cm.common.gdx.api.screen.ScreenApi;
import cm.common.gdx.app.AppFlags;
import cm.common.gdx.app.AppTimings;
import app.core2.GameApp;
import cm.common.gdx.build.UiBuilder;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.util.TextPool;
import cm.common.util.Callback;
import cm.common.util.lang.CommonUtils;
import app.common.TextUtils2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.utils.ar;
import com.telrilin.projectx.GameLoader;
import com.telrilin.projectx.api.MessageApi;
import com.telrilin.projectx.api.ScreenNavigator;
import com.telrilin.projectx.api.SessionApi;
import com.telrilin.projectx.api.chapter.ChapterApi;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.config.ProgressTracker;
import com.telrilin.projectx.api.social.SocialApi;
import com.telrilin.projectx.api.social.SocialType;
import com.telrilin.projectx.gen.Font;
import com.telrilin.projectx.layout.ScreenKeys;
import com.telrilin.projectx.locale.LocaleStrings;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.screen.BaseScreen;
import com.telrilin.projectx.screen.popup.BlockedPopup;
import com.telrilin.projectx.screen.popup.ConnectionPopup;
import com.telrilin.projectx.screen.popup.DebugPopup;
import com.telrilin.projectx.screen.popup.OfflinePopup;
import com.telrilin.projectx.screen.popup.WaitPopup;
import com.telrilin.projectx.ui.actor.AnimationActor;
import com.telrilin.projectx.ui.actor.UiGroup;

public class LoadingScreen extends BaseScreen {
    //services
    private final SessionApi sessionApi = GameApp.getService(SessionApi.class);
    //layout
    private final UiGroup rootLayout = createLayout("base.screen.loading");
    private AnimationActor screenActor, spinnerActor;
    //data
    public AnimationState loadState;
    private AnimationState currentState;
    public Class<? extends GameScreen> nextScreen;
    /**
     * Steps and weights come from ProgressStep, whose weights total 100 (20+5+5+5+5+40+20). The
     * same object is later added to the root as an action and passed to each GameLoader load,
     * reload and loadWeb call, so all of them report into it.
     */
    public ProgressTracker<ProgressStep> progressTracker = new ProgressTracker(ProgressStep.values(),
            ProgressStep.TIMER_0, new ProgressStep[]{ProgressStep.CHAPTER_LOADED_5, ProgressStep.SOCIAL_LOADED_6}) {
        @Override
        public final void complete(Enum enumValue) {
            ProgressStep step = (ProgressStep) enumValue;
            super.complete(step);

            SessionApi session = sessionApi;
            Class<? extends GameScreen> screen = nextScreen;
            if (step == ProgressStep.CHAPTER_LOADED_5) {
                session.itemGroups.prepare(screen);
            }

        }
    };

    public LoadingScreen() {
        dependencies(new Class[]{SocialApi.class});
        itemGroups = true;
        rewardGroups = true;
    }

    @Override
    public final void onShow() {
        super.onShow();
        setupLoading();
    }

    @Override
    public final void onRestart() {
        setupLoading();
    }

    @Override
    public final void onNotice(Notice notice) {
        // A sign-out notice calls b(true) on the title's login button; getTitleLayout builds the
        // title first if it was never built.
        if (notice.matches("social_sign_out")) {
            getTitleLayout().findChild("login").b(true);
        }
    }

    @Override
    public final void onBackPressed() {
        if (!ThreadGuard.isWebGl()) {
            // disable exit on webGL
            GameApp.getService(ScreenNavigator.class).requestExit();
        }
    }

    /**
     * Runs on every show or restart, so each step must bear repetition: the tracker goes back to
     * zero, the title is hidden, which also calls b(true) on progressLabel, and nextScreen is read
     * again.
     */
    private void setupLoading() {
        getRoot().i();
        progressTracker.reset();
        setTitleVisible(false);

        // This class is what giftGroups.load and giftGroups.show receive later; with no "screen"
        // entry, nextScreen is null.
        nextScreen = (Class) params.get("screen");
        screenActor = (AnimationActor) rootLayout.findChild("screen");
        // The listener starts on screenActor so that the START clip's events drive the first
        // transition; switchState(LOADING) moves it to the spinner.
        screenActor.addAnimationListener(animationListener);
        spinnerActor = (AnimationActor) rootLayout.findChild("spinner");
        spinnerActor.b(false);
        screenActor.b(false);

        getRoot().a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.b(() -> {
            // If Gdx.graphics.g() is not above zero when the deferred action runs, nothing is
            // started and the screen stays in its initial state.
            if (Gdx.graphics.g() > 0) {
                screenActor.b(true);
                switchState(AnimationState.START);

                getRoot().i();
                // The tracker's duration is the TIMER_0 weight, 20, set before it is added to the
                // root.
                progressTracker.duration = ProgressStep.TIMER_0.weight;
                getRoot().a(progressTracker);
            }
        })));
    }

    /**
     * The state is recorded first so the listener's checks see the new value, and then the state's
     * clip plays on screenActor. LOADING returns early. START falls through into END, so both end
     * by setting the spinner to "logo"; any other value returns without doing that.
     */
    public final void switchState(AnimationState t) {
        currentState = t;
        screenActor.setAnimation(t.animationName, false);
        switch (t) {
            case LOADING:
                // the spinner takes over the animation events
                spinnerActor.addAnimationListener(animationListener);
                screenActor.removeAnimationListener(animationListener);
                spinnerActor.b(true);
                spinnerActor.setAnimation("animation", true);
                return;
            case START:
                // Set before any loader starts, so the listener cannot see END until onLoaded
                // runs.
                loadState = AnimationState.LOADING;
                // progress start
                Runnable loadTask = () -> {
                    giftGroups.load(nextScreen, new ScreenApi.LoadListener() {
                        @Override
                        public final void onLoaded() {
                            // progress end
                            progressTracker.completeAll();
                            GameApp.putSetting("webgl_start_catch_pause", "true");
                            loadState = AnimationState.END;
                        }
                    });
                };
                // Loaders are chosen in this order. A true "reload" reloads, and web builds ignore
                // server_sync. Otherwise native builds, or web builds with webgl_local_build, use
                // GameLoader.load, and only a true web build reaches loadWeb.
                if (CommonUtils.isTrue((Boolean) params.get("reload"))) {
                    if (AppFlags.current.webBuild) {
                        GameLoader.reload(loadTask, progressTracker);
                    } else {
                        Boolean serverSync = (Boolean) params.get("server_sync");
                        GameLoader.reload(loadTask, progressTracker, CommonUtils.isTrue(serverSync));
                    }

                } else if (!AppFlags.current.webBuild || FeatureFlags.isEnabled("webgl_local_build")) {
                    GameLoader.load(loadTask, progressTracker);
                } else {
                    // When SocialApi.initialized is false, no loader is called, so loadState stays
                    // LOADING from here.
                    if (SocialApi.initialized) {
                        // web build
                        String facebookId = GameApp.getSetting("facebookId");
                        if (ThreadGuard.isWebGl()) {
                            GameApp.putSetting("packageName", "facebook.webgl." + facebookId);
                        } else {
                            GameApp.putSetting("packageName", "facebook.gameroom." + facebookId);
                        }
                        String versionName = Gdx.files.b("version.txt").d(null);
                        GameApp.putSetting("versionName", versionName);
                        GameLoader.loadWeb(loadTask, progressTracker);
                    }
                }

            case END:
                break;
            default:
                return;
        }
        spinnerActor.setAnimation("logo", false);
    }

    private com.c.a.c.a_2 animationListener = new com.c.a.c.a_2() {
        @Override
        public final void e(AnimationActor animation, com.c.a.c.e event) {
            super.e(animation, event);

            // update label
            ar text = TextPool.get().obtain();
            text.a(TextUtils2.format(progressTracker.getPercent()));
            text.a('%');
            progressLabel.c(text);

            // Trace: an event during START switches to LOADING. While LOADING, spinner events only
            // refresh the label until onLoaded sets loadState to END, and the next event then
            // switches to END. The event after that runs the finishing work below.
            if (AnimationState.START == currentState) {
                switchState(AnimationState.LOADING);
            } else if (AnimationState.LOADING == currentState && AnimationState.END == loadState) {
                switchState(AnimationState.END);
            } else if (AnimationState.END == currentState) {
                AppTimings timings = GameApp.appHolder;
                // Computed only while still zero, as the time since startTime minus the init,
                // config and login phases; for example, startTime 1000, phases 200+300+500 and now
                // 5000 give 3000.
                if (timings.loadDuration == 0L) {
                    timings.loadDuration = System.currentTimeMillis()
                            - (timings.startTime + timings.initDuration + timings.configDuration + timings.loginDuration);
                }
                GameApp.getService(PlayerApi.class).trackEvent("EVENT_APP_LOADED");
                // Native builds either go straight into play(), clearing the session's giftGroups
                // flag first, or show the title buttons. Web builds add a LoadingPopup and let
                // continueWebLoading decide.
                if (!AppFlags.current.webBuild) {
                    if (GameApp.getService(SessionApi.class).giftGroups) {
                        GameApp.getService(SessionApi.class).giftGroups = false;
                        play();
                    } else {
                        showTitleButtons();
                    }
                } else {
                    GameApp.getService(ScreenApi.class).addPopup(new LoadingPopup());
                    continueWebLoading();
                }

                // mark as loaded
                SessionApi session = sessionApi;
                session.markStep("app_loaded");
                session.storage = true;

                PlatformApi api = GameApp.getService(PlatformApi.class);
                ScreenNavigator navigator = GameApp.getService(ScreenNavigator.class);

                // At most one popup opens, checked in the order blocked, debug, loading, offline.
                // The debug flag is cleared before the game screen opens with DebugPopup, so that
                // route is taken once.
                if (api.blocked) {
                    navigator.showPopup(BlockedPopup.class);
                } else if (api.debug) {
                    api.debug = false;
                    navigator.showWithPopup(com.telrilin.projectx.screen.GameScreen.class, DebugPopup.class);
                } else if (api.loading) {
                    navigator.showPopup(WaitPopup.class);
                } else if (api.offline) {
                    navigator.showPopup(OfflinePopup.class);
                }
            }
        }
    };

    //#region #REGION: TITLE
    private UiGroup titleLayout;

    /**
     * Built on first use and cached, so the play, login and restart listeners are attached only
     * once.
     */
    private UiGroup getTitleLayout() {
        if (titleLayout == null) {
            titleLayout = (UiGroup) UiBuilder.create(this, ScreenKeys.get("base.screen.title"))
                    .align(f.a_2.CENTER).build();

            titleLayout.findChild("play").a(new com.badlogic.gdx.scenes.scene2d.b.e() {
                @Override
                public final void a(k event) {
                    play();
                }
            });

            // Only non-web builds attach a login listener.
            if (!AppFlags.current.webBuild) {
                titleLayout.findChild("login").a(new com.badlogic.gdx.scenes.scene2d.b.e() {
                    @Override
                    public final void a(k event) {
                        SocialType.FACEBOOK.provider.login(new Callback.BoolCallback() {
                            @Override
                            public final void call(boolean loggedIn) {
                                titleLayout.findChild("login").b(!loggedIn);
                                //inform user
                                String resultMessage = loggedIn ?
                                        LocaleStrings.get("base", "m.fb.login-successful") :
                                        LocaleStrings.get("base", "m.fb.login-failed");
                                GameApp.getService(MessageApi.class).show(resultMessage);
                            }
                        });
                    }
                });
            }

            titleLayout.findChild("restart").a(new com.badlogic.gdx.scenes.scene2d.b.e() {
                @Override
                public final void a(k event) {
                    GameLoader.restart();
                }
            });
        }
        return titleLayout;
    }

    /**
     * Showing builds the title if needed, calls b(true), sets B.a to 0 and adds an action built
     * from 1f and 0.5f. Hiding only touches an existing title, so nothing is built just to hide
     * it. progressLabel always gets the opposite flag.
     */
    public final void setTitleVisible(boolean visible) {
        if (visible) {
            UiGroup title = getTitleLayout();
            title.b(visible);
            title.B.a = 0f;
            title.a(com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 0.5f, com.badlogic.gdx.math.e.b));
        } else if (titleLayout != null) {
            titleLayout.b(visible);
        }
        progressLabel.b(!visible);
    }

    /**
     * On native builds after loading, restart gets b(false) and login gets b(true) only when there
     * is no social login. Play and login then go with the buttonArea geometry to f.a.
     */
    private void showTitleButtons() {
        setTitleVisible(true);
        getTitleLayout().findChild("restart").b(false);
        getTitleLayout().findChild("login").b(!GameApp.getService(SocialApi.class).isLoggedIn(SocialType.FACEBOOK));
        com.badlogic.gdx.scenes.scene2d.b_2 buttonArea = getTitleLayout().findChild("buttonArea");
        f.a(buttonArea.s_2, buttonArea.t_2 + buttonArea.v_2 / 2.0F, com.badlogic.gdx.scenes.scene2d.r.c(64.0F), buttonArea.u_2,
                f.d(new com.badlogic.gdx.scenes.scene2d.b_2[]{getTitleLayout().findChild("play"), getTitleLayout().findChild("login")}));
    }

    /**
     * Shows WaitPopup while the platform is loading. Otherwise it opens nextScreen only if a
     * current chapter exists and its id is not in the config's disabled list, and in every other
     * case it shows ConnectionPopup with a null argument.
     */
    private void play() {
        if (GameApp.getService(PlatformApi.class).loading) {
            GameApp.getService(ScreenNavigator.class).showPopup(WaitPopup.class);
        } else {
            ChapterApi chapterApi = GameApp.getService(ChapterApi.class);
            if (chapterApi.currentChapter != null
                    && !GameApp.getService(ConfigApi.class).getDisabledChapterIds().contains(chapterApi.getChapterId())) {
                giftGroups.show(nextScreen);
            } else {
                GameApp.getService(ScreenNavigator.class).showPopup(ConnectionPopup.class, (Object) null);
            }
        }
    }

    // web build: go on directly, or wait for the user to restart or press play
    private void continueWebLoading() {
        // Going on needs a social login or webgl_local_build; even then, a set
        // webgl_pause_detected flag makes the screen wait for input.
        boolean canContinue = GameApp.getService(SocialApi.class).isLoggedIn(SocialType.FACEBOOK)
                || FeatureFlags.isEnabled("webgl_local_build");
        if (canContinue && !FeatureFlags.isEnabled("webgl_pause_detected")) {
            giftGroups.show(nextScreen);
        } else {
            com.badlogic.gdx.scenes.scene2d.b_2 restartButton = getTitleLayout().findChild("restart");
            com.badlogic.gdx.scenes.scene2d.b_2 playButton = getTitleLayout().findChild("play");
            com.badlogic.gdx.scenes.scene2d.b_2 loginButton = getTitleLayout().findChild("login");
            com.badlogic.gdx.scenes.scene2d.b_2 buttonArea = getTitleLayout().findChild("buttonArea");
            // All three buttons get b(false) first, so that only one is turned back on: restart
            // when going on is not allowed, and play when only the pause flag holds it back.
            setTitleVisible(false);
            restartButton.b(false);
            playButton.b(false);
            loginButton.b(false);
            if (!canContinue) {
                setTitleVisible(true);
                restartButton.b(true);
                f.a(buttonArea.s_2, buttonArea.t_2 + buttonArea.v_2 / 2.0F, com.badlogic.gdx.scenes.scene2d.r.c(64.0F), buttonArea.u_2,
                        new com.badlogic.gdx.scenes.scene2d.b_2[]{restartButton});
            } else if (FeatureFlags.isEnabled("webgl_pause_detected")) {
                // on pause wait user interaction
                setTitleVisible(true);
                playButton.b(true);
                f.a(buttonArea.s_2, buttonArea.t_2 + buttonArea.v_2 / 2.0F, com.badlogic.gdx.scenes.scene2d.r.c(64.0F), buttonArea.u_2,
                        new com.badlogic.gdx.scenes.scene2d.b_2[]{playButton});
            }
        }
    }
    //#endregion

    //#region #REGION: Enums

    public enum ProgressStep implements Callback.Weighted {
        /**
         * Completing TIMER_0 and CHAPTER_LOADED_5, for example, covers 60 of the 100 weight units.
         * TIMER_0's weight also serves as the tracker's duration.
         */
        TIMER_0(20),
        CONFIG_LOADED_1(5),
        SETUP_COMPLETED_2(5),
        LOGIN_COMPLETED_3(5),
        SYNC_COMPLETED_4(5),
        CHAPTER_LOADED_5(40),
        SOCIAL_LOADED_6(20);

        public final float weight;

        ProgressStep(int weight) {
            this.weight = weight;
        }

        @Override
        public final float getWeight() {
            return weight;
        }
    }

    public enum AnimationState {
        START("start"),
        LOADING("loop"),
        /**
         * LOADING and END share the "loop" clip, so switching to END sets the same clip name on
         * screenActor again.
         */
        END("loop");

        private final String animationName;

        AnimationState(String animationName) {
            this.animationName = animationName;
        }
    }
    //#endregion

    public com.badlogic.gdx.scenes.scene2d.ui.j progressLabel = (com.badlogic.gdx.scenes.scene2d.ui.j) UiBuilder.create(this, Font.roboto_condensed_xl)
            .align(f.a_2.CENTER_BOTTOM, 20, 100).build();

}
