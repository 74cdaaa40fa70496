/*
 * Shows a lockbox, how many keys of its tier the player holds, and the ways to get a key or open
 * the box, then plays the opening animation and shows the reward. showLockboxScreen picks this
 * popup or its tutorial subclass, and accept passes the item to setLockbox, which lays out the
 * buttons from the key count and the shop price. The use button, and the key and ad notices
 * handled in setConfig, all lead to openLockbox, which starts the opening animation. When
 * LockboxController's opened notice arrives, setConfig shows the reward. hide clears the lockbox
 * field, and most handlers check that field before they act.
 */
package com.telrilin.projectx.popup;

import app.util.MathUtil;
import app.util.Refreshable.Refreshables;
import app.functional.Consumer;
import app.functional.Receiver;
import app.common.TextUtils2;
import app.events.ActorBuilder;
import app.collections.ArrayUtils;
import app.lookup.CollectionUtils;
import app.core2.GameApp;
import app.screen.Popup;
import app.screen.Screen;
import app.notice.Notice;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.LockboxController;
import com.telrilin.projectx.chapter.RewardedAdOffer;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.inventory.ItemIcons;
import com.telrilin.projectx.c.specialoffer.CaseService;
import com.telrilin.projectx.customization.EnergyManager;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.customization.ResourceHelper;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.model.Resource;
import com.telrilin.projectx.model.ResourceType;
import com.telrilin.projectx.consumable.ConsumableItem;
import com.telrilin.projectx.consumable.ItemType;
import com.telrilin.projectx.shop.commodity.ShopCategory;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;
import com.telrilin.projectx.lockboxes.LockboxType;
import com.telrilin.projectx.particles.ParticleActor;
import com.telrilin.projectx.particles.SpineActor;
import com.telrilin.projectx.screens.PopupScreen;
import com.telrilin.projectx.hud.ShopHeaderPanel;

import java.util.HashMap;

public class LockboxPopup extends PopupScreen implements Consumer, Receiver {
	/**
	 * Null until setLockbox is given an item, and null again after hide; openLockbox and the watch
	 * button check it before doing anything.
	 */
	protected ConsumableItem lockbox;
	protected LockboxController profile;
	protected InventoryManager inventory;
	private CaseService keyManager;
	/**
	 * Name of the spine actor shown for the current tier; setLockbox chooses it, and openLockbox
	 * and receive animate whichever actor it names.
	 */
	protected String selectedSpineName;
	/**
	 * Indexed by the lockbox tier's value in setLockbox, so the order here must follow the tier
	 * values.
	 */
	private String[] spineBoxNames = {"spineBox1", "spineBox2", "spineBox3"};
	/**
	 * Placeholder from the layout; showReward puts each reward icon into the same parent as this
	 * placeholder and sizes the icon from it.
	 */
	private com.badlogic.gdx.scenes.scene2d.b_2 rewardImage;
	/**
	 * Built anew by each showReward call, and null until the first one; showRewardActor does
	 * nothing while it is null.
	 */
	private com.badlogic.gdx.scenes.scene2d.b_2 rewardActor;
	private ShopHeaderPanel lockboxSpine;
	/** Pairs of lockbox tier and the name of its key actor. */
	private static final Object[] keyNames = {LockboxType.TOPSECRET,
			"topKey",
			LockboxType.SECRET,
			"secretKey",
			LockboxType.CONFIDENTIAL,
			"confidentialKey"};

	/**
	 * Until the LOCKBOX_OPEN tutorial step is recorded as done, the tutorial subclass is shown in
	 * place of this popup, for the same item.
	 */
	public static void showLockboxScreen(ConsumableItem lockbox) {
		PlayerProfile playerProfile = GameApp.getService(PlayerProfile.class);
		if (playerProfile.isTutorialDone(PlayerProfile.TutorialStep.LOCKBOX_OPEN)) {
			GameApp.getService(GameScreenManager.class).showPopup(LockboxPopup.class, lockbox);
		} else {
			GameApp.getService(GameScreenManager.class).showPopup(TutorialLockboxPopup.class, lockbox);
		}
	}

	public LockboxPopup() {
		super("base.popup.getting_lockbox");
		instant = true;
		profile = GameApp.getService(LockboxController.class);
		inventory = GameApp.getService(InventoryManager.class);
		keyManager = GameApp.getService(CaseService.class);

		selectedSpineName = "spineBox1";

		// These three buttons share the inherited inputListener; btn_open_more also gets its own
		// listener below, which opens the lockbox tab of the bank.
		addListener("closeReward", inputListener);
		addListener("close", inputListener);
		addListener("btn_open_more", inputListener);

		addListener("btn_open_more", new com.badlogic.gdx.scenes.scene2d.b.e() {
			@Override
			public final void a(com.badlogic.gdx.scenes.scene2d.k event) {
				GameApp.getService(GameScreenManager.class).openBankTab(BankPopup.Tab.LOCKBOX);
			}
		});
		addListener("watch_button", new com.badlogic.gdx.scenes.scene2d.b.e() {
			@Override
			public final void a(com.badlogic.gdx.scenes.scene2d.k event) {
				// Only the CONFIDENTIAL and SECRET tiers map to an ad offer; any other tier, such
				// as TOPSECRET, does nothing here.
				if (lockbox != null) {
					LockboxType lockboxType = lockbox.tier;
					if (lockboxType == LockboxType.CONFIDENTIAL) {
						GameApp.getService(RewardedAdOffer.class).showOffer(RewardedAdOffer.OfferType.CONFIDENTIAL_BOX);
					} else if (lockboxType == LockboxType.SECRET) {
						GameApp.getService(RewardedAdOffer.class).showOffer(RewardedAdOffer.OfferType.SECRET_BOX);
					}
				}
			}
		});
		// The header panel is centered in the content; it is refreshed whenever resources change,
		// and the use button plays its key-flying effect.
		lockboxSpine = ActorBuilder.add(content, new ShopHeaderPanel())
				.align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).done();

		// One listener serves both buy buttons, which are passed in as the trailing arguments.
		// With no KEYS commodity for the tier, the popup just hides.
		com.badlogic.gdx.scenes.scene2d.b.e.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
			@Override
			public final void a(com.badlogic.gdx.scenes.scene2d.k event) {
				com.badlogic.gdx.scenes.scene2d.r.g(LockboxPopup.this);
				findActor(selectedSpineName).i();

				ShopCommodityItem commodityItem = keyManager.findCommodity(ShopCategory.KEYS, lockbox.tier);
				if (commodityItem == null) {
					hide();
					return;
				}
				boolean keyOwned = keyManager.canPurchase(commodityItem);
				boolean keyPending = CaseService.isStoreItem(commodityItem);
				// A key the player's resources can't pay (and the store doesn't sell) is not bought:
				// only the first call on the popup is undone. A key paid with resources keeps the
				// popup untouchable, since the key received opens the box at once; a store key gives
				// the touch back while the store answers.
				boolean isItemViewed = !keyOwned && !keyPending;

				if (isItemViewed) {
					com.badlogic.gdx.scenes.scene2d.r.f(LockboxPopup.this);
					return;
				} else {
					if (!keyOwned || keyPending) {
						com.badlogic.gdx.scenes.scene2d.r.f(LockboxPopup.this);
					} else {
						com.badlogic.gdx.scenes.scene2d.r.g(LockboxPopup.this);
					}
				}
				// Reached only when canPurchase or isStoreItem is true. The key that arrives later
				// comes back as a CaseService notice, and setConfig opens the box then.
				keyManager.purchase(commodityItem);
			}
		}, content.b("btn_buy_real"), content.b("btn_buy"));

		addListener("btn_use", new com.badlogic.gdx.scenes.scene2d.b.e() {
			@Override
			public final void a(com.badlogic.gdx.scenes.scene2d.k event) {
				com.badlogic.gdx.scenes.scene2d.r.g(LockboxPopup.this);
				// keyNames holds tier and name in turn, so SECRET looks up "secretKey"; the same
				// name selects the child under both "keys" and "btn_use".
				String keyName = (String) ArrayUtils.lookupValue(lockbox.tier, keyNames);
				com.badlogic.gdx.scenes.scene2d.b_2 keysActor = findChild("keys", keyName);
				com.badlogic.gdx.scenes.scene2d.b_2 useKeyActor = findChild("btn_use", keyName);
				String effectName = (String) ArrayUtils.lookupValue(lockbox.tier, ShopHeaderPanel.animKeyTable);
				// openLockbox is passed as the effect's callback rather than called directly, so
				// the box opens from the effect and not when the button is pressed.
				lockboxSpine.flyCoinsUsing(keysActor, useKeyActor, (ParticleActor) lockboxSpine.resources.b(effectName),
						new Runnable() {
					@Override
					public void run() {
						openLockbox();
					}
				});
			}
		});
		rewardImage = findActor("rewardImage");
		rewardImage.b(false);

		// No tier has been chosen yet, so every box is hidden; setLockbox shows the one for the
		// item's tier.
		hideActors(spineBoxNames);
		// The use and buy buttons lie where closeReward does: until a lockbox is given, closeReward
		// is the one shown, and the header shows the shop or the offer button as the game has it.
		hideActors("btn_use", "btn_buy", "btn_buy_real");
		Refreshables.refreshIfRefreshable((Object) lockboxSpine);

		// Notices from these four services are the ones that setConfig handles.
		addNoticeProducers(new Class[]{RewardedAdOffer.class,
				CaseService.class,
				LockboxController.class,
				PlayerProfile.class});
	}

	@Override
	public final void setConfig(Notice notice) {
		super.setConfig(notice);
		if (notice.matchesId(PlayerProfile.EVENT_RESOURCES_CHANGED)) {
			Refreshables.refreshIfRefreshable((Object) lockboxSpine);
			lockboxSpine.refreshLevelProgress();
			return;
		}

		if (notice.matchesId(CaseService.EVENT_KEY_RECEIVED)) {
			// verify arg is key related to current lockbox
			if (state == Popup.PopupState.SHOW) {
				ShopCommodityItem key = keyManager.findCommodity(ShopCategory.KEYS, lockbox.tier);
				// The notice's argument must be the very commodity found for this tier (same
				// reference), so a key bought for another tier leaves this box closed.
				if (notice.arg(0) == key) {
					openLockbox();
				}
			}
			return;
		}

		if (notice.matchesId(CaseService.EVENT_KEY_CONSUMED)) {
			// verify arg is key related to current lockbox
			if (state == Popup.PopupState.SHOW) {
				ShopCommodityItem key = keyManager.findCommodity(ShopCategory.KEYS, lockbox.tier);
				if (notice.arg(0) == key) {
					openLockbox();
				}
			}
			return;
		}

		if (notice.matchesId(LockboxController.eventLockboxOpened)) {
			// show reward
			if (state == Popup.PopupState.SHOW) {
				// The third argument is the rolled reward; the tutorial subclass posts this notice
				// with the reward in that position.
				showReward((ConsumableItem) notice.arg(2));
				showRewardActor();
			}
			return;
		}

		// An ad-granted key opens the box with no tier check and no state check. openLockbox does
		// nothing once lockbox is null.
		if (notice.matchesId(RewardedAdOffer.KEY_RECEIVED_EVENT)) {
			openLockbox();
			return;
		}
	}

	@Override
	public void hide() {
		super.hide();
		// Clearing lockbox is what makes openLockbox and the watch button do nothing after the popup
		// closes.
		lockbox = null;
	}

	@Override
	public final void show(Screen rootScreen) {
		super.show(rootScreen);
		com.badlogic.gdx.scenes.scene2d.r.f(this);
		hideActors(new String[]{"textRewardName", "watch_button"});
		com.badlogic.gdx.scenes.scene2d.r.a(false, rewardImage, rewardActor);
	}


	@Override
	public void accept(Object arg) {
		setLockbox((ConsumableItem) arg);
	}




	public void setLockbox(ConsumableItem lockbox) {
		// The field is stored before the null check, so passing null clears the current lockbox
		// and changes nothing else on screen.
		this.lockbox = lockbox;
		if (lockbox == null) {
			return;
		}

		hideActor("noMessagesText");
		setText("text", L10n.get("base", lockbox.titleLocKey));

		// The key count comes from a key item made for the lockbox's tier and looked up in the
		// inventory by its id.
		ConsumableItem key = profile.createLockbox(ItemType.KEY, lockbox.tier);
		long keysAmount = inventory.getItemCount(key.id);

		// The tier value picks the spine: value 2 gives "spineBox3", and a value with no entry
		// falls back to "spineBox1".
		selectedSpineName = CollectionUtils.getOrDefault(spineBoxNames, lockbox.tier.value, "spineBox1");
		hideActors(spineBoxNames);
		showActor(selectedSpineName);

		setValue("counter", keysAmount);
		hideActors("topKey", "secretKey", "confidentialKey");
		showActor((String) ArrayUtils.lookupValue(lockbox.tier, keyNames));
		// setup lockbox glow
		com.badlogic.gdx.scenes.scene2d.b_2 glow = findChild("btn_use", "glow");
		glow.i();
		glow.b(false);

		com.badlogic.gdx.scenes.scene2d.b_2 useButton = findActor("btn_use");
		com.badlogic.gdx.scenes.scene2d.b_2 buyButton = findActor("btn_buy");
		com.badlogic.gdx.scenes.scene2d.b_2 watchButton = findActor("watch_button");
		com.badlogic.gdx.scenes.scene2d.b_2 buyRealButton = findActor("btn_buy_real");
		com.badlogic.gdx.scenes.scene2d.b_2 buttonArea = findActor("buttonArea");

		com.badlogic.gdx.scenes.scene2d.r.a(false, useButton, buyButton, buyRealButton);
		hideActors("closeReward", "watch_button", "btn_open_more");

		// With any key in hand, only the use button and its glow are set up; the shop lookup below
		// runs only when the count is 0.
		useButton.b(keysAmount > 0);

		if (keysAmount > 0) {
			glow.b(true);
			com.badlogic.gdx.scenes.scene2d.r.b(0.0F, glow);
			// set glow animation
			glow.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.c(
					com.badlogic.gdx.scenes.scene2d.a.b.b(2.0F, com.badlogic.gdx.math.e.D),
					com.badlogic.gdx.scenes.scene2d.a.b.a(2.0F, com.badlogic.gdx.math.e.C)
			)));
		} else {
			ShopCommodityItem commodityItem = keyManager.findCommodity(ShopCategory.KEYS, lockbox.tier);
			new StringBuilder("Could not find key in shop for: ").append(lockbox);
			if (commodityItem != null) {
				HashMap<Resource, Long> price = commodityItem.costs;
				// The price map decides the layout. A price holding a REAL_MONEY resource uses
				// btn_buy_real and its formatted price. A price in XCOINS shows the xcoin icon on
				// btn_buy. An ad is offered only when one is available and the price uses neither
				// of these.
				boolean realPayment = ResourceHelper.containsResourceType(price.keySet(), ResourceType.REAL_MONEY);
				boolean gems = price.containsKey(EnergyManager.XCOINS);
				boolean isVideoAdsVisible = GameApp.getService(RewardedAdOffer.class).isAvailable() && !realPayment && !gems;

				// setup buttons
				buyButton.b(!realPayment);
				buyRealButton.b(realPayment);
				watchButton.b(isVideoAdsVisible);

				if (realPayment) {
					String key1 = "base";
					String key2 = "pp.getting-lockbox.value";
					Object arg1 = CaseService.formatPrice(keyManager.getPrice(commodityItem));
					String value = L10n.format(key1, key2, arg1);
					((com.badlogic.gdx.scenes.scene2d.ui.j) findChild("btn_buy_real", "value")).a(value);
				} else {
					// Both icons are set from the price, so a price in cash shows the cash icon
					// and a price in xcoins shows the xcoin icon.
					boolean hasCashPrice = price.containsKey(EnergyManager.CASH);

					new StringBuilder("Lockbox Key price should be in one currency only! ").append(commodityItem);
					findChild("iconHolder", "cash").b(hasCashPrice);
					findChild("iconHolder", "xcoin").b(gems);

					// The number shown is the xcoin total when the price has XCOINS, or else the
					// cash total.
					setValue("btn_buy", "value", TextUtils2.formatNumber(
							gems ? EnergyManager.countXcoins(price) : EnergyManager.countCash(price)));

					// For example, a price of 500 cash with an ad available puts the watch button
					// on the left and buy on the right; with no ad, buy sits alone in the center.
					if (isVideoAdsVisible) {
						com.badlogic.gdx.scenes.scene2d.f.a(watchButton, buttonArea, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER_LEFT);
						com.badlogic.gdx.scenes.scene2d.f.a(buyButton, buttonArea, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER_RIGHT);
					} else {
						com.badlogic.gdx.scenes.scene2d.f.a(buyButton, buttonArea, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER);
					}
				}
			}
		}

		Refreshables.refreshIfRefreshable((Object) lockboxSpine);
		lockboxSpine.refreshLevelProgress();

		// call spine to ready
		SpineActor spineActor = (SpineActor) findActor(selectedSpineName);
		spineActor.i();
		spineActor.reset();
		spineActor.setAnimation("start", false);
		// play lockbox glow
		spineActor.handleEvent(new com.c.a.c.a_2<SpineActor>() {
			@Override
			public final void e(SpineActor spine, com.c.a.c.e event) {
				super.e(spine, event);
				spine.setAnimation("lockbox-glow", true);
			}

		});
	}

	protected void openLockbox() {
		// The reward is rolled against the tier's key commodity, which may be null. If either the
		// commodity or the reward is null, the popup hides instead of playing "opening". The
		// reward itself is shown later, by setConfig, when the opened notice arrives.
		if (lockbox != null) {
			ShopCommodityItem commodityItem = keyManager.findCommodity(ShopCategory.KEYS, lockbox.tier);
			ConsumableItem consumableItem = profile.rollLockboxReward(commodityItem);
			if (commodityItem != null && consumableItem != null) {
				SpineActor spineActor = (SpineActor) findActor(selectedSpineName);
				spineActor.i();
				spineActor.setAnimation("opening", false);
			} else {
				hide();
				new StringBuilder("lockbox not opened. key in shop: ").append(commodityItem).append("; consumableItem: ").append(consumableItem);
			}
		}
	}

	protected void showReward(ConsumableItem item) {
		// Each call replaces rewardActor with a new icon for the item. The icon's scale comes from
		// MathUtil.atLeastOne applied to the two size ratios of rewardImage to the icon.
		rewardActor = ItemIcons.consumableIcon(item);
		rewardImage.l_2.a(rewardImage, rewardActor);
		rewardActor.b(false);
		float scale = MathUtil.atLeastOne(rewardImage.u_2 / rewardActor.u_2, rewardImage.v_2 / rewardActor.v_2);
		rewardActor.h(scale);
		com.badlogic.gdx.scenes.scene2d.f.b(rewardImage, rewardActor);

		String rewardName = L10n.get("base", item.titleLocKey);
		setText("textRewardName", rewardName);
		// noMessagesText is reused to show the reward's name and the value that CaseService gives
		// for it.
		setText("noMessagesText", rewardName);
		setValue("noMessagesText", keyManager.getRewardValue(item));

		// update buttons
		hideActors("btn_buy", "btn_buy_real", "btn_use", "title", "watch_button");
		showActor("text"); showActor("textRewardName"); showActor("closeReward");
		com.badlogic.gdx.scenes.scene2d.r.f(this);
	}

	final void showRewardActor() {
		if (rewardActor != null) {
			rewardActor.i();
			rewardActor.b(true);
			com.badlogic.gdx.scenes.scene2d.r.b(0.0F, rewardActor);
			rewardActor.a(com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 1.0F, null));
		}
	}

	@Override
	public final void receive(Object arg) {
		final ConsumableItem item = (ConsumableItem) arg;
		com.badlogic.gdx.scenes.scene2d.r.g(this);
		hideActors("btn_buy", "btn_buy_real", "btn_use", "title", "noMessagesText", "watch_button");
		showActor("closeReward");
		final SpineActor spine = (SpineActor) findActor(selectedSpineName);
		spine.i();
		com.badlogic.gdx.scenes.scene2d.a.q opening = com.badlogic.gdx.scenes.scene2d.a.b.d(
				SpineActor.createActor("opening"),
				com.badlogic.gdx.scenes.scene2d.a.a_2.b(1.5F)
		);
		com.badlogic.gdx.scenes.scene2d.a.y showRewardAction = com.badlogic.gdx.scenes.scene2d.a.a_2.a(new Runnable() {
			@Override
			public void run() {
				showReward(item);
			}
		});
		com.badlogic.gdx.scenes.scene2d.a_2 enableTouch = com.badlogic.gdx.scenes.scene2d.a.a_2.a(
				com.badlogic.gdx.scenes.scene2d.q.enabled);
		enableTouch.b(this);
		spine.a(com.badlogic.gdx.scenes.scene2d.a.b.c(
				opening,
				showRewardAction,
				enableTouch,
				com.badlogic.gdx.scenes.scene2d.a.a_2.a(new Runnable() {
					@Override
					public void run() {
						spine.setAnimation("reward-glow", false);
						showRewardActor();
					}
				})
		));
	}

	/** Finds the named child of the named group of the popup's scene. */
	private com.badlogic.gdx.scenes.scene2d.b_2 findChild(String group, String child) {
		// The named group must be of the cast group type, or the cast fails.
		return ((com.badlogic.gdx.scenes.scene2d.j) content.findActor(group)).b(child);
	}
}
