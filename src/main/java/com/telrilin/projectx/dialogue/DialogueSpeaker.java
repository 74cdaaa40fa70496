package com.telrilin.projectx.dialogue;

import app.functional.Accessor;

import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.k;
import com.telrilin.projectx.activity.HopaNode;
import com.telrilin.projectx.transition.DialogTransition;

/**
 * Dialogue window tied to a HopaNode. Taps on the background only reset the panel's click
 * listener.
 */
public final class DialogueSpeaker extends DialogueWindow implements Accessor {
    HopaNode dialogueModel;

    {
        hud.j();
        hud.b("dialog_bg").a(new e() {
            @Override
            public final void a(k event) {
                dialogPanel.resetClickListener();
            }
        });

        // The dialogue here cannot be skipped.
        dialogPanel.allowSkip = false;
    }

    @Override
    public final void setData(Object data) {
        // The model is stored before its dialogNode is shown, so get() already returns it during
        // that call.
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
                // The transition waits while the panel still has message actions.
                if (!target.dialogPanel.hasMessageActions()) {
                    DialogTransition.apply(target, target.dialogueModel, 0.2F);
                }
            }
        };
    }

}
