/*
 * Shows a compact prompt for one booster: its name and description, an icon sized to a
 * placeholder, and either a use button with a count or infinity mark, or a buy button with a
 * price. accept stores the booster and calls refresh, which reads the inventory, the booster
 * controller, the chapter reward and the case service. The click listeners repeat the ownership or
 * affordability test, report success through the callback set by create, and request hiding. Each
 * refresh builds a fresh icon actor.
 */
package com.telrilin.projectx.popup;

import app.events.ActorBuilder;
import app.screen.Popup.Priority;
import app.core2.GameApp;
import app.collections.CodeWriter;
import app.util.Callbacks;
import app.functional.Consumer;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.chapter.BoosterController;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.inventory.ItemIcons;
import com.telrilin.projectx.c.specialoffer.CaseService;
import com.telrilin.projectx.customization.ResourceHelper;
import com.telrilin.projectx.config.Booster;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;
import com.telrilin.projectx.consumable.ConsumableItem;
import com.telrilin.projectx.model.Resource;
import com.telrilin.projectx.model.ResourceType;
import com.telrilin.projectx.screens.PopupScreen;

import java.util.HashMap;

public class BoosterUsePopup extends PopupScreen implements Consumer {
    private final InventoryManager boosters = GameApp.getService(InventoryManager.class);
    private ConsumableItem booster;
    /**
     * Replaced on every refresh that has a booster; the previous one is passed to r.e at the start
     * of the next refresh, and it is null on the first.
     */
    private b_2 itemIcon;

    private Callbacks.BooleanListener callback;

    /**
     * Buys only when every cost can be paid; otherwise the click does nothing and the popup stays
     * open.
     */
    private final e buyListener = new e() {
        @Override
        public void a(k event) {
            final ConsumableItem item = booster;
            final CaseService caseService = GameApp.getService(CaseService.class);

            ShopCommodityItem commodity = caseService.findCommodity(booster);

            boolean canAfford = ResourceHelper.canAffordAll(commodity.costs);
            if (!canAfford) {
                return;
            }
            caseService.purchase(commodity);

            if (callback != null) {
                callback.accept(true);
            }
            requestHide();
        }
    };

    private final e useListener = new e() {
        @Override
        public void a(k event) {
            final ConsumableItem item = booster;

            // As in refresh, a pending item alone counts here, so a shown use button responds to
            // a click.
            boolean hasBooster = boosters.hasPendingItem(booster.id)
                    || GameApp.getService(BoosterController.class).getBoosterCount(booster) > 0;
            if (!hasBooster) {
                return;
            }

            if (callback != null) {
                callback.accept(true);
            }
            requestHide();
        }
    };

    public BoosterUsePopup() {
        super("base.popup.booster_use");

        // Set before any content is filled, so the popup carries low priority from construction
        // on.
        priority = Priority.LOW;

        b_2 a = content.b("btn_buy");
        a.e(Integer.MAX_VALUE);
        a.a(buyListener);

        a = content.b("btn_use");
        a.e(Integer.MAX_VALUE);
        a.a(useListener);
        // Until a held booster is given, the popup offers the buy, which lies where use does.
        a.b(false);
    }

    /**
     * The listener is assigned after showPopup returns, so it is in place only for later clicks.
     */
    public static BoosterUsePopup create(ConsumableItem booster, Callbacks.BooleanListener listener) {
        BoosterUsePopup screen = GameApp.getService(GameScreenManager.class).showPopup(BoosterUsePopup.class, booster);
        screen.callback = listener;
        return screen;
    }

    @Override
    public void refresh() {
        super.refresh();
        r.e(itemIcon);
        if (booster == null) {
            return;
        }

        // Runs before the pending and count checks further down in refresh.
        boosters.consumeItems();

        // name
        String name = BoosterController.getBoosterName(booster);
        j description;
        description = (j) content.b("description");

        // Builds one line from the name, a " - " separator and the description.
        description.a(CodeWriter.getInstance().formatTriple(name, " - ", BoosterController.getBoosterDescription(booster)));

        // icon
        Booster boosterReward = GameApp.getService(ChapterManager.class).findReward(booster.boosterId);
        itemIcon = ActorBuilder.add(content, ItemIcons.boosterIcon(boosterReward.type)).build();
        b_2 itemPlaceholder = content.b("item");
        // Math.min caps the factor at 1, so the icon can be shrunk to fit the placeholder but
        // never enlarged.
        float scale = Math.min(1, r.f(itemIcon, itemPlaceholder));
        itemIcon.h(scale);
        f.a(itemIcon, itemPlaceholder, f.a_2.CENTER);

        boolean hasPendingItem = boosters.hasPendingItem(booster.id);
        long boosterCount = GameApp.getService(BoosterController.class).getBoosterCount(booster);
        // A pending item counts as holding even when the count is zero; the counter then stays off
        // and infinity is on.
        boolean hasBooster = hasPendingItem || boosterCount > 0;
        content.b("btn_buy").b(!hasBooster);
        content.b("btn_use").b(hasBooster);
        b_2 counter = content.b("booster_counter");
        counter.b(hasBooster && !hasPendingItem);
        b_2 infinity = content.b("infinity");
        infinity.b(hasPendingItem);

        if (hasBooster) {
            setNamedProperty("booster_counter", "count", "x" + boosterCount);
            counter.e(Integer.MAX_VALUE);
            infinity.e(Integer.MAX_VALUE);
        } else {
            CaseService cases = GameApp.getService(CaseService.class);
            ShopCommodityItem commodity = cases.findCommodity(booster);
            HashMap<Resource, Long> costs = commodity.costs;
            // Every cost entry sets the same value property, so only the last entry iterated
            // remains on the button.
            for (Resource resource : costs.keySet()) {
                ResourceType type = resource.type;
                ResourceType baseType = ResourceType.XCOINS;
                setNamedProperty("btn_buy", "value", Integer.valueOf(costs.get(resource).intValue()));
            }
        }
    }

    /**
     * Casts the argument to ConsumableItem; any other type throws before refresh.
     */
    @Override
    public void accept(Object o) {
        booster = (ConsumableItem) o;
        refresh();
    }
}
