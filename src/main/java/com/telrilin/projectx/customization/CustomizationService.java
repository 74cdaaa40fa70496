/*
 * State lives in one EnumStorage registered in setup: the gender, plus three stored lists of worn,
 * owned and not-yet-seen items. Config items are wrapped in stored CustomizationItem copies, and
 * wearing and owning are matched by id. A session runs in three steps: startCustomization
 * snapshots the worn items into draft, applyItem or applyItemCallback change them, and
 * commitCustomization posts each newly worn item and clears draft. Every change to a stored list
 * is followed by markDirty. storage is null until setup, so every accessor needs setup to have run
 * first.
 */
package com.telrilin.projectx.customization;

import app.core2.GameApp;
import app.core2.Setupable;
import app.notice.NoticeHandler;
import app.platform.io.StorageManager;
import app.lookup.IndexedPredicate;
import app.serial.EnumStorage;
import app.serial.StorableSerializers;
import app.util.Callbacks;

import com.telrilin.projectx.c.specialoffer.CaseService;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.minigame.item.ItemCount;
import com.telrilin.projectx.model.Resource;
import com.telrilin.projectx.model.ResourceType;
import com.telrilin.projectx.particles.SpineActor;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The player's avatar: its gender, the items it wears, the items owned and not yet seen, and the
 * player's names, kept in storage. A customization is started, changed and then committed.
 */
public class CustomizationService extends NoticeHandler implements Setupable {
    public static final String EVENT_PREFIX = tagOf(CustomizationService.class);
    /** An item was put on: args the item, whether it was bought and its cost (an ItemCount, or null). */
    public static final String CHANGED_ITEM_EVENT = EVENT_PREFIX + "CHANGED_ITEM_EVENT";
    public static final String CHANGED_GENDER_EVENT = EVENT_PREFIX + "CHANGED_GENDER_EVENT";
    /** Args the first and the last name. */
    public static final String CHANGED_NAME_EVENT = EVENT_PREFIX + "CHANGED_NAME_EVENT";
    public static final String AVATAR_ELEMENT_CHANGED_EVENT = EVENT_PREFIX + "AVATAR_ELEMENT_CHANGED_EVENT";
    public static final String APPLY_CUSTOMIZATION_EVENT = EVENT_PREFIX + "APPLY_CUSTOMIZATION_EVENT";
    public static final String ITEM_REMOVED_EVENT = EVENT_PREFIX + "ITEM_REMOVED_EVENT";
    /** Keeps letters, digits and a space; any other char becomes 0. */
    public static final Callbacks.CharFunction CHAR_FILTER = new Callbacks.CharFunction() {
        @Override
        public char apply(char c) {
            return Character.isLetterOrDigit(c) || c == ' ' ? c : 0;
        }
    };

    /** Items of the config that the player owns (or gets by default). */
    public static final IndexedPredicate<com.telrilin.projectx.customization2.CustomizationItem> IS_OWNED_FILTER = new IndexedPredicate<com.telrilin.projectx.customization2.CustomizationItem>() {
        @Override
        public boolean test(com.telrilin.projectx.customization2.CustomizationItem item, int index) {
            return GameApp.getService(CustomizationService.class).isOwned(item);
        }
    };
    /**
     * The arguments are swapped so owned items sort first. For example, with first owned and
     * second not, Boolean.compare(false, true) is -1, so first comes before second. Two owned or
     * two unowned items compare equal.
     */
    public static final Comparator<com.telrilin.projectx.customization2.CustomizationItem> OWNED_FIRST_COMPARATOR = new Comparator<com.telrilin.projectx.customization2.CustomizationItem>() {
        @Override
        public int compare(com.telrilin.projectx.customization2.CustomizationItem first, com.telrilin.projectx.customization2.CustomizationItem second) {
            return Boolean.compare(IS_OWNED_FILTER.test(second, 0), IS_OWNED_FILTER.test(first, 0));
        }
    };

    /** Which way the avatar faces. */
    public enum Side {LEFT, RIGHT}

    public enum StorageKey {CUSTOMIZATION_GENDER, CUSTOMIZATION_ITEMS, CUSTOMIZATION_OWNED, CUSTOMIZATION_NEW}

    public EnumStorage<StorageKey> storage;
    private String defaultFirstName;
    private String defaultLastName;
    /** The items worn when the customization started. */
    private ArrayList<CustomizationItem> draft;

    @Override
    public final void setup() {
        storage = GameApp.getService(StorageManager.class).add(new EnumStorage<StorageKey>("cust.save", "CUSTOMIZATION_SAVE_KEY", StorableSerializers.purchaseSerializer));
    }

    public final CustomizationItem.Gender getGender() {
        // With nothing stored yet, the avatar counts as male.
        return storage.getOrDefault(StorageKey.CUSTOMIZATION_GENDER, CustomizationItem.Gender.GENDER_MALE);
    }

    public final void setGender(CustomizationItem.Gender gender) {
        storage.put(StorageKey.CUSTOMIZATION_GENDER, gender);
        post(CHANGED_GENDER_EVENT, gender);
    }

    /** The items the avatar wears. */
    public final ArrayList<CustomizationItem> getClothes() {
        return storage.getOrCreateList(StorageKey.CUSTOMIZATION_ITEMS);
    }

    /** The worn items of the current gender. */
    public final List<CustomizationItem> getActualItems() {
        // Builds a new list each call, so changing the result does not change the worn items.
        ArrayList<CustomizationItem> result = new ArrayList<CustomizationItem>();
        for (CustomizationItem item : getClothes()) {
            if (item.gender == getGender()) result.add(item);
        }
        return result;
    }

    /** Every item the player owns. */
    public final ArrayList<CustomizationItem> getAllItems() {
        return storage.getOrCreateList(StorageKey.CUSTOMIZATION_OWNED);
    }

    public final ArrayList<CustomizationItem> getOwnedItems() {
        // Covers only stored items. Default items count as owned in isOwned, but they never appear
        // in this list unless addItems stored them.
        return getAllItems();
    }

    /** Owned items the player hasn't looked at yet. */
    public final List<CustomizationItem> getNewItems() {
        return storage.getOrCreateList(StorageKey.CUSTOMIZATION_NEW);
    }

    public final void removeNewItems(List<CustomizationItem> items) {
        // Copying first means a caller can pass the new-items list itself, or a view of it,
        // without the removal reading the list it is editing.
        getNewItems().removeAll(new ArrayList<CustomizationItem>(items));
        storage.markDirty();
    }

    /** The config's items of a gender for a slot, priced or not. */
    public static ArrayList<com.telrilin.projectx.customization2.CustomizationItem> createAvatar(CustomizationItem.Gender gender, CustomizationItem.SlotType slot) {
        // Maps the stored enums to the config's enums through genderEnum and slotEnum. Gives an
        // empty list when the config has no matching items.
        ArrayList<com.telrilin.projectx.customization2.CustomizationItem> result = new ArrayList<com.telrilin.projectx.customization2.CustomizationItem>();
        for (com.telrilin.projectx.customization2.CustomizationItem item : GameApp.getService(ChapterManager.class).store.configData.customization.customizationItems) {
            if (item.gender == gender.genderEnum && item.slot == slot.slotEnum) result.add(item);
        }
        return result;
    }

    /**
     * The config's items of a gender for a slot that the player may take without paying: owned, or with no price
     * (as the item cell reads it) and no level condition above the player's level.
     */
    public final ArrayList<com.telrilin.projectx.customization2.CustomizationItem> getSelectableItems(CustomizationItem.Gender gender, CustomizationItem.SlotType slot) {
        ArrayList<com.telrilin.projectx.customization2.CustomizationItem> result = new ArrayList<com.telrilin.projectx.customization2.CustomizationItem>();
        for (com.telrilin.projectx.customization2.CustomizationItem item : createAvatar(gender, slot)) {
            // An item counts as priced if the case service has an offer for it or if any cost is
            // above 0.
            boolean priced = GameApp.getService(CaseService.class).findOffer(item) != null;
            for (Long price : item.cost.values()) priced |= price > 0;
            Long reach = item.conditions.get(ResourceType.LEVEL_POINTS);
            // Level condition example: an unpriced item needing 500 level points is skipped while
            // the player has 300 and is listed from 500 on. Owned items are always listed,
            // whatever their price or condition.
            if (isOwned(item) || !priced && (reach == null || reach <= StatType.LEVEL_POINTS.getValue())) result.add(item);
        }
        return result;
    }

    /** The config's items that reaching the level unlocks (their level-points condition falls in it). */
    public final List<com.telrilin.projectx.customization2.CustomizationItem> getItemsOfGroup(int level) {
        // The range is open at the bottom and closed at the top, so each point value belongs to
        // exactly one level. For example, with level 2 totalling 1000 and level 3 totalling 2500,
        // getItemsOfGroup(3) returns items needing more than 1000 and at most 2500 points. Items
        // with no conditions are skipped.
        long from = PlayerProfile.getTotalPointsForLevel(level - 1), to = PlayerProfile.getTotalPointsForLevel(level);
        ArrayList<com.telrilin.projectx.customization2.CustomizationItem> result = new ArrayList<com.telrilin.projectx.customization2.CustomizationItem>();
        for (com.telrilin.projectx.customization2.CustomizationItem item : GameApp.getService(ChapterManager.class).store.configData.customization.customizationItems) {
            Long points = item.conditions == null ? null : item.conditions.get(ResourceType.LEVEL_POINTS);
            if (points != null && points > from && points <= to) result.add(item);
        }
        return result;
    }

    /** The avatar wears the config item. */
    public final boolean dispatch(com.telrilin.projectx.customization2.CustomizationItem item) {
        // Checks the worn items of both genders, by id only.
        for (CustomizationItem worn : getClothes()) {
            if (worn.id.equals(item.id)) return true;
        }
        return false;
    }

    /** The player owns the config item, so it is not for sale. */
    public final boolean recycle(com.telrilin.projectx.customization2.CustomizationItem item) {
        return isOwned(item);
    }

    public final boolean isOwned(com.telrilin.projectx.customization2.CustomizationItem item) {
        // Default items count as owned without being stored.
        if (item.defaultItem) return true;
        for (CustomizationItem owned : getAllItems()) {
            if (owned.id.equals(item.id)) return true;
        }
        return false;
    }

    /** Owns the items (given or bought), marks them as new and puts each on in its slot. */
    public final void addItems(com.telrilin.projectx.customization2.CustomizationItem... items) {
        for (com.telrilin.projectx.customization2.CustomizationItem item : items) {
            // Each config item gets one new wrapper, and that same instance goes into the owned
            // list, the new list and the worn items. Nothing checks whether the item was already
            // owned.
            CustomizationItem owned = new CustomizationItem(item);
            getAllItems().add(owned);
            getNewItems().add(owned);
            // Items are applied in order, so when two share a slot the later one stays on.
            applyItem(owned);
        }
        storage.markDirty();
    }

    public static CustomizationItem findItem(List<CustomizationItem> items, CustomizationItem.Gender gender, CustomizationItem.SlotType slot) {
        for (CustomizationItem item : items) {
            // Returns the first match, or null when the slot is empty for that gender.
            if (item.gender == gender && item.slot == slot) return item;
        }
        return null;
    }

    /** Whether items hold one item of the gender for every slot. */
    public static boolean hasAllSlots(List<CustomizationItem> items, CustomizationItem.Gender gender) {
        for (CustomizationItem.SlotType slot : CustomizationItem.SlotType.values()) {
            // Returns false as soon as any slot is missing, so an empty list gives false.
            if (findItem(items, gender, slot) == null) return false;
        }
        return true;
    }

    /** Puts an item on in place of the one in its slot. */
    public final void applyItem(CustomizationItem item) {
        ArrayList<CustomizationItem> clothes = getClothes();
        // When the slot is empty, findItem gives null, and removing null from an ArrayList that
        // holds no null changes nothing.
        clothes.remove(findItem(clothes, item.gender, item.slot));
        clothes.add(item);
        storage.markDirty();
        post(AVATAR_ELEMENT_CHANGED_EVENT, item);
    }

    /**
     * Puts the config item on: for free when the player owns it or it has no price; else, when the player can
     * pay its price, takes it once, owns the item and posts it bought with its cost. Short of the price, nothing
     * changes and the bank opens on that resource's tab (through PlayerProfile.EVENT_NO_RESOURCES).
     */
    public final Callbacks.Consumer<com.telrilin.projectx.customization2.CustomizationItem> applyItemCallback = new Callbacks.Consumer<com.telrilin.projectx.customization2.CustomizationItem>() {
        @Override
        public void accept(com.telrilin.projectx.customization2.CustomizationItem config) {
            // The wrapper is created before paying so that the same instance is owned, added to
            // draft and worn.
            CustomizationItem item = new CustomizationItem(config);
            // Only the first price above 0 is checked and paid; the break then ends the loop. For
            // example, with cost {COINS: 0, GEMS: 50} coins are skipped and 50 gems are spent. If
            // the player cannot afford it, the return skips applyItem, so nothing is worn. An
            // unowned item whose prices are all 0 or less is worn without being added to the owned
            // list.
            if (!isOwned(config)) for (Map.Entry<ResourceType, Long> price : config.cost.entrySet()) {
                if (price.getValue() <= 0) continue;
                Resource resource = new Resource(price.getKey(), ResourceHelper.toResource(price.getKey()).id);
                if (!ResourceHelper.canAfford(resource, price.getValue())) return;
                ResourceHelper.spendResource(resource, price.getValue());
                getAllItems().add(item);
                if (draft != null) draft.add(item); // posted here, so the commit doesn't post it again
                // The cost is narrowed to int for the ItemCount, so a price above the int range
                // would not carry over intact.
                post(CHANGED_ITEM_EVENT, item, Boolean.TRUE, new ItemCount(resource, price.getValue().intValue()));
                break;
            }
            applyItem(item);
        }
    };

    public final CustomizationItem removeActualItem(CustomizationItem.Gender gender, CustomizationItem.SlotType slot) {
        // Gives the removed item, or null when the slot was empty. No event is posted either way.
        CustomizationItem item = findItem(getClothes(), gender, slot);
        if (item != null) {
            getClothes().remove(item);
            storage.markDirty();
        }
        return item;
    }

    public final void startCustomization() {
        // A copy, so changes to the worn items after this call do not alter the snapshot.
        draft = new ArrayList<CustomizationItem>(getClothes());
    }

    /** Keeps the changes made since startCustomization: each item put on since is posted (not bought, no cost). */
    public final void commitCustomization() {
        for (CustomizationItem item : getClothes()) {
            // Without a startCustomization before this call, draft is null and every worn item is
            // posted. Items removed during the session are not posted.
            if (draft == null || !draft.contains(item)) post(CHANGED_ITEM_EVENT, item, Boolean.FALSE, null);
        }
        draft = null;
        storage.markDirty();
        post(APPLY_CUSTOMIZATION_EVENT);
    }

    /** A new avatar of the player, wearing the player's items, facing the given side. */
    public final SpineActor createAvatar(Side side) {
        return createAvatar(getGender(), side);
    }

    public final SpineActor createAvatar(CustomizationItem.Gender gender, Side side) {
        // Only items of the requested gender are applied, so the other gender's worn items do not
        // affect this actor.
        SpineActor actor = new SpineActor(CustomizationHelper.getGenderBaseData(gender));
        ArrayList<CustomizationItem> items = new ArrayList<CustomizationItem>();
        for (CustomizationItem item : getClothes()) {
            if (item.gender == gender) items.add(item);
        }
        CustomizationHelper.applyCustomization(actor, gender, items);
        return setAvatarFlip(actor, side);
    }

    public static SpineActor setAvatarFlip(SpineActor actor, Side side) {
        // RIGHT flips the actor on x, and LEFT leaves it unflipped.
        return actor.setFlipX(side == Side.RIGHT);
    }

    public final void setDefaultFirstName(String name) {
        defaultFirstName = name;
    }

    public final void setDefaultLastName(String name) {
        defaultLastName = name;
    }

    public final String getDefaultFirstName() {
        // Until a default is set, the localized base string is used, so the result follows the
        // current language.
        return defaultFirstName == null ? L10n.get("base", "m.default.player-first-name") : defaultFirstName;
    }

    public final String getDefaultLastName() {
        return defaultLastName == null ? L10n.get("base", "m.default.player-last-name") : defaultLastName;
    }

    /** Sets the player's names when either is given and differs from the current one. */
    public final void setPlayerNames(String firstName, String lastName) {
        PlayerProfile profile = GameApp.getService(PlayerProfile.class);
        // A null or empty name, or one equal to the current name, is left alone. When either name
        // changes, one event is posted, carrying both names as the profile now holds them.
        boolean first = firstName != null && !firstName.isEmpty() && !firstName.equals(profile.getFirstName());
        boolean last = lastName != null && !lastName.isEmpty() && !lastName.equals(profile.getLastName());
        if (first || last) {
            if (first) profile.setFirstName(firstName);
            if (last) profile.setLastName(lastName);
            post(CHANGED_NAME_EVENT, profile.getFirstName(), profile.getLastName());
        }
    }

    public static boolean containsInvalidChars(String s) {
        // An empty string gives false, and a null string throws when its length is read.
        for (int i = 0; i < s.length(); i++) {
            if (CHAR_FILTER.apply(s.charAt(i)) == 0) return true;
        }
        return false;
    }

    /** The text without the chars CHAR_FILTER rejects. */
    public static String sanitize(String s) {
        // For example, "Ann-Marie 2" becomes "AnnMarie 2", and a string with no accepted chars
        // becomes an empty string.
        StringBuilder result = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = CHAR_FILTER.apply(s.charAt(i));
            if (c != 0) result.append(c);
        }
        return result.toString();
    }
}
