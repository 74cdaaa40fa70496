/*
 * A selectable cell for one CustomizationItem that forwards its model to the spineHolder
 * CharacterPanel and serves the item itself as its KeyedConsumer key. setup must come before
 * setData, because spineHolder is found there. The "selected" part starts disabled, and
 * setSelected keeps it in step with the selection.
 */
package com.telrilin.projectx.ui.widget;

import com.telrilin.projectx.customization2.CustomizationItem;

public class SelectableCell extends BaseComponent<CustomizationItem> implements app.functional.KeyedConsumer<CustomizationItem> {
    private CharacterPanel spineHolder;

    @Override
    public final void setup() {
        super.setup();
        spineHolder = (CharacterPanel) o("spineHolder");
        spineHolder.a(com.badlogic.gdx.scenes.scene2d.q.disabled);
        setEnabledFor("selected", false);
    }

    @Override
    public final void setData(CustomizationItem item) {
        super.setData(item);
        // spineHolder receives model as left by super.setData, not the argument itself.
        spineHolder.setData(model);
    }

    @Override
    public final void setSelected(boolean selected) {
        super.setSelected(selected);
        setEnabledFor("selected", selected);
    }

    public final void setNew(boolean b) {
        a("new", b);
    }

    @Override
    public final CustomizationItem getKey() {
        // The key is the item itself, so two cells share a key exactly when they hold the same
        // item.
        return model;
    }

}
