/*
 * Places the speaker and the conversant of a dialogue node into the left and right character
 * windows. animateSpeakers picks the sides from the node. For each window it either runs the
 * assignment at once or, when that window already shows a different actor, deactivates it first
 * and hands the assignment to the window's a(...). The speaking side is then activated with the
 * node's mood and the other side is deactivated, both through setActive.
 */
package com.telrilin.projectx.dialogue;

import app.screen.ScreenLayout;
import app.core2.GameApp;

import com.badlogic.gdx.scenes.scene2d.a.y;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.activity.Actor;
import com.telrilin.projectx.activity.BinaryEnum;
import com.telrilin.projectx.activity.DialogNode;
import com.telrilin.projectx.ui.widget.CharacterActor;

public final class DialogueAnimator {

    public static void animateSpeakers(final DialogNode node, final CharacterActor first, final CharacterActor second) {
        // hide actor or clean both windows
        if (node == null || node.hideActors) {
            first.c();
            second.c();
            return;
        }

        boolean toLeft; // whether the speaking actor stands on the left
        Actor leftParticipant;
        Actor rightParticipant;
        boolean hideLeft;
        boolean hideRight;
        final ChapterApi chapterApi = GameApp.getService(ChapterApi.class);

        // check who speaks
        Actor actor = chapterApi.findHopaById(node.actorId);
        Actor conversant = chapterApi.findHopaById(node.conversantId);
        // An unknown actor id leaves both windows as they were. An unknown conversant only yields
        // a null participant, which then empties its side.
        if (actor == null)
            return;

        // The player always goes left, as does any actor whose node has actorPosition ONE. For
        // example, actor "player" with conversant X gives left = player, right = X and hideLeft =
        // node.hideActor.
        toLeft = "player".equals(actor.id) || node.actorPosition == BinaryEnum.ONE;
        leftParticipant = toLeft ? actor : conversant;
        rightParticipant = toLeft ? conversant : actor;
        hideLeft = toLeft ? node.hideActor : node.hideConversant;
        hideRight = toLeft ? node.hideConversant : node.hideActor;
        final boolean left = toLeft;

        // right actor changed: deactivate it and swap after a delay
        boolean rightChanged = second.getActor() != null && second.getActor() != rightParticipant;
        final Actor rightTarget = rightParticipant;
        final boolean clearRight = hideRight;
        y rightAnimation = com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
            @Override
            public final void run() {
                second.setActor(clearRight ? null : rightTarget);
                // Passing !left activates the right window only when the speaker stands on the
                // right; node.mood is read when the runnable runs, not when it is built.
                setActive(second, !left, node.mood);
            }
        });
        if (rightChanged) {
            setActive(second, false, null);
            second.a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.3F, rightAnimation));
        } else { // move immediately
            rightAnimation.e();
        }

        // left actor changed: deactivate it and swap after a delay
        boolean leftChanged = first.getActor() != null && first.getActor() != leftParticipant;
        final Actor leftTarget = leftParticipant;
        final boolean clearLeft = hideLeft;
        y leftAnimation = com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
            @Override
            public final void run() {
                first.setActor(clearLeft ? null : leftTarget);
                setActive(first, left, node.mood);
            }
        });
        if (leftChanged) {
            setActive(first, false, null);
            first.a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.3F, leftAnimation));
        } else { // move immediately
            leftAnimation.e();
        }

        // Scale
        if (ScreenLayout.isNarrow) {
            first.h(0.8F);
            second.h(0.8F);
        } else if (ScreenLayout.isWide) {
            first.h(0.76953125F);
            second.h(0.76953125F);
        }
    }

    /**
     * mood only matters when activating, which is why the deactivation calls pass null for it.
     */
    static void setActive(CharacterActor actor, boolean active, String mood) {
        if (active) {
            actor.activate(mood);
        } else {
            actor.deactivate();
        }
    }

}
