/*
 * Shows a bundle offer and lets the player step through related packs before buying. accept stores
 * the given commodity as both the selection and the bundle, and takes the list of steppable
 * commodities from SpecialOfferManager.recycle. refresh then fills the title, description, timer,
 * pack count, discount and up to three consumable slots from those two fields. btnLess and btnMore
 * move the selection through that list and call refresh again, and btnBuy passes the current
 * selection to CaseService. The button handlers use commodities, which only accept sets.
 */
package com.telrilin.projectx.popup;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.i;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.l;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.a.a_2;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.consumable.ConsumableItem;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;
import com.telrilin.projectx.shop.commodity.ShopPriceType;
import com.telrilin.projectx.screens.PopupScreen;
import com.telrilin.projectx.hud.MultiStateButton;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.inventory.ItemIcons;
import com.telrilin.projectx.c.specialoffer.CaseService;
import com.telrilin.projectx.c.specialoffer.SpecialOfferManager;
import com.telrilin.projectx.ui.widget.CountdownTimer;
import com.telrilin.projectx.ui.widget.PriceWidget;
import app.core2.GameApp;
import app.collections.ArrayUtils;
import app.lookup.CollectionUtils;
import app.notice.Notice;
import app.functional.Consumer;
import app.common.TextUtils2;

import java.util.ArrayList;
import java.util.HashMap;

public class BoostersBundlePopup extends PopupScreen implements Consumer<ShopCommodityItem> {
	/**
	 * Actor names of the three consumable image slots; their count sizes both slot arrays, so
	 * refresh can place at most this many bundle items.
	 */
	private static final String[] IMAGE_KEYS = { "b1_image", "b2_image", "b3_image" };

	/**
	 * One ConsumableItem per slot, looked up in refresh; it is nulled at the start of each refresh
	 * so the description lines below skip empty slots.
	 */
	private ConsumableItem[] consumables = new ConsumableItem[IMAGE_KEYS.length];
	/**
	 * Icons returned by ItemIcons.attachIcon, indexed like consumables; the info handlers read
	 * indexes 0 to 2 directly, so refresh must have filled the slot first.
	 */
	private b_2[] consumableIcons = new b_2[IMAGE_KEYS.length];

	/**
	 * Order of this list sets what "less" and "more" mean for the arrow buttons.
	 */
	private ArrayList<ShopCommodityItem> commodities;
	/**
	 * selected moves with the arrow buttons and drives pack count, timer and price; bundle stays
	 * the item given to accept and supplies title, text, discount and item ids.
	 */
	private ShopCommodityItem selected;
	private ShopCommodityItem bundle;

	public BoostersBundlePopup() {
		super("base.popup.boosters_bundle");

		// setConfig below matches event ids from these two services.
		addNoticeProducers(SpecialOfferManager.class, CaseService.class);

		content.b("title").a(q.disabled);

		((MultiStateButton) content.b("btnLess")).a((i) new e() {
			@Override public final void a(k event) {
				// Steps back one entry; refresh disables this button at index 0, and a null from
				// getAtOrNull leaves the selection as it is.
				int selIndex = commodities.indexOf(selected);
				ShopCommodityItem next = CollectionUtils.getAtOrNull(commodities, selIndex - 1);
				if (next != null) {
					selected = next;
					refresh();
				}
			}
		});
		((MultiStateButton) content.b("btnMore")).a((i) new e() {
			@Override public final void a(k event) {
				// Steps forward one entry; refresh disables this button once selIndex reaches the
				// last index.
				int selIndex = commodities.indexOf(selected);
				ShopCommodityItem next = CollectionUtils.getAtOrNull(commodities, selIndex + 1);
				if (next != null) {
					selected = next;
					refresh();
				}
			}
		});
		content.b("btnBuy").a(new e() {
			@Override public final void a(k event) {
				// Buys selected rather than bundle, so the pack chosen with the arrows is the one
				// purchased.
				GameApp.getService(CaseService.class).purchase(selected);
			}
		});

		r.a((b_2) content.b("b1_info"), content.b("b2_info"), content.b("b3_info"),
				content.b("b1_description"), content.b("b2_description"), content.b("b3_description"));

		for (int i = 0, length = IMAGE_KEYS.length; i < length; i++) {
			content.b(IMAGE_KEYS[i]).b(false);
		}

		// descriptions and info handlers
		addListener("b1_info", (l) new e() {
			// b1_info is set disabled at the start, and the Runnable at the end of the counter1
			// sequence sets it enabled again, so a second press cannot start an overlapping
			// sequence on the same slot.
			@Override public final void a(k event) {
				content.b("b1_info").a(q.disabled);
				consumableIcons[0].a(b.d(0f, 0.15f, null));
				content.b("counter1").a(b.d(0f, 0.15f, null));
				content.b("b1_description").a(a_2.a(b.d(0f, 0f, null), a_2.a(true),
						b.d(1f, 0.15f, null), a_2.b(3f),
						b.d(0f, 0.15f, null)));
				consumableIcons[0].a(a_2.b(a_2.b(3.3f),
						b.d(1f, 0.15f, null)));
				content.b("counter1").a(a_2.a(a_2.b(3.3f),
						b.d(1f, 0.15f, null),
						a_2.a(new Runnable() {
							@Override public final void run() {
								content.b("b1_info").a(q.enabled);
							}
						})));
			}
		});
		// Same sequence as b1_info, for slot index 1, counter2 and b2_description.
		addListener("b2_info", (l) new e() {
			@Override public final void a(k event) {
				content.b("b2_info").a(q.disabled);
				consumableIcons[1].a(b.d(0f, 0.15f, null));
				content.b("counter2").a(b.d(0f, 0.15f, null));
				content.b("b2_description").a(a_2.a(b.d(0f, 0f, null), a_2.a(true),
						b.d(1f, 0.15f, null), a_2.b(3f),
						b.d(0f, 0.15f, null)));
				consumableIcons[1].a(a_2.b(a_2.b(3.3f),
						b.d(1f, 0.15f, null)));
				content.b("counter2").a(a_2.a(a_2.b(3.3f),
						b.d(1f, 0.15f, null),
						a_2.a(new Runnable() {
							@Override public final void run() {
								content.b("b2_info").a(q.enabled);
							}
						})));
			}
		});
		// Same sequence as b1_info, for slot index 2, counter3 and b3_description.
		addListener("b3_info", (l) new e() {
			@Override public final void a(k event) {
				content.b("b3_info").a(q.disabled);
				consumableIcons[2].a(b.d(0f, 0.15f, null));
				content.b("counter3").a(b.d(0f, 0.15f, null));
				content.b("b3_description").a(a_2.a(b.d(0f, 0f, null), a_2.a(true),
						b.d(1f, 0.15f, null), a_2.b(3f),
						b.d(0f, 0.15f, null)));
				consumableIcons[2].a(a_2.b(a_2.b(3.3f),
						b.d(1f, 0.15f, null)));
				content.b("counter3").a(a_2.a(a_2.b(3.3f),
						b.d(1f, 0.15f, null),
						a_2.a(new Runnable() {
							@Override public final void run() {
								content.b("b3_info").a(q.enabled);
							}
						})));
			}
		});
	}

	@Override public final void accept(ShopCommodityItem item) {
		if (item.temporaryOfferType != ShopPriceType.SHOP_PRICE_4 && item.temporaryOfferType != ShopPriceType.SHOP_PRICE_5) {
			ShopPriceType offerType = item.temporaryOfferType;
			ShopPriceType caseType = ShopPriceType.SHOP_PRICE_6;
		}
		// The item starts as the selection and also becomes the fixed bundle that later arrow
		// steps do not change.
		selected = item;
		bundle = item;

		commodities = GameApp.getService(SpecialOfferManager.class).recycle(item);
		commodities.isEmpty();
	}

	/**
	 * Rebuilds the view from selected and bundle; slot contents are reset first so items from a
	 * previously shown bundle do not linger when the new one has fewer.
	 */
	@Override public final void refresh() {
		super.refresh();

		CollectionUtils.fillNull(consumables);
		r.e(consumableIcons);

		if (selected != null) {
			setText("title", L10n.get("base", bundle.titleLocKey));
			clearText("description");
			setText("description", L10n.format("base", bundle.descriptionLocKey, bundle.discountPercent));

			// Below, btnLess is disabled at index 0 and btnMore at the last index; with three
			// commodities and selIndex 2, 2 >= 3 - 1 disables btnMore. The count is 1 when
			// packSize() is 0, otherwise the sum of pack values, and it multiplies every item
			// quantity in the slot loop.
			selected.packSize();

			((CountdownTimer) content.b("timer"))
					.setModel(GameApp.getService(SpecialOfferManager.class).getEndTime());

			// scroll buttons
			int selIndex = commodities.indexOf(selected);
			((MultiStateButton) content.b("btnLess")).setDisabled(selIndex == 0);
			((MultiStateButton) content.b("btnMore")).setDisabled(selIndex >= commodities.size() - 1);

			// a pack size of 0 counts as one
			int count = (selected.packSize() == 0) ? 1 : ArrayUtils.sumValues(selected.pack.values()).intValue();
			((j) content.b("count")).a(TextUtils2.formatCount(count));

			// discount
			boolean enableBadge = bundle.presenceFlags[5] && bundle.discountPercent > 0;
			content.b("badge").b(enableBadge);
			// The discount text and the title value are set only when presenceFlags[5] is true and
			// discountPercent is positive; a discount of 0 sets neither.
			if (enableBadge) {
				((j) content.b("discount")).a(L10n.format("base", "pp.special-bundle.discount", bundle.discountPercent));
				((j) content.b("title")).d(Integer.valueOf(bundle.discountPercent));
			}

			// consumables
			HashMap<String, Long> items = bundle.items;
			items.size();
			ChapterManager chapterManager = GameApp.getService(ChapterManager.class);
			int index = 0;
			// Slots are filled in HashMap key order, so which slot an item lands in does not
			// follow the order in which bundle.items was filled.
			for (String itemId : items.keySet()) {
				// The name lookup two lines down reads this result, so every item id must resolve
				// to an item.
				consumables[index] = chapterManager.findChapter(itemId);
				consumableIcons[index] = ItemIcons.attachIcon(consumables[index], content.b(IMAGE_KEYS[index]));
				String name = L10n.get("base", consumables[index].titleLocKey);
				// Incremented before the text keys because actor names are 1-based: slot 0 writes
				// b1_name and count1. An item quantity of 2 with a count of 5 shows "x10".
				++index;
				setText("b" + index + "_name", name);
				clearText("b" + index + "_info");
				setText("count" + index, "x" + items.get(itemId).longValue() * count);
			}
			((PriceWidget) content.b("btnBuy")).setCommodity(selected);

			// Slots left empty by a bundle with fewer than three items are skipped.
			if (consumables[0] != null) setText("b1_description", L10n.get("base", consumables[0].descriptionLocKey));
			if (consumables[1] != null) setText("b2_description", L10n.get("base", consumables[1].descriptionLocKey));
			if (consumables[2] != null) setText("b3_description", L10n.get("base", consumables[2].descriptionLocKey));
		}

		// init actors and relations
		content.b("b1_info").a(q.enabled);
		// Runs whether or not anything is selected; re-enabling the info buttons here means a
		// sequence cut short by refresh cannot leave its button disabled.
		content.b("b2_info").a(q.enabled);
		content.b("b3_info").a(q.enabled);
		content.b("counter1").i();
		content.b("counter2").i();
		content.b("counter3").i();
		content.b("b1_description").i();
		content.b("b2_description").i();
		content.b("b3_description").i();

		r.c(consumableIcons);
		r.a(false, content.b("b1_description"), content.b("b2_description"), content.b("b3_description"));
		r.b(1f, new b_2[]{
				content.b("counter1"), content.b("counter2"), content.b("counter3"),
				consumableIcons[0], consumableIcons[1], consumableIcons[2]});
	}

	/**
	 * Tells SpecialOfferManager the popup was dismissed; if the offer's end time has already
	 * passed, MissConfirmationPopup opens with the original bundle, not the stepped selection.
	 */
	@Override public final void hide() {
		super.hide();
		SpecialOfferManager specialOfferManager = GameApp.getService(SpecialOfferManager.class);
		specialOfferManager.dismissPopup();
		if (specialOfferManager.getEndTime() <= System.currentTimeMillis()) {
			GameApp.getService(GameScreenManager.class).showPopup(MissConfirmationPopup.class, bundle);
		}
	}

	@Override public final void setConfig(Notice notice) {
		super.setConfig(notice);
		// Calls super.hide rather than this class's hide, so closing on these notices skips
		// dismissPopup and never opens MissConfirmationPopup.
		if (notice.matchesId(SpecialOfferManager.EVENT_SPECIAL_OFFER_END, SpecialOfferManager.EVENT_CASE_PASS_PURCHASED, CaseService.EVENT_CASE_PASS_END) && isShowing()) {
			// close popup on case pass or special offer purchase/expiry
			super.hide();
		}
	}
}
