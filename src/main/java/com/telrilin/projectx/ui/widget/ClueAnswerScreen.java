/*
 * An interrogation screen where the player picks one of three clues and then one of up to four
 * answers. setModel fills the answer buttons from DialogManager's active dialogs, and
 * receive/showClues takes an InterrogationStage record and puts its clues into the three slots.
 * setup wires click listeners and selection states on the clue slots. When
 * Environment.current.enabled is set, setup also adds key listeners: one number key picks a clue
 * and sets answerLocked, and a later key picks an answer, reports it and shows that dialog. get
 * returns the last record passed to showClues.
 */
package com.telrilin.projectx.ui.widget;

import app.util.Selectable;
import app.functional.Accessor;
import app.core.PlatformUtils;
import app.core2.Environment;
import app.core2.GameApp;
import app.events.ActorBuilder;
import app.collections.ArrayUtils;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.l;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.telrilin.projectx.chapter.DialogManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.minigame.InterrogationStage;
import com.telrilin.projectx.activity.DialogNode;

public final class ClueAnswerScreen extends BaseComponent implements Accessor {
    /**
     * Each state is built from one name and the other two names, so across the three fields every
     * name appears together with its two alternatives.
     */
    static com.badlogic.gdx.scenes.scene2d.d.a_2<SelectableWidget> selectedState = SelectableWidget.selectOnEvent("selected", new String[]{"selected2", "selected3"});
    static com.badlogic.gdx.scenes.scene2d.d.a_2<SelectableWidget> selected2State = SelectableWidget.selectOnEvent("selected2", new String[]{"selected", "selected3"});
    static com.badlogic.gdx.scenes.scene2d.d.a_2<SelectableWidget> selected3State = SelectableWidget.selectOnEvent("selected3", new String[]{"selected2", "selected"});
    /**
     * This is resolved when the screen is constructed, so the ChapterApi service must already be
     * registered by then.
     */
    ChapterApi dataService = GameApp.getService(ChapterApi.class);
    public ActiveBlurGroup backgroundBlur;
    public i darkLayerImage;
    public ClueButton clueButton1, clueButton2, clueButton3;
    ClueButton[] clueButtons;
    public ClueButtonActor answerButton1, answerButton2, answerButton3, answerButton4;
    public ClueButtonActor[] answerButtons;
    private com.telrilin.projectx.activity.InterrogationStage clueAnswer;
    /**
     * False until a clue is picked by key. While it is false the answer keys are ignored, and
     * while it is true the clue keys are ignored. setup and showClues clear it; mouse clicks on
     * clues never set it.
     */
    private boolean answerLocked;

    public ClueAnswerScreen() {
        this.backgroundBlur = (ActiveBlurGroup) ActorBuilder.addActor(this, new ActiveBlurGroup()).fill().name("backgroundBlur").build();
        this.darkLayerImage = (i) ActorBuilder.addImage(this, "base-generic>pop-up-vignette-bg-9").alpha(0.5f).name("darkLayerImage").fill().build();
    }

    @Override
    public final void setModel(Object obj) {
        // The DialogNode model itself is not used to fill the buttons. Indexes 0 to 3 of
        // activeDialogs go to the four buttons through getSafe, so with two active dialogs,
        // buttons 3 and 4 get getSafe's result for indexes beyond the array.
        super.setModel((DialogNode) obj);
        com.badlogic.gdx.utils.a_2<DialogNode> answers = GameApp.getService(DialogManager.class).activeDialogs;
        this.answerButton1.setModel(ArrayUtils.getSafe(answers, 0));
        this.answerButton2.setModel(ArrayUtils.getSafe(answers, 1));
        this.answerButton3.setModel(ArrayUtils.getSafe(answers, 2));
        this.answerButton4.setModel(ArrayUtils.getSafe(answers, 3));
    }

    @Override
    public final void receive(Object obj) {
        showClues((com.telrilin.projectx.activity.InterrogationStage) obj);
    }

    public final void showClues(com.telrilin.projectx.activity.InterrogationStage clueAnswer2) {
        this.clueAnswer = clueAnswer2;
        // Slot pos1 always receives the correct clue, which is why the listeners treat clue@pos1
        // differently from the other two slots.
        this.clueButton1.setModel(this.dataService.getItemPath(clueAnswer2.correctClue));
        this.clueButton2.setModel(this.dataService.getItemPath(clueAnswer2.clue2));
        this.clueButton3.setModel(this.dataService.getItemPath(clueAnswer2.clue3));
        // Clears the selection on all three slots so that a new round starts with nothing picked.
        Selectable.Selectables.setAll(false, new Selectable[]{this.clueButton1, this.clueButton2, this.clueButton3});
        r.a(true, new b_2[]{this.clueButton1, this.clueButton2, this.clueButton3, this.clueButton1.l_2});
        // All four answer buttons are given the correct clue's item path through setData.
        setData("answerButton@answer1", this.dataService.getItemPath(clueAnswer2.correctClue));
        setData("answerButton@answer2", this.dataService.getItemPath(clueAnswer2.correctClue));
        setData("answerButton@answer3", this.dataService.getItemPath(clueAnswer2.correctClue));
        setData("answerButton@answer4", this.dataService.getItemPath(clueAnswer2.correctClue));
        // A new round accepts clue keys again.
        this.answerLocked = false;
    }

    /**
     * Passing true enables all four buttons. Passing false disables them all, and then the loop
     * re-enables each button whose key is in interrogation.choices. For example, if choices holds
     * button 2's key, button 2 stays enabled after setAnswersEnabled(false).
     */
    public final void setAnswersEnabled(boolean z) {
        this.answerButton1.setDisabled(!z);
        this.answerButton2.setDisabled(!z);
        this.answerButton3.setDisabled(!z);
        this.answerButton4.setDisabled(!z);
        InterrogationStage interrogation = GameApp.getService(InterrogationStage.class);
        if (!z) {
            for (ClueButtonActor clueButtonActor : this.answerButtons) {
                clueButtonActor.setDisabled(!interrogation.choices.contains(clueButtonActor.getKey()));
            }
        }
    }

    @Override
    public final void setup() {
        super.setup();
        this.backgroundBlur.k();
        this.answerLocked = false;
        // Shared by pos2 and pos3. It calls r.a with false on all three slots plus
        // clueButton1.l_2, then with true on the clicked slot alone. It then reports the clue,
        // marks that slot "selected" and marks pos1 "selected3". The fields are read at click
        // time, after setup has assigned them further down.
        com.badlogic.gdx.scenes.scene2d.b.f clueClickListener = new com.badlogic.gdx.scenes.scene2d.b.f() {
            @Override
            public final void a(k event, float x, float y) {
                ClueButton clueButton = (ClueButton) event.f;
                String key = (String) clueButton.getKey();
                b_2[] clueButtons2 = {ClueAnswerScreen.this.clueButton1, ClueAnswerScreen.this.clueButton2, ClueAnswerScreen.this.clueButton3, ClueAnswerScreen.this.clueButton1.l_2};
                r.a(false, clueButtons2);
                GameApp.getService(InterrogationStage.class).clueSelected(key);
                r.a(true, clueButton);
                clueButton.setSelected(true);
                clueButton.setNamedChecked("selected", true);
                ((ClueButton) ClueAnswerScreen.this.f("clue@pos1")).setNamedChecked("selected3", true);
            }
        };
        // pos1 holds the correct clue, so clicking it deselects it and marks it "selected2"
        // instead of following the shared listener's marking.
        a("clue@pos1", (l) new com.badlogic.gdx.scenes.scene2d.b.f() {
            @Override
            public final void a(k event, float x, float y) {
                ClueButton clueButton = (ClueButton) event.f;
                String key = (String) clueButton.getKey();
                b_2[] clueButtons2 = {ClueAnswerScreen.this.clueButton1, ClueAnswerScreen.this.clueButton2, ClueAnswerScreen.this.clueButton3, ClueAnswerScreen.this.clueButton1.l_2};
                r.a(false, clueButtons2);
                GameApp.getService(InterrogationStage.class).clueSelected(key);
                r.a(true, clueButton);
                clueButton.setSelected(false);
                clueButton.setNamedChecked("selected2", true);
            }
        });
        a("clue@pos2", (l) clueClickListener);
        a("clue@pos3", (l) clueClickListener);
        // Each slot receives all three states, so any slot can move into any of them.
        addActorStates("clue@pos1", new com.badlogic.gdx.scenes.scene2d.d.a_2[]{selectedState, selected2State, selected3State});
        addActorStates("clue@pos2", new com.badlogic.gdx.scenes.scene2d.d.a_2[]{selectedState, selected2State, selected3State});
        addActorStates("clue@pos3", new com.badlogic.gdx.scenes.scene2d.d.a_2[]{selectedState, selected2State, selected3State});
        // These assignments come after the listeners are registered; that order works only because
        // the listeners read the fields when they fire.
        this.clueButton1 = (ClueButton) f("clue@pos1");
        this.clueButton2 = (ClueButton) f("clue@pos2");
        this.clueButton3 = (ClueButton) f("clue@pos3");
        this.clueButtons = new ClueButton[]{this.clueButton1, this.clueButton2, this.clueButton3};
        this.answerButton1 = (ClueButtonActor) f("answerButton@answer1");
        this.answerButton2 = (ClueButtonActor) f("answerButton@answer2");
        this.answerButton3 = (ClueButtonActor) f("answerButton@answer3");
        this.answerButton4 = (ClueButtonActor) f("answerButton@answer4");
        this.answerButtons = new ClueButtonActor[]{this.answerButton1, this.answerButton2, this.answerButton3, this.answerButton4};
        com.badlogic.gdx.scenes.scene2d.b.e.a(PlatformUtils.isDesktop(), this.answerButton1, 66);
        com.badlogic.gdx.scenes.scene2d.b.e.a(PlatformUtils.isDesktop(), this.answerButton2, 66);
        com.badlogic.gdx.scenes.scene2d.b.e.a(PlatformUtils.isDesktop(), this.answerButton3, 66);
        com.badlogic.gdx.scenes.scene2d.b.e.a(PlatformUtils.isDesktop(), this.answerButton4, 66);
        com.badlogic.gdx.scenes.scene2d.b.e.a(PlatformUtils.isDesktop(), this.clueButton2, 66);
        if (Environment.current.enabled) {
            // Number keys pick a clue by its horizontal position, then an answer.
            l keyListener = new l() {
                @Override
                public final boolean a(k event, int keycode) {
                    if (!ClueAnswerScreen.this.answerLocked) {
                        b_2 target = event.f;
                        ClueButton clueButton = null;
                        int i = 0;
                        for (ClueButton clueButton2 : ClueAnswerScreen.this.clueButtons) {
                            // i counts the slots whose s_2 is smaller than the target's, which
                            // gives the target's 0-based rank by s_2. The slot with an equal s_2
                            // becomes clueButton, and if two slots share a value the later one in
                            // the array wins. If the target is the middle of three, i is 1 and
                            // only keycode 9 matches.
                            if (target.s_2 > clueButton2.s_2) {
                                i++;
                            } else if (target.s_2 == clueButton2.s_2) {
                                clueButton = clueButton2;
                            }
                        }
                        if (keycode == 8 + i) {
                            String key = (String) clueButton.getKey();
                            ClueButton clueButton3 = (ClueButton) ClueAnswerScreen.this.f("clue@pos1");
                            b_2[] clueButtons2 = {ClueAnswerScreen.this.clueButton1, ClueAnswerScreen.this.clueButton2, ClueAnswerScreen.this.clueButton3, ClueAnswerScreen.this.clueButton1.l_2};
                            r.a(false, clueButtons2);
                            GameApp.getService(InterrogationStage.class).clueSelected(key);
                            r.a(true, clueButton);
                            // This repeats the click marking, with pos1 getting "selected2" and
                            // any other slot getting "selected" while pos1 gets "selected3".
                            if (clueButton != clueButton3) {
                                clueButton.setSelected(true);
                                clueButton.setNamedChecked("selected", true);
                                clueButton3.setNamedChecked("selected3", true);
                            } else {
                                clueButton3.setSelected(false);
                                clueButton3.setNamedChecked("selected2", true);
                            }
                            // Only a clue picked by key sets the lock, which then opens the answer
                            // keys below.
                            ClueAnswerScreen.this.answerLocked = true;
                            return true;
                        }
                    }
                    return false;
                }
            };
            // One listener serves all three slots; event.f tells them apart.
            for (ClueButton clueButton : this.clueButtons) {
                clueButton.a(keyListener);
            }
            for (int i = 0; i < this.answerButtons.length; i++) {
                // i2 is a final copy of i so that each inner listener keeps its own index.
                final int i2 = i;
                this.answerButtons[i2].a(new l() {
                    @Override
                    public final boolean a(k event, int keycode) {
                        // Answer button i2 accepts only keycode 8 + i2, and only once a clue is
                        // locked; for example answerButton3 (i2 = 2) needs 10. The lock is not
                        // cleared here, only by showClues or setup.
                        if (!ClueAnswerScreen.this.answerLocked || keycode != 8 + i2) {
                            return false;
                        }
                        // The choice is reported to InterrogationStage before DialogManager shows
                        // the same node.
                        GameApp.getService(InterrogationStage.class).choiseSelected((DialogNode) ClueAnswerScreen.this.answerButtons[i2].getKey());
                        GameApp.getService(DialogManager.class).showDialog((DialogNode) ClueAnswerScreen.this.answerButtons[i2].getKey());
                        return true;
                    }
                });
            }
        }
    }

    @Override
    public final Object get() {
        // Null until showClues has run.
        return this.clueAnswer;
    }

    /** Gives the named clue slot each of the selection states. */
    private void addActorStates(String name, com.badlogic.gdx.scenes.scene2d.d.a_2[] states) {
        for (com.badlogic.gdx.scenes.scene2d.d.a_2 state : states) a(name, state);
    }
}
