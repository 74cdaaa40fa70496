/*
 * Lists what a lockbox can drop. accept reads the tier's weight table from the chapter config,
 * turns each weight into a whole percentage and fills the non-scrolling item box with one reward
 * window per entry. The constructor links the separate scroll bar to that box, so the scroll bar
 * moves the list instead of the box itself.
 */
package com.telrilin.projectx.popup;

import app.core2.GameApp;
import app.core2.Environment;
import app.functional.Consumer;
import app.functional.ContainerUtils;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.consumable.ConsumableItem;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.screens.PopupScreen;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.ui.widget.ItemBox;
import com.telrilin.projectx.ui.widget.RewardWindow;
import com.telrilin.projectx.ui.widget.ScrollSlider;

import java.util.HashMap;

public class LockboxDropInfoPopup extends PopupScreen implements Consumer {

    private ItemBox dropScroll;

    public LockboxDropInfoPopup() {
        super("base.popup.lockbox_drop_info");

        dropScroll = (ItemBox) content.b("scrollArea");
        dropScroll.setScrollable(false);
        if (Environment.enabled) {
            e.b(dropScroll);
        }
        ScrollSlider scroller = (ScrollSlider) content.b("scroll_bar");
        scroller.setTarget(dropScroll.getScrollTarget());

        content.b("drop_item").h();
    }

    @Override
    public final void accept(final Object lockboxItem) {
        final ConsumableItem consumable = (ConsumableItem) lockboxItem;

        ((j) content.b("title")).d(L10n.get("base", consumable.titleLocKey));
        HashMap<String, Integer> dropTable = GameApp.getService(ChapterManager.class).store.configData.lockboxes.probabilities.get(consumable.tier);

        // Sum of all weights; an empty table leaves it at 0, but then the percentage loop never
        // runs, so no division by zero happens.
        int totalPopularity = 0;
        for (String meleeType : dropTable.keySet()) {
            totalPopularity += dropTable.get(meleeType);
        }
        // One window is requested per table key, matching the indices the next loop writes.
        RewardWindow[] itemBoxes = ContainerUtils.newArray(RewardWindow.class,
                GameApp.getService(GameScreenManager.class).loadWidget("base.popup.lockbox_drop_info", "drop_item"), dropTable.size());
        int chance, i = 0;
        // Walks the same unmodified map as the summing loop, so the keys come in the same order
        // and index i stays within the array.
        for (String meleeType : dropTable.keySet()) {
            // Integer percentage, truncated: weights 1, 1 and 1 give 100 / 3 = 33 each, so the
            // shown chances can add up to less than 100.
            chance = dropTable.get(meleeType) * 100 / totalPopularity;
            itemBoxes[i].setDropChance(chance);
            itemBoxes[i].setRewardName(meleeType);
            i++;
        }
        dropScroll.setItems(itemBoxes);
    }
}
