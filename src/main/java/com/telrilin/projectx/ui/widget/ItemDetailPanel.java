/*
 * Fills a detail view for one consumable item. It finds the item's bonus descriptor by boosterId
 * and restarts the timer with the milliseconds left until the item's expiration. An image built
 * from the descriptor's key goes into holder, and the localized text under the descriptor's key
 * goes into description.
 */
package com.telrilin.projectx.ui.widget;

import app.core2.GameApp;
import app.events.ActorBuilder;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.inventory.HappyHourDescriptions;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.config.HappyHourBonusConfig;
import com.telrilin.projectx.consumable.ConsumableItem;

public class ItemDetailPanel extends BaseComponent {
    @Override
    public void setData(Object value) {
        // The value must be a ConsumableItem; any other type throws a ClassCastException.
        ConsumableItem item = (ConsumableItem) value;
        super.setData(item);

        HappyHourBonusConfig desc = GameApp.getService(ChapterManager.class).findDescriptor(item.boosterId);
        ((CountdownLabel) f("timer")).restart(GameApp.getService(InventoryManager.class).getExpiration(item.id) - System.currentTimeMillis());
        i img = (i) ActorBuilder.add(this, HappyHourDescriptions.getDescriptionKey(desc)).done();

        f.b(f("holder"), img);
        c("description", (CharSequence) L10n.get("base", desc.descriptionLocKey));
    }
}
