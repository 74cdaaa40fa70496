/*
 * Shop tile for one booster type. setData looks up the booster's ConsumableItem through
 * ChapterManager, and refresh redraws the tile from that item and the InventoryManager stock. One
 * click listener on the click area and on the add and use buttons toggles selection. When the
 * booster is out of stock, that listener opens BoosterInfoPopup, whose select action selects the
 * tile instead.
 */
package com.telrilin.projectx.ui.widget;

import app.core2.GameApp;
import app.util.Callbacks;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.config.BoosterType;
import com.telrilin.projectx.consumable.ConsumableItem;
import com.telrilin.projectx.chapter.BoosterController;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.inventory.ItemIcons;
import com.telrilin.projectx.popup.BoosterInfoPopup;

@SuppressWarnings("unchecked")
public final class ShopItemWidget extends BaseComponent<BoosterType> implements app.functional.Keyed<BoosterType> {
    /**
     * Null until setData finds an item; refresh treats null as the disabled state.
     */
    private ConsumableItem item;

    @Override
    public final void setup() {
        super.setup();

        // Handed to BoosterInfoPopup so the popup can select this tile.
        final Callbacks.BooleanAction selectAction = new Callbacks.BooleanAction() {
            @Override
            public final void run() {
                ShopItemWidget.this.setSelected(true);
            }
        };

        a(com.badlogic.gdx.scenes.scene2d.q.childrenOnly);

        final com.badlogic.gdx.scenes.scene2d.b.e clickListener = new com.badlogic.gdx.scenes.scene2d.b.e() {
            @Override
            public final void a(com.badlogic.gdx.scenes.scene2d.k event) {
                // A selected tile deselects on any click; otherwise a stock above zero selects it,
                // and a stock of zero or less opens the info popup.
                if (selected) {
                    setSelected(false);
                    return;
                }
                final InventoryManager inventoryManager = GameApp.getService(InventoryManager.class);
                long itemCount = inventoryManager.getItemCount(item.id);
                if (itemCount > 0) {
                    setSelected(true);
                    return;
                }
                BoosterInfoPopup.create(item, selectAction);
            }
        };

        b_2 clickListenerActor = o("clickListener");
        // These three children are optional, so a template may lack any of them.
        if (clickListenerActor != null) {
            clickListenerActor.a(clickListener);
        }
        b_2 addButton = o("btn_add");
        if (addButton != null) {
            addButton.a(clickListener);
        }
        b_2 useButton = o("btn_use");
        if (useButton != null) {
            useButton.a(clickListener);
        }
        b_2 infoButton = o("info");
        // Unlike the children above, "info" must exist, or setup throws a NullPointerException.
        infoButton.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
            @Override
            public final void a(com.badlogic.gdx.scenes.scene2d.k event) {
                BoosterInfoPopup.create(item, selectAction);
            }
        });
        setEnabledFor("happyHour", false);
    }

    @Override
    public final void setData(final BoosterType boosterType) {
        super.setData(boosterType);
        this.item = GameApp.getService(ChapterManager.class).findChapterFor(boosterType);
        refresh();
    }

    @Override
    public final void refresh() {
        super.refresh();
        // With no model or no item, the tile shows only "disabled" and returns early, since the
        // rest of refresh needs item.id.
        if (model == null || item == null) {
            setEnabledFor("disabled", true);
            disableAll("normal", "Default", "selected", "happyHour");

            a(com.badlogic.gdx.scenes.scene2d.q.disabled);
            return;
        }

        final InventoryManager inventoryManager = GameApp.getService(InventoryManager.class);
        // A pending item shows the infinity child in place of the count.
        boolean pending = inventoryManager.hasPendingItem(item.id);

        ((com.badlogic.gdx.scenes.scene2d.ui.i) o("icon")).b(ItemIcons.boosterIconPath((BoosterType) model));
        a(com.badlogic.gdx.scenes.scene2d.q.enabled);

        setEnabledFor("happyHour", false);
        setEnabledFor("selected", selected);
        setEnabledFor("normal", true);
        setEnabledFor("Default", true);
        setEnabledFor("disabled", false);


        o("infinity").b(pending);
        o("count").b(!pending);

        c("title", BoosterController.getBoosterName(item));
        long itemCount = inventoryManager.getItemCount(item.id);
        c("counter", "x" + itemCount);
        // The count shows only for a stock above zero with nothing pending, and the add button
        // only for a stock of zero or less with nothing pending; stock 0 and not pending gives the
        // add button and no count.
        a(itemCount > 0 && !pending, "count");
        a(!(itemCount > 0 || pending), "btn_add");
    }


    @Override
    public final void setSelected(boolean b) {
        // Refreshes only on a real change, so running selectAction on an already selected tile
        // does nothing.
        if (selected != b) {
            super.setSelected(b);
            refresh();
        }
    }


    public final void setItem(BoosterType boosterType) {
        setData(boosterType);
    }

    public final BoosterType getItem() {
        return model;
    }

    @Override
    public final BoosterType getKey() {
        return model;
    }
}
