/*
 * Shows a special-offer bundle that the player can step through in several pack sizes and then
 * buy. accept receives the offered bundle, makes it both the initial and the selected bundle, and
 * loads the list of variants from SpecialOfferManager. refresh fills in the count, contents,
 * discount, timer and price from these. The less and more buttons move the selection along that
 * list and refresh again, and buy hands the selected bundle to CaseService. Closing the popup
 * dismisses the offer and, once the offer's end time has passed, opens MissConfirmationPopup;
 * offer-end, purchase and case-change notices close it directly.
 */
package com.telrilin.projectx.popup;

import com.badlogic.gdx.pay.a_2;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.badlogic.gdx.utils.ar;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.c.specialoffer.CaseService;
import com.telrilin.projectx.c.specialoffer.SpecialOfferManager;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.consumable.ConsumableItem;
import com.telrilin.projectx.customization.ResourceHelper;
import com.telrilin.projectx.hud.MultiStateButton;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.model.Resource;
import com.telrilin.projectx.screens.PopupScreen;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;
import com.telrilin.projectx.shop.commodity.ShopPriceType;
import com.telrilin.projectx.ui.widget.CountdownTimer;
import com.telrilin.projectx.ui.widget.ItemCountScreen;
import com.telrilin.projectx.ui.widget.SelectableListScreen;
import app.core.AppInfo;
import app.core2.GameApp;
import app.collections.ArrayUtils;
import app.lookup.CollectionUtils;
import app.collections.CodeWriter;
import app.common.TextUtils2;
import app.common.Utils;
import app.functional.Consumer;
import app.notice.Notice;

import java.util.ArrayList;
import java.util.HashMap;

public class SpecialBundlePopup extends PopupScreen implements Consumer {
    private final SpecialOfferManager offerManager = GameApp.getService(SpecialOfferManager.class);
    /**
     * The bundle passed to accept. The badge, discount text, offer-type layout and content items
     * all come from it, so they stay fixed while the player changes pack size.
     */
    private ShopCommodityItem initialBundle;
    /**
     * The variant now on screen. The count, price, arrow states and purchase all use it.
     */
    private ShopCommodityItem selectedBundle;
    /**
     * The variants in order, as returned by SpecialOfferManager.recycle. The less and more buttons
     * move by index within this list.
     */
    private ArrayList<ShopCommodityItem> bundles;

    public SpecialBundlePopup() {
        super("base.popup.special_bundle");

        // Subscribes to the two services whose notice ids setConfig checks below.
        addNoticeProducers(new Class[]{SpecialOfferManager.class, CaseService.class});

        content.findActor("title").a(q.disabled);

        MultiStateButton btnLess = (MultiStateButton) content.findActor("btnLess");
        btnLess.a((com.badlogic.gdx.scenes.scene2d.i) new e() {
            @Override
            public final void a(k event) {
                // Steps one place back in bundles. When getAtOrNull yields null the selection
                // stays as it is, and refresh also disables this button at index 0.
                int index = bundles.indexOf(selectedBundle);
                ShopCommodityItem less = CollectionUtils.getAtOrNull(bundles, index - 1);
                if (less != null) {
                    selectedBundle = less;
                    SpecialBundlePopup.this.refresh();
                }
            }
        });
        MultiStateButton btnMore = (MultiStateButton) content.findActor("btnMore");
        btnMore.a((com.badlogic.gdx.scenes.scene2d.i) new e() {
            @Override
            public final void a(k event) {
                // Steps one place forward. At the last index refresh has already disabled this
                // button, and a null result changes nothing.
                int index = bundles.indexOf(selectedBundle);
                ShopCommodityItem more = CollectionUtils.getAtOrNull(bundles, index + 1);
                if (more != null) {
                    selectedBundle = more;
                    SpecialBundlePopup.this.refresh();
                }
            }
        });

        content.findActor("btnBuy").a(new e() {
            @Override
            public final void a(k event) {
                // Buys selectedBundle, the pack size shown on screen, not initialBundle.
                GameApp.getService(CaseService.class).purchase(selectedBundle);
            }
        });

        final CountdownTimer timer = (CountdownTimer) content.findActor("timer");

        // When the countdown runs out while the popup is open, the title switches to the
        // last-chance text. refresh picks the same key once the end time has passed, so the title
        // stays the same after a later refresh.
        timer.onFinish = new Runnable() {
            @Override
            public final void run() {
                timer.showAnimations(true);
                ((j) content.findActor("title")).a(L10n.get("base", "m.pp.special-bundle.last-chance"));
            }
        };
    }

    @Override
    public final void refresh() {
        super.refresh();
        // Nothing is filled in until accept has set a bundle.
        if (selectedBundle != null) {
            selectedBundle.packSize();
            // The arrows are disabled at the ends of the list. For example, with three variants,
            // index 0 disables less and index 2 disables more.
            int index = bundles.indexOf(selectedBundle);
            ((MultiStateButton) content.findActor("btnLess")).setDisabled(index == 0);
            ((MultiStateButton) content.findActor("btnMore")).setDisabled(index >= bundles.size() - 1);

            // An empty pack counts as 1. Otherwise the pack values are summed; for example, values
            // 2 and 3 give a multiplier of 5, and every item count below is multiplied by it.
            int multiplier = (selectedBundle.packSize() == 0) ? 1 : ArrayUtils.sumValues(selectedBundle.pack.values()).intValue();
            ((j) content.findActor("count")).a(TextUtils2.formatCount(multiplier));

            content.findActor("badge").b(initialBundle.presenceFlags[5] && initialBundle.discountPercent > 0);
            ((j) content.findActor("discount")).a(L10n.format("base", "pp.special-bundle.discount", initialBundle.discountPercent));

            // The timer and the title both follow the offer's end time, so an offer that has
            // already ended shows the last-chance title.
            long endsAt = offerManager.getEndTime();
            ((CountdownTimer) content.findActor("timer")).setModel(endsAt);

            ((j) content.findActor("title")).a(L10n.get("base", endsAt <= System.currentTimeMillis() ? "m.pp.special-bundle.last-chance" : "pp.special-bundle.title"));

            hideActor("description");
            // For these four offer types the title and description come from the bundle's own
            // localisation keys and the timer is hidden. For every other type the description
            // stays hidden and the timer stays shown.
            if (initialBundle.temporaryOfferType == ShopPriceType.SHOP_PRICE_0
                    || initialBundle.temporaryOfferType == ShopPriceType.SHOP_PRICE_4
                    || initialBundle.temporaryOfferType == ShopPriceType.SHOP_PRICE_5
                    || initialBundle.temporaryOfferType == ShopPriceType.SHOP_PRICE_6) {

                setLabelText("title", L10n.get("base", initialBundle.titleLocKey));
                hideActor("timer");

                showActor("description");

                setLabelText("description", L10n.format("base", initialBundle.descriptionLocKey, initialBundle.discountPercent));
                b_2 background = content.findActor("background");
                f.a(background.u_2 / 2, new b_2[]{findActor("title")});
                f.a(background.u_2 / 2, new b_2[]{findActor("description")});
            }

            // render 3 content items
            ChapterManager chapterManager = GameApp.getService(ChapterManager.class);
            HashMap<String, Long> items = initialBundle.items;
            int i = (items.size() + (initialBundle.goods == null ? 0 : initialBundle.goods.size()));
            ItemCountScreen[] itemActors = new ItemCountScreen[]{
                    (ItemCountScreen) content.findActor("item1"),
                    (ItemCountScreen) content.findActor("item2"),
                    (ItemCountScreen) content.findActor("item3"),
            };
            // Each items entry, then each goods entry, fills the next of the three slots. The two
            // maps together must therefore hold at most three entries, or itemActors[i++] throws
            // ArrayIndexOutOfBoundsException. The counts shown are the per-bundle amounts times
            // multiplier, so 2 units with multiplier 5 show as 10.
            i = 0;
            for (String uid : items.keySet()) {
                ConsumableItem consumableItem = chapterManager.findChapter(uid);
                ItemCountScreen item = itemActors[i++];
                item.setConsumable(consumableItem);
                item.setCount(items.get(uid) * multiplier);
            }
            if (initialBundle.goods != null) {
                for (Resource resource : initialBundle.goods.keySet()) {
                    ItemCountScreen item = itemActors[i++];
                    item.setItem(ResourceHelper.getIconActor(resource));
                    item.setCount(initialBundle.goods.get(resource) * multiplier);
                }
            }

            // setup price
            CaseService caseService = GameApp.getService(CaseService.class);
            a_2 price = caseService.getPrice(selectedBundle);
            SelectableListScreen btnBuy = (SelectableListScreen) content.findActor("btnBuy");
            // Buy is enabled only when CaseService.isPurchasable accepts the price of the selected
            // variant.
            btnBuy.setDisabled(!CaseService.isPurchasable(price));

            // For the price value a_2.a the old_price label reads UNAVAILABLE. Otherwise it shows
            // the amount before the discount.
            if (price == a_2.a) {
                setLabelText("old_price", "UNAVAILABLE");
            } else {
                // Works the pre-discount amount back from price.e. With 499 and discountPercent
                // 50, 49900 / 50 = 998. It is written after the text of price.f and a space as
                // 9.98.
                long newPrice = ((100 * price.e.intValue()) / (100 - selectedBundle.discountPercent));
                int cents = (int) (newPrice % 100);
                ar intString = CodeWriter.getInstance().buffer;
                intString.a((String) Utils.firstNonNull(price.f, ""));
                intString.a(" ");
                intString.a(newPrice / 100).a('.');
                // Puts a zero before a single-digit cents value, so 5 cents reads .05.
                if (cents < 10) intString.a('0');
                intString.c(cents);
                setLabelText("old_price", intString.toString());
            }

            if (AppInfo.initialized) {
                if (price == a_2.a) {
                    showActor("old_price");
                    int dummySum = selectedBundle.itemName.hashCode();
                    dummySum = Math.abs(dummySum % 10000);
                    btnBuy.setText("$" + (dummySum / 100f));

                    long newPrice = ((100 * dummySum) / (100 - selectedBundle.discountPercent));
                    int cents = (int) (newPrice % 100);
                    ar intString = CodeWriter.getInstance().buffer;
                    intString.a('$');
                    intString.a(newPrice / 100).a('.');
                    if (cents < 10) intString.a('0');
                    intString.c(cents);
                    setLabelText("old_price", intString.toString());
                }
            }

        }
    }

    @Override
    public final void onShown() {
        super.onShown();
        offerManager.dismissPopup();
    }

    @Override
    public final void hide() {
        super.hide();
        offerManager.dismissPopup();
        // If the offer has run out by the time the player closes the popup, MissConfirmationPopup
        // is opened with the original bundle, not the selected variant.
        if (offerManager.getEndTime() <= System.currentTimeMillis()) {
            GameApp.getService(GameScreenManager.class).showPopup(MissConfirmationPopup.class, initialBundle);
        }
    }

    @Override
    public final void accept(Object event) {
        ShopCommodityItem bundle = (ShopCommodityItem) event;
        // Both references start on the offered bundle. The arrow buttons later move only
        // selectedBundle.
        selectedBundle = initialBundle = bundle;
        bundles = GameApp.getService(SpecialOfferManager.class).recycle(bundle);
        bundles.isEmpty();
    }

    @Override
    public final void setConfig(Notice notice) {
        super.setConfig(notice);
        if (notice.matchesId(SpecialOfferManager.EVENT_SPECIAL_OFFER_END, CaseService.EVENT_CASE_PURCHASED, CaseService.EVENT_CASE_CHANGED)) {
            // Calling super.hide() skips this class's hide. Closing on these notices therefore
            // neither calls dismissPopup nor opens MissConfirmationPopup.
            if (isShowing()) super.hide();
        }
    }


}
