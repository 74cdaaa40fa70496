/*
 * Builds an avatar customization screen with two gender badges, a scrolling grid of item previews
 * split across four tabs, and a panel for editing the player's name. The constructor loads the
 * scene and wires the listeners for the tabs, the gender selector, the owned-only toggle and the
 * name fields. registerNotices places the badges, selects the gender tab and starts a
 * customization session, which unregisterNotices commits. rebuildItems fills slotItems and
 * tabScrollOffsets, and the scroll listener, selectTab and showTab read them to keep the
 * highlighted tab in step with the scroll position. slotListener recomputes the item list both
 * badges display whenever the service reports an avatar change or a preview is chosen.
 */
package com.telrilin.projectx.screen;

import app.core.AppInfo;
import app.screen.ScreenLayout;
import app.notice.Notice;
import app.core2.Environment;
import app.core2.GameApp;
import app.util.Callbacks;
import app.util.MathUtil;
import app.lookup.CollectionUtils;
import app.util.Selectable.Selectables;
import app.common.TextUtils2;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.Toast2;
import com.telrilin.projectx.ui.widget.AssetPreviewComponent;
import com.telrilin.projectx.ui.widget.ItemBox;
import com.telrilin.projectx.ui.widget.ItemSelector;
import com.telrilin.projectx.ui.widget.ShareablePlayerPanel;
import com.telrilin.projectx.ui.widget.TextInputField;
import com.telrilin.projectx.ui.widget.ValueWidget;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.customization.CustomizationHelper;
import com.telrilin.projectx.customization.CustomizationItem;
import com.telrilin.projectx.customization.CustomizationItem.SlotType;
import com.telrilin.projectx.customization.CustomizationService;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.screens.BaseScreen;
import com.telrilin.projectx.hud.MultiStateButton;
import com.telrilin.projectx.popup.BankPopup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CustomizationScreen extends BaseScreen {
    /**
     * Fetched once when the screen is built and shared by every handler, so gender, owned items
     * and the customization session all come from this one service instance.
     */
    private CustomizationService customizationModel = GameApp.getService(CustomizationService.class);

    /**
     * Builds the list both badges show: it keeps the owned items, drops the owned item that sits
     * in the chosen item's slot for the chosen item's gender, and appends the chosen item. Called
     * with null from setConfig, it keeps every owned item. Example: with female hair chosen, the
     * owned female hair is dropped, the owned male hair stays, and the chosen hair goes last.
     */
    private Callbacks.Consumer<com.telrilin.projectx.customization2.CustomizationItem> slotListener = new Callbacks.Consumer<com.telrilin.projectx.customization2.CustomizationItem>() {
        @Override
        public void accept(com.telrilin.projectx.customization2.CustomizationItem value) {
            com.telrilin.projectx.customization2.CustomizationItem item = value;
            ArrayList<CustomizationItem> shareItems = new ArrayList<>();
            List<CustomizationItem> ownedItems = customizationModel.getActualItems();
            CustomizationItem selectedItem = null;
            if (item != null) {
                selectedItem = new CustomizationItem(item);
            }
            // With no chosen item, the service's current gender decides which owned items count as
            // the shown gender.
            CustomizationItem.Gender gender = selectedItem == null ? customizationModel.getGender() : selectedItem.gender;
            int ownedItemsSize = ownedItems.size();

            for (int i = 0; i < ownedItemsSize; i++) {
                CustomizationItem nextItem = ownedItems.get(i);
                // True when nothing is chosen or the owned item lies outside the chosen slot; in
                // practice it marks items that stay on the badge, whatever the name suggests.
                boolean showUnequip = selectedItem == null || nextItem.slot != selectedItem.slot;
                // Items of the other gender are always kept, and same-gender items are kept only
                // outside the chosen slot, so the chosen item replaces exactly one same-gender
                // slot.
                if (nextItem.gender != gender || showUnequip) {
                    shareItems.add(nextItem);
                }
                if (nextItem.gender == gender && showUnequip) {
                    // refresh the previews of this slot and mark the active item
                    for (int j = 0; j < slotGroups.length; j++) {
                        // A tab's group can hold several slots (the fourth holds face, neck and
                        // right), so a tab matches on slot membership and its active mark matches
                        // on item id.
                        if (CollectionUtils.containsNullSafe(nextItem.slot, slotGroups[j])) {
                            for (int k = 0; k < slotItems[j].length; k++) {
                                AssetPreviewComponent preview = slotItems[j][k];
                                com.telrilin.projectx.customization2.CustomizationItem previewItem = preview.model;
                                preview.refresh();
                                preview.setActive(previewItem != null && previewItem.id.equals(nextItem.id));
                            }
                        }
                    }
                }
            }
            // Appended after the loop so the chosen item always ends the list.
            if (selectedItem != null) {
                shareItems.add(selectedItem);
            }
            // Both badges get the same list; each was given its own gender in the constructor.
            maleBadge.refreshShare(shareItems);
            femaleBadge.refreshShare(shareItems);
        }
    };
    /**
     * Wraps slotListener so that rebuildItems can attach one shared listener to every preview's
     * inner component.
     */
    private com.badlogic.gdx.scenes.scene2d.b.e itemClickListener = com.badlogic.gdx.scenes.scene2d.b.e.a(slotListener);

    /**
     * the labels to switch off
     */
    private String[] labelNames = new String[]{"textFace", "textHair", "textClothes", "textAccessories"};
    /*
     * the tabs
     */
    private MultiStateButton[] tabs = new MultiStateButton[labelNames.length];
    /**
     * tabNames, labelNames, tabs, slotGroups and slotItems are parallel by index: tab i shows
     * label i and the previews for slotGroups[i], so all of them must stay the same length.
     */
    private String[] tabNames = {"tab1", "tab2", "tab3", "tab4"};
    /**
     * Each row is one tab's slot group; rebuildItems builds the tab's item list from the group's
     * slots in order, then sorts it.
     */
    private SlotType[][] slotGroups = new SlotType[][]
            {
                    {SlotType.SLOT_BODY},
                    {SlotType.SLOT_HAIR},
                    {SlotType.SLOT_CLOTHES},
                    {SlotType.SLOT_FACE, SlotType.SLOT_NECK, SlotType.SLOT_RIGHT}
            };

    /**
     * One preview array per tab. Each row is null until rebuildItems first fills it, and
     * rebuildItems skips null rows when clearing the old previews.
     */
    private AssetPreviewComponent[][] slotItems = new AssetPreviewComponent[slotGroups.length][];

    /**
     * keys - tabs, values - scroll positions
     */
    private LinkedHashMap<MultiStateButton, Integer> tabScrollOffsets = new LinkedHashMap<>();

    /**
     * Both badges stay in the scene; switching gender only swaps which of them sits at the home
     * position on top.
     */
    private ShareablePlayerPanel maleBadge, femaleBadge;
    /**
     * Home position copied from the male badge as laid out in the scene, right after lookup. The
     * active badge is moved here, and the inactive one is placed near it with a random offset.
     */
    private float badgeX, badgeY;
    /**
     * The larger of the two badges' values. The active badge gets it and the inactive one gets one
     * less, so the two always differ by one.
     */
    int badgeHeight;
    private ItemBox scrollContainer;
    private ItemSelector genderTabs;


    /**
     * The order matters: the scene is loaded before every lookup by id, and the badges and scroll
     * container are set up before the listeners that use them are attached.
     */
    public CustomizationScreen() {
        // Every later lookup reads currentScene, so the scene must be built and accepted first.
        accept((NamedActorGroup) loadScene("base.screen.customization").build());
        // the item cells the tabs take from their pool are copies of the scene's cell
        com.badlogic.gdx.utils.h.a(AssetPreviewComponent.class, new com.badlogic.gdx.utils.af<AssetPreviewComponent>(16) {
            @Override
            protected AssetPreviewComponent a() {
                return GameApp.getService(GameScreenManager.class).<AssetPreviewComponent>loadWidget("base.screen.customization", "scroll_preview_item").get();
            }
        });
        addDefaultCloseButton();

        maleBadge = (ShareablePlayerPanel) currentScene.b("badge_male");
        femaleBadge = (ShareablePlayerPanel) currentScene.b("badge_female");
        badgeX = maleBadge.s_2;
        badgeY = maleBadge.t_2;
        badgeHeight = Math.max(maleBadge.t(), femaleBadge.t());
        // Registers the two classes whose notices setConfig reacts to.
        setNoticeProducers(new Class[]{CustomizationService.class, PlayerProfile.class});

        maleBadge.accept(CustomizationItem.Gender.GENDER_MALE);
        femaleBadge.accept(CustomizationItem.Gender.GENDER_FEMALE);
        maleBadge.d(maleBadge.u_2 * 0.5f, maleBadge.v_2);
        femaleBadge.d(femaleBadge.u_2 * 0.5f, femaleBadge.v_2);

        scrollContainer = (ItemBox) findActorById("scroll_container");
        scrollContainer.setScrollEnabled(false);
        scrollContainer.clipContent = true;
        scrollContainer.setAlignment(com.badlogic.gdx.scenes.scene2d.f.b.TOP_LEFT);
        scrollContainer.layout();
        scrollContainer.getScrollPane().aj = false;
        // Picks the last tab whose starting offset is not above the current index. This relies on
        // the LinkedHashMap keeping insertion order, which rebuildItems makes ascending. Example:
        // offsets tab1:0, tab2:1, tab3:2, tab4:3 and index 2 stop the loop at tab4 because 2 < 3,
        // leaving tab3. An index below every offset leaves null, and showTab ignores it.
        scrollContainer.setScrollListener(new Runnable() {
            @Override
            public void run() {
                int scrollPosition = scrollContainer.getCurrentIndex();
                MultiStateButton sButton = null;
                for (Map.Entry<MultiStateButton, Integer> entry : tabScrollOffsets.entrySet()) {
                    if (scrollPosition < entry.getValue()) break;
                    sButton = entry.getKey();
                }
                showTab(sButton);
            }
        });
        // The same Environment flag guards the matching stage call in registerNotices.
        if (Environment.current.enabled) {
            com.badlogic.gdx.scenes.scene2d.b.e.b(scrollContainer);
        }

        setValueOf("scroll_bar", scrollContainer.getScrollPane());

        genderTabs = (ItemSelector) findActorById("gender_tabs");
        genderTabs.onItemSelected = new Callbacks.Consumer<MultiStateButton>() {
            @Override
            public void accept(MultiStateButton value) {
                // Only a tab whose id is "gender_f" means female; any other tab id counts as male.
                CustomizationItem.Gender gender = "gender_f".equals(value.p_3) ? CustomizationItem.Gender.GENDER_FEMALE : CustomizationItem.Gender.GENDER_MALE;

                // Runs only on a real gender change. For every slot, each gender that owns nothing
                // there gets one random selectable item, if any exists, so both avatars can be
                // drawn complete. Example: a player who owns male hair but no female hair gets a
                // random selectable female hair.
                if (customizationModel.getGender() != gender) {
                    // switching gender, check for player's items for females+males
                    boolean generatedSomething = false;
                    for (SlotType slot : SlotType.values()) {
                        // If owned female's clothes is not found, pick a random selectable one
                        if (CustomizationService.findItem(customizationModel.getOwnedItems(), CustomizationItem.Gender.GENDER_FEMALE, slot) == null) {
                            ArrayList<com.telrilin.projectx.customization2.CustomizationItem> possibleItems = customizationModel.getSelectableItems(CustomizationItem.Gender.GENDER_FEMALE, slot);
                            if (!possibleItems.isEmpty()) {
                                customizationModel.addItems(new com.telrilin.projectx.customization2.CustomizationItem[]{CollectionUtils.pickRandomFromList(possibleItems)});
                                generatedSomething = true;
                            }
                        }
                        // If owned male's clothes is not found, pick a random selectable one
                        if (CustomizationService.findItem(customizationModel.getOwnedItems(), CustomizationItem.Gender.GENDER_MALE, slot) == null) {
                            ArrayList<com.telrilin.projectx.customization2.CustomizationItem> possibleItems = customizationModel.getSelectableItems(CustomizationItem.Gender.GENDER_MALE, slot);
                            if (!possibleItems.isEmpty()) {
                                customizationModel.addItems(new com.telrilin.projectx.customization2.CustomizationItem[]{CollectionUtils.pickRandomFromList(possibleItems)});
                                generatedSomething = true;
                            }
                        }
                    }
                    // When nothing was added, the session is left as it is.
                    if (generatedSomething) {
                        // commit and restart the customization
                        customizationModel.commitCustomization();
                        customizationModel.startCustomization();
                    }
                }

                // Must come before rebuildItems, which reads the service gender to choose which
                // items the grid shows.
                switchGender(gender);

                rebuildItems();

                // The badges end up with the owned items and no chosen item, the same result as
                // slotListener with null.
                List<CustomizationItem> ownedItems = customizationModel.getActualItems();
                maleBadge.refreshShare(ownedItems);
                femaleBadge.refreshShare(ownedItems);
            }
        };

        // Each tab click scrolls to that tab's grid and highlights it; the final local lets the
        // listener reach its own button.
        for (int i = 0; i < tabNames.length; i++) {
            final MultiStateButton tab = (MultiStateButton) currentScene.b(tabNames[i]);
            tab.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
                @Override
                public void a(com.badlogic.gdx.scenes.scene2d.k event) {
                    selectTab(tab);
                }
            });
            tabs[i] = tab;
        }

        // Remembers the highlighted tab (the last one if several report selected), rebuilds the
        // grid with or without the owned-only filter, then scrolls back. This is needed because
        // rebuildItems always ends on the first tab. With no highlighted tab, selectTab ignores
        // the null.
        setRawValue("selectAll", new com.badlogic.gdx.scenes.scene2d.b.e() {
            @Override
            public void a(com.badlogic.gdx.scenes.scene2d.k event) {
                MultiStateButton selectedTab = null;
                for (int i = 0; i < tabs.length; i++) {
                    if (tabs[i].isSelected()) {
                        selectedTab = tabs[i];
                    }
                }
                // rebuild the items
                rebuildItems();
                selectTab(selectedTab);
            }
        });


        // The share action of either badge opens the name panel.
        final Runnable showChangeNameAnimation = new Runnable() {
            @Override
            public void run() {
                showChangeName(true);
            }
        };
        maleBadge.onShare = showChangeNameAnimation;
        femaleBadge.onShare = showChangeNameAnimation;

        final MultiStateButton btnSave = (MultiStateButton) currentScene.b("btn_save");

        final TextInputField nameFrame = (TextInputField) currentScene.b("name_frame");
        final TextInputField lastnameFrame = (TextInputField) currentScene.b("lastname_frame");
        // Both fields get the same length limit and the service's character filter.
        nameFrame.setMaxLength();
        lastnameFrame.setMaxLength();
        nameFrame.setFilter(CustomizationService.CHAR_FILTER);
        lastnameFrame.setFilter(CustomizationService.CHAR_FILTER);
        // On submit, cancelled is the field's nativeInput flag. When that flag is set, only the
        // invalid-character cleanup runs and trimming, defaulting and length checks are skipped.
        nameFrame.setSubmitListener(new Callbacks.Consumer() {
            @Override
            public void accept(Object value) {
                validateFirstName(!nameFrame.nativeInput);
            }
        });

        lastnameFrame.setSubmitListener(new Callbacks.Consumer() {
            @Override
            public void accept(Object value) {
                validateLastName(!lastnameFrame.nativeInput);
            }
        });

        nameFrame.c(new com.badlogic.gdx.scenes.scene2d.b.e() {
            @Override
            public void a(com.badlogic.gdx.scenes.scene2d.k event) {
                lastnameFrame.setKeyboardVisible(true);
            }
        });

        lastnameFrame.c(new com.badlogic.gdx.scenes.scene2d.b.e() {
            @Override
            public void a(com.badlogic.gdx.scenes.scene2d.k event) {
                lastnameFrame.setKeyboardVisible(true);
            }
        });


        // Validates both fields with cancelled false, so both are cleaned, defaulted or cut to 15
        // characters before they are read. Each text is then trimmed again, the panel is hidden,
        // and the names are stored.
        btnSave.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
            @Override
            public void a(com.badlogic.gdx.scenes.scene2d.k event) {
                validateLastName(false);
                validateFirstName(false);
                String playerFirstname = nameFrame.getKey2().toString().trim();
                String lastname = lastnameFrame.getKey2().toString().trim();
                showChangeName(false);
                customizationModel.setPlayerNames(playerFirstname, lastname);
            }
        });


        // Binds each currency widget to its bank tab; updateCurrencies supplies the values.
        ValueWidget widget_moneys;
        widget_moneys = (ValueWidget) currentScene.b("cash_res");
        widget_moneys.accept(BankPopup.Tab.CASH);
        widget_moneys = (ValueWidget) currentScene.b("x_res");
        widget_moneys.accept(BankPopup.Tab.XCOINS);
    }

    @Override
    public void setConfig(Notice notice) {
        super.setConfig(notice);
        // An avatar change or an applied customization rebuilds the badges from the owned items
        // alone, with no chosen item.
        if (notice.matchesId(CustomizationService.AVATAR_ELEMENT_CHANGED_EVENT, CustomizationService.APPLY_CUSTOMIZATION_EVENT)) {
            slotListener.accept(null);

        } else if (notice.matchesId(CustomizationService.CHANGED_NAME_EVENT)) {
            updateNameLabels();

        } else if (notice.matchesId(PlayerProfile.EVENT_RESOURCES_CHANGED)) {
            updateCurrencies();
        }
    }

    @Override
    public void registerNotices() {
        super.registerNotices();
        updateNameLabels();
        CustomizationItem.Gender gender = customizationModel.getGender();
        // the badges' avatars first: the gender tab's selection puts the items on them
        maleBadge.onActivate();
        femaleBadge.onActivate();
        /** menu selector */
        genderTabs.selectIndex(gender == CustomizationItem.Gender.GENDER_MALE ? 1 : 0);
        updateCurrencies();

        // Opens the session that unregisterNotices commits, so each showing of the screen covers
        // one session.
        customizationModel.startCustomization();

        if (Environment.current.enabled) {
            getStage().k_3.b(scrollContainer);
        }

        com.badlogic.gdx.scenes.scene2d.r.a(true, maleBadge, femaleBadge);
        com.badlogic.gdx.scenes.scene2d.r.a(1f, new com.badlogic.gdx.scenes.scene2d.b_2[]{maleBadge, femaleBadge});
        com.badlogic.gdx.scenes.scene2d.r.e(maleBadge, femaleBadge);
        // The active badge goes to the home position with the higher value. The inactive badge
        // gets one less, a random value in [-1.5, 1.5], and a random offset of up to 20 to the
        // left and up to 20 up or down.
        ShareablePlayerPanel activeBadge = customizationModel.getGender() == CustomizationItem.Gender.GENDER_MALE ? maleBadge : femaleBadge;
        activeBadge.e(badgeHeight);
        activeBadge.a(badgeX, badgeY);
        ShareablePlayerPanel inactiveBadge = customizationModel.getGender() == CustomizationItem.Gender.GENDER_MALE ? femaleBadge : maleBadge;
        inactiveBadge.e(badgeHeight - 1);

        inactiveBadge.i(MathUtil.randomFloat(-1.5f, 1.5f));
        inactiveBadge.a(badgeX - com.badlogic.gdx.scenes.scene2d.r.a(MathUtil.randomFloat(0, 20)),
                badgeY + com.badlogic.gdx.scenes.scene2d.r.b(MathUtil.randomFloat(-20, 20)));

        // Starts with the customization view visible and the name panel hidden, its "changename"
        // actor set with the same 1536 value that showChangeName(false) animates it back to.
        currentScene.b("minigameTop").b(true);
        currentScene.b("changeNameTop").b(false);
        currentScene.b("customizationComponent").b(true);
        currentScene.b("changename").d(com.badlogic.gdx.scenes.scene2d.r.b(1536f));
    }

    /**
     * When the profile name is empty, both badges show the default first and last names joined by
     * one space.
     */
    private void updateNameLabels() {
        PlayerProfile playerProfile = GameApp.getService(PlayerProfile.class);
        String t = playerProfile.getName();
        if (TextUtils2.isEmpty(t)) {
            t = customizationModel.getDefaultFirstName() + " " + customizationModel.getDefaultLastName();
        }
        maleBadge.setPlayerName(t);
        femaleBadge.setPlayerName(t);
    }

    @Override
    public void unregisterNotices() {
        // Commits the session that registerNotices started, so choices persist when the screen
        // goes away.
        super.unregisterNotices();
        customizationModel.commitCustomization();
    }

    /**
     * Rebuilds every tab's grid from scratch, clearing the container, the offsets and the old
     * previews first. Per tab it gathers the current gender's items for each slot in the group,
     * puts owned items first, drops unowned ones when the owned-only toggle is on, fills previews,
     * selects the first item the service's dispatch accepts, sets the new markers and wires the
     * buttons. It then adds one grid per tab and shows the first tab.
     */
    protected void rebuildItems() {
        scrollContainer.clear();
        tabScrollOffsets.clear();

        for (int i = 0; i < slotItems.length; i++) {
            if (slotItems[i] == null) continue;
            for (int j = 0; j < slotItems[i].length; j++) {
                com.badlogic.gdx.utils.h.a(slotItems[i][j]);
            }
        }

        com.badlogic.gdx.scenes.scene2d.b_2 demo = currentScene.b("scroll_preview_item");
        // Cells per row are the whole number of template widths that fit, and the spare width is
        // shared across the gaps. Example: a width of 1000 and a cell width of 300 give 3 per row
        // and a gap of (1000 - 900) / 2 = 50.
        int rowSize = (int) (scrollContainer.u_2 / demo.u_2);
        float rowHeight = demo.v_2;
        float sep = rowSize > 0 ? (scrollContainer.u_2 - rowSize * demo.u_2) / (rowSize - 1) : 0;
        CustomizationItem.Gender gender = customizationModel.getGender();
        List<CustomizationItem> newItems = customizationModel.getNewItems();
        for (int i = 0; i < slotGroups.length; i++) {
            ArrayList<CustomizationItem> itemsForTab = CustomizationHelper.filterItemsBySlotsAndGender(newItems, slotGroups[i], gender);
            // The tab's "new" marker depends on whether any new item of the current gender falls
            // in this tab's slot group.
            com.badlogic.gdx.scenes.scene2d.r.a(tabs[i], "new", com.badlogic.gdx.scenes.scene2d.r.S,
                    itemsForTab.isEmpty() ? com.badlogic.gdx.scenes.scene2d.r.c_3 : com.badlogic.gdx.scenes.scene2d.r.b_3);
            CustomizationService service = customizationModel;
            SlotType[] slots = slotGroups[i];
            ArrayList<com.telrilin.projectx.customization2.CustomizationItem> items = CustomizationService.createAvatar(service.getGender(), slots[0]);
            if (slots.length > 1) {
                for (int j = 1; j < slots.length; j++) {
                    items.addAll(CustomizationService.createAvatar(service.getGender(), slots[j]));
                }
            }
            // Owned items move to the front of the grid.
            CollectionUtils.bubbleSortList(items, CustomizationService.OWNED_FIRST_COMPARATOR);
            // With the owned-only toggle checked, unowned items are removed after sorting, so only
            // owned ones get previews.
            if (isChecked("selectAll")) {
                CollectionUtils.removeNonMatchingIndexed(items, CustomizationService.IS_OWNED_FILTER);
            }
            slotItems[i] = new AssetPreviewComponent[items.size()];

            for (int j = 0; j < items.size(); j++) {
                slotItems[i][j] = com.badlogic.gdx.utils.h.b(AssetPreviewComponent.class);
                slotItems[i][j].a(items.get(j));
            }

            boolean wasItemEquipped = false;

            for (int j = 0; j < slotItems[i].length; j++) {
                final AssetPreviewComponent previewComponent = slotItems[i][j];
                com.telrilin.projectx.customization2.CustomizationItem item = previewComponent.model;

                // Only the first item the service's dispatch accepts becomes the tab's selection;
                // later matches are ignored.
                if (!wasItemEquipped && customizationModel.dispatch(item)) {
                    Selectables.selectByValue(item, slotItems[i]);
                    wasItemEquipped = true;
                }

                // Despite its name, owned is true when the item appears in the new-items list.
                // Gender, slot and id are compared across the two item types through their enum
                // fields, and the result drives the preview's new marker.
                boolean owned = false;
                for (int k = 0; k < newItems.size(); k++) {
                    CustomizationItem item2 = newItems.get(k);
                    if (item2.gender.genderEnum == item.gender && item2.slot.slotEnum == item.slot && item2.id.equals(item.id)) {
                        owned = true;
                        break;
                    }
                }

                previewComponent.previewComponent.setNew(owned);
                previewComponent.previewComponent.a(itemClickListener);

                // Buy and equip share one listener that reads the preview's model at click time,
                // so it always acts on the item the preview currently holds.
                com.badlogic.gdx.scenes.scene2d.b.e clickListener = new com.badlogic.gdx.scenes.scene2d.b.e() {
                    @Override
                    public void a(com.badlogic.gdx.scenes.scene2d.k event) {
                        customizationModel.applyItemCallback.accept(previewComponent.model);
                    }
                };
                previewComponent.a("btn_buy", clickListener);
                previewComponent.a("btn_equip", clickListener);
                // Unequip works only for layered slots. It removes the worn item of that gender
                // and slot, posts the change notice that setConfig turns into a badge refresh,
                // then posts the removal notice and refreshes this preview. Other slots ignore the
                // click.
                previewComponent.a("btn_unequip", new com.badlogic.gdx.scenes.scene2d.b.e() {
                    @Override
                    public void a(com.badlogic.gdx.scenes.scene2d.k event) {
                        SlotType slot = SlotType.fromSlotEnum(previewComponent.model.slot);
                        if (slot.layered) {
                            CustomizationService service = customizationModel;
                            CustomizationItem.Gender itemGender = CustomizationItem.Gender.fromGenderEnum(previewComponent.model.gender);
                            CustomizationItem removedItem = service.removeActualItem(itemGender, slot);
                            service.post(CustomizationService.AVATAR_ELEMENT_CHANGED_EVENT);
                            service.post(CustomizationService.ITEM_REMOVED_EVENT, removedItem, Boolean.valueOf(false), null);
                            previewComponent.refresh();
                        }
                    }
                });
                previewComponent.a("preview_component",
                        com.badlogic.gdx.scenes.scene2d.b.e.a(previewComponent, slotItems[i])
                );

            }
            // Recorded before addItem, so the offset equals the index this tab's grid gets in the
            // container. Example: with one grid per tab, the tabs get 0, 1, 2 and 3.
            tabScrollOffsets.put(tabs[i], scrollContainer.getItems().size());
            // adds the grid of this tab's previews to the scroll view
            scrollContainer.addItem(com.badlogic.gdx.scenes.scene2d.f.a((int) scrollContainer.u_2, (int) rowHeight, rowSize, 1, (int) sep, com.badlogic.gdx.scenes.scene2d.f.b.TOP_LEFT, slotItems[i]));
        }
        // One less than the number of grids, but never below 1.
        int size = scrollContainer.getItems().size() - 1;
        scrollContainer.getScrollPane().f(Math.max(1, size));
        // Always ends on the first tab, which also clears that tab's new items through showTab.
        showTab(tabs[0]);
    }

    /**
     * Scrolls to the tab's recorded offset and then highlights it; a null button does nothing.
     */
    public void selectTab(final MultiStateButton button) {
        if (button == null) return;

        scrollContainer.scrollToIndex(tabScrollOffsets.get(button));
        showTab(button);
    }

    /**
     * Selects only the given tab, shows only its label and moves the selector toward the button
     * over 0.3 seconds. A button not found among tabs falls back to index 0. Finally it removes
     * the tab's new items from the service, filtering by slot only, so new items of both genders
     * in those slots are cleared.
     */
    private void showTab(MultiStateButton button) {
        if (button == null) return;
        int index = 0;
        for (int i = 0; i < tabs.length; i++) {
            MultiStateButton tab = tabs[i];

            if (tab == button) {
                tab.setSelected(true);
                index = i;
            } else {
                tab.setSelected(false);
            }
        }

        for (int i = 0; i < labelNames.length; i++) {
            currentScene.b(labelNames[i]).b(i == index);
        }

        com.badlogic.gdx.scenes.scene2d.b_2 actor = currentScene.b("selector");
        actor.i();
        actor.a(com.badlogic.gdx.scenes.scene2d.a.b.b(0, button.z() - (actor.t_2 + actor.v_2 * 0.5f), 0.3f, com.badlogic.gdx.math.e.E));
        ArrayList<CustomizationItem> items = CustomizationHelper.filterItemsBySlots(customizationModel.getNewItems(), slotGroups[index]);
        customizationModel.removeNewItems(items);
    }

    /**
     * Reads both currencies from the current stat values; setConfig calls it again whenever
     * profile resources change.
     */
    private void updateCurrencies() {
        ValueWidget widget = (ValueWidget) currentScene.b("cash_res");
        widget.setValue(StatType.CASH.getValue());
        widget = (ValueWidget) currentScene.b("x_res");
        widget.setValue(StatType.XCOINS.getValue());
    }

    /**
     * Does nothing when the gender is unchanged. Otherwise it stores the new gender and plays two
     * 0.25-second stages: the previous badge slides aside and settles at a random spot near home,
     * while the next badge slides in, gets badgeHeight and returns to the home position.
     */
    private void switchGender(CustomizationItem.Gender gender) {
        CustomizationItem.Gender prevGender = customizationModel.getGender();
        if (prevGender != gender) {
            customizationModel.setGender(gender);

            com.badlogic.gdx.scenes.scene2d.r.c(new com.badlogic.gdx.scenes.scene2d.b_2[]{maleBadge, femaleBadge});
            final com.badlogic.gdx.scenes.scene2d.b_2 prevBadge = prevGender == CustomizationItem.Gender.GENDER_MALE ? maleBadge : femaleBadge;
            final com.badlogic.gdx.scenes.scene2d.b_2 nextBadge = gender == CustomizationItem.Gender.GENDER_MALE ? maleBadge : femaleBadge;
            // The same random offset rule registerNotices uses for the inactive badge.
            float endX = badgeX - com.badlogic.gdx.scenes.scene2d.r.a(MathUtil.randomFloat(0, 20));
            float endY = badgeY + com.badlogic.gdx.scenes.scene2d.r.b(MathUtil.randomFloat(-20, 20));

            prevBadge.a(com.badlogic.gdx.scenes.scene2d.a.b.d(
                    com.badlogic.gdx.scenes.scene2d.a.b.c(
                            com.badlogic.gdx.scenes.scene2d.a.b.b(-prevBadge.u_2 * 0.5f, 0, 0.25f, null),
                            com.badlogic.gdx.scenes.scene2d.a.b.a(endX, endY, 0.25f, null)),
                    com.badlogic.gdx.scenes.scene2d.a.b.b(MathUtil.randomFloat(-1.5f, 1.5f), 0.25f, null)));

            nextBadge.a(com.badlogic.gdx.scenes.scene2d.a.b.d(
                    com.badlogic.gdx.scenes.scene2d.a.b.b(
                            com.badlogic.gdx.scenes.scene2d.a.b.b(nextBadge.u_2 * 0.5f, com.badlogic.gdx.scenes.scene2d.r.d(50f), 0.25f, null),
                            com.badlogic.gdx.scenes.scene2d.a.a_2.a(new Runnable() {
                                @Override
                                public void run() {
                                    // Runs between the two movements, so the incoming badge only
                                    // gets the higher value after it has cleared the other badge.
                                    nextBadge.e(badgeHeight);
                                }
                            }),
                            com.badlogic.gdx.scenes.scene2d.a.b.a(badgeX, badgeY, 0.25f, null)),
                    com.badlogic.gdx.scenes.scene2d.a.b.b(0, 0.25f, null)));
        }
    }

    /**
     * Swaps the customization view and the name panel, with the scene switched to disabled at the
     * start and back to enabled after 0.25 seconds. Showing slides the panel to y 0, fills both
     * fields from the profile and opens the first-name keyboard. Hiding slides the panel back to
     * 1536, moves the badges except on desktop, and closes both keyboards.
     */
    private void showChangeName(boolean show) {
        currentScene.a(com.badlogic.gdx.scenes.scene2d.q.disabled);
        currentScene.b("changeNameTop").b(show);
        currentScene.b("minigameTop").b(!show);
        currentScene.b("customizationComponent").b(!show);
        final com.badlogic.gdx.scenes.scene2d.b_2 nameActor = currentScene.b("changename");
        final TextInputField nameFrame = (TextInputField) currentScene.b("name_frame");
        final TextInputField lastnameFrame = (TextInputField) currentScene.b("lastname_frame");
        final com.badlogic.gdx.scenes.scene2d.b_2 prevBadge = customizationModel.getGender() == CustomizationItem.Gender.GENDER_MALE ? maleBadge : femaleBadge;
        final com.badlogic.gdx.scenes.scene2d.b_2 nextBadge = customizationModel.getGender() == CustomizationItem.Gender.GENDER_MALE ? femaleBadge : maleBadge;
        if (show) {
            nameActor.a(com.badlogic.gdx.scenes.scene2d.a.b.a(nameActor.s_2, 0, 0.25f, com.badlogic.gdx.math.e.D));
            PlayerProfile playerProfile = GameApp.getService(PlayerProfile.class);
            nameFrame.setText(playerProfile.getFirstName());
            lastnameFrame.setText(playerProfile.getLastName());
            nameFrame.setKeyboardVisible(true);
        } else {
            nameActor.a(com.badlogic.gdx.scenes.scene2d.a.b.a(nameActor.s_2, com.badlogic.gdx.scenes.scene2d.r.b(1536f), 0.25f, com.badlogic.gdx.math.e.C));
            // On non-desktop platforms, the badge of the current gender moves to near the vertical
            // centre with a random drop of up to 30, and the other badge gets a delayed action
            // after 0.25 seconds.
            if (!AppInfo.isDesktop()) {
                prevBadge.a(com.badlogic.gdx.scenes.scene2d.a.b.d(
                        com.badlogic.gdx.scenes.scene2d.a.b.a(0, (ScreenLayout.screenHeight - prevBadge.v_2) * 0.5f
                                - com.badlogic.gdx.scenes.scene2d.r.b(MathUtil.randomFloat(0, 30)), 0.25f, null),
                        com.badlogic.gdx.scenes.scene2d.a.b.d(1, 1, 0.25f, null)
                ));
                nextBadge.a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.25f, com.badlogic.gdx.scenes.scene2d.a.b.a(true)));
            }
            nameFrame.setKeyboardVisible(false);
            lastnameFrame.setKeyboardVisible(false);
        }
        currentScene.a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.25f,
                com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.q.enabled)));
    }

    /**
     * Invalid characters are always stripped, with a toast. Unless cancelled, the trimmed text is
     * replaced by the default first name when it is empty or profane, cut to its first 15
     * characters with a toast when longer, and otherwise written back trimmed. Example: a
     * 20-character name keeps its first 15 characters.
     */
    private void validateFirstName(boolean cancelled) {
        final TextInputField nameFrame = (TextInputField) currentScene.b("name_frame");
        if (CustomizationService.containsInvalidChars(nameFrame.getKey2().toString())) {
            nameFrame.setText(CustomizationService.sanitize(nameFrame.getKey2().toString()));
            Toast2.show(L10n.get("base", "m.toast.changename.restricted-symbols"));
        }
        if (!cancelled) {
            String playerFirstname = nameFrame.getKey2().toString().trim();
            if (TextUtils2.isEmpty(playerFirstname) || CustomizationHelper.containsProfanity(playerFirstname)) {
                nameFrame.setText(customizationModel.getDefaultFirstName());

            } else if (playerFirstname.length() > 15) {
                String shortName = playerFirstname.substring(0, 15);
                nameFrame.setText(shortName);
                Toast2.show(L10n.get("base", "m.toast.changename.too-long-name"));
            } else {
                nameFrame.setText(playerFirstname);
            }
        }
    }

    /**
     * Follows the same steps as the first-name check, but uses the default last name and the
     * surname toast; the 15-character limit applies to the trimmed text.
     */
    private void validateLastName(boolean cancelled) {
        final TextInputField lastnameFrame = (TextInputField) currentScene.b("lastname_frame");
        if (CustomizationService.containsInvalidChars(lastnameFrame.getKey2().toString())) {
            lastnameFrame.setText(CustomizationService.sanitize(lastnameFrame.getKey2().toString()));
            Toast2.show(L10n.get("base", "m.toast.changename.restricted-symbols"));
        }
        if (!cancelled) {
            String lastname = lastnameFrame.getKey2().toString().trim();
            if (TextUtils2.isEmpty(lastname) || CustomizationHelper.containsProfanity(lastname)) {
                lastnameFrame.setText(customizationModel.getDefaultLastName());

            } else if (lastname.length() > 15) {
                String shortName = lastname.substring(0, 15);
                lastnameFrame.setText(shortName);
                Toast2.show(L10n.get("base", "m.toast.changename.too-long-surname"));
            } else {
                lastnameFrame.setText(lastname);
            }
        }
    }
}
