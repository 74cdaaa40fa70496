/*
 * A slot that holds a RestoreArea as its model and shows it inside its imageBg child. receive
 * instead stores a slot name string and makes that the model.
 */
package com.telrilin.projectx.ui.widget;

import app.functional.Receiver;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.r;

public class RestoreGameSlot extends SelectableWidget<RestoreArea> implements Receiver {
    public RestoreGameSlot() {
        // Clicks do not toggle selection on this slot.
        toggleOnClick = false;
    }

    @Override
    public final void accept(RestoreArea update) {
        fillSlot(update);
    }

    /** Fill this slot with a image */
    public final void fillSlot(RestoreArea update) {
        r.f(this);
        J = true;
        r.f(new b_2[]{this});
        Object previous = model;
        // The previous model may be the slot name from receive; only null or a b_2 goes to r.e.
        if (previous == null || previous instanceof b_2) {
            r.e(new b_2[]{(b_2) previous});
        }

        super.setModel(update);
        if (model != null) {
            a(o("image"), (b_2)model);
            b_2 area = o("image");
            area.B.a = 0;
            update.show(o("imageBg"));

            if (update.isCorrect()) {
                new StringBuilder("RestoreGameSlot.link(CORRECT ) ").append(slotName);
            }
        }
        this.B.a = 1;
    }

    private String slotName;

    @Override
    public final void receive(Object slotName) {
        this.slotName = (String) slotName;
        ((SelectableWidget) this).setModel(this.slotName);
    }
}
