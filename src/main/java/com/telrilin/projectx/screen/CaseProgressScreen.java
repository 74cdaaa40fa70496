/*
 * Shows how far the current case has progressed and what it paid out. registerNotices fills the
 * case labels from ChapterManager, reads the rewards and share links from the stash, and moves the
 * lockbox bar from the saved completion to the current one over 0.75 seconds. When that animation
 * ends, it picks which buttons and reward rows to show and then saves the current completion. The
 * constructor gives the close, investigate and continue buttons one shared listener. The share
 * button reuses that listener after publishing shareLink.
 */
package com.telrilin.projectx.screen;

import com.telrilin.projectx.screens.BaseScreen;
import app.collections.ArrayUtils;
import app.core2.GameApp;
import app.platform.io.AppSupport;
import app.screen.ScreenManager;
import app.util.Callbacks;
import app.common.TextUtils2;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.facebook.SocialNetwork;
import com.telrilin.projectx.model.ResourceType;
import com.telrilin.projectx.activity.MissionReward;
import com.telrilin.projectx.activity.RestoreStage;
import com.telrilin.projectx.ui.widget.ProgressBar;

import java.util.ArrayList;

public class CaseProgressScreen extends BaseScreen {
    /**
     * Supplies both completion values and stores the new completion once the animation has run.
     */
    final ChapterApi caseManager = GameApp.getService(ChapterApi.class);
    /**
     * Holds the first link from the stash. It is cleared when AppSupport is unavailable and on
     * unregisterNotices.
     */
    String shareLink;
    /**
     * Receives the preview image that loadPreviewImage loads for the current chapter.
     */
    private Callbacks.Consumer<com.badlogic.gdx.scenes.scene2d.b.i> lockboxImageListener = new Callbacks.Consumer<com.badlogic.gdx.scenes.scene2d.b.i>() {
        @Override
        public void accept(com.badlogic.gdx.scenes.scene2d.b.i image) {
            // A null image leaves whatever case_image already shows.
            if (image != null) {
                ((i) findActorById("case_image")).a(image);
            }
        }
    };

    public CaseProgressScreen() {
        showScene("base.screen.case_progress");
        // This single listener instance, built from GameScreen.class, is attached to the close,
        // investigate and continue buttons and is also run by share.
        com.badlogic.gdx.scenes.scene2d.b.m listener = new com.badlogic.gdx.scenes.scene2d.b.m(GameScreen.class);
        addCloseButton(listener);
        final b_2 btnCaseProgressPlay = currentScene.findActor("btn_investigate");
        btnCaseProgressPlay.a(listener);
        final b_2 btnContinue = currentScene.findActor("btn_continue");
        btnContinue.a(listener);
        final b_2 share = currentScene.findActor("share");
        share.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
            @Override
            public void a(k actor) {
                // With no link to share, the button behaves exactly like continue.
                if (shareLink != null) {
                    SocialNetwork.FACEBOOK.provider.publish("", "#TheXFiles", shareLink);
                    // The listener is posted rather than run inline, so it runs only after the
                    // publish call has returned.
                    GameApp.postSync(new Runnable() {
                        @Override
                        public void run() {
                            listener.a(actor);
                        }
                    });

                } else {
                    listener.a(actor);
                }
            }
        });
    }

    @Override
    public void registerNotices() {
        super.registerNotices();

        final ChapterManager chapterManager = GameApp.getService(ChapterManager.class);

        ((j) currentScene.findActor("case_nr")).a(chapterManager.getChapterTitle());
        ((j) currentScene.findActor("case_title")).a(chapterManager.getChapterName());

        r.c(false, new b_2[]{currentScene.findActor("completed"), currentScene.findActor("btn_continue"),
                currentScene.findActor("btn_investigate"), currentScene.findActor("share"), currentScene.findActor("available")});

        // The cast is unchecked. The list is only read inside the end-of-animation runnable.
        final ArrayList<MissionReward> rewards = (ArrayList) stash.get("reward");

        final ProgressBar lockboxProgress = (ProgressBar) findActorById("lockbox_progress");
        final float completion = caseManager.getCompletionPercent();
        // The bar animates from this saved value up to completion, so a case revisited without
        // progress shows no movement.
        final float savedCompletion = caseManager.getSavedCompletionPercent();
        final e expActor = (e) currentScene.findActor("exp");
        final e cashActor = (e) currentScene.findActor("cash");
        final e coinsActor = (e) currentScene.findActor("coins");
        r.a(false, expActor, cashActor, coinsActor);
        // The weight is set before the action starts so the first frame already shows the old
        // value.
        lockboxProgress.setWeight(savedCompletion);
        lockboxProgress.i();

        // Both steps run in sequence: the runnable fires only after the 0.75 second percent
        // animation has finished.
        lockboxProgress.a(com.badlogic.gdx.scenes.scene2d.a.b.c(lockboxProgress.percentAction(savedCompletion, completion, .75f),
                com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
                    @Override
                    public void run() {
                        // The numeric value is shown only while the case is unfinished, for
                        // example 0.6 but not 1.
                        lockboxProgress.setValueVisible(completion < 1);
                        shareLink = null;
                        // The comparison is exact, so only a completion of exactly 1 counts as
                        // finished.
                        currentScene.findActor("completed").b(completion == 1 && shareLink == null);
                        currentScene.findActor("btn_continue").b(completion == 1 && shareLink == null);
                        currentScene.findActor("btn_investigate").b(completion < 1 && shareLink == null);
                        currentScene.findActor("share").b(shareLink != null);

                        for (MissionReward reward : rewards) {
                            // Only rewards of type VALUE_1 are shown. The target string is parsed
                            // as an integer index into ResourceType.VALUES.
                            if (reward.type == RestoreStage.VALUE_1) {
                                final Integer id = Integer.valueOf(reward.target);
                                e target = null;
                                ResourceType resourceType = app.lookup.CollectionUtils.getOrNull(ResourceType.VALUES, id.intValue());
                                if (resourceType == ResourceType.LEVEL_POINTS) {
                                    target = expActor;
                                } else if (resourceType == ResourceType.CASH) {
                                    target = cashActor;
                                } else if (resourceType == ResourceType.XCOINS) {
                                    target = coinsActor;
                                }
                                // An id that maps to none of the three resource types leaves
                                // target null, so that reward is skipped.
                                if (target != null) {
                                    target.b(true);
                                    final j label = (j) target.o("value");
                                    // The label text is set before the row is sized from it.
                                    label.c(TextUtils2.format(reward.amount));
                                    target.e(label.p());
                                }
                            }
                        }

                        float gap = r.c(100f);
                        final b_2 rewardActor = currentScene.findActor("reward");
                        final b_2[] actors = f.d(expActor, cashActor, coinsActor);
                        float width = f.b(gap, actors);
                        // The rows are centred inside the reward area. For example, an area 400
                        // wide and a width of 300 give a start offset of 50.
                        f.a((rewardActor.u_2 - width) * .5f, gap, actors);


                        // Saving completion here, after the animation, makes the next opening
                        // start from this value.
                        caseManager.setCompletionPercent(completion);
                    }
                })));


        hideActor("share");
        caseManager.loadPreviewImage(caseManager.getCurrentChapterId(), true, lockboxImageListener);

        r.a(false, currentScene.findActor("exp"), currentScene.findActor("cash"), currentScene.findActor("coins"));
        ArrayList<String> links = (ArrayList) stash.get("links");
        // Only the first link is used. A missing or empty list leaves shareLink as it was.
        if (links != null && !links.isEmpty()) {
            shareLink = links.get(0);
        }
        if (!GameApp.getService(AppSupport.class).isAvailable()) {
            shareLink = null;
        }
    }

    @Override
    public void unregisterNotices() {
        super.unregisterNotices();
        // Clearing the link here stops a later opening from sharing a stale link.
        shareLink = null;
    }

    @Override
    public void onBack() {
        // Back removes the GameScreen.class screen through the ScreenManager service.
        GameApp.getService(ScreenManager.class).removeScreen(GameScreen.class);
    }
}
