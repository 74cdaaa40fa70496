/*
 * Shows a splash animation while optional loading work runs, then moves to the screen named in the
 * stash. registerNotices resets loadingSteps, enters Phase.LOADING and picks one source of work.
 * It either hands loadAction to a stashed "runnable" Consumer, loads a stashed "chapter" through
 * ChapterApi, or, when both are absent, calls loadNextScreen at once. loadNextScreen asks the
 * manager to show the target, and the completion callback fills progress to DATA_LOADED_1 and sets
 * Phase.END. transitionListener then calls transitionTo when the screen actor invokes it while the
 * state is END.
 */
package com.telrilin.projectx.screen;

import app.screen.Screen;
import app.screen.ScreenManager;
import app.events.ActorBuilder;
import app.core2.GameApp;
import app.collections.ArrayUtils;
import app.functional.Consumer;
import app.util.Callbacks.FloatSupplier;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.cache.EnumWeightedProgress;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.particles.SpineActor;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.accessors.FontType;
import com.telrilin.projectx.ui.widget.NumericLabel;

public class SplashScreen extends com.telrilin.projectx.screens.BaseScreen {
    /**
     * Field initializers run before the constructor body, so root and progressBar already exist
     * when the constructor looks up "screen" and "spinner".
     */
    private NamedActorGroup root = accept((NamedActorGroup) ActorBuilder.of(this, Scenes.createSceneActor("base.screen.splash")).align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).build());
    private NumericLabel progressBar = (NumericLabel) ActorBuilder.of(this, new NumericLabel()).layout(com.badlogic.gdx.scenes.scene2d.ui.j.g)
            .font(FontType.roboto_condensed_xl_border).text("100%")
            .position(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER_BOTTOM, 0, 400).result();
    /**
     * Transitions only in Phase.END, using the nextScreen and nextParams saved by loadNextScreen;
     * calls during LOADING do nothing.
     */
    com.c.a.c.a_2<SpineActor> transitionListener = new com.c.a.c.a_2<SpineActor>() {
        @Override
        public final void e(SpineActor animation, com.c.a.c.e event) {
            if (Phase.END == state)
                manager.transitionTo(nextScreen, nextParams);
        }
    };
    Runnable updateProgress = new Runnable() {
        @Override
        public final void run() {
            // The progress total is scaled by 1/100, so a total of 50 gives weight 0.5;
            // progressBar.b receives false while the weight is 0.
            final float weight = loadingSteps.getTotal() / 100f;
            progressBar.setWeight(weight);
            progressBar.b(weight > 0f);
        }
    };

    /**
     * Each constant returns the same delay of 50 through get.
     */
    public enum SplashEvent implements FloatSupplier {
        TIMER_0, DATA_LOADED_1;

        public final float delay;

        SplashEvent() {
            delay = 50f;
        }

        @Override
        public final float get() {
            return delay;
        }
    }

    Runnable loadAction = new Runnable() {
        @Override
        public final void run() {
            loadNextScreen();
        }
    };

    /**
     * Built over both SplashEvent values, with TIMER_0 passed on its own and DATA_LOADED_1 in the
     * array; fillTo reaches DATA_LOADED_1 when the next screen finishes.
     */
    public EnumWeightedProgress<SplashEvent> loadingSteps = new EnumWeightedProgress<SplashEvent>(SplashEvent.values(), SplashEvent.TIMER_0, new SplashEvent[]{SplashEvent.DATA_LOADED_1});

    /**
     * Each phase names the animation that setState plays on screenActor.
     */
    public enum Phase {
        LOADING("loop"), END("end");
        private final String animationName;

        Phase(String name) {
            animationName = name;
        }
    }

    private SpineActor screenActor, spinnerActor;
    private Phase state;

    public SplashScreen() {
        ready = true;
        disabled = true;
        screenActor = (SpineActor) root.findActor("screen");
        spinnerActor = (SpineActor) root.findActor("spinner");
        // The transition listener is attached once per SplashScreen instance, here in the
        // constructor.
        screenActor.handleEvent(transitionListener);
    }

    @Override
    public final void registerNotices() {
        super.registerNotices();
        // loadingSteps.b() runs on every registration, before any new work is chained to it.
        loadingSteps.b();
        getStage().i();
        progressBar.b(false);
        spinnerActor.b(false);
        setState(Phase.LOADING);

        // The runnable takes priority over the chapter, and each branch returns, so at most one
        // source of work starts per registration.
        Consumer runnable = (Consumer) stash.get("runnable");
        if (runnable != null) {
            startLoading();
            runnable.accept(loadAction);
            return;
        }
        String chapter = (String) stash.get("chapter");
        if (chapter != null) {
            startLoading();
            // The chapter callback ignores its item and simply continues to loadNextScreen; the
            // third argument is passed as null.
            GameApp.getService(ChapterApi.class).loadChapter(chapter, new app.util.Callbacks.Consumer() {
                @Override
                public final void accept(Object item) {
                    loadNextScreen();
                }
            }, null);
            return;
        }
        loadNextScreen();
    }

    private void startLoading() {
        // Speed is set to 10 before loadingSteps is added to the stage; updateProgress is queued
        // on the stage wrapped twice in b.b, and ChapterManager's progress chain is linked to
        // loadingSteps.progress.
        loadingSteps.speed = 10f;
        getStage().a(loadingSteps);
        getStage().a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.b(updateProgress)));
        final ChapterManager manager = GameApp.getService(ChapterManager.class);
        manager.store.progressChain.chain(loadingSteps.progress);
    }

    @SuppressWarnings("unchecked")
    private void loadNextScreen() {
        // With no "screen" in the stash there is no transition: setState(Phase.END) never runs, so
        // the splash stays in LOADING.
        nextScreen = (Class<? extends Screen>) stash.get("screen");
        if (nextScreen != null) {
            nextParams = (Object[]) stash.get("params");
            // context_id is looked up in the params array through ArrayUtils.mapOrDefault with
            // null as the default, then passed to showScreenWithParams.
            Object contextId = nextParams == null ? null : ArrayUtils.mapOrDefault("context_id", null, nextParams);
            manager.showScreenWithParams(nextScreen, new ScreenManager.ScreenCallback() {
                @Override
                public final void onComplete() {
                    loadingSteps.fillTo(SplashEvent.DATA_LOADED_1);
                    setState(Phase.END);
                }
            }, contextId);
        }
        // Cleared even when no screen was found, so stale runnable, chapter or screen keys cannot
        // affect the next registration; nextParams has already been copied into a field.
        stash.clearAll();
    }

    private Class<? extends Screen> nextScreen;
    private Object[] nextParams;

    /**
     * LOADING sets B.a to 0.196 on "legal" and to 1 on "fox_ent" and the progress bar, and
     * restarts the spinner's current animation with true. END instead queues b.d(0, 0.8f, e.b) on
     * those three actors.
     */
    private void setState(Phase t) {
        state = t;
        screenActor.setAnimation(t.animationName, false);
        boolean b = Phase.LOADING == t;

        spinnerActor.b(b);
        b_2 legal = root.findActor("legal");
        b_2 foxEnt = root.findActor("fox_ent");
        if (b) {
            legal.B.a = 0.196f;
            foxEnt.B.a = 1f;
            progressBar.B.a = 1f;
            spinnerActor.setAnimation(spinnerActor.currentAnimationName, true);
        } else {
            legal.a(com.badlogic.gdx.scenes.scene2d.a.b.d(0, 0.8f, com.badlogic.gdx.math.e.b));
            foxEnt.a(com.badlogic.gdx.scenes.scene2d.a.b.d(0, 0.8f, com.badlogic.gdx.math.e.b));
            progressBar.a(com.badlogic.gdx.scenes.scene2d.a.b.d(0, 0.8f, com.badlogic.gdx.math.e.b));
        }
    }
}
