/*
 * Shows a row of icons for a list of consumable items, with a countdown to the inventory's next
 * refresh time. setup() opens an info popup with the model on a click of clickHolder and makes the
 * timer call refresh() when it finishes. refresh() rebuilds the icons every time and spreads them
 * across holder. setup() must run first, since refresh() reads holderGroup.
 */
package com.telrilin.projectx.ui.widget;

import app.core2.GameApp;
import app.events.ActorBuilder;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.badlogic.gdx.utils.ak;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.inventory.HappyHourDescriptions;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.config.HappyHourBonusConfig;
import com.telrilin.projectx.consumable.ConsumableItem;
import com.telrilin.projectx.popup.HappyHoursInfoPopup2;

import java.util.ArrayList;
import java.util.List;

public final class ItemListHolder extends BaseComponent<List<ConsumableItem>> {

    private CountdownLabel timer;
    private b_2 holderGroup;
    private ArrayList<i> itemIcons = new ArrayList<>();

    final InventoryManager dataService = GameApp.getService(InventoryManager.class);

    @Override
    public void setup() {
        super.setup();
        f("clickHolder").a(new e() {
            @Override
            public void a(k event) {
                GameApp.getService(GameScreenManager.class).showPopup(HappyHoursInfoPopup2.class, (Object) ItemListHolder.this.model);
            }
        });

        timer = (CountdownLabel) f("timer");
        holderGroup = f("holder");
        holderGroup.b(false);
        if (timer != null) {
            timer.onFinish = new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            };
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        // Each refresh restarts the countdown, so the onFinish callback sets it again from the
        // current nextRefreshTime.
        if (timer != null)  timer.restart(dataService.nextRefreshTime - System.currentTimeMillis());

        // drop the previous icons before building new ones
        r.c(itemIcons);
        itemIcons.clear();

        // b, the holder's v_2, is used as both the width and the height of each icon.
        float b = holderGroup.v_2;
        for (ConsumableItem item : model) {
            HappyHourBonusConfig desc = GameApp.getService(ChapterManager.class).findDescriptor(item.boosterId);
            i img = (i) ActorBuilder.add(this, HappyHourDescriptions.getDescriptionKey(desc)).size(b, b).done();
            img.a(ak.fit);
            com.badlogic.gdx.scenes.scene2d.r.i(img);
            // the icons lie over the click area: a tap on them opens the info too
            com.badlogic.gdx.scenes.scene2d.r.g(img);
            itemIcons.add(img);
        }

        float y = holderGroup.t_2 + b * 0.5f, x = holderGroup.s_2, g;

        int size = itemIcons.size();
        // The space left over is split into size - 1 gaps: a width of 300 with three 60-pixel
        // icons gives (300 - 180) / 2 = 60. One icon divides by 1, and no icons leaves the full
        // width.
        g = (holderGroup.u_2 - size * b) / ((size >= 2) ? size - 1 : 1);

        f.a(x, y, g, holderGroup.u_2, (b_2[]) itemIcons.toArray(new i[itemIcons.size()]));
    }

}
