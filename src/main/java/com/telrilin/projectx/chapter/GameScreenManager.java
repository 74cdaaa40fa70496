/*
 * Keeps one popup instance per exact class in actors, creating each on first request, and hands
 * popups to the ScreenManager tracker for display. The showPopup overloads differ in whether their
 * arguments are fed before or after the popup is registered; each then refreshes and sets it up.
 * loadWidget caches widget suppliers from SceneBuilder2 by name and screen id. Notices drive a
 * level-up sequence, and at app load one popup chosen from the AppSupport flags. runAfterItems
 * shows ItemFoundPopups one at a time, chaining each to the previous one's onHidden.
 */
package com.telrilin.projectx.chapter;

import app.core.PlatformUtils;
import app.notice.Notice;
import app.platform.io.AppSupport;
import app.screen.Popup;
import app.screen.Screen;
import app.screen.ScreenManager;
import app.core2.AppScreen;
import app.core2.GameApp;
import app.core2.Setupable;
import app.core2.Setupable.SetupHelper;
import app.util.Callbacks;
import app.util.Refreshable.Refreshables;
import app.common.Hash2Container;
import app.functional.ContainerUtils;
import app.lookup.CollectionUtils;
import app.lookup.Matcher;

import com.badlogic.gdx.utils.aa;
import com.telrilin.projectx.facebook.InviteType;
import com.telrilin.projectx.facebook.SocialNetwork;
import com.telrilin.projectx.facebook.UserSocialInfo;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.customization2.CustomizationItem;
import com.telrilin.projectx.activity.Gate;
import com.telrilin.projectx.activity.InventoryItem;
import com.telrilin.projectx.activity.Mission;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;
import com.telrilin.projectx.rpc.MergeData;
import com.telrilin.projectx.customization.CustomizationService;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.scene.builder.SceneBuilder2;
import com.telrilin.projectx.popup.BankPopup;
import com.telrilin.projectx.popup.BannedPopup;
import com.telrilin.projectx.popup.CaseOfferPopup;
import com.telrilin.projectx.popup.GatesPopup;
import com.telrilin.projectx.popup.InvitePopup;
import com.telrilin.projectx.popup.ItemFoundPopup;
import com.telrilin.projectx.popup.LevelUpPopup;
import com.telrilin.projectx.popup.MaintenancePopup;
import com.telrilin.projectx.popup.MergeSelectPopup;
import com.telrilin.projectx.popup.NewItemPopup;
import com.telrilin.projectx.popup.SeasonOfferPopup;
import com.telrilin.projectx.popup.UnbannedPopup;
import com.telrilin.projectx.popup.UpdatePopup;
import com.telrilin.projectx.screen.GameScreen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Screen management for screens and inner popups.
 */
public class GameScreenManager extends AppScreen implements Setupable {
	public final ScreenManager tracker = GameApp.getService(ScreenManager.class);

	/**
	 * Holds at most one popup per exact class, because getOrCreateActor searches before it
	 * creates; dispose clears it.
	 */
	public ArrayList<Popup> actors = new ArrayList<Popup>();

	private aa<Hash2Container, Callbacks.Supplier> cache = new aa<Hash2Container, Callbacks.Supplier>();
	/**
	 * Reused for every lookup in loadWidget; it is never stored in the cache itself.
	 */
	private final Hash2Container lookupKey = new Hash2Container();

	private Matcher<Class<Popup>, Popup> actorMatcher = new Matcher<Class<Popup>, Popup>() {
		@Override
		public boolean matches(Class<Popup> clazz, Popup p) {
			// Only an exact class match counts, so a subclass instance does not satisfy a search
			// for its parent class.
			return clazz == p.getClass();
		}
	};

	@Override
	public final void setup() {
		registerClasses(PlayerProfile.class, ChapterApi.class);
	}

	@Override
	public final void dispose() {
		super.dispose();
		actors.clear();
		cache.a();
	}

	/**
	 * Mutates the shared lookupKey, so calls must not overlap; each call starts with
	 * PlatformUtils.isRenderThread.
	 */
	public final <T extends com.badlogic.gdx.scenes.scene2d.b_2> Callbacks.Supplier<T> loadWidget(String name, String screenId) {
		PlatformUtils.isRenderThread();
		Hash2Container key = lookupKey;
		// The hash field is reset along with both fields, so nothing from the previous pair is
		// carried over.
		key.o1 = name; key.o2 = screenId; key.hash = 0;
		Callbacks.Supplier<T> widgetLoader = cache.a(key);
		if (widgetLoader == null) {
			// A fresh key is stored because lookupKey is overwritten by the next call, which would
			// corrupt the cached entry.
			key = new Hash2Container(key.o1, key.o2);
			cache.a(key, widgetLoader = SceneBuilder2.create(name, screenId));
		}
		return widgetLoader;
	}

	public final <T extends Popup> T showPopup(Class<? extends Screen> owner, Class<T> clazz) {
		T actor = prepare(clazz, owner);

		Refreshables.refreshIfRefreshable(actor);
		SetupHelper.runSetup(actor);
		return actor;
	}

	/**
	 * Feeds the argument before the popup is registered.
	 */
	public final <T extends Popup> T showPopup(Class<? extends Screen> owner, Class<T> clazz, Object argument) {
		T actor = getOrCreateActor(clazz);
		// The argument is passed in before the show, refresh and setup, so all already see the new data.
		ContainerUtils.feedIfConsumer(actor, argument);
		prepare(clazz, owner);
		Refreshables.refreshIfRefreshable(actor);
		SetupHelper.runSetup(actor);
		return actor;
	}

	/**
	 * Registers the popup on its own, without an owner screen.
	 */
	public final <T extends Popup> T showPopup(Class<T> clazz) {
		T actor = prepare(clazz, null);

		Refreshables.refreshIfRefreshable(actor);
		SetupHelper.runSetup(actor);
		return actor;
	}

	public final <T extends Popup> T showPopup(Class<T> clazz, Object argument) {
		T actor = getOrCreateActor(clazz);
		ContainerUtils.feedIfConsumer(actor, argument);
		prepare(clazz, null);
		Refreshables.refreshIfRefreshable(actor);
		SetupHelper.runSetup(actor);
		return actor;
	}

	public final <T extends Popup> T showPopup(Class<T> clazz, Object a1, Object a2) {
		// Shown first: a pair is taken where the popup stands (the received good measures its flight).
		T actor = prepare(clazz, null);
		ContainerUtils.feedIfBiConsumer(actor, a1, a2);
		Refreshables.refreshIfRefreshable(actor);
		SetupHelper.runSetup(actor);
		return actor;
	}

	/**
	 * All three arguments are fed before the popup is registered, unlike the two-argument
	 * overload.
	 */
	public final <T extends Popup> T showPopup(Class<T> clazz, Object a1, Object a2, Object a3) {
		T actor = getOrCreateActor(clazz);
		ContainerUtils.feedThreeTargets(actor, a1, a2, a3);
		prepare(clazz, null);
		Refreshables.refreshIfRefreshable(actor);
		SetupHelper.runSetup(actor);
		return actor;
	}

	public final <T extends Popup> T findActor(Class<T> actorClass) {
		// Searches from the end, so the most recently added match is returned; the result is null
		// when none exists.
		return (T) CollectionUtils.findFirstReversed(actors, actorClass, (Matcher) actorMatcher);
	}

	private <T extends Popup> T prepare(Class<T> clazz, Class<? extends Screen> owner) {
		T actor = getOrCreateActor(clazz);
		// When removeListener returns true the popup is not registered again; otherwise it is
		// registered on its own or bound to its owner screen.
		if (!tracker.removeListener(actor)) {
			if (owner == null) {
				tracker.registerScreen(actor);
			} else {
				tracker.bindScreen(actor, owner);
			}
		}
		return actor;
	}

	public final <T extends Popup> T getOrCreateActor(Class<T> clazz) {
		T actor = findActor(clazz);
		if (actor == null) {
			// The new instance is added before it is returned, so later lookups for the same class
			// reuse it.
			actors.add((T) (actor = ContainerUtils.newInstance(clazz)));
		}
		return actor;
	}

	public final void openBankTab(BankPopup.Tab activeTab) {
		showPopup(BankPopup.class, activeTab);
	}

	public final void showGates(Mission mission, Gate activeGate) {
		showPopup(GatesPopup.class, mission, activeGate);
	}

	public final void showInvite(InviteType invite) {
		// Uses the invite's own action as the listener for the chosen users.
		showInvite(invite, invite.action);
	}

	public final void showInvite(InviteType invite, Callbacks.Consumer<List<UserSocialInfo>> listener) {
		final Callbacks.Consumer<Callbacks.BiConsumer<List<UserSocialInfo>, String>> loader = invite.loader;
		// Offline, the user gets a network-error toast and no popup is created.
		if (!GameApp.getService(AppSupport.class).isAvailable()) {
			Toast2.show(L10n.get("base", "m.error.network-error"));
		} else {
			InvitePopup popup = getOrCreateActor(InvitePopup.class);
			popup.bindData(invite, loader, listener);
			// Registered directly, so this path skips the refresh and setup calls that showPopup
			// makes.
			tracker.registerScreen(popup);
		}
	}

	public final void showItemFound(InventoryItem item, Runnable onHidden) {
		ItemFoundPopup popup = getOrCreateActor(ItemFoundPopup.class);
		popup.accept(item);
		popup.onHidden = onHidden;
		tracker.registerScreen(popup);
	}

	public final void runAfterItems(List<String> ids, Runnable onContinue) {
		// A null list continues at once; an empty list reaches onContinue through the loop.
		if (ids == null) {
			onContinue.run();
		} else {
			runAfterItems(ids.iterator(), onContinue);
		}
	}

	/**
	 * The iterator is shared across the chained calls. Each found item shows a popup and returns,
	 * and the loop resumes from that popup's onHidden. For example, with ids a, missing and b, it
	 * shows a, then logs missing and shows b, and calls onContinue only after b is hidden.
	 */
	private void runAfterItems(final Iterator<String> items, final Runnable onContinue) {
		while (items.hasNext()) {
			final String id = items.next();
			InventoryItem item = GameApp.getService(ChapterApi.class).findGrindById(id);
			if (item != null) {
				showItemFound(item, new Runnable() {
					@Override
					public void run() {
						runAfterItems(items, onContinue);
					}
				});
				return;
			}
			System.err.println("Inventory item not found: " + id);
		}
		onContinue.run();
	}


	public final void showMergeSelect(MergeData mergeData, SocialNetwork social, Callbacks.BiConsumer<Popup, String> removeAction) {
		showPopup(MergeSelectPopup.class, mergeData, social, removeAction);
	}

	@Override
	public final void setConfig(Notice e) {
		super.setConfig(e);
		if (e.matchesId(PlayerProfile.EVENT_LEVEL_UP)) {
			// The level is argument 0 and the bonus map is argument 1.
			int level = e.argInt(0);
			HashMap bonuses = (HashMap) e.arg(1);

			// The level-up popup is bound to GameScreen, and both values are fed before it is
			// refreshed and set up.
			LevelUpPopup levelUp = prepare(LevelUpPopup.class, GameScreen.class);
			ContainerUtils.feedIfBiConsumer(levelUp, level, bonuses);
			Refreshables.refresh(levelUp);
			SetupHelper.runSetup(levelUp);

			List<CustomizationItem> items = GameApp.getService(CustomizationService.class).getItemsOfGroup(level);
			// The new-item popup is shown only when the reached level unlocks customization items.
			if (!CollectionUtils.isEmptyList(items)) {
				showPopup(GameScreen.class, NewItemPopup.class, items);
			}
		} else {
			// Returns early for a FINISH_MISSION_EVENT whose argument 2 matches TRUE under the
			// NOT_EQUAL comparison, so no other check runs for that notice.
			if (e.matchesArgAt(ChapterApi.FINISH_MISSION_EVENT, Boolean.TRUE, Notice.Comparison.NOT_EQUAL, 2)) {
				return;
			}
			if (e.matchesId(PlayerProfile.EVENT_APP_LOADED)) {
				AppSupport support = GameApp.getService(AppSupport.class);
				// The branches are checked in order and at most one popup is shown, so a suspended
				// account never reaches the later checks.
				if (support.suspended) {
					showPopup(BannedPopup.class);
				} else if (support.connected) {
					// Clearing the flag keeps the unbanned popup from showing again on the next
					// app-loaded notice.
					support.connected = false;
					showPopup(GameScreen.class, UnbannedPopup.class);
				} else if (support.hasPendingDialog) {
					showRewardScreen();
				} else if (support.expired) {
					showPopup(MaintenancePopup.class);
				}
			}
		}
	}

	public final void showRewardScreen() {
		// Hiding the update popup also removes GameScreen from the tracker.
		showPopup(UpdatePopup.class).onHidden = new Runnable() {
			@Override
			public void run() {
				tracker.removeScreen(GameScreen.class);
			}
		};
	}

	public final void showOffer(ShopCommodityItem bankOffer, ShopCommodityItem seasonOffer) {
		// The season offer wins whenever it is non-null; the bank offer is shown only without one.
		if (seasonOffer == null) {
			showPopup(GameScreen.class, CaseOfferPopup.class, bankOffer);
		} else {
			showPopup(GameScreen.class, SeasonOfferPopup.class, seasonOffer);
		}
	}

	public static void noop(){}
}
