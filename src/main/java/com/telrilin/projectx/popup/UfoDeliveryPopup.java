/*
 * Collects the rewards delivered by the UFO and plays them one by one. accept adds each batch to
 * two running totals, and onShown or setup then calls showRewards. showRewards builds one icon per
 * reward that moves from the placeholder towards the shop or offer button of the game screen's
 * header, or towards the top right without one, while a single action sequence on the description
 * bubble names each reward in turn. Both totals are cleared once their actions are built, and the
 * frame's action chain ends with onAnimationEnd, which hides the popup.
 */
package com.telrilin.projectx.popup;

import com.badlogic.gdx.math.Vector2;
import com.telrilin.projectx.particles.SpineActor;
import com.telrilin.projectx.screens.PopupScreen;
import com.telrilin.projectx.hud.ShopHeaderPanel;
import com.telrilin.projectx.screen.GameScreen;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.customization.ResourceHelper;
import com.telrilin.projectx.model.Resource;
import com.telrilin.projectx.consumable.ConsumableItem;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.inventory.ItemIcons;
import com.telrilin.projectx.ui.widget.TextBubble;
import app.core2.GameApp;
import app.core2.Setupable;
import app.screen.Popup;
import app.screen.Screen;
import app.screen.ScreenLayout;
import app.screen.ScreenManager;
import app.collections.CodeWriter;
import app.util.Callbacks.BooleanHolder;
import app.functional.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

/** show reward on the popup from UFO - items and resources */
public class UfoDeliveryPopup extends PopupScreen implements Setupable, Consumer {
    /**
     * Totals of the goods maps, keyed by Resource; shown with ResourceHelper icons and display
     * names.
     */
    private HashMap<Resource, Long> rewardItems  = new HashMap<Resource, Long>();
    /**
     * Totals of the itemsToAdd maps, keyed by string; each key is resolved with
     * ChapterManager.findChapter when shown.
     */
    private HashMap<String, Long> rewardResources = new HashMap<String, Long>();

    @Override
    @SuppressWarnings("unchecked")
    public final void accept(Object _rewards) {
        ArrayList<ConsumableItem> rewards = (ArrayList<ConsumableItem>) _rewards;
        // Amounts for the same key add up across rewards and across calls until showRewards clears
        // the maps; for example, two rewards giving 5 and 3 of one resource leave 8.
        for (ConsumableItem reward : rewards) {
            // add items
            HashMap<String, Long> itemsToAdd = reward.itemsToAdd;
            for (String resourceItem : itemsToAdd.keySet()) {
                long itemQuant = 0;
                Long quant = itemsToAdd.get(resourceItem);
                if (rewardResources.containsKey(resourceItem)) itemQuant = rewardResources.get(resourceItem);
                // itemQuant stays 0 for a new key, so the first amount is stored as is.
                rewardResources.put(resourceItem, itemQuant + quant);
            }

            // add the resources
            HashMap<Resource, Long> goods = reward.goods;
            for (Resource resourceType : goods.keySet()) {
                long itemQuant = 0;
                if (rewardItems.containsKey(resourceType)) {
                    itemQuant = rewardItems.get(resourceType);
                }
                Long quant = goods.get(resourceType);
                rewardItems.put(resourceType, itemQuant + quant);
            }
        }
    }

    public UfoDeliveryPopup() {
        super("base.popup.ufo_delivery");
        setBlocking(true);
        instant = true;
    }

    @Override
    public final void onShown() {
        super.onShown();
        // Nothing is shown while both totals are empty.
        if (rewardResources.size() > 0 || rewardItems.size() > 0) showRewards();
    }

    /**
     * Passed as the last step of the frame's action chain, so the popup hides only after the
     * frame's earlier steps.
     */
    private Runnable onAnimationEnd = new Runnable() {
        @Override
        public final void run() {
            requestHide();
        }
    };
    @Override
    public final void setup() {
        // Only a popup in the SHOW state plays rewards from here; otherwise they wait for onShown.
        if (state == Popup.PopupState.SHOW) {
            showRewards();
        }
    }

    private void showRewards() {
        Screen currentScreen = GameApp.getService(ScreenManager.class).getCurrentScreen();
        com.badlogic.gdx.scenes.scene2d.b_2 shopIcon;
        // The offer button is the target when its n() check passes, else the shop button; any
        // screen other than GameScreen leaves no target.
        if (currentScreen instanceof GameScreen) {
            ShopHeaderPanel headerPanel = ((GameScreen) currentScreen).headerPanel;
            if (headerPanel.offerButton.n()) {
                shopIcon = headerPanel.offerButton;
            } else {
                shopIcon = headerPanel.shopButton;
            }
        } else {
            shopIcon = null;
        }

        // showPassed is shared by the frame, shop-icon and description action chains.
        final BooleanHolder showPassed = new BooleanHolder();
        frame.i();
        com.badlogic.gdx.scenes.scene2d.r.b(0.0f, frame);
        frame.a(com.badlogic.gdx.scenes.scene2d.a.b.c(
                com.badlogic.gdx.scenes.scene2d.a.b.b(0.5f, com.badlogic.gdx.math.e.w),
                com.badlogic.gdx.scenes.scene2d.a.a_2.b(showPassed),
                com.badlogic.gdx.scenes.scene2d.a.b.a(0.5f, com.badlogic.gdx.math.e.x),
                com.badlogic.gdx.scenes.scene2d.a.b.b(onAnimationEnd)));
        SpineActor spineActor = (SpineActor) content.b("animation");
        spineActor.setAnimation("animation", false);

        // resources
        com.badlogic.gdx.scenes.scene2d.b_2 placeholder = content.b("placeholder");
        // start position
        final float countCenterX = placeholder.s_2 + placeholder.u_2 * 0.5f;
        // By the end of this branch, offsetX and offsetY hold the distance each reward icon moves
        // from the placeholder.
        float offsetX;
        float offsetY;

        if (shopIcon == null) {
            // no header panel: fly towards the top right corner
            float countCenterY = placeholder.t_2 + placeholder.v_2 * 0.5f;
            offsetX = ScreenLayout.screenWidth - com.badlogic.gdx.scenes.scene2d.r.c(100.0f) - countCenterX;
            offsetY = ScreenLayout.screenHeight - com.badlogic.gdx.scenes.scene2d.r.d(25.0f) - countCenterY;
        }
        else {
            // calculate distance
            offsetX = shopIcon.y_2;
            offsetY = shopIcon.z_2;
            com.badlogic.gdx.scenes.scene2d.r.f(shopIcon);
            shopIcon.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.a_2.b(showPassed),
                    com.badlogic.gdx.scenes.scene2d.a.b.b(0.25f),
                    com.badlogic.gdx.scenes.scene2d.a.b.d(0.95f, 0.95f, 0.06f, null),
                    com.badlogic.gdx.scenes.scene2d.a.b.d(1.05f, 1.05f, 0.07f, null),
                    com.badlogic.gdx.scenes.scene2d.a.b.d(offsetX, offsetY, 0.14f, null)));

            Vector2 result = com.badlogic.gdx.utils.h.b(Vector2.class);
            // The distance from the placeholder's centre to the shop icon's centre, in stage coordinates.
            com.badlogic.gdx.scenes.scene2d.r.a(shopIcon, result.set(shopIcon.u_2 * 0.5f, shopIcon.v_2 * 0.5f))
                    .sub(com.badlogic.gdx.scenes.scene2d.r.a(placeholder, new Vector2(placeholder.u_2 * 0.5f, placeholder.v_2 * 0.5f)));

            offsetX = result.x;
            offsetY = result.y;
            com.badlogic.gdx.utils.h.a(result);
        }

        // resource info (count, animation)
        com.badlogic.gdx.scenes.scene2d.b_2 textBubble = content.b("description");
        textBubble.i();
        com.badlogic.gdx.scenes.scene2d.r.b(0.0f, textBubble);
        com.badlogic.gdx.scenes.scene2d.a.ac sequence = com.badlogic.gdx.scenes.scene2d.a.b.c();
        // each following reward starts two seconds later
        float delay = 3f;
        // The bubble's sequence opens with the same 3 as delay's starting value, which lines the
        // first label up with the first icon.
        sequence.a(com.badlogic.gdx.scenes.scene2d.a.b.b(3f));

        // Each Resource gets its own icon actor, added to content and placed against the
        // placeholder, with a six-step chain whose first step uses the running delay and whose
        // fourth uses offsetX and offsetY; for example, the third reward overall gets a delay of
        // 7.
        for (final Resource resource : rewardItems.keySet()) {
            com.badlogic.gdx.scenes.scene2d.b_2 actor = ResourceHelper.getIconActor(resource);
            content.a(actor);
            com.badlogic.gdx.scenes.scene2d.r.f(actor);
            com.badlogic.gdx.scenes.scene2d.r.b(0.0f, actor);
            actor.h(0.25f);
            com.badlogic.gdx.scenes.scene2d.b_2 placeholder_ = content.b("placeholder");
            com.badlogic.gdx.scenes.scene2d.f.b(placeholder_, actor);
            com.badlogic.gdx.scenes.scene2d.a_2[] actions = new com.badlogic.gdx.scenes.scene2d.a_2[6];
            actions[0] = com.badlogic.gdx.scenes.scene2d.a.b.b(delay);
            actions[1] = com.badlogic.gdx.scenes.scene2d.a.b.d(com.badlogic.gdx.scenes.scene2d.a.b.d(1.0f, 1.0f, 0.5f,
                    com.badlogic.gdx.math.e.M), com.badlogic.gdx.scenes.scene2d.a.b.b(0.5f, com.badlogic.gdx.math.e.w));
            actions[2] = com.badlogic.gdx.scenes.scene2d.a.b.b(1.5f);
            actions[3] = com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.d(0.5f, 0.5f, 0.25f,
                    com.badlogic.gdx.math.e.w),
                    com.badlogic.gdx.scenes.scene2d.a.b.b(offsetX, 0f, 0.25f, com.badlogic.gdx.math.e.w),
                    com.badlogic.gdx.scenes.scene2d.a.b.b(0f, offsetY, 0.25f, com.badlogic.gdx.math.e.x));
            actions[4] = com.badlogic.gdx.scenes.scene2d.a.b.b();
            actions[5] = com.badlogic.gdx.scenes.scene2d.a.b.a(com.badlogic.gdx.scenes.scene2d.a.u.class);
            actor.a(com.badlogic.gdx.scenes.scene2d.a.b.b(actions));

            // Read before the map is cleared below; the runnable keeps its own reference to the
            // amount.
            final Long amount = rewardItems.get(resource);
            sequence.a(com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
                @Override
                public final void run() {
                    TextBubble textBubble = (TextBubble) content.b("description");

                    // The label is "+ ", the localized count, a space, then the resource's display
                    // name.
                    String count = L10n.formatLong(amount);
                    textBubble.setText(CodeWriter.getInstance().formatAll(
                            "+ ", count, " ", ResourceHelper.getDisplayName(resource)));

                    // Computed inside the runnable, so it uses the bubble's u_2 after the new text
                    // is set, together with the placeholder centre captured in countCenterX.
                    float newPosition = countCenterX - textBubble.u_2 * 0.5f;
                    textBubble.setCenteredX(newPosition);
                }
            }));
            sequence.a(com.badlogic.gdx.scenes.scene2d.a.b.b(0.5f, com.badlogic.gdx.math.e.w));
            sequence.a(com.badlogic.gdx.scenes.scene2d.a.b.a(1f, com.badlogic.gdx.scenes.scene2d.a.b.d(0f, 0.5f, null)));
            // delay carries over into the item loop below, so items follow all resources; for
            // example, two resources move the first item's delay to 7.
            delay += 2f;
        }
        // Cleared right after its actions are built, so a later call shows only rewards accepted
        // since then.
        rewardItems.clear();

        // items
        ChapterManager chapterManager = GameApp.getService(ChapterManager.class);
        for (String rewardItem : rewardResources.keySet()) {
            // Each key is resolved to a ConsumableItem, whose icon and titleLocKey are used.
            final ConsumableItem item = chapterManager.findChapter(rewardItem);
            com.badlogic.gdx.scenes.scene2d.b_2 actor = ItemIcons.consumableIcon(item);
            content.a(actor);
            com.badlogic.gdx.scenes.scene2d.r.f(actor);
            com.badlogic.gdx.scenes.scene2d.r.b(0.0f, actor);
            actor.h(0.25f);
            com.badlogic.gdx.scenes.scene2d.b_2 placeholder_ = content.b("placeholder");
            com.badlogic.gdx.scenes.scene2d.f.b(placeholder_, actor);
            com.badlogic.gdx.scenes.scene2d.a_2[] actions = new com.badlogic.gdx.scenes.scene2d.a_2[6];
            actions[0] = com.badlogic.gdx.scenes.scene2d.a.b.b(delay);
            actions[1] = com.badlogic.gdx.scenes.scene2d.a.b.d(com.badlogic.gdx.scenes.scene2d.a.b.d(1.0f, 1.0f, 0.5f,
                    com.badlogic.gdx.math.e.M), com.badlogic.gdx.scenes.scene2d.a.b.b(0.5f, com.badlogic.gdx.math.e.w));
            actions[2] = com.badlogic.gdx.scenes.scene2d.a.b.b(1.5f);
            actions[3] = com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.d(0.5f, 0.5f, 0.25f,
                    com.badlogic.gdx.math.e.w),
                    com.badlogic.gdx.scenes.scene2d.a.b.b(offsetX, 0f, 0.25f, com.badlogic.gdx.math.e.w),
                    com.badlogic.gdx.scenes.scene2d.a.b.b(0f, offsetY, 0.25f, com.badlogic.gdx.math.e.x));
            actions[4] = com.badlogic.gdx.scenes.scene2d.a.b.b();
            actions[5] = com.badlogic.gdx.scenes.scene2d.a.b.a(com.badlogic.gdx.scenes.scene2d.a.u.class);
            actor.a(com.badlogic.gdx.scenes.scene2d.a.b.b(actions));

            final Long count = rewardResources.get(rewardItem);
            sequence.a(com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
                @Override
                public final void run() {
                    TextBubble textBubble = (TextBubble) content.b("description");

                    String title = L10n.get("base", item.titleLocKey);
                    // A count of 1 shows the bare title; larger counts append " x" and the count.
                    if (count > 1) {
                        title = CodeWriter.getInstance().formatAll(title, " x", count);
                    }
                    textBubble.setText(title);

                    float newPosition = countCenterX - textBubble.u_2 * 0.5f;
                    textBubble.setCenteredX(newPosition);
                }
            }));
            sequence.a(com.badlogic.gdx.scenes.scene2d.a.b.b(0.5f, com.badlogic.gdx.math.e.w));
            sequence.a(com.badlogic.gdx.scenes.scene2d.a.b.a(1f, com.badlogic.gdx.scenes.scene2d.a.b.d(0f, 0.5f, null)));
            delay += 2f;
        }
        rewardResources.clear();

        // The showPassed step comes last, after every reward's label steps.
        sequence.a(com.badlogic.gdx.scenes.scene2d.a.a_2.a(showPassed));
        textBubble.a(sequence);
    }
}
