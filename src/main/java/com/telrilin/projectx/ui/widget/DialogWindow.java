/*
 * Runs a dialogue panel. setValue takes a DialogNode and fills the speaker name and a
 * typewriter-revealed message. It sizes the background, and when more than one answer is active in
 * DialogManager it puts them onto up to four answer buttons. When typing finishes, either
 * nextRunnable or showAnswersRunnable runs. A choice then comes in through answerClickListener, a
 * shortcut listener or dialogClickListener, each ending in dialogManager.showDialog, and a timed
 * node ends in autoSelectRunnable. setup must run before setValue, because it fills answerButtons,
 * labelLineHeight, dialogBackground and tapAnimation; ImageWindow reads dialogHeight.
 */
package com.telrilin.projectx.ui.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.chapter.DialogManager;
import com.telrilin.projectx.chapter.TextToSpeechApi;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.particles.SpineActor;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.model.Resource;
import com.telrilin.projectx.activity.Actor;
import com.telrilin.projectx.activity.DialogNode;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.customization.ResourceHelper;
import com.telrilin.projectx.accessors.FontType;
import com.telrilin.projectx.hud.TypewriterAction;
import com.telrilin.projectx.screen.CutsceneDialogScreen;
import com.telrilin.projectx.widget.DebugMenu;
import com.telrilin.projectx.worldview.IdeologyType;
import com.telrilin.projectx.worldview.WorldviewType;
import app.lookup.IndexedPredicate;
import app.common.TextUtils2;
import app.core.AppInfo;
import app.collections.CodeWriter;
import app.events.ActorBuilder;
import app.core2.GameApp;

import java.util.HashMap;

public final class DialogWindow extends BaseComponent<DialogNode> {
    /**
     * Target height of the background: 550 after setup, then recomputed by each non-null setValue
     * from the answer count and the text layout. ImageWindow uses it to place its image.
     */
    float dialogHeight;

    /**
     * When false, a finished message always runs showAnswersRunnable instead of nextRunnable, even
     * with one answer or none.
     */
    public boolean allowSkip = true;
    private SelectableListScreen firstAnswerButton;
    private SelectableListScreen secondAnswerButton;
    private SelectableListScreen thirdAnswerButton;
    private SelectableListScreen fourthAnswerButton;
    private float labelLineHeight;
    private b_2 dialogBackground;
    SpineActor tapAnimation;
    /**
     * Set by answerClickListener so that the next dialogClickListener call returns without
     * advancing the freshly shown node; that call clears it again.
     */
    private boolean suppressNextClick;
    com.badlogic.gdx.utils.a_2<b_2> actorList = new com.badlogic.gdx.utils.a_2<b_2>(false, 2, b_2.class);
    com.badlogic.gdx.utils.ac<String> stringSet = new com.badlogic.gdx.utils.ac<String>();

    /**
     * Holds answerButton1 to answerButton4 in that order. setup, showAnswersRunnable and the
     * shortcut listener check each entry for null.
     */
    SelectableListScreen[] answerButtons;
    /**
     * False while a message is being typed; set true by whichever of nextRunnable or
     * showAnswersRunnable runs when the typewriter completes.
     */
    boolean textRevealed;
    /**
     * Together with more than one active answer, this decides whether answers go onto buttons and
     * the background uses the taller height.
     */
    boolean splitAnswers = true;

    private PlayerProfile playerInfo = GameApp.getService(PlayerProfile.class);
    private DialogManager dialogManager = GameApp.getService(DialogManager.class);
    ChapterApi characterService = GameApp.getService(ChapterApi.class);

    /**
     * Single-path ending: passes btn_next to clickButton, restarts the tap hint and marks the text
     * as revealed.
     */
    private Runnable nextRunnable = new Runnable() {
        @Override
        public void run() {
            clickButton("btn_next");
            replayTapAnimation();
            textRevealed = true;
        }
    };

    /**
     * Answer ending: every button for which n() is true gets an action sequence, and textRevealed
     * is set after all buttons are handled.
     */
    private Runnable showAnswersRunnable = new Runnable() {
        public void run() {
            for (SelectableListScreen button : answerButtons) {
                if (button != null && button.n()) {
                    DialogNode node = (DialogNode) button.C;
                    // An answer flagged lockReplica that DialogManager already reports as shown
                    // gets q.disabled in its sequence; every other answer gets q.enabled.
                    boolean replica = node != null && node.lockReplica;
                    button.a(com.badlogic.gdx.scenes.scene2d.a.b.c(
                            com.badlogic.gdx.scenes.scene2d.a.b.b(.0f),
                            com.badlogic.gdx.scenes.scene2d.a.b.b(.4f, com.badlogic.gdx.math.e.w),
                            com.badlogic.gdx.scenes.scene2d.a.b.b(replica && dialogManager.isShown(node)
                                    ? com.badlogic.gdx.scenes.scene2d.q.disabled : com.badlogic.gdx.scenes.scene2d.q.enabled),
                            com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.c(
                                    com.badlogic.gdx.scenes.scene2d.a.b.b(15.f),
                                    com.badlogic.gdx.scenes.scene2d.a.b.a(3, com.badlogic.gdx.scenes.scene2d.a.b.c(
                                            com.badlogic.gdx.scenes.scene2d.a.b.d(1.05f, 1.025f, .2f, null),
                                            com.badlogic.gdx.scenes.scene2d.a.b.d(1, 1, 0.1f, null))))))
                    );
                }
            }
            textRevealed = true;
        }
    };

    /**
     * Fires at the end of a timed node's progress sequence. It shows every active dialog flagged
     * defaultChoice, in list order; if none is flagged, nothing happens.
     */
    Runnable autoSelectRunnable = new Runnable() {
        @Override
        public void run() {
            for (DialogNode dialogNode : dialogManager.activeDialogs) {
                if (dialogNode.defaultChoice) {
                    dialogManager.showDialog(dialogNode);
                }
            }
        }
    };

    /**
     * Tap on the dialog body. The first tap after an answer pick is swallowed, and a tap while the
     * message label still has actions stops there.
     */
    private com.badlogic.gdx.scenes.scene2d.b.e dialogClickListener = new com.badlogic.gdx.scenes.scene2d.b.e() {
        @Override
        public void a(com.badlogic.gdx.scenes.scene2d.k event) {
            if (suppressNextClick) {
                suppressNextClick = false;
                return;
            }
            // A tap advances only once the label has no actions left. One active dialog is shown
            // directly, none passes null to showDialog, and two or more wait for an answer button.
            if (!hasMessageActions()) {
                if (dialogManager.activeDialogs.b == 1) {
                    // we've shown all text and have only one answer
                    dialogManager.showDialog(dialogManager.activeDialogs.a(0));
                } else if (dialogManager.activeDialogs.b == 0) {
                    dialogManager.showDialog((DialogNode) null);
                }
            }
        }
    };

    /**
     * Returns whether the message label has any actions. While it does, g() is also called on each
     * action of type aj, so this check is not free of side effects.
     */
    public final boolean hasMessageActions() {
        b_2 messageLabel = o("ui_message_label");
        boolean hasActions = messageLabel.o_2.b > 0;
        if (hasActions) {
            for (com.badlogic.gdx.scenes.scene2d.a_2 action : messageLabel.o_2) {
                if (action instanceof com.badlogic.gdx.scenes.scene2d.a.aj) {
                    ((com.badlogic.gdx.scenes.scene2d.a.aj) action).g();
                }
            }
        }
        return hasActions;
    }

    /**
     * Builds the typewriter action at 40 characters per second, after calling i() on the label,
     * and passes the label to b(). onComplete is left null for setValue to fill in.
     */
    private TypewriterAction createMessageAction(String message) {
        b_2 messageLabel = o("ui_message_label");
        messageLabel.i();
        TypewriterAction action = com.badlogic.gdx.scenes.scene2d.a.b.a(TypewriterAction.class);
        action.b(messageLabel);
        action.charsPerSecond = 40;
        action.setText(message);
        action.onComplete = null;
        return action;
    }

    /**
     * Ignores a disabled button. Otherwise it passes false to r.a for all answer buttons, shows
     * the node kept in the button's C field and floats its rewards over that button.
     */
    com.badlogic.gdx.scenes.scene2d.b.f answerClickListener = new com.badlogic.gdx.scenes.scene2d.b.f() {
        @Override
        public void a(com.badlogic.gdx.scenes.scene2d.k event, float x, float y) {
            SelectableListScreen button = (SelectableListScreen) event.f;
            if (button.isDisabled()) {
                return;
            }
            com.badlogic.gdx.scenes.scene2d.r.a(false, answerButtons);
            DialogNode dialogNode = (DialogNode) button.C;
            // Set before showDialog, so the next dialogClickListener call is swallowed instead of
            // acting on the node that showDialog brings in.
            suppressNextClick = true;
            dialogManager.showDialog(dialogNode);
            showRewards(button, dialogNode);
        }
    };

    @Override
    public final void setup() {
        // Buttons are found by name once here; the listeners and setValue only go through
        // answerButtons afterwards.
        firstAnswerButton = (SelectableListScreen) o("answerButton1");
        secondAnswerButton = (SelectableListScreen) o("answerButton2");
        thirdAnswerButton = (SelectableListScreen) o("answerButton3");
        fourthAnswerButton = (SelectableListScreen) o("answerButton4");

        answerButtons = new SelectableListScreen[]{
                firstAnswerButton, secondAnswerButton, thirdAnswerButton, fourthAnswerButton
        };

        for (SelectableListScreen button : answerButtons) {
            if (button != null) {
                // Each button gets answerClickListener and starts as q.disabled until
                // showAnswersRunnable decides its state for an answer.
                button.e(Integer.MAX_VALUE);
                button.a((com.badlogic.gdx.scenes.scene2d.i) answerClickListener);
                button.a(com.badlogic.gdx.scenes.scene2d.q.disabled);
            }
        }
        // Each call passes 8 + i, so these four shortcuts get 8, 9, 10 and 11.
        setupAnswerShortcut(0);
        setupAnswerShortcut(1);
        setupAnswerShortcut(2);
        setupAnswerShortcut(3);

        o("btn_next").a(com.badlogic.gdx.scenes.scene2d.q.disabled);

        // Layout chain: the progress widget and the name hang from the background's CENTER_TOP
        // with r.b(-20) and r.b(-60). The message label is placed OUTSIDE_CENTER_BOTTOM of the
        // name with r.b(-20).
        b_2 charNameActor = o("charname");
        com.badlogic.gdx.scenes.scene2d.ui.j messageLabel = (com.badlogic.gdx.scenes.scene2d.ui.j) o("ui_message_label");

        dialogBackground = o("dialog_bg");
        dialogBackground.a(com.badlogic.gdx.scenes.scene2d.q.disabled);

        b_2 dialProgress = o("dial_progress");
        // dial_progress is optional. Without it, setValue also skips the timer, and
        // autoSelectRunnable is never scheduled.
        if (dialProgress != null) {
            ActorBuilder.align(dialProgress, dialogBackground, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER_TOP,
                    com.badlogic.gdx.scenes.scene2d.r.b(-20.0f));
        }
        ActorBuilder.align(charNameActor, dialogBackground, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER_TOP,
                com.badlogic.gdx.scenes.scene2d.r.b(-60.0f));
        ActorBuilder.align(messageLabel, charNameActor, com.badlogic.gdx.scenes.scene2d.f.a_2.OUTSIDE_CENTER_BOTTOM,
                com.badlogic.gdx.scenes.scene2d.r.b(-20.0f));

        dialogHeight = 550.0f;
        com.badlogic.gdx.scenes.scene2d.r.c(dialogHeight, dialogBackground);

        messageLabel.a(true);
        messageLabel.a(com.badlogic.gdx.scenes.scene2d.q.disabled);
        messageLabel.a(com.badlogic.gdx.scenes.scene2d.f.b.TOP_LEFT.k, com.badlogic.gdx.scenes.scene2d.f.b.LEFT.k);
        // Saved once here and written back with e() at the start of every non-null setValue,
        // before the new message is set.
        labelLineHeight = messageLabel.u_2;

        tapAnimation = (SpineActor) o("tap_animation");
        tapAnimation.b(false);
        // The listener counts e() calls since the last a() call. From the second one on, each call
        // restarts the hint through replayTapAnimation.
        tapAnimation.handleEvent(new com.c.a.c.a_2<SpineActor>() {
            int completedCount;

            @Override
            public void a(SpineActor animation, com.c.a.c.e trackEntry) {
                super.a(animation, trackEntry);
                completedCount = 0;
            }

            @Override
            public void e(SpineActor animation, com.c.a.c.e trackEntry) {
                completedCount++;
                if (completedCount >= 2) {
                    replayTapAnimation();
                }
            }
        });
    }

    /**
     * Maps shortcut i to a button. With one or two answers, only buttons 2 and 3 are used, so
     * shortcuts 0 and 1 map there. Shortcuts 2 and 3 then fall out of range and do nothing.
     */
    private void setupAnswerShortcut(final int i) {
        final int offset = 8;
        final int indexOffset = 2;
        com.badlogic.gdx.scenes.scene2d.b.e.a(CutsceneDialogScreen.class, new com.badlogic.gdx.scenes.scene2d.b.e() {
            @Override
            public void a(com.badlogic.gdx.scenes.scene2d.k event) {
                int index = i;
                // Like answerClickListener, this shortcut path skips a disabled answer and turns
                // all answer buttons untouchable once it picks one.
                if (answerCount() < 3) {
                    index += indexOffset;
                    if (index > 3) {
                        // we do not have any more than 2 answers
                        return;
                    }
                }
                // With three or four answers the index is i itself, matching fillAnswerButtons,
                // which starts at button 0 when there are more than two answers.
                SelectableListScreen button = answerButtons[index];
                if (button != null && button.n() && !button.isDisabled()) {
                    DialogNode answerNode = (DialogNode) button.C;
                    if (answerNode != null) {
                        com.badlogic.gdx.scenes.scene2d.r.a(false, answerButtons);
                        dialogManager.showDialog(answerNode);
                        showRewards(button, answerNode);
                    }
                }
            }
        }, offset + i);
    }

    @Override
    public final void setValue(DialogNode dialogNode) {
        // super.setValue runs for every value, null included; only a non-null node rebuilds the
        // panel.
        super.setValue(dialogNode);

        if (dialogNode != null) {
            b_2 dialProgress = o("dial_progress");
            b_2 progress = o("progress");

            if (dialProgress != null && progress != null) {
                com.badlogic.gdx.scenes.scene2d.r.b(dialogNode.timer > 0, dialProgress);
                progress.i();
                // For a positive timer, progress gets a sequence whose timed step lasts timer *
                // 0.001, so a timer of 5000 gives 5.0, and which then runs autoSelectRunnable.
                if (dialogNode.timer > 0) {
                    progress.e(dialProgress.u_2);
                    progress.a(com.badlogic.gdx.scenes.scene2d.a.b.c(
                            com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.r.c(5.0f),
                                    progress.v_2, dialogNode.timer * 0.001f,
                                    null)
                            , com.badlogic.gdx.scenes.scene2d.a.b.b(autoSelectRunnable)));
                }
            }

            com.badlogic.gdx.scenes.scene2d.ui.j charNameLabel = (com.badlogic.gdx.scenes.scene2d.ui.j) o("charname");
            Actor speaker = characterService.findHopaById(dialogNode.actorId);
            // No actor found gives an empty name, and actorId "player" gives the profile name. Any
            // other actor gets its name localized under the current chapter id. "player" takes
            // effect only if findHopaById returns an actor for it.
            charNameLabel.a(speaker == null ? "" : "player".equals(dialogNode.actorId) ? playerInfo.getName() : L10n.get(characterService.getCurrentChapterId(), speaker.name));

            com.badlogic.gdx.scenes.scene2d.ui.j messageLabel = (com.badlogic.gdx.scenes.scene2d.ui.j) o("ui_message_label");

            String id = dialogNode.dialogueText;
            new StringBuilder("invalid dialog text id ").append(dialogNode.dialogueText);

            // The getLocalizedText result is the fallback. If getLocalizedItemText throws, message
            // keeps it and speech is skipped; if only speak throws, the item text stays.
            String message = characterService.getLocalizedText(null, dialogNode.dialogueText);
            try {
                message = characterService.getLocalizedItemText(dialogNode.dialogueText);
                GameApp.getService(TextToSpeechApi.class).speak(message);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The saved line height is restored before the new text goes in. The layout's b_3 and
            // c are then passed to c(), and c is also added to the dialog height below.
            messageLabel.e(labelLineHeight);
            messageLabel.a(message);
            com.badlogic.gdx.graphics.g2d.e textLayout = messageLabel.v();
            messageLabel.c(textLayout.b_3, textLayout.c);

            int answerCount = answerCount();
            // Worked case: three answers with splitAnswers give r.d(600) plus the layout's c, and
            // two answers give r.d(500) plus c. One answer or none gives r.d(500) alone, and false
            // is passed for all buttons.
            if (answerCount > 1 && splitAnswers) {
                fillAnswerButtons();
                dialogHeight = com.badlogic.gdx.scenes.scene2d.r.d(answerCount > 2 ? 600f : 500f) + textLayout.c; // the background will adjust by answer count
            } else {
                com.badlogic.gdx.scenes.scene2d.r.c(false, answerButtons);
                dialogHeight = com.badlogic.gdx.scenes.scene2d.r.d(500f);
            }

            // The background animates from its current u_2 toward dialogHeight over 0.4, while
            // dialogHeight already holds the target value.
            dialogBackground.a(com.badlogic.gdx.scenes.scene2d.a.b.c(dialogBackground.u_2, dialogHeight, .4f, com.badlogic.gdx.math.e.x));

            TypewriterAction typewriterAction = createMessageAction(message);

            // Before typing starts, the tap hint is hidden and btn_next is reset. False is passed
            // to r.a for every answer button, the same call the click listeners make after a pick.
            hideTapAnimation();
            resetActor("btn_next");

            com.badlogic.gdx.scenes.scene2d.r.a(false, answerButtons);
            textRevealed = false;
            // Precedence is (answerCount > 1 && splitAnswers) || !allowSkip. One answer with
            // allowSkip false still picks showAnswersRunnable, while one answer with allowSkip
            // true picks nextRunnable.
            typewriterAction.onComplete = answerCount > 1 && splitAnswers || !allowSkip ? showAnswersRunnable : nextRunnable;
            messageLabel.a(typewriterAction);
            // DebugMenu is only looked up when AppInfo.initialized is true. With DLG_ANIMATION on,
            // g() is called on the new action at once.
            if (AppInfo.initialized && GameApp.getService(DebugMenu.class).isOptionOn(DebugMenu.DebugOption.DLG_ANIMATION.toString())) {
                typewriterAction.g();
            }

            com.badlogic.gdx.scenes.scene2d.r.c(answerButtons);
            com.badlogic.gdx.scenes.scene2d.r.a(1f, answerButtons);
            com.badlogic.gdx.scenes.scene2d.r.i(answerButtons);
            com.badlogic.gdx.scenes.scene2d.r.b(0.0f, answerButtons);
            // Calls i() and h() on leftover reward labels from the previous pick, found by the
            // name that createFloatingText gives them.
            finishAllAnimatedTexts();
        } else {
            // For a null node this method only calls i() on the message label; buttons, name and
            // background are left as they were.
            o("ui_message_label").i();
        }
    }

    private void finishAllAnimatedTexts() {
        // The predicate returns false for every actor and works through side effects on actors
        // whose p_3 equals "animated_label".
        com.badlogic.gdx.scenes.scene2d.r.c(this, new IndexedPredicate() {
            @Override
            public boolean test(Object t, int index) {
                b_2 actor = (b_2) t;
                if (actor.p_3.equals("animated_label")) {
                    actor.i();
                    actor.h();
                }
                return false;
            }
        });
    }

    /**
     * Read live on every call, so setValue, fillAnswerButtons and the shortcuts each see the count
     * at their own moment.
     */
    final int answerCount() {
        return dialogManager.activeDialogs.b;
    }

    private void fillAnswerButtons() {
        com.badlogic.gdx.scenes.scene2d.r.c(false, answerButtons);
        int q = answerCount();
        com.badlogic.gdx.utils.a_2<DialogNode> dialogNodes = dialogManager.activeDialogs;
        // Four answers fill buttons 0 to 3, and two fill buttons 2 and 3. A fifth or later answer
        // is dropped by the break once buttonIndex reaches 4.
        int buttonIndex = q > 2 ? 0 : 2; // we use 2-3 buttons if q <= 2
        for (int i = 0; i < q; i++) {
            DialogNode node = dialogNodes.a(i);
            if (buttonIndex == 4) {
                break;
            }
            SelectableListScreen button = answerButtons[buttonIndex++];
            // A node that DialogManager.isReady rejects still gets its button, but disabled.
            // Selection is set only for an enabled answer already shown before.
            boolean ready = DialogManager.isReady(node);

            button.setDisabled(!ready);
            button.b(true);
            // Answer text is localized from the node's menuText, while setValue localizes the
            // message from dialogueText.
            String text = characterService.getLocalizedItemText(node.menuText);
            if (AppInfo.initialized) {
                // With DLG_DEBUG_INFO on, each positive point value is appended; skeptic 2 and
                // humanist 1 add " S: 2 H: 1".
                if (GameApp.getService(DebugMenu.class).isOptionOn(DebugMenu.DebugOption.DLG_DEBUG_INFO.toString())) {
                    if (node.skeptic > 0) {
                        text += " S: " + String.valueOf(node.skeptic);
                    }
                    if (node.beliver > 0) {
                        text += " B: " + String.valueOf(node.beliver);
                    }
                    if (node.humanist > 0) {
                        text += " H: " + String.valueOf(node.humanist);
                    }
                    if (node.xenocentric > 0) {
                        text += " X: " + String.valueOf(node.xenocentric);
                    }
                }
            }
            button.setText(text);
            // The node kept in C is what answerClickListener, the shortcuts and
            // showAnswersRunnable read back.
            button.C = node;
            boolean shown = dialogManager.isShown(node);
            button.setSelected(!button.isDisabled() && shown);
        }
    }

    /**
     * Adds a label named "animated_label" with visible(false) to this widget at the target's
     * BORDER_CENTER_TOP. Its action sequence begins with the given delay, which showRewards
     * staggers per reward.
     */
    private com.badlogic.gdx.scenes.scene2d.ui.j createFloatingText(String text, b_2 target, Color color, float delay) {
        com.badlogic.gdx.scenes.scene2d.ui.j label = (com.badlogic.gdx.scenes.scene2d.ui.j) ActorBuilder.label(this,
                FontType.roboto_condensed_l_border, text).name("animated_label")
                .color(color).visible(false).build();
        com.badlogic.gdx.scenes.scene2d.f.a(label, target, com.badlogic.gdx.scenes.scene2d.f.a_2.BORDER_CENTER_TOP);
        label.e(Integer.MAX_VALUE);
        label.a(com.badlogic.gdx.scenes.scene2d.a.b.c(
                        com.badlogic.gdx.scenes.scene2d.a.b.b(delay),
                        com.badlogic.gdx.scenes.scene2d.a.b.a(true),
                        com.badlogic.gdx.scenes.scene2d.a.b.d(
                                com.badlogic.gdx.scenes.scene2d.a.b.b(0.0f, com.badlogic.gdx.scenes.scene2d.r.b(200.0f), 1.5f, com.badlogic.gdx.math.e.x),
                                com.badlogic.gdx.scenes.scene2d.a.b.a(2.0f, com.badlogic.gdx.math.e.w)),
                        com.badlogic.gdx.scenes.scene2d.a.b.b()
                )
        );
        return label;
    }

    /**
     * Calls the tap handler directly with a null event, which it never reads. It either clears a
     * pending suppressNextClick or advances like a real tap.
     */
    public final void resetClickListener() {
        dialogClickListener.a((com.badlogic.gdx.scenes.scene2d.k) null);
    }

    private void hideTapAnimation() {
        tapAnimation.i();
        tapAnimation.b(false);
        tapAnimation.paused = true;
    }

    /**
     * Hides the hint first, then schedules the restart: after the b(15.0f) step and a(true), it
     * sets currentAnimationName again with true.
     */
    private void replayTapAnimation() {
        hideTapAnimation();
        tapAnimation.a(com.badlogic.gdx.scenes.scene2d.a.b.b(
                com.badlogic.gdx.scenes.scene2d.a.b.b(15.0f)
                , com.badlogic.gdx.scenes.scene2d.a.b.a(true)
                , com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
                    @Override
                    public void run() {
                        tapAnimation.setAnimation(tapAnimation.currentAnimationName, true);
                    }
                })
        ));
    }

    /**
     * Delay trace with worldview points, ideology points and one resource: the worldview text
     * starts at 0, the ideology text at 0.5, and the resource text at 0.6, the value delay has
     * reached by then.
     */
    private void showRewards(SelectableListScreen button, DialogNode node) {
        float delay = 0.0f;
        if (node.skeptic > 0 || node.beliver > 0) {
            int valueScale = node.skeptic > 0 ? node.skeptic : node.beliver;
            // Skeptic wins when both are positive, and value sums both, so skeptic 2 and beliver 1
            // show one Skeptic text for 3.
            WorldviewType type = node.skeptic > 0 ? WorldviewType.Skeptic : WorldviewType.Believer;
            int value = node.skeptic + node.beliver;

            // An empty pointKey falls back to formatAll with "+"; otherwise the key is formatted
            // from the "base" table with the value.
            String description = TextUtils2.isEmpty(type.pointKey)
                    ? CodeWriter.getInstance().formatAll("+", value)
                    : L10n.format("base", type.pointKey, value);

            createFloatingText(description, button, type.color, delay);
            delay += 0.3f;
        }
        if (node.humanist > 0 || node.xenocentric > 0) {
            int currentId = node.humanist > 0 ? node.humanist : node.xenocentric;
            // Humanist wins over Xenocentric in the same way, with their sum as the value.
            IdeologyType type = node.humanist > 0 ? IdeologyType.Humanist : IdeologyType.Xenocentric;
            int value = node.humanist + node.xenocentric;

            String description = TextUtils2.isEmpty(type.pointKey)
                    ? CodeWriter.getInstance().formatAll("+", value)
                    : L10n.format("base", type.pointKey, value);

            createFloatingText(description, button, type.color, node.skeptic > 0 || node.beliver > 0 ? 0.5f : 0.0f);
            delay += 0.3f;
        }

        HashMap<Resource, Long> pay = node.pay;
        if (pay != null) {
            for (Resource resource : pay.keySet()) {
                // The stored amount is negated for display: 50 becomes -50 with no prefix, and -20
                // becomes 20 with "+".
                long value = -pay.get(resource);
                String valueTag = CodeWriter.getInstance().formatAll(value > 0 ? "+" : "", value, " ", ResourceHelper.getDisplayName(resource));
                createFloatingText(valueTag, button, Color.WHITE, delay);
                delay += 0.3f;
            }
        }
    }

    public final void setDialogNode(DialogNode dialogNode) {
        setValue(dialogNode);
    }
}
