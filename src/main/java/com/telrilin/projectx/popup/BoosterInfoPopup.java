/*
 * Shows details for one consumable booster and offers either buying it or using it, depending on
 * whether the player holds it. The booster arrives through accept, which stores it and calls
 * refresh. refresh rebuilds the text, icon, progress and timer from the inventory, the booster
 * controller, the chapter rewards and the case service's commodity. The two click listeners read
 * the same booster and report success through the callback set by create before asking the popup
 * to hide. showBoosterPopup attaches a tutorial dialog and returns a Runnable that undoes its
 * layout changes.
 */
package com.telrilin.projectx.popup;

import app.events.ActorBuilder;
import app.core2.GameApp;
import app.util.Callbacks;
import app.functional.Consumer;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.ae;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.badlogic.gdx.utils.ak;
import com.telrilin.projectx.chapter.BoosterController;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.inventory.ItemIcons;
import com.telrilin.projectx.inventory.TimedItem;
import com.telrilin.projectx.c.specialoffer.CaseService;
import com.telrilin.projectx.customization.ResourceHelper;
import com.telrilin.projectx.config.Booster;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;
import com.telrilin.projectx.consumable.ConsumableItem;
import com.telrilin.projectx.model.Resource;
import com.telrilin.projectx.model.ResourceType;
import com.telrilin.projectx.screens.PopupScreen;
import com.telrilin.projectx.ui.widget.CountdownTimer;
import com.telrilin.projectx.ui.widget.TutorialDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BoosterInfoPopup extends PopupScreen implements Consumer {
    private final InventoryManager boosters = GameApp.getService(InventoryManager.class);
    /**
     * Looks up the shop commodity for the current booster and stops silently when its costs cannot
     * all be paid, so the callback and hide only follow a purchase.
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

            // callback may be null when the popup was shown without create; success is then only
            // reflected by hiding.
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

            // Same ownership test as refresh: a pending item alone counts as holding the booster,
            // even with a count of zero.
            boolean hasBooster = boosters.hasPendingItem(booster.id) ||
                    GameApp.getService(BoosterController.class).getBoosterCount(booster) > 0;
            if (!hasBooster) {
                return;
            }

            if (callback != null) {
                callback.accept(true);
            }
            requestHide();
        }
    };
    /**
     * Null until accept runs; refresh checks for null before any booster lookups, but both click
     * listeners dereference it directly.
     */
    private ConsumableItem booster;
    private i icon = ActorBuilder.image(content).build();
    private ae progress = ActorBuilder.add(content, new ae()).build();
    /**
     * Package-private and assigned by create only after showPopup returns; it is read only inside
     * the click listeners.
     */
    Callbacks.BooleanListener callback;

    public BoosterInfoPopup() {
        super("base.popup.booster_info");
        b_2 button = content.b("btn_buy");
        button.e(Integer.MAX_VALUE);
        button.a(buyListener);

        button = content.b("btn_use");
        button.e(Integer.MAX_VALUE);
        button.a(useListener);
        // Until a held booster is given, the popup offers the buy, which lies where use does.
        button.b(false);

        icon.b_4 = com.badlogic.gdx.graphics.g2d.ShaderManager.Shaders.GrayscaleShader.shaderProgram;
    }

    /**
     * originalY is saved before the content is shifted down by half of dialog.v_2, so the returned
     * Runnable can put it back, remove the dialog and end blocking; callers must run it to undo
     * these changes.
     */
    public final Runnable showBoosterPopup(final TutorialDialog dialog) {
        content.a((b_2) dialog);

        f.a(dialog,
                this.content.b("background"), f.a_2.OUTSIDE_CENTER_TOP);

        final float originalY = this.content.t_2;
        r.a(this.content, 0, -(dialog.v_2 * 0.5f));
        setBlocking(true);
        CountdownTimer timer = (CountdownTimer) content.b("timer");
        // 360 * 60 * 1000 = 21,600,000 ms, so the timer is given a moment six hours from now.
        timer.setModel(System.currentTimeMillis() + 360 * 60 * 1000);
        timer.b(true);

        return new Runnable() {
            @Override
            public void run() {
                content.g(dialog);
                content.d(originalY);
                setBlocking(false);
            }
        };
    }


    @Override
    public void refresh() {
        super.refresh();
        if (booster == null) {
            ((CountdownTimer) content.b("timer")).setModel(System.currentTimeMillis() + 600000);
            return;
        }

        // Runs before hasPendingItem and the count are read below, so those reads come after this
        // inventory call.
        boosters.consumeItems();

        String name = BoosterController.getBoosterName(booster);
        j title = (j) content.b("title");
        title.a(name);
        j description;
        description = (j) content.b("description");

        description.a(BoosterController.getBoosterDescription(booster));

        progress.i();

        Booster boosterReward = GameApp.getService(ChapterManager.class).findReward(booster.boosterId);
        String iconPath = ItemIcons.boosterIconPath(boosterReward.type);
        progress.b(iconPath);
        b_2 itemPlaceholder = content.b("item");
        r.a(progress, itemPlaceholder);
        progress.a(ak.fit);
        f.b(itemPlaceholder, progress);

        boolean hasPendingItem = boosters.hasPendingItem(booster.id);
        long boosterCount = GameApp.getService(BoosterController.class).getBoosterCount(booster);
        boolean hasBooster = hasPendingItem || boosterCount > 0;

        long expiration = -1;
        long timerDuration = 1;
        // When the booster is not held, collects inventory items of type value 8 that have a
        // TimedItem record and whose durability is still above its usage count, then takes the
        // first one whose boosterId matches the reward's id. For example, durability 3 with
        // usageCount 3 is skipped. Without a match, expiration stays -1 and timerDuration stays 1.
        if (!hasBooster) {
            List<ConsumableItem> haveBoosters = new ArrayList<>();
            for (String id : boosters.getInventoryItems().keySet()) {
                ConsumableItem item = boosters.itemRepository.findChapter(id);
                if (item != null && item.type.value == 8) {
                    TimedItem boost = boosters.findInventoryMeta(id);
                    if (boost != null) {
                        if (item.durability > boost.usageCount) {
                            haveBoosters.add(item);
                        }
                    }
                }
            }

            for (ConsumableItem item : haveBoosters) {
                if (boosterReward.id.equals(item.boosterId)) {
                    expiration = boosters.getExpiration(item.id);
                    timerDuration = item.usePeriod;
                    break;
                }
            }
        }

        // Timer, grey icon and buy go with not holding the booster, use with holding it, the
        // counter only with a held count that is not pending, and infinity only with a pending
        // item.
        content.b("timer").b(!hasBooster);
        icon.b(!hasBooster);
        content.b("btn_buy").b(!hasBooster);
        content.b("btn_use").b(hasBooster);
        content.b("booster_counter").b(hasBooster && !hasPendingItem);
        content.b("infinity").b(hasPendingItem);

        if (hasBooster) {
            progress.b(1f);
            ((j) content.b("count")).a("x" + boosterCount);
            content.b("booster_counter").e(Integer.MAX_VALUE);
            content.b("infinity").e(Integer.MAX_VALUE);
        } else {
            CountdownTimer timer = (CountdownTimer) content.b("timer");
            // The finish hook re-runs refresh only while the expiration is still ahead; a past or
            // -1 expiration clears it.
            timer.onFinish = (expiration > System.currentTimeMillis()) ? (Runnable) this::refresh : null;
            timer.setModel(expiration);

            icon.b(iconPath);
            r.a(icon, progress);
            r.b(icon, progress);
            icon.a(ak.fit);
            r.b(0.35f, icon);

            // Remaining milliseconds until expiration; the fill is the used share of the period.
            // For example, 900,000 ms left of a 3,600,000 ms period gives 1 - 0.25 = 0.75. part /
            // 1000 below turns the remaining milliseconds into seconds.
            float part = (expiration - System.currentTimeMillis());
            progress.b(1 - (part / timerDuration));
            progress.a(com.badlogic.gdx.scenes.scene2d.a.r.a(1f, part / 1000));

            CaseService cases = GameApp.getService(CaseService.class);
            ShopCommodityItem commodity = cases.findCommodity(booster);
            // Each cost entry writes the same value property of btn_buy, so with several entries
            // the last one iterated is what remains.
            for (Map.Entry<Resource, Long> resourceEntry : commodity.costs.entrySet()) {
                ResourceType type = resourceEntry.getKey().type;
                ResourceType baseType = ResourceType.XCOINS;
                setNamedProperty("btn_buy", "value", Integer.valueOf(resourceEntry.getValue().intValue()));
            }
        }
    }

    /**
     * Expects a ConsumableItem; any other type makes the cast throw before refresh runs.
     */
    @Override
    public void accept(Object o) {
        booster = (ConsumableItem) o;
        refresh();
    }

    /**
     * Shows the popup through the screen manager with the booster as its argument, then attaches
     * the listener to the returned instance.
     */
    public static BoosterInfoPopup create(ConsumableItem booster, Callbacks.BooleanListener listener) {
        BoosterInfoPopup popup = GameApp.getService(GameScreenManager.class).showPopup(BoosterInfoPopup.class, booster);
        popup.callback = listener;
        return popup;
    }
}
