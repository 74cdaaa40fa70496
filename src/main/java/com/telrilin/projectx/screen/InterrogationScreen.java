/*
 * Runs the interrogation minigame screen, with the InterrogationStage service as its presenter and
 * notices from InterrogationStage and DialogManager as input. Each notice passed to setConfig
 * switches parts of the HUD widget allScreens between clue choice, answer choice and dialog panel.
 * The same path updates the reward bar and the clue counters. clueCount and clueProgress are
 * shared between notices: InProcess and Reset state notices set them back to 0 and 0.5, and each
 * dialog choice moves them. buildLayout puts the stage background behind blur and dark layers and
 * sets the starting counter text.
 */
package com.telrilin.projectx.screen;

import app.core.PlatformUtils;
import app.events.ActorBuilder;
import app.notice.Notice;
import app.core2.GameApp;
import app.util.MathUtil;
import app.functional.Consumer;
import app.functional.ContainerUtils;
import app.lookup.Matcher;
import app.reflect.ReflectUtils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.d;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.telrilin.projectx.chapter.DialogManager;
import com.telrilin.projectx.minigame.InterrogationStage;
import com.telrilin.projectx.minigame.TimedStage;
import com.telrilin.projectx.chapter.CutsceneApi;
import com.telrilin.projectx.minigame3.MinigameScene;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.activity.DialogNode;
import com.telrilin.projectx.activity.InterrogationActivity;
import com.telrilin.projectx.activity.InterrogationContext;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.ui.widget.ActiveBlurGroup;
import com.telrilin.projectx.ui.widget.ClueAnswerScreen;
import com.telrilin.projectx.ui.widget.ClueButton;
import com.telrilin.projectx.ui.widget.RewardProgressView;
import com.telrilin.projectx.particles.NamedActorGroup;

public class InterrogationScreen extends MinigameScene<InterrogationContext, Consumer<InterrogationContext>> {

    /**
     * Field initializers run in declaration order, so this HUD must be built before allScreens
     * looks up its child actor.
     */
    private NamedActorGroup hud4 = ActorBuilder.of(this, Scenes.createSceneActor("base.dialogue.interrogation.hud")).
            align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).build();

    private com.telrilin.projectx.ui.widget.InterrogationScreen allScreens = hud4.findActor("InterrogationAllScreens");
    @Override
    protected final Consumer getPresenter() {
        return eventBus;
    }

    private InterrogationStage eventBus = GameApp.getService(InterrogationStage.class);
    private DialogManager gameService = GameApp.getService(DialogManager.class);

    private ActiveBlurGroup blurLayer = ActorBuilder.of(this, new ActiveBlurGroup()).fill().name("backgroundBlur").build();
    private com.badlogic.gdx.scenes.scene2d.ui.i darkLayer = ActorBuilder.of(this, "base-generic>pop-up-vignette-bg-9").scale(0.5f).name("darkLayerImage").fill().build();
    @Override
    public final void accept(InterrogationContext object) {
        super.accept(object);

        // After the base class takes the context, the "reward_bar" value is set to null.
        setValueOf("reward_bar", (Object) null);
    }

    /**
     * Denominator for the counter values; the shown code never changes it, so the counter starts
     * as "0/3".
     */
    private int stageCount = 3;
    private int clueCount = 0;
    /**
     * Weight passed to allScreens.setWeight, kept in 0..1 and moved in steps of 0.25 by dialog
     * choices.
     */
    private float clueProgress = 0;

    public InterrogationScreen() {
        // Registers the two services whose notices reach setConfig.
        setNoticeProducers(InterrogationStage.class, DialogManager.class);
        // Both skip labels get the same localized prompt, filled with the "click" wording on
        // desktop or web and the "tap" wording elsewhere.
        setTextOf("tapToSkip", L10n.format("base", "dlg.interrogation.hud.tap-to-continue",
                L10n.get("base", PlatformUtils.isDesktopOrWeb() ? "m.pp.click" : "m.pp.tap")));

        setTextOf("tap_to_continue", L10n.format("base", "dlg.interrogation.hud.tap-to-continue",
                L10n.get("base", PlatformUtils.isDesktopOrWeb() ? "m.pp.click" : "m.pp.tap")));
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void setConfig(Notice notice) {
        super.setConfig(notice);
        //evidence choice
        allScreens.setCluesEnabled(false);
        if (notice.matchesId(InterrogationStage.EVENT_SHOW_CHOICES)) {
            allScreens.setCluesEnabled(true);
            boolean isHardcore = notice.argBoolean(1);
            allScreens.a((DialogNode) notice.rawArg(0));
            allScreens.allClues.b(true);
            ClueAnswerScreen chooseClues = allScreens.chooseClues;
            // An answer key stored earlier, if one is given, is matched against the three clue
            // buttons, and the matching button is passed on.
            String storedAnswer = notice.argString(2);
            if (storedAnswer != null) {
                e.a((ClueButton) ContainerUtils.findByKeyVarargs(storedAnswer, chooseClues.clueButton1, chooseClues.clueButton2, chooseClues.clueButton3));
            }
            // In hardcore mode answers are enabled at once and the dialog clue is hidden;
            // otherwise the clue is shown and answers stay disabled.
            allScreens.chooseClues.setAnswersEnabled(isHardcore);
            allScreens.interrogationPulse.setRenderEnabled(true);
            allScreens.answer.b(true);
            allScreens.dialogPanel.b(false);
            allScreens.dialogClue.animateVisible(!isHardcore);
            r.a(isHardcore, 0.2f, 0.4f, findActorById("topText"));
        }

        //answer selected in clue
        if (notice.matchesId(InterrogationStage.EVENT_CLUE_SELECTED)) {
            allScreens.setCluesEnabled(true);
            allScreens.chooseClues.setAnswersEnabled(false);
            // The four answer buttons refresh their visibility only when the first argument is
            // true.
            if (notice.argBoolean(0)) {
                ClueAnswerScreen chooseClues = allScreens.chooseClues;
                chooseClues.answerButton1.updateVisibility();
                chooseClues.answerButton2.updateVisibility();
                chooseClues.answerButton3.updateVisibility();
                chooseClues.answerButton4.updateVisibility();
            }
            allScreens.dialogClue.animateVisible(true);
            r.a(false, 0.2f, 0.4f, findActorById("topText"));
            new StringBuilder("      STAGE CLUE  ").append(clueCount).append(" ").append(clueProgress);
        }

        if (notice.matchesId(InterrogationStage.EVENT_REWARD_CHANGE)) {
            RewardProgressView reward = (RewardProgressView) findActorById("reward_bar");
            int progress = notice.argInt(0);
            int max = notice.argInt(1);
            reward.progressBar.b(progress > 0);
            // The bar width scales with progress/max; for example progress 2 of max 4 with
            // barWidth 200 gives 100 plus BAR_PADDING. The width is only computed when progress is
            // above zero.
            if (progress > 0) reward.progressBar.e(((float) progress / max) * reward.barWidth + RewardProgressView.BAR_PADDING);
            if (reward.counterLabel != null) reward.counterLabel.a(String.valueOf(progress));
        }

        //dialog choice
        if (notice.matchesId(InterrogationStage.EVENT_CHOISE_SELECTED)) {
            allScreens.interrogationPulse.setRenderEnabled(false);
            boolean isRight = notice.argBoolean(0);
            // A right choice sets progress from the new count: from a reset, the first right
            // answer gives 0.5, the second 0.75 and the third 1.0. A wrong choice takes off 0.25,
            // so 0.5 becomes 0.25, and the value is clamped so it never drops below 0.
            if (isRight) {
                clueCount++;
                clueProgress = 0.25f * (clueCount + 1);
            } else {
                clueProgress = MathUtil.clamp(clueProgress-0.25f, 0f, 1f);
            }
            // The float cast avoids integer division; one correct clue of three gives about 0.333
            // instead of 0.
            setFloatValue("counter_label", (float)clueCount/stageCount);
            setFloatValue("counter_prog", (float)clueCount/stageCount);
            new StringBuilder("      STAGE CLUE  ").append(clueCount).append(" ").append(clueProgress);
            allScreens.setWeight(clueProgress);

            r.a(false, 0.2f, 0f, findActorById("topText"));
        }
        if (notice.matchesId(InterrogationStage.EVENT_STATE_GAME_STAGE)) {
            // The stage is argument 1 of the notice, and its stageGoal becomes the localized top
            // text.
            com.telrilin.projectx.activity.InterrogationStage stage = (com.telrilin.projectx.activity.InterrogationStage) notice.arg(1);
            allScreens.setInterrogation(stage);
            allScreens.allClues.b(false);
            setTextOf("topText", localize(stage.stageGoal));
            r.a(false, 0f, 0f, findActorById("topText"));
            allScreens.chooseClues.setAnswersEnabled(false);
            allScreens.answer.b(false);
            allScreens.dialogPanel.b(true);
        }
        if(notice.matchesId("next_dialog")) {
            allScreens.a((DialogNode) notice.rawArg(0));
            allScreens.answer.b(false);
            allScreens.dialogPanel.b(true);
            allScreens.allClues.b(false);
            allScreens.chooseClues.setAnswersEnabled(false);
            allScreens.interrogationPulse.setRenderEnabled(false);
        }

        // When the timed stage starts running, the counters restart and the displayed counter
        // values are set back to 0.
        if (notice.matchesArg(TimedStage.EVENT_STATE_CHANGE, TimedStage.State.InProcess)) {
            clueCount = 0;
            clueProgress = 0.5f;
            setFloatValue("counter_label", (float)clueCount/stageCount);
            setFloatValue("counter_prog", (float)clueCount/stageCount);
        }
        // Reset clears the dialog node and the counters but does not push counter values, so the
        // display keeps its last values until the next InProcess or choice notice.
        if (notice.matchesArg(TimedStage.EVENT_STATE_CHANGE, TimedStage.State.Reset)) {
            allScreens.a((DialogNode) null);
            clueCount = 0;
            clueProgress = 0.5f;
        }
    }

    @Override
    protected final void buildLayout() {
        InterrogationActivity activityInfo = (InterrogationActivity) getInfo();
        if (Gdx.app.e() != com.badlogic.gdx.a_2.a_3.WebGL && PlatformUtils.isDesktop()) {
            // Each field of the activity's class is passed to the cutscene field logger, but only
            // on desktop when the application type is not WebGL.
            for (com.badlogic.gdx.utils.b.c field : ReflectUtils.getAllFields(activityInfo.getClass())) {
                CutsceneApi.fieldLogger.matches(activityInfo, field);
            }
        }
        b_2 dialogBackground = findActorById("background");
        r.m(dialogBackground);
        dialogBackground.b(false);
        dialogBackground.l_2.a(dialogBackground, blurLayer);
        // String.valueOf turns a null goal into "null", so the comparison never throws. Matching
        // is trimmed and ignores case, so " provoke " also sets the heartbeat area forward.
        boolean isProvoke = "Provoke".equalsIgnoreCase(String.valueOf(activityInfo.goal).trim());
        allScreens.heartbeatArea.forward = isProvoke;
        blurLayer.k();

        String backgroundRes = getResourceId();
        // When a scene exists for the resource id, it is built twice: once inside the clue panel's
        // blur group and once inside the main blur layer. Otherwise the plain background gets true
        // in the same call that was given false above.
        if (Scenes.sceneExists(backgroundRes)) {
            ClueAnswerScreen chooseClues = this.allScreens.chooseClues;
            ActorBuilder.of(chooseClues.backgroundBlur, Scenes.createSceneActor(backgroundRes)).align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).center().build();
            chooseClues.backgroundBlur.l_2.a(chooseClues.backgroundBlur, chooseClues.darkLayerImage);
            r.b(false, chooseClues.backgroundBlur);

            ActorBuilder.of(blurLayer, Scenes.createSceneActor(backgroundRes)).align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).center().build();
        } else {
            dialogBackground.b(true);
        }

        blurLayer.l_2.a(blurLayer, darkLayer);

        allScreens.answer.a(d.f(allScreens.dialogClue));

        // Matches the initial stageCount, for example "0/3".
        setTextOf("counter_label", "0/" + stageCount);
        setTextOf("ui_message_label", "");
        r.a(getStage(), null, "LABEL", Matcher.ANY, r.A);
    }
}
