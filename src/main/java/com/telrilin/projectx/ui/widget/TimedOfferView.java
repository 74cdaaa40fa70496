/*
 * Card for a timed ConsumableItem. refresh restarts the countdown from the item's expiration held
 * by InventoryManager, rebuilds the icon in the hidden image slot and sets the localized texts.
 * The countdown's finish refreshes the card again. Scale and alpha use the same weight mapping as
 * ShopItemView, with alpha capped at 1.
 */
package com.telrilin.projectx.ui.widget;

import app.events.Scalable;
import app.core2.GameApp;
import app.util.MathUtil;
import app.util.Refreshable;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.r;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.inventory.ItemIcons;
import com.telrilin.projectx.consumable.ConsumableItem;

public class TimedOfferView extends BaseComponent<ConsumableItem> implements Scalable {
    private b_2 imageActor;

    @Override
    public final void setModel(ConsumableItem o) {
        ConsumableItem model = (ConsumableItem) o;
        // Only a different model discards the held icon through h().
        if (this.model != model && imageActor != null) {
            imageActor.h();
            imageActor = null;
        }
        super.setModel(model);
    }

    @Override
    public final void setWeight(float weight) {
        // the center screen will have the largest scale and full alpha
        r.b(Math.min(MathUtil.mapRange(weight, 0, 0.15F, 0.4F, 1), 1), this);
        h(Math.min(MathUtil.mapRange(weight, 0, 0.15F, 0.98F, 1), 1));
    }

    @Override
    public final void setup() {
        final CountdownLabel timeLabel = (CountdownLabel) o("timer");
        // On expiry the card refreshes, restarting the countdown from the stored expiration.
        timeLabel.onFinish = Refreshable.Refreshables.asRunnable(this);
        b_2 imageSlot = o("image");
        imageSlot.b(false);
        super.setup();
    }

    @Override
    public final void refresh() {
        super.refresh();
        if (model == null) return;

        long expire = GameApp.getService(InventoryManager.class).getExpiration(model.id);
        CountdownLabel timeLabel = (CountdownLabel) o("timer");
        // Time left is expiration minus now, in milliseconds; an expired item gives zero or a
        // negative value.
        timeLabel.restart(expire - System.currentTimeMillis());

        // Each refresh replaces the icon: the old one goes through h(), then a new consumable icon
        // is sized to the slot and placed in it.
        if (imageActor != null) imageActor.h();
        // put new image to image slot
        b_2 imageSlot = o("image");
        if (imageSlot != null) {
            imageSlot.b(false); // you don't need to show image slot now use it as "slot" to hold the incoming image
            imageActor = ItemIcons.consumableIcon(model);
            a(imageSlot, imageActor); // set image size from slot
            f.b(imageSlot, imageActor);
        }
        setLocalizedText("title", model.titleLocKey);
        setLocalizedText("item_descr", model.descriptionLocKey);
    }
}
