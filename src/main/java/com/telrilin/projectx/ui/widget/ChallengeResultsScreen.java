/*
 * Builds the end-of-challenge results panel: up to three goal rows, each with an effect travelling
 * from a HUD label to the row and a counter rising from zero, then a passed or failed badge. setup
 * caches the named child cells and badges, and setModel stores the model and calls setupResults,
 * so setup must run first. uiRoot must also be set before a model arrives. The win conditions come
 * from the HogController service. A running delay staggers the time row and the badge, whose
 * action sequence ends by running onFinished.
 */
package com.telrilin.projectx.ui.widget;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.a.ab;
import com.badlogic.gdx.scenes.scene2d.a.d;
import com.badlogic.gdx.scenes.scene2d.a.g;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.chapter.HogController;
import com.telrilin.projectx.particles.ParticleAction;
import com.telrilin.projectx.hog.ChapterEventWrapper;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.activity.ChallengeConfiguration;
import com.telrilin.projectx.activity.WinConditions;
import com.telrilin.projectx.hog.hud.HogHud;
import app.collections.ArrayUtils;
import app.collections.CodeWriter;
import app.core2.GameApp;
import app.util.Callbacks;

public final class ChallengeResultsScreen extends BaseComponent<ChapterEventWrapper> {
    /**
     * Must be assigned before setModel, because setupResults looks up the HUD labels
     * "maxComboValue", "items_count", "ui_hog_score" and "ui_timer_text" through it.
     */
    public HogHud uiRoot;
    /**
     * Passed to the last step of the badge's action sequence at the end of setupResults.
     */
    public Runnable onFinished;

    private GoalCell challenge1;
    private GoalCell challenge2;
    private GoalCell challenge3;
    private GlowTitle passedBadge;
    private GlowTitle failedBadge;

    @Override
    public final void setup() {
        super.setup();
        // The casts throw ClassCastException if a named child is of another type, and every later
        // method dereferences these fields, so setup has to precede setModel.
        challenge1 = (GoalCell) o("challenge_1");
        challenge2 = (GoalCell) o("challenge_2");
        challenge3 = (GoalCell) o("challenge_3");
        passedBadge = (GlowTitle) o("challenge_passed");
        failedBadge = (GlowTitle) o("challenge_failed");
    }

    @Override
    public final void setModel(ChapterEventWrapper model) {
        super.setModel(model);
        // Each new model rebuilds all rows and queues a fresh set of animations.
        setupResults();
    }

    public final void setupResults() {
        // Both badges start inactive; near the end, setupResults activates the one that matches
        // model.passed.
        passedBadge.setActive(false);
        failedBadge.setActive(false);

        com.badlogic.gdx.scenes.scene2d.r.a(false, challenge1, challenge2, challenge3);
        challenge1.reset();
        challenge2.reset();
        challenge3.reset();

        final HogController hog = GameApp.getService(HogController.class);
        final ChallengeConfiguration challenge = hog.challenge;
        final WinConditions winConditions = challenge.winConditions;
        // A goal counts only when its flag is set and its limit is positive; for example, a set
        // score flag with scoreLimit 0 leaves the score row out.
        final boolean scoreEnabled = winConditions.issetFlags[1] && winConditions.scoreLimit > 0;
        final boolean comboEnabled = winConditions.issetFlags[2] && winConditions.comboItems > 0;
        final boolean timeEnabled = winConditions.issetFlags[0] && winConditions.timeLimit > 0;

        // 1st challenge
        float delay;
        // The first row shows the combo goal when that goal is enabled and the collect goal
        // otherwise. The combo row passes once model.maxLevelCount reaches comboItems.
        if (comboEnabled) {
            challenge1.setDescription(L10n.format("base", "m.challenge.combo-limit", winConditions.comboItems));
            final String resultItemsText = L10n.get("base", "m.challenge.result-items");
            // The row text starts as zero out of the target; the counting action queued below
            // replaces it value by value.
            challenge1.setText(CodeWriter.getInstance().formatTriple(resultItemsText, " 0/", winConditions.comboItems));
            challenge1.setPassed(model.maxLevelCount >= winConditions.comboItems);
            challenge1.setActive(true);

            final b_2 countLabel = (j) uiRoot.o("maxComboValue");
            final Vector2 c_0_source = countLabel.a(null, new Vector2(countLabel.u_2 * .5f, countLabel.v_2 * .5f));
            // The destination is the goal point minus the source point, so it is an offset from
            // the source, and its x and y parts go to two separate 0.8-second actions.
            final Vector2 c_0_destination = challenge1.goal.a(null, new Vector2(0, challenge1.goal.v_2 * .5f)).sub(c_0_source);

            challenge1.effect.setPositionFromVector(challenge1.toLocalPosition(c_0_source));
            // The particle start and stop steps bracket the two offset actions, and the sequence
            // is given a 1.0 argument before them.
            challenge1.effect.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.b(1.0F),
                    com.badlogic.gdx.scenes.scene2d.a.b.a(true), ParticleAction.obtainStart(),
                    com.badlogic.gdx.scenes.scene2d.a.b.d(
                            com.badlogic.gdx.scenes.scene2d.a.b.b(c_0_destination.x, 0.0F, 0.8F, com.badlogic.gdx.math.e.w),
                            com.badlogic.gdx.scenes.scene2d.a.b.b(0.0F, c_0_destination.y, 0.8F, com.badlogic.gdx.math.e.x)),
                    ParticleAction.obtainStop()));
            challenge1.description.a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.5F,
                    com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 0.5F, null)));
            final j goalLabel = challenge1.goal;
            final g startDelay = com.badlogic.gdx.scenes.scene2d.a.b.b(0.5F);
            final d fade = com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 0.5F, null);
            final g countDelay = com.badlogic.gdx.scenes.scene2d.a.b.b(0.8F);
            // Counts from 0 to maxLevelCount; the d callback formats each value as the result
            // label, the value, "/" and comboItems.
            final ab countAction = com.badlogic.gdx.scenes.scene2d.a.ab.a(0L, model.maxLevelCount, 0.5F);
            countAction.d = new Callbacks.LongFunction() {
                @Override
                public Object apply(long in) {
                    return CodeWriter.getInstance().formatFive(resultItemsText, " ", in, "/", winConditions.comboItems);
                }
            };
            goalLabel.a(com.badlogic.gdx.scenes.scene2d.a.b.c(startDelay, fade, countDelay, countAction));
            // The first row passes 2 here; the score row passes 2.2 and the time row 1.5 plus its
            // delay.
            challenge1.animateResult(2);
        } else {
            // The collect variant passes only when countItems returns 0. Its counter runs to
            // totalItems - leftItems, so 20 items with 3 left count up to 17 and the row fails.
            challenge1.setDescription(L10n.format("base", "m.challenge.collect-items", challenge.collectingObjects));
            final int leftItems = hog.countItems();
            final int totalItems = hog.totalItems;
            final String resultItemsText = L10n.get("base", "m.challenge.result-items");
            challenge1.setText(CodeWriter.getInstance().formatTriple(resultItemsText, " 0/", totalItems));
            challenge1.setPassed(leftItems == 0);
            challenge1.setActive(true);

            // The effect's source here is the "items_count" label rather than the combo label.
            final b_2 countLabel = (j) uiRoot.o("items_count");
            final Vector2 c_0_source = countLabel.a(null, new Vector2(countLabel.u_2 * .5f, countLabel.v_2 * .5f));
            final Vector2 c_0_destination = challenge1.goal.a(null, new Vector2(0, challenge1.goal.v_2 * .5f)).sub(c_0_source);

            challenge1.effect.setPositionFromVector(challenge1.toLocalPosition(c_0_source));
            challenge1.effect.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.b(1.0F),
                    com.badlogic.gdx.scenes.scene2d.a.b.a(true), ParticleAction.obtainStart(),
                    com.badlogic.gdx.scenes.scene2d.a.b.d(
                            com.badlogic.gdx.scenes.scene2d.a.b.b(c_0_destination.x, 0.0F, 0.8F, com.badlogic.gdx.math.e.w),
                            com.badlogic.gdx.scenes.scene2d.a.b.b(0.0F, c_0_destination.y, 0.8F, com.badlogic.gdx.math.e.x)),
                    ParticleAction.obtainStop()));
            challenge1.description.a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.5F,
                    com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 0.5F, null)));
            final j goalLabel = challenge1.goal;
            final g startDelay = com.badlogic.gdx.scenes.scene2d.a.b.b(0.5F);
            final d fade = com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 0.5F, null);
            final g countDelay = com.badlogic.gdx.scenes.scene2d.a.b.b(0.8F);
            final ab countAction = com.badlogic.gdx.scenes.scene2d.a.ab.a(0L, totalItems - leftItems, 0.5F);
            countAction.d = new Callbacks.LongFunction() {
                @Override
                public Object apply(long in) {
                    return CodeWriter.getInstance().formatFive(resultItemsText, " ", in, "/", totalItems);
                }
            };
            goalLabel.a(com.badlogic.gdx.scenes.scene2d.a.b.c(startDelay, fade, countDelay, countAction));
            challenge1.animateResult(2);
        }

        // 2nd challenge
        if (scoreEnabled) {
            // The delay records where the time row starts: 0.9 when a score row comes before it,
            // otherwise 0.7.
            delay = .9f;
            final String scoreText = L10n.formatLong(winConditions.scoreLimit);
            challenge2.setDescription(L10n.format("base", "m.challenge.score-limit", scoreText));
            final String resultScoreText = L10n.get("base", "m.challenge.result-score");
            challenge2.setText(CodeWriter.getInstance().formatTriple(resultScoreText, " 0/", scoreText));
            challenge2.setPassed(model.score >= winConditions.scoreLimit);
            challenge2.setActive(true);

            final j scoreLabel = (j) uiRoot.o("ui_hog_score");
            scoreLabel.i();
            // The HUD score label's action gets model.score and 0, the reverse order of the row
            // counter's 0 and model.score.
            scoreLabel.a(com.badlogic.gdx.scenes.scene2d.a.b.a(1.2F,
                    com.badlogic.gdx.scenes.scene2d.a.ab.a(model.score, 0L, 0.5F)));

            final Vector2 c_1_source = scoreLabel.a(null, new Vector2(scoreLabel.u_2 * .5f, scoreLabel.v_2 * .5f));
            final Vector2 c_1_destination = challenge2.goal.a(null, new Vector2(0, challenge2.goal.v_2 * .5f)).sub(c_1_source);
            challenge2.effect.setPositionFromVector(challenge2.toLocalPosition(c_1_source));
            challenge2.effect.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.b(1.2F),
                    com.badlogic.gdx.scenes.scene2d.a.b.a(true), ParticleAction.obtainStart(),
                    com.badlogic.gdx.scenes.scene2d.a.b.d(
                            com.badlogic.gdx.scenes.scene2d.a.b.b(c_1_destination.x, 0.0F, 0.8F, com.badlogic.gdx.math.e.w),
                            com.badlogic.gdx.scenes.scene2d.a.b.b(0.0F, c_1_destination.y, 0.8F, com.badlogic.gdx.math.e.x)),
                    ParticleAction.obtainStop()));
            challenge2.description.a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.7F,
                    com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 0.5F, null)));
            final j goalLabel = challenge2.goal;
            final g startDelay = com.badlogic.gdx.scenes.scene2d.a.b.b(0.7F);
            final d fade = com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 0.5F, null);
            final g countDelay = com.badlogic.gdx.scenes.scene2d.a.b.b(0.8F);
            final ab countAction = com.badlogic.gdx.scenes.scene2d.a.ab.a(0L, model.score, 0.5F);
            countAction.d = new Callbacks.LongFunction() {
                @Override
                public Object apply(long in) {
                    // Each value is formatted with formatLong, so it matches the already formatted
                    // target scoreText.
                    String currentText = L10n.formatLong(in);
                    return CodeWriter.getInstance().formatFive(resultScoreText, " ", currentText, "/", scoreText);
                }
            };
            goalLabel.a(com.badlogic.gdx.scenes.scene2d.a.b.c(startDelay, fade, countDelay, countAction));
            challenge2.animateResult(2.2f);
        } else {
            delay = .7f;
        }

        // 3rd challenge
        if (timeEnabled) {
            final Callbacks.LongFunction timeFormat = new Callbacks.LongFunction() {
                @Override
                public Object apply(long in) {
                    // Splits milliseconds into minutes and seconds, with minutes wrapping at 60:
                    // 3,725,000 gives 62 % 60 = 2 and 3725 % 60 = 5. For -65,000, abs turns -1 and
                    // -5 into 1 and 5.
                    int minutes = (int) Math.abs((in / (60 * 1000) % 60));
                    int seconds = (int) Math.abs((in / 1000 % 60));
                    CodeWriter stringCoder = CodeWriter.getInstance();
                    stringCoder.appendTime(minutes, seconds);
                    return stringCoder.toString();
                }
            };

            // The time row fills the third cell only when the score row took the second; otherwise
            // it takes the second.
            final GoalCell goalCell = scoreEnabled ? challenge3 : challenge2;

            // timeLimit is in milliseconds, and integer division gives whole seconds, so 90,500
            // becomes 90.
            final long limit = winConditions.timeLimit / 1000;
            goalCell.setDescription(L10n.format("base", "m.challenge.time-limit", limit));
            final String resultTimeText = L10n.get("base", "m.challenge.result-time");
            goalCell.setText(CodeWriter.getInstance().formatTriple(resultTimeText, " 0/", limit));
            // The time goal passes only when every slot is null and collectableItems.b is zero.
            goalCell.setPassed(ArrayUtils.isAllNull(hog.slots) && hog.collectableItems.b == 0);
            goalCell.setActive(true);

            final j label = (j) uiRoot.o("ui_timer_text");
            label.i();
            // the timer and the particle start half a second after the cell's own delay
            final float labelDelay = delay + .5f;
            // The timer label's action runs from the time left down to 0, shown as minutes and
            // seconds. A 120,000 limit with 45,000 progress starts at 75,000, which shows 1 and
            // 15.
            final ab timerAction = com.badlogic.gdx.scenes.scene2d.a.ab.a(
                    winConditions.timeLimit - model.progress, 0L, 0.5F);
            timerAction.d = timeFormat;
            label.a(com.badlogic.gdx.scenes.scene2d.a.b.a(labelDelay, timerAction));

            final Vector2 c_2_source = label.a(null, new Vector2(label.u_2 * .5f, label.v_2 * .5f));
            final Vector2 c_2_destination = goalCell.goal.a(null, new Vector2(0, goalCell.goal.v_2 * .5f)).sub(c_2_source);
            goalCell.effect.setPositionFromVector(goalCell.toLocalPosition(c_2_source));
            goalCell.effect.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.b(labelDelay),
                    com.badlogic.gdx.scenes.scene2d.a.b.a(true), ParticleAction.obtainStart(),
                    com.badlogic.gdx.scenes.scene2d.a.b.d(
                            com.badlogic.gdx.scenes.scene2d.a.b.b(c_2_destination.x, 0.0F, 0.8F, com.badlogic.gdx.math.e.w),
                            com.badlogic.gdx.scenes.scene2d.a.b.b(0.0F, c_2_destination.y, 0.8F, com.badlogic.gdx.math.e.x)),
                    ParticleAction.obtainStop()));
            goalCell.description.a(com.badlogic.gdx.scenes.scene2d.a.b.a(delay,
                    com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 0.5F, null)));
            final j goalLabel = goalCell.goal;
            final g startDelay = com.badlogic.gdx.scenes.scene2d.a.b.b(delay);
            final d fade = com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 0.5F, null);
            final g countDelay = com.badlogic.gdx.scenes.scene2d.a.b.b(0.8F);
            // The row counts elapsed progress, and the callback shows whole seconds, so 45,000
            // appears as 45 over the limit in seconds.
            final ab countAction = com.badlogic.gdx.scenes.scene2d.a.ab.a(0L, model.progress, 0.5F);
            countAction.d = new Callbacks.LongFunction() {
                @Override
                public Object apply(long in) {
                    long current = in / 1000;
                    return CodeWriter.getInstance().formatFive(resultTimeText, " ", current, "/", limit);
                }
            };
            goalLabel.a(com.badlogic.gdx.scenes.scene2d.a.b.c(startDelay, fade, countDelay, countAction));
            // This gives 2.4 after a score row and 2.2 without one.
            goalCell.animateResult(1.5f + delay);
            // With a time row, the badge starts 0.2 later.
            delay += .2f;
        }

        final int width = com.badlogic.gdx.scenes.scene2d.f.c(new b_2[]{challenge1, challenge2, challenge3});
        final i background = (i) o("goal_bg");
        background.f(width + com.badlogic.gdx.scenes.scene2d.r.d(110.0F));
        // The height comes from the first of the third, second and first cells for which n()
        // returns true.
        float height = challenge3.n() ? challenge3.t_2 : challenge2.n() ? challenge2.t_2 : challenge1.t_2;
        background.d(height - com.badlogic.gdx.scenes.scene2d.r.d(50.0F));

        // Both badges are revealed, and then only the one matching model.passed stays active.
        com.badlogic.gdx.scenes.scene2d.r.c(new b_2[]{failedBadge, passedBadge});
        passedBadge.reveal();
        failedBadge.reveal();
        passedBadge.setActive(model.passed);
        failedBadge.setActive(!model.passed);

        GlowTitle badge = model.passed ? passedBadge : failedBadge;
        b_2 actor = badge;
        // The badge waits the delay plus 2.5: with score and time rows that is 0.9 + 0.2 + 2.5 =
        // 3.6, and with neither it is 0.7 + 2.5 = 3.2.
        delay += 2.5f;
        com.badlogic.gdx.scenes.scene2d.r.b(0.0F, actor);
        actor.a(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.b(delay),
                com.badlogic.gdx.scenes.scene2d.a.a_2.a((Object) null),
                com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 0.25F, null),
                com.badlogic.gdx.scenes.scene2d.a.b.b(onFinished)));
    }

}
