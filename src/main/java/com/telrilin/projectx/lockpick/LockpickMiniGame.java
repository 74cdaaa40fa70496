/*
 * Runs a lock-picking minigame: loadLockpick builds a lock scene, places a target window at a
 * random spot on a progress bar, and wires drag and press listeners that turn touch positions into
 * angles around a shared pivot. The lockpick actor's value, rescaled from 0–360 to 0–1, drives the
 * bar. Ending a drag, or finishing a press animation, runs the release check. A bar fade of at
 * least 0.9944 plays the opening sequence and finishes the stage; anything less plays a shake and
 * posts EVENT_LOCK_OPEN_TRY. Touches do nothing until reset has loaded a board, and start drops
 * the board so later presses are ignored.
 */
package com.telrilin.projectx.lockpick;

import app.core.PropertyReader;

import app.core2.GameApp;

import app.events.ActorBuilder;
import app.events.WeightHolder;

import app.common.TextUtils2;
import app.common.Utils;

import app.util.MathUtil;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.r;
import com.telrilin.projectx.ui.widget.BlurGroup;
import com.telrilin.projectx.activity.LockPickingActivity;
import com.telrilin.projectx.minigame.ChallengeStage;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.scene.Recyclable;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.ui.hud.SlideBar;
import com.telrilin.projectx.particles.NamedActorGroup;

public final class LockpickMiniGame extends com.badlogic.gdx.scenes.scene2d.e implements Recyclable {
    // variables

    private final ChallengeStage stage = GameApp.getService(ChallengeStage.class);
    /**
     * Replaced on each loadLockpick and nulled by start; the press listener checks it for null
     * before doing anything.
     */
    private NamedActorGroup lockBoard;
    /**
     * The board's "static" child, cached by loadLockpick; it is the actor animated when the pick
     * is released.
     */
    private com.badlogic.gdx.scenes.scene2d.e staticActor;
    private com.badlogic.gdx.scenes.scene2d.ui.h touchArea = (com.badlogic.gdx.scenes.scene2d.ui.h) ActorBuilder.wrap(this, new com.badlogic.gdx.scenes.scene2d.ui.h()).fill().build();
    /**
     * Its value is the width of the target window on a 0–1 scale, and its fade is the reading the
     * release check compares against.
     */
    private SlideBar progressBar = (SlideBar) ActorBuilder.wrap(this, new SlideBar())
            .size(1200, 80)
            .action(com.badlogic.gdx.scenes.scene2d.a.a_2.a())
            .position(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER_TOP, 0, -150)
            .visible(false)
            .center().build();

    // actions
    private final Runnable showAction = new Runnable() {

        // The second-to-last step of the failed-release sequence, just before the open-try event
        // is posted.
        @Override
        public void run() {
            r.a(true, LockpickMiniGame.this);
        }
    };
    // action listeners
    private final com.badlogic.gdx.scenes.scene2d.d.a_2<com.badlogic.gdx.scenes.scene2d.e> actionListener = new com.badlogic.gdx.scenes.scene2d.d.a_2() {

        @Override
        public void a(b_2 actor, int event, Object data) {
            b_2 rotor = (com.badlogic.gdx.scenes.scene2d.e) actor;
            // Rescales from 0–360 to 0–1, so a value of 180 puts the bar at 0.5.
            if (event == com.badlogic.gdx.scenes.scene2d.d.b.d) {
                progressBar.setProgress(MathUtil.mapRange(rotor.A, 0, 360, 0, 1));
            }
        }
    };
    /**
     * The final step of the success sequence; the event is posted before finish so the stage still
     * handles it.
     */
    private final Runnable lockBrokenAction = new Runnable() {
        @Override
        public void run() {
            r.a(true, LockpickMiniGame.this);
            stage.post("EVENT_LOCK_BROKEN");
            stage.finish();
        }
    };
    /**
     * The last step of the failed sequence, carrying the bar's fade as the event payload.
     */
    final Runnable lockOpenTryAction = new Runnable() {
        @Override
        public void run() {
            stage.post("EVENT_LOCK_OPEN_TRY", Float.valueOf(progressBar.getFade()));
        }
    };
    /**
     * Reached from two places: the drag listener's release and the end of the press listener's
     * 0.4-second action.
     */
    private final com.badlogic.gdx.scenes.scene2d.b.e releaseListener = new com.badlogic.gdx.scenes.scene2d.b.e() {

        @Override
        public void a(k touch) {
            float progrs = progressBar.getFade();
            // close enough to the right angle: the lock opens
            if (progrs >= 0.9944f) {
                // staticActor is reassigned on every loadLockpick, so this local pins the actor
                // for the sequence built here.
                final com.badlogic.gdx.scenes.scene2d.e staticActor1 = staticActor;
                r.a(false, LockpickMiniGame.this);
                // The first step's duration is 0.75: mapRange gives 1.5 at the top of its 0–90
                // input range, which is then halved.
                staticActor1.a(com.badlogic.gdx.scenes.scene2d.a.a_2.a(
                        com.badlogic.gdx.scenes.scene2d.a.b.c(-90.0f, (MathUtil.mapRange(90.0f, 0, 90, 1.0f, 1.5f) / 2), null),
                        com.badlogic.gdx.scenes.scene2d.a.a_2.b(0.1f),
                        com.badlogic.gdx.scenes.scene2d.a.a_2.a(lockBrokenAction)
                ));
                // The board's delay is 0.75 + 0.1 + 0.5 = 1.35, built from the same numbers as the
                // static actor's first two steps.
                lockBoard.a(com.badlogic.gdx.scenes.scene2d.a.a_2.b(com.badlogic.gdx.scenes.scene2d.a.a_2.b((MathUtil.mapRange(90.0f, 0, 90, 1.0f, 1.5f) / 2) + 0.1f + 0.5f), com.badlogic.gdx.scenes.scene2d.a.b.d(0, 2, null)));
            } else {
                // A lower reading gives a smaller angle and a shorter swing. For example, progress
                // 0.5 gives an angle of 50 and a duration of about 0.88 (0.1 plus 1.4 × 50/90).
                final float angle = MathUtil.mapRange(progrs, 0, 1, 10, 90);
                final com.badlogic.gdx.scenes.scene2d.e staticActor1 = staticActor;
                r.a(false, LockpickMiniGame.this);
                // After the swing come five 0.1-second steps of random small whole amounts with
                // alternating signs, then a step taking a fifth of the swing time. The sequence
                // then runs showAction and lockOpenTryAction.
                staticActor1.a(com.badlogic.gdx.scenes.scene2d.a.a_2.a(
                        com.badlogic.gdx.scenes.scene2d.a.b.c(-angle, MathUtil.mapRange(angle, 0, 90, 0.1f, 1.5f), null),
                        com.badlogic.gdx.scenes.scene2d.a.a_2.b(0.1f),
                        com.badlogic.gdx.scenes.scene2d.a.b.c(MathUtil.randomInt(3, 12), 0.1f, null),
                        com.badlogic.gdx.scenes.scene2d.a.b.c(-MathUtil.randomInt(5, 7), 0.1f, null),
                        com.badlogic.gdx.scenes.scene2d.a.b.c(MathUtil.randomInt(3, 7), 0.1f, null),
                        com.badlogic.gdx.scenes.scene2d.a.b.c(-MathUtil.randomInt(4, 9), 0.1f, null),
                        com.badlogic.gdx.scenes.scene2d.a.b.c(MathUtil.randomInt(2, 7), 0.1f, null),
                        com.badlogic.gdx.scenes.scene2d.a.b.b(0, MathUtil.mapRange(angle, 0, 90, 0.1f, 1.5f) * 0.2f, null),
                        com.badlogic.gdx.scenes.scene2d.a.a_2.a(showAction),
                        com.badlogic.gdx.scenes.scene2d.a.a_2.a(lockOpenTryAction)
                ));
            }
        }
    };
    /**
     * Set in loadLockpick and shared by all three angle computations; every touch vector is
     * measured relative to it.
     */
    private Vector2 pivot = new Vector2();
    Vector2 dragVector = new Vector2();
    /**
     * Attached to the pick itself, so it gets touches that start on the pick.
     */
    private final com.badlogic.gdx.scenes.scene2d.b.h dragListener = new com.badlogic.gdx.scenes.scene2d.b.h() {
        @Override
        public boolean a(k event, float x, float y, int pointer, int button) {
            // Subtracting 90 makes straight above the pivot read as 0 degrees, because
            // Vector2.angle is 90 there.
            dragVector.set(event.b, event.c).sub(pivot);
            event.f.i(MathUtil.normalizeDegrees(dragVector.angle() - 90));
            return super.a(event, x, y, pointer, button);
        }

        @Override
        public void a(k event, float x, float y, int pointer) {
            dragVector.set(event.b, event.c).sub(pivot);
            event.f.i(MathUtil.normalizeDegrees(dragVector.angle() - 90));
        }

        // Ending a drag runs the release check directly.
        @Override
        public void b(k event, float x, float y, int pointer, int button) {
            releaseListener.a(event);
            super.b(event, x, y, pointer, button);
        }
    };
    Vector2 pressVector = new Vector2();
    /**
     * Attached to the full-screen touch area, so a press anywhere swings the pick toward the
     * touch.
     */
    private final com.badlogic.gdx.scenes.scene2d.b.h pressListener = new com.badlogic.gdx.scenes.scene2d.b.h() {

        @Override
        public boolean a(final k event, float x, float y, int pointer, int button) {
            // A press is not claimed when no board is loaded.
            if (lockBoard == null)
                return false;
            pressVector.set(event.b, event.c).sub(pivot);
            final b_2 lockpick = lockBoard.b("lockpick");
            float pressAngle = MathUtil.normalizeDegrees(pressVector.angle() - 90);
            lockpick.i();
            // The pick turns toward the press angle over 0.4 seconds, and the release check then
            // runs with the captured press event.
            lockpick.a(com.badlogic.gdx.scenes.scene2d.a.a_2.b(com.badlogic.gdx.scenes.scene2d.a.b.b(pressAngle, 0.4f, null),
                    com.badlogic.gdx.scenes.scene2d.a.a_2.a(new Runnable() {
                        @Override
                        public void run() {
                            releaseListener.a(event);
                        }
                    })));
            return super.a(event, x, y, pointer, button);
        }

        // Dragging on the touch area sets the pick's angle to follow the touch, measured the same
        // way as in the drag listener.
        @Override
        public void a(k touch, float x, float y, int pntr) {
            if (lockBoard == null)
                return;
            pressVector.set(touch.b, touch.c).sub(pivot);
            float angle = pressVector.angle() - 90;
            angle = MathUtil.normalizeDegrees(angle);
            r.a(angle, lockBoard.b("lockpick"));
        }

        // The release check is not run here, because the action queued on press already runs it.
        @Override
        public void b(k event, float x, float y, int pointer, int button) {
            super.b(event, x, y, pointer, button);
        }
    };
    // HUDs
    private BlurGroup hintPanel = (BlurGroup) ActorBuilder.wrap(this, new BlurGroup()).fill().build();

    // constructor
    public LockpickMiniGame() {
    }

    // methods
    // life cycle

    @Override
    public void reset() {
        // The level data from the stage chooses which lock scene to load and which background to
        // show.
        LockPickingActivity activity = stage.rawLevels;
        loadLockpick(activity.resourceId);
        // load HUD
        String background = activity.background;
        stage.timeScale = 2f;
        hintPanel.F();
        // Without a background name, the hint panel gets no scene actor.
        if (!TextUtils2.isEmpty(background)) {
            ActorBuilder.wrap(hintPanel, Scenes.createSceneActor(background));
        }
    }

    /**
     * Resets the shared vectors, then builds the board and wires every listener; reset calls this
     * before any touch can act.
     */
    public void loadLockpick(String id) {
        dragVector.setZero_2();
        pressVector.setZero_2();
        pivot.setZero_2();
        String lockFile = "base.minigame.lockpicking";
        // Falls back to the base lock scene when pickExisting gives nothing for this id.
        String lockName = TextUtils2.orDefault(TextUtils2.pickExisting(id, "ch2.minigame.lockpicking2", "ch2.minigame.lockpicking"), lockFile);
        ActorBuilder.Builder builder = ActorBuilder.wrap(this, Scenes.createSceneActor(lockName));
        // The previous board is passed here before the field is overwritten; on the first load it
        // is null.
        r.e(lockBoard);
        lockBoard = (NamedActorGroup) builder.layout().align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).build();
        r.a(true, this);

        // Difficulty is always easy here, so the window width is always the easy time limit.
        ChallengeStage.Difficulty difficulty = ChallengeStage.Difficulty.easy;
        progressBar.setValue(difficulty.timeLimit);
        // If this block throws, the stack trace is printed and setup continues.
        try {
            lockBoard.i();
            lockBoard.B.a = 1;
            lockBoard.b("static").i();
            lockBoard.b("static").i(0f);
            lockBoard.b("lockpick").i();
            // The pick starts at 270 degrees, and the static child starts at 0.
            lockBoard.b("lockpick").i(270f);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Keeps the window inside 0–1. For example, a width of 0.2 puts the start somewhere in
        // 0–0.8.
        progressBar.setPosition(Utils.randomFloat(0, 1 - progressBar.value));
        if (PropertyReader.getBoolean("lockCheat")) {
            // This centres the window, so a width of 0.2 starts at 0.4.
            progressBar.setPosition(0.5f - progressBar.value / 2);
        }
        if (PropertyReader.getBoolean("lockCheat2")) {
            progressBar.setSolved(true);
        }
        com.badlogic.gdx.scenes.scene2d.e lockpick = (com.badlogic.gdx.scenes.scene2d.e) lockBoard.b("lockpick");
        lockpick.a(dragListener);
        // The pivot is the pick's origin on the stage, where touches are measured, so angles are
        // measured around that point.
        lockpick.b(pivot.set(lockpick.w_2, lockpick.x_2));
        lockpick.a(actionListener);
        staticActor = (com.badlogic.gdx.scenes.scene2d.e) lockBoard.b("static");
        // The touch area is sized to the whole screen, so the press listener gets every touch that
        // no higher actor takes.
        touchArea.a(pressListener);
        // the press area is the screen
        touchArea.d(0, 0, app.screen.ScreenLayout.screenWidth, app.screen.ScreenLayout.screenHeight);
        touchArea.e(Integer.MAX_VALUE);

        // A fresh listener is created on each load, so lastProgress starts as NaN again for each
        // lock.
        com.badlogic.gdx.scenes.scene2d.d.a(new com.badlogic.gdx.scenes.scene2d.d.a_2<b_2>() {
            float lastProgress = Float.NaN;

            @Override
            public void a(b_2 actor, int event, Object data) {
                // Here the actor must be a WeightHolder, and any other type fails.
                if (event == com.badlogic.gdx.scenes.scene2d.d.b.k && !(actor instanceof WeightHolder))
                    Utils.fail("Actor " + actor.getClass().getSimpleName() + " must implement ProgressData interface");
                if (event == com.badlogic.gdx.scenes.scene2d.d.b.o && actor instanceof WeightHolder) {
                    float progress = ((WeightHolder) actor).getWeight();
                    LockpickMiniGame.this.a("description", true);
                    // Each reading is compared with the previous one. For example, 0.4 then 0.6
                    // shows "good", a following 0.5 shows "not-this-way", and 1 or more always
                    // shows "excellent".
                    if (progress >= 1) {
                        LockpickMiniGame.this.b("description", L10n.get("base", "m.mg.lockpiking.excelent"));
                    } else if (Float.isNaN(lastProgress)) {
                        LockpickMiniGame.this.b("description", L10n.get("base", "m.mg.lockpiking.try-again"));
                    } else if (lastProgress == progress) {
                        LockpickMiniGame.this.b("description", L10n.get("base", "m.mg.lockpiking.try-to-move"));
                    } else if (lastProgress > progress) {
                        LockpickMiniGame.this.b("description", L10n.get("base", "m.mg.lockpiking.not-this-way"));
                    } else {
                        LockpickMiniGame.this.b("description", L10n.get("base", "m.mg.lockpiking.good"));
                    }
                    // Stored after the message is chosen, so the next reading is compared with
                    // this one.
                    lastProgress = progress;
                }
            }
        }, (b_2) o("progress"));
    }

    @Override
    public void start() {
        lockBoard.h();
        // After this, the press listener returns early until loadLockpick runs again.
        lockBoard = null;
    }
}
