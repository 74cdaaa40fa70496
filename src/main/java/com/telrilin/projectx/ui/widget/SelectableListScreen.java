/*
 * A selectable widget that passes text on to its state actors. Each state actor that is a
 * TextHolder, or a j label wrapped in an adapter, is recorded in listeners, and setText forwards
 * the text to all of them, turning null into an empty string. acceptLayer routes layers through
 * addStateActor, which on every path still calls super.
 */
package com.telrilin.projectx.ui.widget;

import app.events.TextHolder;

import com.badlogic.gdx.scenes.scene2d.b_2;

public class SelectableListScreen extends SelectableWidget<b_2> implements TextHolder {
    protected com.badlogic.gdx.utils.a_2<TextHolder> listeners = new com.badlogic.gdx.utils.a_2<>(true, 4);

    @Override
    public final boolean acceptLayer(String key, Object value) {
        return addStateActor(key, (b_2) value);
    }

    @Override
    public final void setText(CharSequence charSequence) {
        for (TextHolder listener : this.listeners) {
            listener.setText(charSequence == null ? "" : charSequence);
        }
    }

    @Override
    public final boolean addStateActor(String name, b_2 stateActor) {
        // Actors of neither kind are only passed to super and never receive text.
        if (stateActor instanceof TextHolder) {
            this.listeners.a((TextHolder) stateActor);
        } else if (stateActor instanceof com.badlogic.gdx.scenes.scene2d.ui.j) {
            // the scenes' labels are the engine's, which take the text themselves
            final com.badlogic.gdx.scenes.scene2d.ui.j label = (com.badlogic.gdx.scenes.scene2d.ui.j) stateActor;
            this.listeners.a(new TextHolder() {
                @Override public void setText(CharSequence text) {
                    label.a(text);
                }
            });
        }
        return super.addStateActor(name, stateActor);
    }
}
