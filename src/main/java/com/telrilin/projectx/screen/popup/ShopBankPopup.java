/*
 * A tabbed shop popup in which each ShopResource tab lists products of its ProductType in one
 * horizontal scroll area. Selecting a tab sets currentResource and calls refresh, which rebuilds
 * the items for that tab, sets the spacing and page count, and then disposes and updates the
 * content widget. Notice listeners respond to inventory, resource, payment, lockbox, connectivity,
 * special offer and purchase events, either by rebuilding while the popup is shown or by disposing
 * the item widgets. The popup listeners keep the otherPopupShown flag up to date, and the close
 * button reads it. openShop is the static entry point, and it can show CoffeePopup instead of the
 * shop.
 */
package com.telrilin.projectx.screen.popup;

import cm.common.gdx.api.common.PlatformApi;
import cm.common.gdx.api.screen.Popup;
import cm.common.gdx.api.screen.ScreenApi;
import cm.common.gdx.api.screen.ScreenConfig;
import app.core2.GameApp;
import cm.common.gdx.app.flags.AppFlags;
import cm.common.gdx.builder.WidgetBuilder;
import cm.common.gdx.collections.CollectionUtils;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.notice.NoticeListener;
import cm.common.util.Callback;
import cm.common.util.array.EqualityPredicate;
import cm.common.util.array.FilterPredicate;
import cm.common.util.binding.ActorFactory;
import cm.common.util.binding.ValueSetter;
import cm.common.util.dispose.Disposer;
import cm.common.util.selection.SelectionUtil;

import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.utils.a_2;
import com.telrilin.projectx.PopupButtonListener;
import com.telrilin.projectx.api.LockboxApi;
import com.telrilin.projectx.api.ScreenNavigator;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.api.inventory.InventoryEntry;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.api.payment.SpecialOfferApi;
import com.telrilin.projectx.api.social.SocialInfoPopupParameter;
import com.telrilin.projectx.gen.ui.EnergyBuyItemWidget;
import com.telrilin.projectx.gen.ui.EnergyItemWidget;
import com.telrilin.projectx.gen.ui.ScrollContainer;
import com.telrilin.projectx.gen.ui.ShopBundleItem;
import com.telrilin.projectx.gen.ui.ShopCardItem;
import com.telrilin.projectx.gen.ui.ShopCashItem;
import com.telrilin.projectx.gen.ui.ShopLockboxDisabledItem;
import com.telrilin.projectx.gen.ui.ShopLockboxItem;
import com.telrilin.projectx.gen.ui.ShopMonthOfferItem;
import com.telrilin.projectx.gen.ui.ShopProlongedItem;
import com.telrilin.projectx.gen.ui.ShopTabGroup;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.model.player.PlayerStats;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.types.data.items.ConfigItem;
import com.telrilin.projectx.protocol.types.data.payment.ProductDef;
import com.telrilin.projectx.protocol.types.data.payment.ProductType;
import com.telrilin.projectx.screen.BasePopupScreen;
import com.telrilin.projectx.screen.components.ShopContentsWidget;
import com.telrilin.projectx.screen.GameScreen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ShopBankPopup extends BasePopupScreen implements ValueSetter {
    // Number of items visible at once in the scroll area
    private static final int visibleItemCount = ScreenConfig.smallScreen ? 3 : ScreenConfig.largeScreen ? 5 : 4;

    /**
     * Null until the first selectResource; refresh builds nothing while it is null, and
     * selectResource compares against it so that selecting the same tab again does not rebuild.
     */
    ShopResource currentResource;

    /**
     * One instance, created with the popup, is given to every energy charge item that refresh
     * creates.
     */
    private Callback.ForEachCallback<com.badlogic.gdx.scenes.scene2d.b_2> itemShownCallback = new ItemAnimationCallback(this);

    /**
     * The lockbox and offer lists depend on inventory counts, so those tabs rebuild fully, but
     * only while the popup is shown; on the other tabs the current item widgets are only disposed.
     */
    NoticeListener inventoryListener = new NoticeListener(InventoryApi.class) {
        @Override
        protected final void onNotice(Notice notice) {
            if (notice.isSameIdAnyOf3("event_item_consumed", "event_inventory_item_removed",
                    "event_inventory_updated")) {
                if (currentResource == ShopResource.LOCKBOX || currentResource == ShopResource.OFFERS) {
                    if (state == Popup.PopupState.SHOW) {
                        disposeWidget();
                        refresh();
                    }
                } else Disposer.disposeAll(scrollArea.getItems());
            }
        }
    };

    /**
     * While the popup is shown, a resource change disposes the content widget and every item in
     * the scroll area; the list itself is not rebuilt here.
     */
    NoticeListener resourcesListener = new NoticeListener(PlayerApi.class, "EVENT_RESOURCES_CHANGED") {
        @Override
        protected final void onNotice(Notice notice) {
            if (state == Popup.PopupState.SHOW) {
                disposeWidget();
                Disposer.disposeAll(scrollArea.getItems());
            }
        }
    };

    /**
     * Disposes the item widgets on every payment update, whether or not the popup is shown.
     */
    NoticeListener paymentListener = new NoticeListener(PaymentApi.class, PaymentApi.EVENT_PAYMENT_UPDATED) {
        @Override
        protected final void onNotice(Notice notice) {
            Disposer.disposeAll(scrollArea.getItems());
        }
    };

    /**
     * While the popup is shown, argument 1 is read as the opened lockbox's ConfigItem and its
     * inventory count is checked; both branches dispose and refresh, so refresh decides again
     * whether each lockbox is openable or disabled.
     */
    NoticeListener lockboxListener = new NoticeListener(LockboxApi.class, "EVENT_LOCKBOX_OPENED") {
        @Override
        protected final void onNotice(Notice notice) {
            if (state == Popup.PopupState.SHOW) {
                ConfigItem lockbox = (ConfigItem) notice.getRawArg(1);
                if (GameApp.getService(InventoryApi.class).getItemCount(lockbox.itemId) > 0) {
                    if (state == Popup.PopupState.SHOW) {
                        disposeWidget();
                        refresh();
                    }
                } else {
                    disposeWidget();
                    refresh();
                }
            }
        }
    };

    /**
     * Only a change to ONLINE disposes the item widgets; other connectivity states are ignored.
     */
    NoticeListener connectivityListener = new NoticeListener(PlatformApi.class, "connectivity_changed") {
        @Override
        protected final void onNotice(Notice notice) {
            if (notice.getRawArg(0) == PlatformApi.ConnectivityState.ONLINE) {
                Disposer.disposeAll(scrollArea.getItems());
            }
        }
    };

    /**
     * Sets otherPopupShown when the popup being hidden is an InfoPopup, so the close button stops
     * calling its parent handler.
     */
    NoticeListener popupHideListener = new NoticeListener(ScreenApi.class, "ScreenApi:EVENT_POPUP_HIDE") {
        @Override
        protected final void onNotice(Notice notice) {
            if (notice.getArg(0) == InfoPopup.class) {
                otherPopupShown = true;
            }
        }
    };

    /**
     * Clears the flag when this shop popup is shown again.
     */
    NoticeListener popupShownListener = new NoticeListener(ScreenApi.class, "ScreenApi:EVENT_POPUP_SHOWN") {
        @Override
        protected final void onNotice(Notice notice) {
            if (notice.getArg(0) == ShopBankPopup.class) {
                otherPopupShown = false;
            }
        }
    };

    /**
     * Any SpecialOfferApi notice rebuilds the list while the popup is shown, because refresh puts
     * the current special offer first on the offers tab.
     */
    NoticeListener specialOfferListener = new NoticeListener(SpecialOfferApi.class) {
        @Override
        protected final void onNotice(Notice notice) {
            if (state == Popup.PopupState.SHOW) {
                disposeWidget();
                refresh();
            }
        }
    };

    /**
     * Argument 0 is the purchased product, and the widget bound to it in the scroll area is cast
     * to ShopCardItem. If a widget is found, CardView is shown for it, and afterwards the same
     * rebuild-or-dispose choice as inventoryListener is made. If no widget is bound to the
     * product, nothing happens.
     */
    NoticeListener purchaseListener = new NoticeListener(PaymentApi.class, PaymentApi.EVENT_PURCHASE_COMPLETED) {
        @Override
        protected final void onNotice(Notice notice) {
            if (state == Popup.PopupState.SHOW) {
                ProductDef product = (ProductDef) notice.getRawArg(0);
                final ShopCardItem item = (ShopCardItem) ActorFactory.findBound(product, scrollArea.getItems());
                if (item != null) {
                    GameApp.getService(ScreenNavigator.class).showThen(CardView.class, item, new Runnable() {
                        @Override
                        public void run() {
                            if (currentResource == ShopResource.LOCKBOX || currentResource == ShopResource.OFFERS) {
                                if (state == Popup.PopupState.SHOW) {
                                    disposeWidget();
                                    refresh();
                                }
                            } else Disposer.disposeAll(scrollArea.getItems());
                        }
                    });
                }
            }
        }
    };

    /**
     * Created and added in the constructor; disposeWidget disposes and updates it at the end of
     * every refresh and from several listeners.
     */
    ShopContentsWidget shopContent;

    /**
     * Found by the name "scrollArea" in the constructor; every tab places its items here.
     */
    protected ScrollContainer scrollArea;

    /**
     * Tab groups in the order energy, cash, lockbox, offers; SelectionUtil marks the selected one.
     */
    public ShopTabGroup<ShopResource>[] tabs;

    /**
     * Set by popupHideListener, cleared by popupShownListener, and read only by the close button.
     */
    private boolean otherPopupShown;

    /**
     * Tab selection arrives here as a bound value and is cast to ShopResource.
     */
    @Override
    public void onValueSelected(Object resource) {
        selectResource((ShopResource) resource);
    }

    @Override
    public final Object getCurrentResource() {
        return currentResource;
    }

    /**
     * When energy is below 20 and the energy tutorial has not been shown, the code finds the
     * product named "Cup of Coffee" and counts how many of its matched items the player holds. If
     * that count is above zero, CoffeePopup is shown on the energy resource and the shop is not
     * opened. In every other case the shop opens on the requested resource.
     */
    public static void openShop(ShopResource resource) {
        if (Resource.ENERGY.getAmount() < 20 && !GameApp.getService(PlayerApi.class).isTutorialShown(PlayerApi.TutorialType.ENERGY)) {
            PaymentApi payment = GameApp.getService(PaymentApi.class);
            ProductDef coffee = CollectionUtils.find(
                    payment.getProducts(), "Cup of Coffee", new EqualityPredicate() {
                        @Override
                        public boolean matches(Object first, Object second) {
                            return ((ProductDef) first).name.equals(second);
                        }
                    });

            ConfigApi config = GameApp.getService(ConfigApi.class);
            InventoryApi inventory = GameApp.getService(InventoryApi.class);
            long coffeeCount = 0;

            if (coffee != null) {
                HashMap<String, Long> itemMatcher = coffee.itemMatcher;

                for (String item : itemMatcher.keySet()) {
                    ConfigItem configItem = config.findEntry(item);
                    // The inventory count is added once per unit of the matcher value; for
                    // example, a value of 2 with 3 items held adds 6.
                    long itemCount = itemMatcher.get(item);
                    for (int i = 0; i < itemCount; i++) {
                        coffeeCount += inventory.getItemCount(configItem.itemId);
                    }
                }

                if (coffeeCount > 0) {
                    GameApp.getService(ScreenNavigator.class).show(CoffeePopup.class, ShopResource.ENERGY);
                    return;
                }
            }
        }
        GameApp.getService(ScreenNavigator.class).show(ShopBankPopup.class, resource);
    }

    /**
     * Each tab maps to the ProductType that refresh uses to fetch, sort and filter its products.
     */
    public enum ShopResource {
        ENERGY(ProductType.ENERGY),
        CASH(ProductType.CASH),
        LOCKBOX(ProductType.LOCKBOX),
        OFFERS(ProductType.OFFERS);

        private final ProductType tabType;

        private ShopResource(ProductType type) {
            tabType = type;
        }
    }

    public ShopBankPopup() {
        super("base.popup.bank2");
        closeOnBackground = true;
        modal = true;
        instant = true;

        //Content
        shopContent = (ShopContentsWidget) WidgetBuilder.add(touchableSync, new ShopContentsWidget()).align(f.a_2.CENTER).get();
        shopContent.prepare();
        if (ScreenConfig.smallScreen) {
            // The offset is half the difference between the two u_2 values; for example, 800 and
            // 700 give 50.
            float offsetX = (touchableSync.u_2 - shopContent.u_2) / 2;
            touchableSync.b(offsetX, 0);
        }

        scrollArea = (ScrollContainer) touchableSync.b("scrollArea");

        // This override calls the parent handler only when the current screen is GameScreen,
        // energy is below 20 and otherPopupShown is false; otherwise the click does nothing here.
        addClickListener("close", new PopupButtonListener(SocialInfoPopupParameter.ASK_ENERGY) {
            @Override
            public final void a(k event, float x, float y) {
                if (GameApp.getService(ScreenApi.class).getCurrentScreen().getClass() == GameScreen.class && Resource.ENERGY.getAmount() < 20) {
                    if (!otherPopupShown) {
                        super.a(event, x, y);
                    }
                }
            }
        });

        // Automatic scrolling is turned off and the scroll position is reset, so the list starts
        // at its reset position in horizontal mode.
        scrollArea.getPanner().autoScroll = false;
        scrollArea.setHorizontal(true);
        scrollArea.resetScroll();

        com.badlogic.gdx.scenes.scene2d.b_2 leftArrow = touchableSync.b("arrow_left");
        leftArrow.a(com.badlogic.gdx.scenes.scene2d.b.e.a(scrollArea));
        com.badlogic.gdx.scenes.scene2d.b_2 rightArrow = touchableSync.b("arrow_right");
        rightArrow.a(com.badlogic.gdx.scenes.scene2d.b.e.b(scrollArea));
        // arrow buttons that scroll the container
        scrollArea.setArrows(leftArrow, rightArrow);

        // The extra scroll support is added only when the app flag enables it.
        if (AppFlags.scrollSupport) {
            com.badlogic.gdx.scenes.scene2d.b.e.c(scrollArea);
        }

        // Tabs
        tabs = findActors(ShopTabGroup.class, "energyTab", "cashTab", "lockboxTab", "offersTab");
        // Each tab is bound to its resource; the callback below casts each value it receives to
        // ShopResource and selects it.
        bindValue("energyTab", ShopResource.ENERGY);
        bindValue("cashTab", ShopResource.CASH);
        bindValue("lockboxTab", ShopResource.LOCKBOX);
        bindValue("offersTab", ShopResource.OFFERS);

        com.badlogic.gdx.scenes.scene2d.b.e.b(new Callback.ForEachCallback() {
            @Override
            public void call(Object tmp) {
                ShopResource resource = (ShopResource) tmp;
                selectResource(resource);
            }
        }, tabs);
    }

    /**
     * The tab highlight is always updated, but the list is rebuilt only when the resource changes.
     */
    public void selectResource(ShopResource resource) {
        SelectionUtil.select(resource, tabs);

        if (currentResource != resource) {
            currentResource = resource;
            refresh();
        }
    }

    @Override
    public void refresh() {
        super.refresh();

        // Nothing is built until a tab has been selected.
        if (currentResource == null) return;
        PaymentApi payment = GameApp.getService(PaymentApi.class);
        // The products of the tab's type are sorted by PRICE_ORDER before FILTER_ACTIVE is
        // applied, so the items that remain keep price order.
        ArrayList<ProductDef> products = payment.getProductsByType(currentResource.tabType);
        CollectionUtils.sortForType(products, currentResource.tabType, PaymentApi.PRICE_ORDER);
        CollectionUtils.filter(products, PaymentApi.FILTER_ACTIVE);

        // Each lockbox product is resolved, and the inventory count of the first key in its
        // matcher chooses between an openable item and a disabled item; both kinds keep product
        // order.
        if (currentResource == ShopResource.LOCKBOX) {
            scrollArea.clearItems();
            a_2<ShopLockboxItem> lockboxWidgets = new a_2<ShopLockboxItem>();
            for (int i = 0, len = products.size(); i < len; i++) {
                ProductDef product = products.get(i);
                ProductDef resolvedProduct = payment.resolveProduct(product);
                HashMap<String, Long> itemMatcher = resolvedProduct.itemMatcher;
                InventoryApi inventory = GameApp.getService(InventoryApi.class);
                long lockboxesCount = inventory.getItemCount(CollectionUtils.first(itemMatcher.keySet()));
                if (lockboxesCount > 0) {
                    final ShopLockboxItem lockboxWidget = ActorFactory.create(ShopLockboxItem.class, product);
                    lockboxWidgets.a(lockboxWidget);
                    scrollArea.addItem(lockboxWidget);
                } else {
                    ShopLockboxDisabledItem lockboxDisabled = ActorFactory.create(ShopLockboxDisabledItem.class, product);
                    scrollArea.addItem(lockboxDisabled);
                }
            }
            // each available lockbox animates in turn, repeating forever
            float totalTime = 2;
            for (final ShopLockboxItem lockboxWidget : lockboxWidgets) {
                lockboxWidget.a(com.badlogic.gdx.scenes.scene2d.a.b.a(totalTime,
                        com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.c(
                                com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
                                    @Override
                                    public void run() {
                                        lockboxWidget.animate();
                                    }
                                }),
                                com.badlogic.gdx.scenes.scene2d.a.b.b(10 + 8f * lockboxWidgets.b)))));
                // totalTime starts at 2 and grows by 8 for each openable lockbox, so the values
                // passed are 2, 10, 18 and so on.
                totalTime += 8;
            }
        } else if (currentResource == ShopResource.OFFERS) {
            scrollArea.clearItems();

            a_2<ConfigItem> allOffers = new a_2<ConfigItem>();
            InventoryApi inventory = GameApp.getService(InventoryApi.class);
            ArrayList<ConfigItem> activeOffers = new ArrayList<ConfigItem>();
            for (String key : inventory.getItems().keySet()) {
                ConfigItem itemEntry = inventory.configApi.findEntry(key);
                // An owned item counts as an active offer when its category kind is 4 and its
                // limit is above the count in its inventory meta; for example, limit 3 with count
                // 1 is kept, and count 3 is dropped.
                if (itemEntry != null && itemEntry.category.kind == 4) {
                    InventoryEntry activeOfferEntry = inventory.findMeta(key);
                    if (activeOfferEntry != null && itemEntry.limit > activeOfferEntry.count) {
                        activeOffers.add(itemEntry);
                    }
                }
            }

            allOffers.a(CollectionUtils.toArray(ConfigItem.class, activeOffers));

            // The products are filtered by their hidden flag before the items are built.
            CollectionUtils.filterBy(products, new FilterPredicate() {
                @Override
                public boolean accept(Object item, int i) {
                    ProductDef product = (ProductDef) item;
                    return product.isHidden();
                }
            });

            // A prolonged product is shown as a ShopProlongedItem bound to the matching active
            // offer when one exists, and otherwise as a ShopMonthOfferItem. Inserting at i after
            // clearItems keeps the product order.
            for (int i = 0, len = products.size(); i < len; i++) {
                ProductDef product = products.get(i);
                if (PaymentApi.isProlonged(product)) {
                    ConfigItem activeProduct = findMatchingConfigItem(product, allOffers);
                    if (activeProduct != null) {
                        ShopProlongedItem prolonged = ActorFactory.create(ShopProlongedItem.class, activeProduct);
                        scrollArea.insertItem(i, prolonged);
                    } else {
                        scrollArea.insertItem(i, ActorFactory.create(ShopMonthOfferItem.class, product));
                    }
                } else {
                    scrollArea.insertItem(i, ActorFactory.create(ShopMonthOfferItem.class, product));
                }
            }

            // The special offer is inserted at index 0 after the loop, so it comes before every
            // product.
            ProductDef specialOffer = GameApp.getService(SpecialOfferApi.class).offer;
            if (specialOffer != null) {
                scrollArea.insertItem(0, ActorFactory.create(ShopBundleItem.class, specialOffer));
            }
        } else if (currentResource == ShopResource.CASH) {
            scrollArea.fillItems(ShopCashItem.class, products);
        } else if (currentResource == ShopResource.ENERGY) {
            // fill the scroll container with products
            for (EnergyItemWidget widget : scrollArea.fillItems(EnergyItemWidget.class, products)) {
                int amount = widget.getEnergyAmount();
                widget.buyCallback = new EnergyItemCallback(this, amount);
            }

            // energy can still be charged
            if (PlayerStats.maxEnergy > Resource.ENERGY.getAmount()) {
                // the charge item always goes first
                EnergyBuyItemWidget chargeItem = ActorFactory.createDefault(EnergyBuyItemWidget.class);
                // The charge item uses the shared itemShownCallback instead of an
                // EnergyItemCallback.
                chargeItem.buyCallback = itemShownCallback;
                scrollArea.insertItem(0, chargeItem);
            }
        }

        int count = scrollArea.getItems().size();
        if (count > 0) {
            com.badlogic.gdx.scenes.scene2d.b_2 firstWidget = (com.badlogic.gdx.scenes.scene2d.b_2) scrollArea.getItems().get(0);
            // Spacing is set so that visibleItemCount items, each as large as the first one, fill
            // the area. For example, an area u_2 of 1000, a first item of 220 and 4 visible items
            // give (1000 - 880) / 3 = 40. The layout is redone only when the spacing changes.
            float separationHorizontal = (scrollArea.u_2 - (firstWidget.u_2 * visibleItemCount)) / (visibleItemCount - 1f);
            if (scrollArea.getSpacing() != separationHorizontal) {
                scrollArea.setSpacing(separationHorizontal);
                scrollArea.relayout();
            }

            // The page count is the number of start positions that show a full set of items; for
            // example, 6 items with 4 visible give 3, and 2 items give 1 because of the floor.
            int landscapePageSize = Math.max(1, count - visibleItemCount + 1);
            scrollArea.getPanner().setPageCount(landscapePageSize);
        }

        // The content widget is disposed and updated after every build, including an empty one.
        disposeWidget();
    }

    /**
     * Returns the first active offer whose itemId equals any matcher key, checking keys in the
     * map's iteration order; returns null when the matcher is empty or nothing matches.
     */
    private static ConfigItem findMatchingConfigItem(ProductDef product, a_2<ConfigItem> allOffers) {
        ConfigItem configItem;
        Map<String, Long> itemMatcher = product.itemMatcher;
        for (Map.Entry<String, Long> item : itemMatcher.entrySet()) {
            for (Iterator<ConfigItem> iterator = allOffers.iterator(); iterator.hasNext(); ) {
                configItem = iterator.next();
                if (configItem.itemId.equals(item.getKey())) {
                    return configItem;
                }
            }
        }

        return null;
    }

    /**
     * Disposes the content widget first and then calls update on it; refresh and several listeners
     * use this pair.
     */
    private void disposeWidget() {
        // dispose content
        Disposer.dispose(shopContent);
        shopContent.update();
    }
}
