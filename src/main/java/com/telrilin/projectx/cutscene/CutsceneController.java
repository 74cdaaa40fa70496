/*
 * Each entry point ends up in runUiCommand, which looks up a node by command name. A node with
 * dialogue is handed to dialogView, and hideDialog is called for it after the dialogue (or at once
 * when there is none). hideDialog applies the node's show and hide lists and ends the cutscene
 * through onDone when the node has no children. stage, dialogView, parentData and onDone are
 * public and may each be null; every use checks for that.
 */
package com.telrilin.projectx.cutscene;

import app.common.Utils;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.r;
import com.telrilin.projectx.activity.HopaNode;
import com.telrilin.projectx.chapter.CutsceneApi;
import com.telrilin.projectx.dialogue.DialogueSpeaker;
import com.telrilin.projectx.particles.SpineActor;

import java.util.List;

/**
 * The logic of a cutscene (or intro) bound to its spine actors, which are fed this controller: a
 * tap on an actor or one of its click slots, or a ui command, runs the cutscene node (poi) of that
 * resource: its dialogue shows in the dialog view, the actors it names are shown and hidden when the
 * dialogue is over, and a node with no follow-up finishes the cutscene through onDone.
 */
public class CutsceneController<S> extends com.badlogic.gdx.scenes.scene2d.b.e {
    public Runnable onDone;
    public com.badlogic.gdx.scenes.scene2d.e stage;
    public DialogueSpeaker dialogView;
    /** the root whose actors the nodes show and hide (the stage's root when not given) */
    public com.badlogic.gdx.scenes.scene2d.e parentData;
    /** the listeners put on the spine actors' click and event slots */
    public final com.badlogic.gdx.scenes.scene2d.i listenerTarget = this, eventTarget = this;

    @Override
    public void a(k event) {
        // The command is the string p_3 of the event's actor, and "TAP" is the description.
        runUiCommand(event.f.p_3, event.f, "TAP");
    }

    /** A spine event bound to the actor runs the actor's node at once (the skeleton's autoStart). */
    public void bindEvent(String eventName, SpineActor actor, String description) {
        // eventName is not read; the actor's own p_3 string is the command.
        runUiCommand(actor.p_3, actor, description);
    }

    /**
     * Runs the node whose resource is the command; without one, a command that names an animation of
     * a spine widget plays it once.
     */
    public void runUiCommand(String command, b_2 widget, String description) {
        // When no node matches, the command is used as an animation name instead. It is played
        // once, not looped, and only when the widget is a SpineActor that has that animation;
        // otherwise nothing happens.
        HopaNode node = CutsceneApi.findPoi(command);
        if (node == null) {
            if (widget instanceof SpineActor && ((SpineActor) widget).getAnimation(command) != null) {
                ((SpineActor) widget).setAnimation(command, false);
            }
            return;
        }
        // A node with dialogue but no dialogView skips the dialogue and applies its show and hide
        // lists at once.
        if (node.dialogNode != null && dialogView != null) {
            dialogView.b(true);
            dialogView.receive(node);
        } else {
            hideDialog(node);
        }
    }

    /** After a node's dialogue: its show and hide lists apply, and a node with no follow-up ends the cutscene. */
    public void hideDialog(HopaNode node) {
        if (dialogView != null) dialogView.b(false);
        setVisible(node.show, true);
        setVisible(node.hide, false);
        // runIfPresent lets onDone be null. A node with children leaves the cutscene running.
        if (node.childs == null || node.childs.isEmpty()) Utils.runIfPresent(onDone);
    }

    public void reset() {
        if (dialogView != null) dialogView.b(false);
    }

    private void setVisible(List<String> names, boolean visible) {
        // parentData wins over stage. With no root or no names this does nothing, and names not
        // found under the root are skipped.
        b_2 root = parentData != null ? parentData : stage;
        if (names == null || root == null) return;
        for (String name : names) {
            b_2 actor = r.a(name, root);
            if (actor != null) actor.b(visible);
        }
    }
}
