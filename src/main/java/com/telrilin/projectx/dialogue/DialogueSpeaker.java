/*
 * A DialogueWindow bound to a HopaNode. receive stores the node and shows its dialogNode, and get
 * returns the stored node. The tap listener posts EVENT_ON_HIDE_DIALOG for that node, but only
 * once the panel has no message actions.
 */
package com.telrilin.projectx.dialogue;

import app.core2.GameApp;
import app.functional.Accessor;

import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.k;
import com.telrilin.projectx.activity.HopaNode;
import com.telrilin.projectx.chapter.CutsceneApi;

public final class DialogueSpeaker extends DialogueWindow implements Accessor {
    HopaNode dialogueModel;

    {
        // Runs after DialogueWindow's initializers, so hud and dialogPanel already exist.
        hud.j();
        hud.b("dialog_bg").a(new e() {
            @Override
            public final void a(k event) {
                dialogPanel.resetClickListener();
            }
        });

        dialogPanel.allowSkip = false;
    }

    @Override
    public final void receive(Object data) {
        // Data of any other type throws ClassCastException, and null data fails on .dialogNode.
        a((dialogueModel = (HopaNode) data).dialogNode);
    }

    @Override
    public final Object get() {
        return dialogueModel;
    }

    public static e createTapListener(final DialogueSpeaker speaker) {
        return new e() {
            @Override
            public final void a(k event) {
                // without a given speaker, the event's own speaker is used
                DialogueSpeaker target = speaker == null ? (DialogueSpeaker) event.f : speaker;
                if (!target.dialogPanel.hasMessageActions()) {
                    // After the 0.2 s transition the screen hides the dialogue and applies the node's show/hide lists.
                    final HopaNode node = target.dialogueModel;
                    target.a(b.c(b.b(0.2F), b.b(new Runnable() {
                        @Override
                        public void run() {
                            GameApp.getService(CutsceneApi.class).post("EVENT_ON_HIDE_DIALOG", node);
                        }
                    })));
                }
            }
        };
    }

}
