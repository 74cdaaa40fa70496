/*
 * Plays the basement cutscene. accept takes an OpenScreenContext, or builds a test one when given
 * null. It then builds the scene actor, hides two of its children and pauses the basement Spine
 * animation on its parallax track. A popup built in the constructor parents the scene, and its
 * onFinished hook passes it to releaseActor, which sets the basement's parallax weight from the
 * popup's position. Dialogue arrives as notices: each next_dialog shows a node and raises
 * dialogStep, and finish_dialog uses that count to pick the next beat. onNotify and the first
 * finish beat slide the popup (true or false) and then jump to a DialogManager node.
 */
package com.telrilin.projectx.minigame3;

import app.core2.GameApp;
import app.notice.Notice;
import app.events.ActorBuilder;
import app.util.MathUtil;
import app.functional.Consumer;
import com.badlogic.gdx.math.e;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.r;
import com.telrilin.projectx.activity.DialogNode;
import com.telrilin.projectx.activity.OpenScreenActivity;
import com.telrilin.projectx.activity.OpenScreenContext;
import com.telrilin.projectx.dialogue.DialogueWindow;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.particles.SpineActor;
import com.telrilin.projectx.chapter.DialogManager;
import com.telrilin.projectx.dialog.ListDialog;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.hud.MonsterHastePopup;
import com.telrilin.projectx.hud.Notifiable;
import com.telrilin.projectx.screen.ModelScreen;

public class BasementCutsceneScreen extends ModelScreen<Object, Consumer<Object>> implements Notifiable {
    /**
     * Assigned only when accept gets a non-null model; the closing runnable in setConfig uses it
     * to decide whether to call clearCache.
     */
    OpenScreenContext script;
    OpenScreenActivity scriptEntry;
    NamedActorGroup animation;
    SpineActor basement;
    /**
     * Counts next_dialog notices since the last accept. On finish_dialog a count of 1 slides the
     * popup and moves on, a count of 2 closes the screen, and any other count only hides the
     * panel.
     */
    int dialogStep;
    ListDialog dialogState = new ListDialog();
    MonsterHastePopup cutsceneStage;
    DialogueWindow dialogPanel;
    
    @Override
    protected Consumer<Object> getPresenter() {
        // The screen is its own presenter, so models handed to it arrive in accept below.
        return this;
    }

    @Override
    public void accept(Object model) {
        // A null model passes this cast and takes the test branch; a model of any other type fails
        // here.
        OpenScreenContext definition = (OpenScreenContext)model;
        if (definition != null) {
            script = definition;
            scriptEntry = dataManager.findDecisionById(definition.activityId);
        }
        else {
            // Test fallback with fixed ids, so the cutscene can run without a real script; script
            // is not assigned on this path.
            definition = new OpenScreenContext("testScript", "basementId");
            scriptEntry = new OpenScreenActivity("basementId", "ch0.cutscene.basement_monster_in_the_dark");
        }
        getStage().i();
        // Reset for each model, so the step logic in setConfig counts from zero.
        dialogStep = 0;
        animation = Scenes.createSceneActor("ch0.cutscene.basement_monster_in_the_dark");
        // When the scene id yields no actor, all remaining setup is skipped.
        if (animation != null) {
            animation = (NamedActorGroup)ActorBuilder.of(this, animation)
                    .parent(cutsceneStage)
                    .build();
            dialogState.accept(definition);
            animation.findActor("push-animation").b(false);
            animation.findActor("flashlight").b(false);
            // basement has to be set before releaseActor runs, because releaseActor only sets the
            // weight when it is non-null.
            basement = (SpineActor)animation.findActor("basement");
            basement.setAnimation("parallax", false);
            // Paused right after selecting the parallax track; from then on releaseActor sets its
            // weight from the popup's position.
            basement.paused = true;
            r.c(cutsceneStage, 1280.0f, 740.0f);
            // Syncs the weight once with the popup's starting position, before any slide moves it.
            releaseActor(cutsceneStage);
            stage.a(q.enabled);
            dialogPanel.b(false);
        }
    }
    
    public BasementCutsceneScreen() {
        // The popup is scaled by 8 and has fixedVisibility set. Its onFinished passes the popup
        // itself to releaseActor, so the basement weight follows where the popup ends up.
        ActorBuilder.Builder builder = ActorBuilder.of(this, new MonsterHastePopup() {
            @Override
            protected void onFinished() {
                releaseActor(this);
            }
        }).scale(8.0f);
        builder.fixedVisibility = true;
        cutsceneStage = (MonsterHastePopup) builder.build();
        dialogPanel = (DialogueWindow)ActorBuilder.of(this, new DialogueWindow()).build();
        // DialogManager is the notice source whose next_dialog and finish_dialog notices setConfig
        // handles.
        setNoticeProducers(DialogManager.class);
    }

    @Override
    public void setConfig(Notice config) {
        if (config.matchesId("next_dialog")) {
            // The first raw argument must be a DialogNode, or this cast fails.
            DialogNode next = (DialogNode)config.rawArg(0);
            dialogPanel.a(next);
            stage.i();
            // The queued sequence ends by resetting the panel's click listener; the counter then
            // records one more shown node.
            stage.a(b.c(
                    b.b(5.0f),
                    b.b(new Runnable() {
                        @Override
                        public void run() {
                            dialogPanel.dialogPanel.resetClickListener();
                        }}
                    )));
            dialogStep++;
        }
        else if (config.matchesId("finish_dialog")) {
            dialogPanel.a((DialogNode)null);
            dialogPanel.b(false);
            stage.i();
            // Step 1: after the queued delay the popup slides with false, and once the slide
            // finishes DialogManager jumps to in_dark_dialogue4.
            if (dialogStep == 1) {
                getStage().a(b.a(
                    10.0f,
                    b.b(new Runnable() {
                        @Override
                        public void run() {
                            cutsceneStage.slide(false, new Runnable() {
                                @Override
                                public void run() {
                                    stage.k_3.a((com.badlogic.gdx.scenes.scene2d.i) null, (b_2) null);
                                    GameApp.getService(DialogManager.class)
                                        .goToNode("ch0.cutscene.action.in_dark_dialogue4");
                                }});
                        }
                    })
                ));
            } else if (dialogStep == 2) {
                stage.a(q.disabled);
                // Step 2 moves the popup over 0.5 s to half the stage extent minus half its own on
                // each axis, which centres it; for example a 1280 stage and a 400 popup give 640 −
                // 200 = 440. It then closes the screen.
                cutsceneStage.a(b.c(
                        b.a(
                            stage.u_2 * 0.5f - cutsceneStage.u_2 * 0.5f, 
                            stage.v_2 * 0.5f - cutsceneStage.v_2 * 0.5f, 
                            0.5f, 
                            e.E),
                        b.b(
                            new Runnable()  {
                                @Override
                                public void run() {
                                    // the test script (opened without a context) started no activity to finish
                                    if (script != null) clearCache();
                                    manager.popScreen();
                                }})));
            }
        }
    }

    @Override
    public void registerNotices() {
        super.registerNotices();
    }

    @Override
    public void unregisterNotices() {
        super.unregisterNotices();
        // Null when accept never ran or the scene id had no actor.
        if (animation != null) {
            animation.h();
        }
        // Clearing basement stops a later onFinished call to releaseActor from touching the
        // removed animation.
        animation = null;
        basement = null;
    }

    @Override
    public void onNotify() {

        stage.i();
        // Mirrors finish step 1, but slides with true and jumps to in_dark_dialogue3.
        stage.a(b.a(10.0f, b.b(new Runnable() {
            @Override
            public void run() {
                cutsceneStage.slide(true, new Runnable() {
                    @Override
                    public void run() {
                        stage.k_3.a((com.badlogic.gdx.scenes.scene2d.i) null, (b_2) null);
                        GameApp.getService(DialogManager.class)
                            .goToNode("ch0.cutscene.action.in_dark_dialogue3");
                    }});
                
            }
        })));
    }

    /**Maps the actor's horizontal position within its parent onto the basement parallax weight*/
    private void releaseActor(b_2 actor) {
        // mapRange scales the actor's coordinate from the range 0 to the parent's extent onto 0 to
        // 1; for example 640 inside a parent of 1280 gives 0.5.
        float progress = MathUtil.mapRange(actor.s_2, 0.0f, actor.l_2.u_2, 0.0f, 1.0f);
        if (basement != null) {
            basement.setWeight(progress);
        }
    }
}
