/*
 * Plays a chapter intro: an optional scene actor named by the stash entry "intro_res_id" and
 * uppercase text from "intro_text", typed out at 40 characters per second. When typing completes,
 * startTyping hands the stage a 3.5-second action that runs onFinish. onFinish moves to the screen
 * class stored under "next_screen", with "next_screen_params", then clears the stash. A tap on the
 * full-screen frame, or the back button, can take the same exit early. registerNotices must run
 * before any of this, because it wires the cutscene controller and builds the typewriter.
 */
package com.telrilin.projectx.screen;

import app.events.ActorBuilder;
import app.collections.ArrayUtils;
import app.notice.Notice;
import app.core2.GameApp;
import com.telrilin.projectx.screens.BaseScreen;
import app.screen.ScreenManager;
import app.functional.ContainerUtils;
import app.common.TextUtils2;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.chapter.CutsceneApi;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.cutscene.CutsceneController;
import com.telrilin.projectx.dialogue.DialogueSpeaker;
import com.telrilin.projectx.hud.TypewriterAction;
import com.telrilin.projectx.activity.HopaNode;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.accessors.FontType;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.particles.SpineActor;

import java.util.ArrayList;

public class IntroScreen extends BaseScreen {
    String screenTitle;

    private NamedActorGroup introView;

    private com.badlogic.gdx.scenes.scene2d.b.e clickListener = new com.badlogic.gdx.scenes.scene2d.b.e() {
        @Override
        public final void a(k actor) {
            // Taps do nothing until the typewriter exists, and they do nothing while an intro
            // scene actor is shown.
            if (typewriter != null && introView == null) {
                // Computed before g() is called, so whether the screen is left depends on the
                // typewriter's state before that call.
                boolean notSkip = typewriter.g_3 == 0 || typewriter.g_3 >= typewriter.f;
                typewriter.g();
                if (notSkip) {
                    r.c(getStage(), skipButton);
                    // These steps match onFinish: parameters are read before the stash is cleared,
                    // and the transition happens only if a next screen class was stored.
                    Class nextScreen = (Class) stash.get("next_screen");
                    dialogueSet.reset();
                    if (nextScreen != null) GameApp.getService(ScreenManager.class).transitionTo(nextScreen, (Object[]) stash.get("next_screen_params"));
                    stash.clearAll();
                    r.e(introView);
                    introView = null;
                }
            }
        };
    };

    Runnable onFinish = new Runnable() {
        public void run() {
            r.c(getStage(), skipButton);
            Class nextScreen = (Class) stash.get("next_screen");
            dialogueSet.reset();
            if (nextScreen != null) GameApp.getService(ScreenManager.class).transitionTo(nextScreen, (Object[]) stash.get("next_screen_params"));
            stash.clearAll();
            r.e(introView);
            introView = null;
        };
    };

    /**
     * Used as the typewriter's completion callback; the 3.5f delay is passed along with onFinish.
     */
    Runnable startTyping = new Runnable() {
        @Override
        public void run() {
            getStage().a(b.a(3.5f, b.b(onFinish)));
        }
    };

    private com.badlogic.gdx.scenes.scene2d.ui.h frame = ActorBuilder.of(this, new com.badlogic.gdx.scenes.scene2d.ui.h()).alpha(255).listener(clickListener).fill().build();
    j typer = ActorBuilder.of(this, FontType.a_old_typer_nr_l).placeIn(frame, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).align(com.badlogic.gdx.scenes.scene2d.f.b.TOP).expand().build();
    TypewriterAction typewriter = null;
    DialogueSpeaker skipButton = ActorBuilder.of(this, new DialogueSpeaker()).listener(DialogueSpeaker.createTapListener((DialogueSpeaker) null)).build();

    ChapterApi gameData = GameApp.getService(ChapterApi.class);
    CutsceneApi settings = GameApp.getService(CutsceneApi.class);

    /**
     * After registerNotices, the controller runs onFinish when it is done, and it receives the
     * stage, the speaker widget and the stage's Spine actors.
     */
    CutsceneController<IntroScreen> dialogueSet = new CutsceneController<>();
    protected ArrayList<SpineActor> actors = new ArrayList<>();

    public IntroScreen() {
        setNoticeProducers(ChapterApi.class, CutsceneApi.class);
    }

    @Override
    public final void setConfig(Notice notice) {
        super.setConfig(notice);
        if (notice.matchesId(ChapterApi.FINISH_ACTIVITY_EVENT)) {
            dialogueSet.reset();
        }
        if (notice.matchesId("EVENT_UI_COMMAND")) {
            dialogueSet.runUiCommand(notice.argString(1), (b_2) notice.rawArg(0), "UI EVENT ON COMPLETE");
        }
        if (notice.matchesId("EVENT_ON_HIDE_DIALOG")) {
            HopaNode interrogationSequence = (HopaNode) notice.rawArg(0);
            dialogueSet.hideDialog(interrogationSequence);
        }
    }

    @Override
    public final void registerNotices() {
        super.registerNotices();
        dialogueSet.onDone = onFinish;
        dialogueSet.stage = getStage();
        dialogueSet.dialogView = skipButton;
        // getTag returns this title, so the tag is null until this method has run.
        screenTitle = gameData.currentContextId;
        final String introResId = (String) stash.get("intro_res_id");
        // Any intro actor left from an earlier show is removed before a new one may be built.
        r.e(introView);
        introView = null;
        if (introResId != null) {
            introView = ActorBuilder.of(this, Scenes.createSceneActor(introResId)).grow().pack()
                    .inside(typer).align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER)
                    .build();
        }

        // The list is cleared first so repeated calls do not add the same actors twice. It is then
        // filled from the stage through the Spine filter, given to the controller, set to the idle
        // animation and given the action listener.
        actors.clear();
        r.a(getStage(), (String) null, SpineActor.nameOrSkeletonFilter, (java.util.List) actors);
        ContainerUtils.feedAll(actors, dialogueSet);
        SpineActor.setAnimationForAll(CutsceneScreenHelper.idleAnimation, actors);
        SpineActor.broadcastEvent(CutsceneScreenHelper.actionListener, actors);

        CutsceneScreenHelper.consumeModel("start", introView, actors);

        final String text = ((String) stash.get("intro_text")).toUpperCase();
        typer.c("");
        // Typing starts when there is text, or when there is no intro scene even if the text is
        // empty.
        if (!TextUtils2.isEmpty(text) || introResId == null) {
            // The typer is measured and resized to its text layout before the typewriter is
            // attached. For example, 200 characters take about 5 seconds to type, and onFinish
            // follows about 3.5 seconds later.
            GameApp.postSync(new Runnable() {
                @Override
                public void run() {
                    typer.c(text);
                    typer.i();
                    typer.a(false);

                    com.badlogic.gdx.graphics.g2d.e layout = typer.v();
                    typer.c(layout.b_3, layout.c);
                    typewriter = b.a(TypewriterAction.class);
                    typewriter.b(typer);
                    typewriter.charsPerSecond = 40;
                    typewriter.setText(text);
                    typewriter.onComplete = startTyping;
                    typer.a(typewriter);
                }
            });
        }
        r.b(false, skipButton);
    }

    @Override
    public final void onBack() {
        // Back acts like a tap on the frame, with no actor.
        clickListener.a((k) null);
    }

    @Override
    public final String getTag() {
        return screenTitle;
    }
}
