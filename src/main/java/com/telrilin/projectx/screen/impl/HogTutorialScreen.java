/*
 * Runs a hidden-object tutorial as a small state machine over an overlay group that sits above the
 * game scene. onShow enters TUTORIAL_START, and the EVENT_HOG_START notice sets hogActive and
 * tutorialLocked before moving to TUTORIAL_TRASH_BIN. showState sets up each step's dialog, dimmer
 * and tap listeners. Each listener ends in showDialog with a runnable that calls showState again,
 * passing CommonUtils.pick(state, TUTORIAL_END) as the next state. tutorialDialog is shared by
 * every step but only built in TRASH_BIN and END. The continue button in END clears the two flags
 * that the notice set.
 */
package com.telrilin.projectx.screen.impl;

import cm.common.gdx.api.screen.ScreenConfig;
import app.core2.GameApp;
import cm.common.gdx.builder.WidgetBuilder;
import cm.common.gdx.collections.CollectionUtils;
import cm.common.gdx.notice.Notice;
import cm.common.util.CommonUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.q;
import com.telrilin.projectx.api.ActivityApi;
import com.telrilin.projectx.api.GameProgressApi;
import com.telrilin.projectx.gen.ui.HintButtonComponent;
import com.telrilin.projectx.gen.ui.HogNameComponent;
import com.telrilin.projectx.gen.ui.ItemPreviewComponent;
import com.telrilin.projectx.gen.ui.TutorButtonComponent;
import com.telrilin.projectx.gen.ui.TutorComponent;
import com.telrilin.projectx.locale.LocaleStrings;
import com.telrilin.projectx.model.ItemData;
import com.telrilin.projectx.screen.components.items.ItemActor;
import com.telrilin.projectx.ui.actors.AnimationActor;
import com.telrilin.projectx.ui.actors.UiGroup;
import com.telrilin.projectx.util.ScreenKeys;
import com.telrilin.projectx.util.actions.ActionFactory;
import com.telrilin.projectx.util.actions.PulseAction;

public class HogTutorialScreen extends RefreshTask {
    /**
     * The overlay built from the "base.hog.tutorial" screen key. Its named children "item2",
     * "tutorial_hint", "trash" and "battery" are looked up by name in the steps below.
     */
    UiGroup tutorialGroup = (UiGroup) WidgetBuilder.a(this, ScreenKeys.a("base.hog.tutorial")).g().h();
    /**
     * The dimmer is created black inside tutorialGroup. resetOverlay and showDialog give it a new
     * action at every step, and END centres the final dialog on it.
     */
    com.badlogic.gdx.scenes.scene2d.ui.h dimmer = (com.badlogic.gdx.scenes.scene2d.ui.h) WidgetBuilder.a(tutorialGroup, new com.badlogic.gdx.scenes.scene2d.ui.h()).e().a(Color.BLACK).c().b(0.0f).h();

    TutorComponent tutorialDialog;
    /**
     * Set by showState before the switch. The advance runnables read it only when they fire, so
     * they see whatever state is current at that moment.
     */
    TutorialState state;
    /**
     * GameProgressApi provides the items array, the hogActive flag, and the a(...) calls that
     * report each collected item.
     */
    GameProgressApi hogService = GameApp.getService(GameProgressApi.class);
    ActivityApi hogManager = GameApp.getService(ActivityApi.class);
    /**
     * Used to find actor centres from width and height. For example, a 120x80 actor has its centre
     * at local (60, 40).
     */
    private final float halfFactor = 0.5F;

    public HogTutorialScreen() {
    }

    @Override
    public final void onNotice(Notice notice) {
        // The base class handles the notice first, and the tutorial only reacts to EVENT_HOG_START
        // afterwards.
        super.onNotice(notice);

        // These flags are set only here, and the continue button in TUTORIAL_END undoes them in
        // the same order, calling hogView.f() between them.
        if (notice.isSameId("EVENT_HOG_START")) {
            hogService.hogActive = true;
            hogView.f();
            hogManager.tutorialLocked = true;
            showState(TutorialState.TUTORIAL_TRASH_BIN);
        }
    }

    @Override
    public final void onShow() {
        super.onShow();
        // Every show sets the state back to TUTORIAL_START, whatever step a previous showing
        // reached.
        showState(TutorialState.TUTORIAL_START);
    }

    private void showState(TutorialState newState) {
        // A zero offset shared by the hint button and the dialog placement in TUTORIAL_HINT.
        float noOffset = 0f;

        // state is stored before the switch so that listeners created in this call pick the next
        // state from the new value.
        state = newState;
        switch (newState) {
            case TUTORIAL_START:
                a(new String[]{"battery", "trash"});
                tutorialGroup.b("item2").b(false);
                tutorialGroup.b("tutorial_hint").b(false);
                hogView.hintAnchor.b(false);
                break;

            case TUTORIAL_TRASH_BIN: {
                // This item's storage key does two jobs: it finds the game actor that trash is
                // attached to, and it is what gets reported to hogService when trash is tapped.
                final ItemData item = CollectionUtils.d(hogService.items);
                final AnimationActor trash = (AnimationActor) tutorialGroup.b("trash");

                trash.i();
                trash.j();
                f.a(trash, gameScreen.actorLookup.b(item.storage)); trash.c("animation", true);

                final HogNameComponent itemName = (HogNameComponent) tutorialGroup.b("item2");
                itemName.b(false);
                itemName.a(item);
                itemName.a(q.disabled);
                com.badlogic.gdx.scenes.scene2d.b_2 targetItem = hogView.c()[0];
                // Two layouts are handled. With ScreenConfig.a, the label goes at targetItem.l_2's
                // position, raised by targetItem.t_2. Otherwise it is shifted right by
                // targetItem.s_2 and keeps l_2's vertical value.
                if (ScreenConfig.a) {
                    float x = targetItem.l_2.s_2;
                    float y = targetItem.l_2.t_2;
                    itemName.a(x, y + targetItem.t_2);
                } else {
                    itemName.a(targetItem.l_2.s_2 + targetItem.s_2, targetItem.l_2.t_2);
                }

                // The dialog offset defaults to (100, 0). ScreenConfig.d is tested first, so it
                // wins with (280, 400) even when ScreenConfig.a is also set. ScreenConfig.a alone
                // gives (100, -50).
                int hintOffsetY = 0;
                int hintOffsetX = 100;
                if (ScreenConfig.d) {
                    hintOffsetY = 400;
                    hintOffsetX = 280;
                } else if (ScreenConfig.a) {
                    hintOffsetY = -50;
                }
                // The previous dialog, if any, is passed to r.e before the field is overwritten.
                // trash and battery go through the same call once they are tapped.
                com.badlogic.gdx.scenes.scene2d.r.e(tutorialDialog);
                tutorialDialog = (TutorComponent) WidgetBuilder.a(tutorialGroup, TutorComponent.c())
                        .a(LocaleStrings.a("base", "m.tutorial.hog.trash-bin"))
                        .a(trash, ScreenConfig.a ? f.a_2.OUTSIDE_CENTER_TOP : f.a_2.OUTSIDE_CENTER_LEFT, hintOffsetX, hintOffsetY)
                        .a(false)
                        .h();
                if (ScreenConfig.d) {
                    tutorialDialog.h(0.8F);
                }

                // Must come after the dialog is built, because resetOverlay calls methods on
                // tutorialDialog.
                resetOverlay();

                itemName.a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.5F, com.badlogic.gdx.scenes.scene2d.a.b.a(true)));
                trash.a(com.badlogic.gdx.scenes.scene2d.a.b.a(1f, com.badlogic.gdx.scenes.scene2d.a.b.a(true)));
                // A tap on trash reports item.storage and then hands the advance runnable to
                // showDialog. The next state therefore starts from the dialog's callback, not
                // during the tap.
                trash.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
                    @Override
                    public void a(k event) {
                        com.badlogic.gdx.scenes.scene2d.r.e(trash);
                        hogService.a(item.storage);
                        itemName.b(false);

                        showDialog(new Runnable() {
                            @Override
                            public void run() {
                                showState(CommonUtils.pick(state, TutorialState.TUTORIAL_END));
                            }
                        });
                    }
                });
                break;
            }

            // Reuses the dialog built in TUTORIAL_TRASH_BIN; this step and TUTORIAL_NAME_HINT need
            // that step to have run first, or tutorialDialog is null.
            case TUTORIAL_HINT: {
                tutorialDialog.a(LocaleStrings.a("base", "m.tutorial.hog.hint"));

                final HintButtonComponent hint = (HintButtonComponent) tutorialGroup.b("tutorial_hint");
                com.badlogic.gdx.scenes.scene2d.r.b(noOffset, hint); hint.b(true);
                hint.a();
                hint.a(ActivityApi.c());
                hint.a(com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 1f, null));

                f.a(hint, hogView.hintAnchor);
                // On the ScreenConfig.a layout, the dialog is shifted horizontally by r.c(-200)
                // and vertically by its own v_2. Otherwise there is no horizontal shift and the
                // vertical offset is tutorialDialog.z().
                f.a(tutorialDialog, hint, f.a_2.OUTSIDE_LEFT_TOP, ScreenConfig.a ? com.badlogic.gdx.scenes.scene2d.r.c(-200f) : noOffset, ScreenConfig.a ? tutorialDialog.v_2 : tutorialDialog.z());

                resetOverlay();

                final AnimationActor battery = (AnimationActor) tutorialGroup.b("battery");
                battery.i();
                battery.j();
                // The car battery is found by a fixed key. The cast throws if the actor stored
                // under "car-battery" is not an ItemActor.
                final ItemActor carBattery = (ItemActor) gameScreen.actorLookup.b("car-battery");
                f.a(battery, carBattery); battery.c("animation", true);
                // Tapping the hint button leads, after the dialog callback, to the battery
                // animation. The tap on battery registered below is what advances the state.
                hint.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
                    @Override
                    public void a(k event) {
                        hint.b(this);

                        showDialog(new Runnable() {
                            @Override
                            public void run() {
                                hogView.hintAnchor.b(true);
                                hogView.hintAnchor.c();
                                hogManager.a(10_000);
                                hint.b(false);

                                // duration grows with the distance between the hint button and the car battery
                                Vector2 hintCenter = hint.a(null, new Vector2(hint.u_2 * halfFactor, hint.v_2 * halfFactor));
                                // The distance runs from the hint button's centre to the car
                                // battery's centre, both computed with half of u_2 and v_2. This
                                // distance is mapped from the range 0 to r.c(3000) onto a duration
                                // of 0 to 2.
                                float duration = CommonUtils.mapRange(carBattery.a(null, new Vector2(carBattery.u_2 / 2f, carBattery.v_2 / 2f)).sub(hintCenter).len(), 0f, com.badlogic.gdx.scenes.scene2d.r.c(3000f), 0f, 2f);
                                // The same duration goes to both actions, so the car battery's
                                // effect and the overlay battery's effect finish together.
                                carBattery.a(com.badlogic.gdx.scenes.scene2d.a.b.a(duration, com.badlogic.gdx.scenes.scene2d.a.b.a(false)));
                                battery.a(com.badlogic.gdx.scenes.scene2d.a.b.a(duration, com.badlogic.gdx.scenes.scene2d.a.b.a(true)));
                            }
                        });
                    }
                });
                // A tap on the overlay battery reports carBattery.p_3, not a storage key, and then
                // advances through the dialog callback as the trash step does.
                battery.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
                    @Override
                    public void a(k event) {
                        carBattery.b(true);
                        com.badlogic.gdx.scenes.scene2d.r.e(battery);
                        hogService.a(carBattery.p_3);

                        showDialog(new Runnable() {
                            @Override
                            public void run() {
                                showState(CommonUtils.pick(state, TutorialState.TUTORIAL_END));
                            }
                        });
                    }
                });
                break;
            }

            case TUTORIAL_NAME_HINT: {
                final HogNameComponent itemName = (HogNameComponent) tutorialGroup.b("item2");
                // Uses index 3 both here and for hogView.c() below, so the label stays paired with
                // the matching slot. Both arrays need at least four entries, or indexing throws.
                final ItemData item = hogService.items[3];
                itemName.a(item);
                itemName.b(true);
                itemName.a(q.enabled);
                com.badlogic.gdx.scenes.scene2d.b_2 targetItem = hogView.c()[3];
                itemName.a(targetItem.l_2.s_2 + targetItem.s_2, targetItem.l_2.t_2);

                String tapHint = LocaleStrings.a("base", "m.tutorial.hog.tap-hint");
                tutorialDialog.a(tapHint);
                // With ScreenConfig.a the raw offsets are (-250, -250); otherwise they are (50,
                // 150). They pass through r.c and r.d before being used to place the dialog.
                float hintOffsetX = com.badlogic.gdx.scenes.scene2d.r.c(ScreenConfig.a ? -250f : 50f);
                float hintOffsetY = com.badlogic.gdx.scenes.scene2d.r.d(ScreenConfig.a ? -250f : 150f);
                f.a(tutorialDialog, itemName, f.a_2.OUTSIDE_LEFT_TOP, hintOffsetX, hintOffsetY);

                resetOverlay();

                // Created now but run only from the press handler below, once the background
                // sequence finishes. It then starts the collect-item dialog and, after that, the
                // final advance.
                final Runnable onDone = new Runnable() {
                    @Override
                    public void run() {
                        showDialog(new Runnable() {
                            @Override
                            public void run() {
                                String collectHint = LocaleStrings.a("base", "m.tutorial.hog.collect-item", item.label);
                                tutorialDialog.a(collectHint);

                                final com.badlogic.gdx.scenes.scene2d.ui.i itemActor = (com.badlogic.gdx.scenes.scene2d.ui.i) gameScreen.actorLookup.b(item.storage);
                                itemActor.j();
                                Vector2 offset = com.badlogic.gdx.utils.h.b(Vector2.class);
                                // The point is itemActor's centre, converted outward by
                                // itemActor.a and then into tutorialGroup's space by
                                // tutorialGroup.a.
                                Vector2 target = tutorialGroup.a(itemActor.a(null, offset.set(itemActor.u_2 * halfFactor, itemActor.v_2 * halfFactor)));
                                // combined scale of the actor and all of its parents
                                float scale = 1f;
                                // The loop runs before itemActor is handed to tutorialGroup.a, so
                                // it multiplies y_2 along the chain the actor had in the game
                                // scene. For example, 0.5 under a parent of 2 under a root of 1
                                // gives 1.
                                for (com.badlogic.gdx.scenes.scene2d.b_2 actor = itemActor; actor != null; actor = actor.l_2) {
                                    scale *= actor.y_2;
                                }
                                tutorialGroup.a(itemActor);
                                itemActor.h(scale);
                                // Centres the actor on target. For example, target (400, 300) with
                                // an 80x60 actor places it at (360, 270).
                                itemActor.a(target.x - itemActor.u_2 * halfFactor, target.y - itemActor.v_2 * halfFactor);
                                com.badlogic.gdx.utils.h.a(target);

                                f.a(tutorialDialog, itemActor, f.a_2.OUTSIDE_CENTER_BOTTOM, com.badlogic.gdx.scenes.scene2d.r.c(-150f), com.badlogic.gdx.scenes.scene2d.r.d(-100f));
                                tutorialDialog.b(0.5f);

                                final PulseAction pulse = com.badlogic.gdx.utils.h.b(PulseAction.class);
                                pulse.loop = false;
                                pulse.a(HintButtonComponent.b_6);
                                pulse.b(1.0F);
                                com.badlogic.gdx.scenes.scene2d.r.b(0.75f, pulse);
                                pulse.a(itemActor);
                                pulse.a(com.badlogic.gdx.scenes.scene2d.a.b.a(1f, com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.c(ActionFactory.a(1.75f, 2f), ActionFactory.a(1.25f, 2f)))));
                                // Tapping the enlarged item reports its storage key, ends the
                                // pulse, and then advances through the dialog like the earlier
                                // steps.
                                itemActor.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
                                    @Override
                                    public void a(k event) {
                                        itemActor.b(this);
                                        hogService.a(item.storage);
                                        pulse.i();
                                        pulse.h();
                                        com.badlogic.gdx.utils.h.a(pulse);

                                        showDialog(new Runnable() {
                                            @Override
                                            public void run() {
                                                showState(CommonUtils.pick(state, TutorialState.TUTORIAL_END));
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                };

                // Starting values are captured once, when the step is set up, so that every
                // release can restore them. The ScreenConfig.a layout reads s_2 and u_2; the other
                // layout reads t_2 and v_2.
                final float startBgX = itemName.o("bg").s_2;
                final float startPreviewSize = ScreenConfig.a ? itemName.o("preview").s_2 : itemName.o("preview").t_2;
                final float startBgSize = ScreenConfig.a ? itemName.o("bg").u_2 : itemName.o("bg").v_2;
                final com.badlogic.gdx.scenes.scene2d.b_2 glow = itemName.o("bgGlow");
                // The same glow sequence is attached again on release whenever the press did not
                // complete, so the prompt keeps showing until the player holds long enough.
                glow.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.b(0.5F), com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 0.75F, null), com.badlogic.gdx.scenes.scene2d.a.b.d(0f, 0.75F, null))));
                final com.badlogic.gdx.scenes.scene2d.b_2 size = itemName.o("size");
                size.j();
                size.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
                    // Becomes true only in the runnable at the end of the bg sequence, meaning the
                    // press lasted through the whole move and the 1.05 step.
                    private boolean tapped;

                    @Override
                    public boolean a(k event, float x, float y, int pointer, int button) {
                        glow.i();
                        com.badlogic.gdx.scenes.scene2d.r.b(0f, glow);

                        final ItemPreviewComponent previewItem = (ItemPreviewComponent) itemName.o("preview");
                        final com.badlogic.gdx.scenes.scene2d.ui.i bgActor = (com.badlogic.gdx.scenes.scene2d.ui.i) itemName.o("bg");
                        final float previewSize = previewItem.v_2;

                        final PulseAction pulse = (PulseAction) previewItem.a(PulseAction.class);
                        pulse.h(1f);
                        pulse.b(2f);
                        pulse.a(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.b(0.2f), com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 0.35f, null), ActionFactory.a(1f, 0.35f), com.badlogic.gdx.scenes.scene2d.a.b.d(0f, 0.35f, null)));

                        ((com.badlogic.gdx.scenes.scene2d.ui.i) previewItem.a(com.badlogic.gdx.scenes.scene2d.ui.i.class)).a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.b(0.9f), com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 0.35f, null),
                                com.badlogic.gdx.scenes.scene2d.a.b.e(0.1f, 0.1f, 0.7f, com.badlogic.gdx.math.e.J)));

                        // On the ScreenConfig.a layout, the preview starts previewSize short of
                        // its captured value, a sequence brings it back, and the text gets its own
                        // 0.2 action. On the other layout, the preview starts previewSize beyond
                        // its value and a single move by previewSize is used.
                        final com.badlogic.gdx.scenes.scene2d.a_2 moveAction;
                        if (ScreenConfig.a) {
                            com.badlogic.gdx.scenes.scene2d.a.q seqAction = com.badlogic.gdx.scenes.scene2d.a.b.d(com.badlogic.gdx.scenes.scene2d.a.b.a(previewSize, 0f, com.badlogic.gdx.math.e.v), com.badlogic.gdx.scenes.scene2d.a.b.b(-previewSize, 0f, 0.2f, com.badlogic.gdx.math.e.v));
                            previewItem.c(startPreviewSize - previewSize);
                            itemName.o("text").a(com.badlogic.gdx.scenes.scene2d.a.b.d(0f, 0.2f, null));

                            moveAction = seqAction;
                        } else {
                            moveAction = com.badlogic.gdx.scenes.scene2d.a.b.a(0f, previewSize, com.badlogic.gdx.math.e.v);
                            previewItem.d(startPreviewSize + previewSize);
                        }

                        // The runnable is the last element, so tapped is set and onDone runs only
                        // after the move and the 1.05 step have both completed.
                        bgActor.a(com.badlogic.gdx.scenes.scene2d.a.b.b(moveAction, com.badlogic.gdx.scenes.scene2d.a.b.b(1.05f), com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
                            @Override
                            public void run() {
                                tapped = true;
                                onDone.run();
                            }
                        })));

                        return true;
                    }

                    @Override
                    public void b(k event, float x, float y, int pointer, int button) {
                        final com.badlogic.gdx.scenes.scene2d.b_2 bgItem = itemName.o("bg");
                        final com.badlogic.gdx.scenes.scene2d.b_2 previewItem = itemName.o("preview");
                        final com.badlogic.gdx.scenes.scene2d.b_2 textItem = itemName.o("text");

                        com.badlogic.gdx.scenes.scene2d.r.c(new com.badlogic.gdx.scenes.scene2d.b_2[]{bgItem, previewItem, textItem});
                        if (ScreenConfig.a) {
                            bgItem.e(startBgSize);
                            bgItem.c(startBgX);
                            previewItem.c(startPreviewSize);
                            textItem.B.a = 1f;
                        } else {
                            bgItem.f(startBgSize);
                            previewItem.d(startPreviewSize);
                        }

                        if (tapped) {
                            itemName.b(false);
                        } else {
                            glow.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.b(0.5F), com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 0.75F, null), com.badlogic.gdx.scenes.scene2d.a.b.d(0f, 0.75F, null))));
                        }
                    }

                    @Override
                    public void a(k event) {
                    }
                });
                break;
            }

            // Runs through the existing dialog's callback. The dialog is then replaced by a button
            // dialog, centred on the dimmer, showing the count from hogService.e().
            case TUTORIAL_END:
                tutorialDialog.a(new Runnable() {
                    @Override
                    public void run() {
                        com.badlogic.gdx.scenes.scene2d.r.e(tutorialDialog);
                        tutorialDialog = (TutorComponent) WidgetBuilder.a(tutorialGroup, TutorButtonComponent.a())
                                .a(LocaleStrings.a("base", "m.tutorial.hog.find-remaining", hogService.e()))
                                .a(dimmer, f.a_2.CENTER).a(false).h();
                        tutorialDialog.b(0.5F);
                        ((TutorButtonComponent) tutorialDialog).a((CharSequence) LocaleStrings.a("base", "m.tutorial.hog.button-continue"),
                                (com.badlogic.gdx.scenes.scene2d.i) new com.badlogic.gdx.scenes.scene2d.b.e() {
                                    @Override
                                    public void a(k event) {
                                        // Undoes the EVENT_HOG_START changes, clearing hogActive
                                        // before calling hogView.f() just as the notice set it
                                        // before that call, and then releasing tutorialLocked.
                                        tutorialGroup.b(false);
                                        hogService.hogActive = false;
                                        hogView.f();
                                        hogManager.tutorialLocked = false;
                                    }
                                });
                    }
                });
                break;
        }
    }

    /**
     * Called after a step places its dialog, so tutorialDialog must be non-null. It gives the
     * dimmer a 0.5 action over 1, compared with showDialog's 0 over 0.2.
     */
    private void resetOverlay() {
        tutorialDialog.i();
        dimmer.i();
        dimmer.a(com.badlogic.gdx.scenes.scene2d.a.b.d(0.5f, 1f, com.badlogic.gdx.math.e.w));
        tutorialDialog.b(0.5F);
    }

    /**
     * The runnable goes to tutorialDialog.a, the same hook TUTORIAL_END uses, so every state
     * change waits on the dialog. The dimmer is given a 0 action over 0.2.
     */
    private void showDialog(Runnable action) {
        tutorialDialog.i();
        tutorialDialog.a(action);
        dimmer.i();
        dimmer.a(com.badlogic.gdx.scenes.scene2d.a.b.d(0f, 0.2f, null));
    }

    /**
     * Listed in step order. onShow enters TUTORIAL_START and the notice enters TUTORIAL_TRASH_BIN;
     * every later transition goes through CommonUtils.pick.
     */
    enum TutorialState {
        TUTORIAL_START,
        TUTORIAL_TRASH_BIN,
        TUTORIAL_HINT,
        TUTORIAL_NAME_HINT,
        TUTORIAL_END
    }
}
