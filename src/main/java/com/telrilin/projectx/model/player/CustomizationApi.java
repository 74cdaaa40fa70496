/*
 * Keeps the player's avatar customization (owned items, worn items, gender and a new-items flag)
 * in persisted storage, and builds body actors from it. While `draft` is set, `getCurrentItems`,
 * `getGender` and `setGender` work on the draft instead of the store, and `commitDraft` copies the
 * draft back, saves it and fires per-item change notices. Items come in through the
 * product-purchased notice, `applyCallback` (which pays soft currency) and `addItems`, and every
 * one of these paths ends in `addItem`, which records ownership and replaces the entry for the
 * same gender and slot. The class also holds default player names and character filters for name
 * input. `init` must run first, because `store` is null until then.
 */
package com.telrilin.projectx.model.player;

import cm.common.gdx.api.common.SaveApi;
import cm.common.gdx.app.GameModule;
import app.core2.GameApp;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.notice.NoticeDispatcher;
import cm.common.gdx.utils.CollectionUtils;
import cm.common.gdx.utils.TextBuffers;
import cm.common.storage.ExtendedSerializers;
import cm.common.storage.SaveData;
import cm.common.storage.Serializers;
import cm.common.storage.Storage;
import cm.common.storage.StorageFactory;
import cm.common.util.Callback;
import cm.common.util.CharUtils;
import cm.common.util.array.EqualityPredicate;
import cm.common.util.array.FilterPredicate;
import app.common.TextUtils2;

import com.badlogic.gdx.utils.ak;
import com.telrilin.projectx.api.chapter.ChapterApi;
import com.telrilin.projectx.api.minigames.scope.ActivityMarker;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.graphics.actors.AnimationActor;
import com.telrilin.projectx.locale.LocaleStrings;
import com.telrilin.projectx.model.player.CustomizationItem.CustomizationGender;
import com.telrilin.projectx.model.player.CustomizationItem.CustomizationSlot;
import com.telrilin.projectx.protocol.avatar.CustomizationPurchase;
import com.telrilin.projectx.model.ResourceType;
import com.telrilin.projectx.protocol.shop.payment.product.ProductDef;
import com.telrilin.projectx.protocol.shop.payment.product.ProductType;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class CustomizationApi extends NoticeDispatcher implements GameModule {
	public Storage<CustomizationKey> store;
    private String defaultFirstName;
    private String defaultLastName;

    @Override
    public final void init() {
        // The three serializers cover the value kinds this class stores under CustomizationKey:
        // item lists for owned and actual, an enum for gender and a boolean for the new-items
        // flag.
        store = GameApp.getService(SaveApi.class).register(StorageFactory.create(
                new SaveData<>("custom.save", "SAVE_KEY_PLACEHOLDER",
	                new Serializers.Serializer[]{ExtendedSerializers.LIST, Serializers.ENUM, ExtendedSerializers.BOOLEAN})));
        // This subscription is what routes the level-up and product-purchased notices into
        // consumeNotice; without it neither branch below ever runs.
        subscribe(PlayerApi.class, PaymentApi.class);
    }

	/** Handles level-up and customization purchase notices */
    @Override
	public final void consumeNotice(Notice notice) {
		super.consumeNotice(notice);
		if (notice.isSameId("EVENT_LEVEL_UP")) {
			// The first raw argument is the level just reached.
			int level = (Integer) notice.getRawArg(0);
			PlayerApi playerApi = GameApp.getService(PlayerApi.class);
			for (CustomizationPurchase item : GameApp.getService(ChapterApi.class)
					.getChapterData().customizations.items) {
				// Each chapter item's level-point requirement is turned into a level, and the flag
				// is set once for the first item that unlocks exactly at the new level. An item
				// with no requirement counts as 0 points, so it matches only when 0 points maps to
				// the level reached.
				if (level == playerApi.getLevelForPoints((int) getRequiredLevelPoints(item))) {
					setNewCustomizationAvailable(true);
					break;
				}
			}
		} else if (notice.isSameId(PaymentApi.EVENT_PRODUCT_PURCHASED)) {
			ProductDef pd = (ProductDef) notice.getRawArg(0);
			// Other product types are ignored here.
			if (pd.type == ProductType.CUSTOMIZATION) {
				CustomizationItem item = CustomizationHelper.createItem(pd.customization);
				fireNotice("CUSTOMIZATION_CHANGED_ITEM", item, true, null);
				
				// While a draft exists, addItem below also works on the draft's list, because
				// getCurrentItems returns it. Its save is then deferred to commitDraft, although
				// the owned list is updated right away.
				if (draft != null) {
					// apply purchased item to draft
					draft.addItem(item);
				}
				// apply as actual value
				addItem(item);
				// notify the current item changes
				fireNotice("EVENT_AVATAR_ELEMENT_CHANGED", item);
			}
		}
	}

    public final void setNewCustomizationAvailable(boolean newAvailable) {
        store.put(CustomizationKey.NEW_CUSTOMIZATION_AVAILABLE, newAvailable);
	}

    public static enum CustomizationKey {
        CUSTOMIZATION_OWNED, CUSTOMIZATION_ACTUAL, //
        CUSTOMIZATION_GENDER, //
        NEW_CUSTOMIZATION_AVAILABLE
    }

    public static enum ViewDirection {
		/**
		 * RIGHT is defined as the opposite of LEFT, so LEFT is flipped (true) and RIGHT is not
		 * (false); this works because LEFT is constructed before RIGHT.
		 */
		LEFT(true), RIGHT(!LEFT.flipped);
		
		/** Flip state of the body actor for this direction
		 * @see AnimationActor#isFlipped() */
		public final boolean flipped;
		
		private ViewDirection(boolean flipped) {
			this.flipped = flipped;
		}
	}
		
	/*
	BODY ---------------------------------------------------------------------------- 
	 */
	/** Create new Actor of the player body. */
	public final AnimationActor createCurrentView(ViewDirection direction) {
		return createView(getGender(), direction);
	}

	/**
	 * The required-slot check looks in the current items (draft or stored) for entries of the
	 * given gender. If body, clothes or hair is missing for that gender, the whole current set is
	 * replaced by defaults. For example, building a male view while only female items are worn
	 * falls back to the default items.
	 */
	public final AnimationActor createView(CustomizationGender gender, ViewDirection direction) {
		AnimationActor body = new AnimationActor(CustomizationHelper.getAnimationData(gender));
		body.config.name = gender.assetName;
		/* Check current items */
		List<CustomizationItem> items = getCurrentItems();
		boolean allItemsDefined = true;
		for (CustomizationSlot slot : requiredSlots) {
			if (CustomizationApi.findItem(items, gender, slot) == null) {
				allItemsDefined = false;
				break;
			}
		}
		if (!allItemsDefined) {
			items = CustomizationHelper.addDefaultItems(new ArrayList<CustomizationItem>());
			// This fallback applies the defaults with the gender argument.
			body = CustomizationHelper.applyItems(body, gender, items);
		} else {
			body = CustomizationHelper.applyItems(body, gender, getCurrentItems());
		}
		return applyDirection(body, direction);
	}
	
	/**
	 * Mirrors the body if it has different direction.
	 * @return the input Actor.
	 */
	public static AnimationActor applyDirection(AnimationActor body, ViewDirection direction) {
		// setFlipped is called only when the current state differs from the direction, so an
		// already matching actor is returned untouched.
		if (body.isFlipped() != direction.flipped) body.setFlipped(direction.flipped);
		return body;
	}

	public static ArrayList<CustomizationPurchase> getItemsForSlot(CustomizationGender gender, CustomizationSlot slot) {
		ArrayList<CustomizationPurchase> customizationItems = GameApp.getService(ChapterApi.class).getChapterData().customizations.items;
		// The chapter's full customization list is filtered by slot and gender.
		return CustomizationHelper.filterItems(customizationItems, slot, gender);
	}
	
	public final ArrayList<CustomizationPurchase> getVisibleItems(CustomizationGender gender, CustomizationSlot slot) {
		// Filtering a copy leaves the chapter data list and the getItemsForSlot result unchanged.
		ArrayList<CustomizationPurchase> items = new ArrayList<CustomizationPurchase>(getItemsForSlot(gender, slot));
		CollectionUtils.filter(items, visibleFilter);
		return items;
	}

	/**
	 * These are the slots createView needs for the given gender before it will use the worn items
	 * instead of defaults.
	 */
	public final CustomizationItem.CustomizationSlot[] requiredSlots = {
		CustomizationItem.CustomizationSlot.SLOT_BODY, CustomizationItem.CustomizationSlot.SLOT_CLOTHES,
		CustomizationItem.CustomizationSlot.SLOT_HAIR,
	};
		
	/*
	Filters
	----------------------------------------------------------------------------
	*/
    FilterPredicate<CustomizationPurchase> visibleFilter = new FilterPredicate<CustomizationPurchase>() {
        @Override
		public final boolean accept(CustomizationPurchase r, int i) {
			// Hidden items are dropped from the visible list.
			return !r.hidden;
		}
	};

    /** Accepts items that are not owned and have a non-zero price */
    public static final FilterPredicate<CustomizationPurchase> purchasableFilter = new FilterPredicate<CustomizationPurchase>() {
        @Override
		public final boolean accept(CustomizationPurchase r, int i) {
			Long price = r.prices.get(ResourceType.SOFT_CURRENCY);
			// Both a missing soft price and a price of 0 exclude the item, so an unowned item
			// priced 0 is not treated as purchasable.
			return !GameApp.getService(CustomizationApi.class).isOwned(r) && price != null && price.longValue() != 0L;
		}
	};

    /** Owned items first, then by required level points */
    public static final Comparator<CustomizationPurchase> ownedFirstComparator = new Comparator<CustomizationPurchase>() {
        @Override
		public final int compare(CustomizationPurchase first, CustomizationPurchase second) {
			CustomizationApi customizationApi = GameApp.getService(CustomizationApi.class);
			// Owned items come first; items with the same ownership are ordered by level points.
			boolean firstOwned = customizationApi.isOwned(first);
			boolean secondOwned = customizationApi.isOwned(second);
			// If exactly one of the two is owned, it sorts first: owned versus unowned gives -1,
			// unowned versus owned gives 1.
			if (firstOwned != secondOwned) return firstOwned ? -1 : 1;
			// A missing level requirement counts as 0 points, so such items sort first within
			// their ownership group.
			return Long.compare(getRequiredLevelPoints(first), getRequiredLevelPoints(second));
		}
	};
	
	/*
	Draft
	----------------------------------------------------------------------------
	*/
	public CustomizationDraft draft = null;

	/** Starts a draft from the current gender and items */
	public final void startDraft() {
		// The draft starts from whatever getCurrentItems returns now, which is the stored list
		// unless a draft already exists.
		draft = new CustomizationDraft(getGender(), getCurrentItems());
	}
	
	public final void commitDraft() {
		// Without an active draft, nothing is copied, saved or announced.
		if (draft == null) return;
		/*
		Get current draft state and clean up
		 */
		CustomizationDraft old = draft;
		// The draft is cleared first so that getCurrentItems and setGender below reach the stored
		// values rather than the draft.
		draft = null;
		/*
		Set/reset actual values
		 */
		CollectionUtils.copy(old.items, getCurrentItems());
		// The copy goes into the stored actual list, which is then persisted.
		store.save();
		/* Fire event */
		old.committed = true;
		CustomizationApi customizationApi = GameApp.getService(CustomizationApi.class);
		// With the draft gone, this writes the gender to the store and fires the gender notice
		// only if it changed.
		customizationApi.setGender(old.gender);
		// The first pass reports items with added=true; the removal pass below uses added=false.
		CollectionUtils.forEachMissing(old.items, old.originalItems, Boolean.TRUE, customizationApi.changeNotifier);

		for (CustomizationItem item : old.items) {
			// Every original item in a non-accessory slot that the draft fills is dropped before
			// the removal pass. The removal pass therefore sees accessories and only those body,
			// hair or clothes originals whose slot the draft does not use.
			if (!item.slot.accessory) CollectionUtils.removeMatching(old.originalItems, item.slot, slotMatcher);
		}
		CollectionUtils.forEachMissing(old.originalItems, old.items, Boolean.FALSE, customizationApi.changeNotifier);
	}

    /**
     * The predicate always returns false, so it never counts as a match. It is used only for its
     * side effect of firing the change notice with the flag as "added".
     */
    public final EqualityPredicate<Boolean, CustomizationItem> changeNotifier = new EqualityPredicate<Boolean, CustomizationItem>() {
        @Override
        public final boolean matches(Boolean added, CustomizationItem r) {
            fireNotice("CUSTOMIZATION_CHANGED_ITEM", r, added, null);
            return false;
        }
    };

    /** Applies an owned or level-available item, paying for it if it is not owned yet */
    public final Callback.Handler<CustomizationPurchase> applyCallback = new Callback.Handler<CustomizationPurchase>() {
        @Override
        public final void call(CustomizationPurchase purchase) {
            // An item that is neither owned nor level-available is ignored without any message.
            if (CustomizationApi.this.isOwned(purchase) || isAvailableAtLevel(purchase)) {
                CustomizationApi customizationApi = CustomizationApi.this;
                boolean applied = true;
                ActivityMarker cost = null;
                Long price;
                // Payment happens only for an unowned item with a soft price; an item with no soft
                // price is applied for free.
                if (!customizationApi.isOwned(purchase) && (price = purchase.prices.get(Currency.SOFT.resourceType)) != null) {
                    if (Wallet.canAfford(Currency.SOFT, price.longValue())) {
                        // The cost marker holds the price as an int and is passed with the change
                        // notice.
                        cost = new ActivityMarker(Currency.SOFT, price.intValue());
                        Wallet.spend(Currency.SOFT, price.longValue());
                        customizationApi.fireNotice("EVENT_INGAME_CUSTOMIZATION_PURCHASED", purchase);
                    } else {
                        // If the player cannot afford the item, nothing is charged or stored, and
                        // the else branch below prints an error.
                        applied = false;
                    }
                }
                if (applied) {
                    CustomizationItem item = new CustomizationItem(purchase);
                    // During a draft, a free item skips this notice and draft.addItem, though
                    // addItem below still writes it into the draft's list. A paid item is always
                    // announced.
                    if (customizationApi.draft == null || cost != null) {
                        customizationApi.fireNotice("CUSTOMIZATION_CHANGED_ITEM", item, Boolean.valueOf(true), cost);
                        if (customizationApi.draft != null) {
                            customizationApi.draft.addItem(item);
                        }
                    }
                    customizationApi.addItem(item);
                    // This notice carries the purchase, whereas the payment-notice path passes the
                    // CustomizationItem.
                    customizationApi.fireNotice("EVENT_AVATAR_ELEMENT_CHANGED", purchase);
                } else {
                    System.err.println("Unable to apply: " + purchase);
                }
            }
        }
    };

    /** Starts a payment for an item available at the current level */
    public final Callback.Handler<CustomizationPurchase> buyCallback = new Callback.Handler<CustomizationPurchase>() {
        @Override
        public final void call(CustomizationPurchase purchase) {
            // The item must be level-available; if no product matches it, no payment starts.
            if (isAvailableAtLevel(purchase)) {
                PaymentApi paymentApi = GameApp.getService(PaymentApi.class);
                ProductDef product = paymentApi.findProduct(purchase);
                if (product != null) {
                    paymentApi.buy(product);
                }
            }
        }
    };
	
	final void addItem(CustomizationItem customizationItem) {
		List<CustomizationItem> ac = getOwnedItems();
		// Ownership is recorded whether or not a draft is active.
		CollectionUtils.addIfAbsent(ac, customizationItem);

		// This removes the first existing entry with the same gender and slot, so adding through
		// here keeps one entry per gender and slot.
		removeItem(customizationItem.gender, customizationItem.slot);
		List<CustomizationItem> currentItems = getCurrentItems();
		currentItems.add(customizationItem);
		
		// During a draft, saving waits for commitDraft.
		if (draft == null) {
			store.save();
		}
	}
	
	public final List<CustomizationItem> getCurrentItems() {
		return draft != null ? draft.items : store.getList(CustomizationKey.CUSTOMIZATION_ACTUAL);
	}

	/*
	GENDER -------------------------------------------------------------------------- 
	 */
	/**
	 * Sets the gender of the active draft, or stores it when there is no draft.
	 * @see #store
	 */
	public final void setGender(CustomizationGender gender) {
		if (draft != null) {
			draft.gender = gender;
		} else {
			// The new gender is compared with the value put returns, so the change notice fires
			// only when they differ.
			if (gender == store.put(CustomizationKey.CUSTOMIZATION_GENDER, gender)) return;
			fireNotice("CUSTOMIZATION_CHANGED_GENDER", gender);
		}
	}
	
	public final CustomizationGender getGender() {
		// With nothing stored yet, the gender defaults to female.
		return draft != null ? draft.gender : 
			store.get(CustomizationKey.CUSTOMIZATION_GENDER, CustomizationGender.GENDER_FEMALE);// default
	}
	
	/*
	ITEMS ---------------------------------------------------------------------------- 
	 */
	public final void addItems(CustomizationPurchase... items) {
		int i = 0, count = items.length;
		for (; i < count;) {
			CustomizationPurchase customizationItem = items[i++];
			// Each purchase is converted and goes through addItem, so it is also marked owned and
			// saved when there is no draft.
			addItem(new CustomizationItem(customizationItem));
		}
	}
	
	/** Removes the item from the current customization items (clean up the slot)
	 * @return the removed value if some or null */
	public final CustomizationItem removeItem(CustomizationGender gender, CustomizationSlot slot) {
		CustomizationItem result = null;
		List<CustomizationItem> items = getCurrentItems();
		// Only the first match is removed; if the list held two entries for one gender and slot,
		// the second would stay.
		for (int i = 0; i < items.size(); i++) {
			CustomizationItem item = items.get(i);
			if (item.gender == gender && item.slot == slot) {
				result = items.remove(i);
				break;
			}
		}
		return result;
	}
	
    public static final EqualityPredicate<CustomizationSlot, CustomizationItem> slotMatcher = new EqualityPredicate<CustomizationSlot, CustomizationItem>() {
        @Override
		public final boolean matches(CustomizationSlot r, CustomizationItem item) {
			return item.slot == r;
		}
	};
	
    /**
     * Returns the first item matching both gender and slot, or null if none does.
     */
    public static CustomizationItem findItem(List<CustomizationItem> items, CustomizationGender gender, CustomizationSlot slot) {
		for (int i = 0; i < items.size(); i++) {
			CustomizationItem item = items.get(i);
			if (item.gender == gender && item.slot == slot) return item;
		}
		return null;
	}
		
	public final boolean hasItem(CustomizationPurchase item) {
        List<CustomizationItem> items = getCurrentItems();
        CollectionUtils.find(items, item, itemMatcher);
		final CustomizationGender gender = CustomizationGender.fromProtocol(item.gender);
		final CustomizationSlot slot = CustomizationSlot.fromProtocol(item.slot);
        // A match needs the same gender, slot and item id in the current list, which is the
        // draft's while one exists.
        for (CustomizationItem customizationItem : getCurrentItems()) {
			if (customizationItem.gender == gender && customizationItem.slot == slot && customizationItem.itemId.equals(item.id)) {
				return true;
			}
		}
		return false;
	}
	
	public final boolean isOwned(CustomizationPurchase item) {
		final CustomizationGender gender = CustomizationGender.fromProtocol(item.gender);
		final CustomizationSlot slot = CustomizationSlot.fromProtocol(item.slot);
		final String resName = item.id;
        List<CustomizationItem> ownedItems = getOwnedItems();
        // Ownership is always checked against the stored owned list, even during a draft.
        for (CustomizationItem customizationItem : ownedItems) {
			if (customizationItem.gender == gender && customizationItem.slot == slot && customizationItem.itemId.equals(resName)) {
				return true;
			}
		}
        return false;
	}
	
	
    public static final EqualityPredicate<CustomizationPurchase, CustomizationItem> itemMatcher = new EqualityPredicate<CustomizationPurchase, CustomizationItem>() {
        @Override
        public final boolean matches(CustomizationPurchase item, CustomizationItem r) {
			CustomizationGender gender = CustomizationGender.fromProtocol(item.gender);
			CustomizationSlot slot = CustomizationSlot.fromProtocol(item.slot);
			// Applies the same gender, slot and id test as hasItem and isOwned, converting the
			// purchase's protocol values first.
			return r.gender == gender && r.slot == slot && r.itemId.equals(item.id);
		}

    };

	public final ArrayList<CustomizationItem> getOwnedItems() {
        return store.getList(CustomizationKey.CUSTOMIZATION_OWNED);
	}
	
	/*
	User name --------------------------------------------------------------------------
	 */
    /** Keeps letters, digits and allowed symbols; any other char becomes 0. */
    public static Callback.CharFilter characterFilter = new Callback.CharFilter() {
        @Override
        public final char filter(char c) {
            // A rejected char becomes 0. Unlike hasSpecialChars, this filter also accepts allowed
            // input symbols.
            return Character.isLetterOrDigit(c) || CharUtils.isAllowedSymbol(c) || CharUtils.isAllowedInputSymbol(c) ? c : 0;
        }
    };

    public final void setDefaultFirstName(String defaultFirstName) {
		this.defaultFirstName = defaultFirstName;
        new StringBuilder("set default first name: ").append(this.defaultFirstName);
	}

    public final void setDefaultLastName(String defaultLastName) {
		this.defaultLastName = defaultLastName;
        new StringBuilder("set default last name: ").append(this.defaultLastName);
	}

    public final String getDefaultFirstName() {
        new StringBuilder("get default first name: ").append(defaultFirstName);
		// Only a null field falls back to the localized default; an empty string is returned as it
		// is.
		return defaultFirstName == null ? LocaleStrings.get("base", "m.default.player-first-name") : defaultFirstName;
	}

    public final String getDefaultLastName() {
        new StringBuilder("get default last name: ").append(defaultLastName);
		return defaultLastName == null ? LocaleStrings.get("base", "m.default.player-last-name") : defaultLastName;
	}

    /** Use it to update the player name.
     * Both names are set when at least one of them is non-empty and differs from the current name. */
    public final void updatePlayerName(String firstName, String lastName) {
        PlayerApi playerApi = GameApp.getService(PlayerApi.class);
        // A name is sent when it is non-empty and not the same as playerApi.getName(). Both
        // setters then run whenever either name qualifies, so a changed first name with an empty
        // last name also sets the empty last name.
        boolean sendFirstName = !TextUtils2.isEmpty((CharSequence) firstName) && !TextUtils2.isSame(playerApi.getName(), firstName);
        boolean sendLastName = !TextUtils2.isEmpty((CharSequence) lastName) && !TextUtils2.isSame(playerApi.getName(), lastName);
		if (sendFirstName || sendLastName) {
			playerApi.setFirstName(firstName);
			playerApi.setLastName(lastName);
			fireNotice("CUSTOMIZATION_CHANGED_NAME", firstName, lastName);
		}
	}

    public static boolean isAvailableAtLevel(CustomizationPurchase item) {
        Long l2 = item.requirements.get(ResourceType.LEVEL_POINTS);
        // An item with no level-point requirement is always available; otherwise it is available
        // once the current level points reach the requirement.
        return l2 == null || l2 <= Resource.LEVEL_POINTS.getAmount();
    }

    /** Gets element availability level. */
    private static long getRequiredLevelPoints(CustomizationPurchase item) {
		Long l = item.requirements.get(ResourceType.LEVEL_POINTS);
		// A missing requirement maps to 0.
		return l != null ? l : 0;
	}


    /*
    STRING FILTER
     */
    /** Returns true if there is a char that is neither a letter, a digit nor an allowed symbol */
    public static boolean hasSpecialChars(String s) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Only letters, digits and allowed symbols pass, so an input symbol accepted by
            // characterFilter still counts as special here.
            if (!Character.isLetterOrDigit(c) && !CharUtils.isAllowedSymbol(c)) return true;
        }
        return false;
    }

    public static String stripSpecialChars(String s) {
        // The builder comes from the shared TextBuffers instance rather than being created per
        // call.
        ak filtered = TextBuffers.get().builder;

        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (Character.isLetterOrDigit(c) || CharUtils.isAllowedSymbol(c)) {
                filtered.a(c);
            }
        }

        return filtered.toString();
    }
}
