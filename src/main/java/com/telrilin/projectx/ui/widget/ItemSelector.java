/*
 * Gathers the direct MultiStateButton children into items and gives each a listener that calls
 * notifySelected for its button. notifySelected makes that button the only selected one and then
 * informs onItemSelected; selectIndex does the same by position.
 */
package com.telrilin.projectx.ui.widget;

import app.util.Callbacks;
import app.util.Selectable.Selectables;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.telrilin.projectx.hud.MultiStateButton;

import java.util.ArrayList;

/**
 * Generic item-selector for a bunch of {@link MultiStateButton}s
 * */
public final class ItemSelector extends BaseComponent<Object> {
    public Callbacks.Consumer<MultiStateButton> onItemSelected;
    private ArrayList<MultiStateButton> items = new ArrayList<MultiStateButton>();

    @Override
    public final void setup() {
        super.setup();
        // Clearing first stops the list from holding a button twice if setup runs again.
        items.clear();

        for (b_2 actor : I) {
            if (actor instanceof MultiStateButton) {
                final MultiStateButton button = (MultiStateButton) actor;
                items.add(button);
                button.a((com.badlogic.gdx.scenes.scene2d.i) new e() {
                    @Override
                    public final void a(k event) {
                        notifySelected(button);
                    }
                });
            }
        }
    }

    /**
     * The index must lie in 0..items.size()-1, or items.get throws IndexOutOfBoundsException.
     */
    public final void selectIndex(int index) {
        if (index >= 0) {
            items.size();
        }
        notifySelected(items.get(index));
    }

    private void notifySelected(MultiStateButton button) {
        // The selection is updated before the consumer is called, so the consumer sees the new
        // state.
        Selectables.selectOnly(button, items);
        if (onItemSelected != null) onItemSelected.accept(button);
    }
}
