/*
 * Shop card for a lockbox. setModel resolves the lockbox consumable, and refresh shows its tier's
 * key icon, counts and texts, picks between the buy, use and rewarded-ad buttons from two counts,
 * and rebuilds the drop icons from the tier's probability table. layoutItems animates those icons,
 * so it needs a refresh first to fill itemActors. The use button hands the model to
 * purchaseListener, buy purchases it, and info opens the drop popup for selectedItem.
 */
package com.telrilin.projectx.ui.widget;

import app.collections.ArrayUtils;
import app.core2.GameApp;
import app.core.PlatformUtils;
import app.util.Callbacks;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.r;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.chapter.LockboxController;
import com.telrilin.projectx.chapter.RewardedAdOffer;
import com.telrilin.projectx.inventory.ItemIcons;
import com.telrilin.projectx.c.specialoffer.CaseService;
import com.telrilin.projectx.consumable.ConsumableItem;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;
import com.telrilin.projectx.lockboxes.LockboxType;
import com.telrilin.projectx.customization.EnergyManager;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.popup.LockboxDropInfoPopup;

import java.util.ArrayList;
import java.util.HashMap;

public class LockboxView extends ShopItemView {
	/**
	 * Flat tier and actor-name pairs read by ArrayUtils.mapOrDefault to pick the one key icon to
	 * show; a tier not listed yields the null default.
	 */
	static final Object[] keyPairs = {
			LockboxType.TOPSECRET, "topKey",
			LockboxType.SECRET, "secretKey",
			LockboxType.CONFIDENTIAL, "confidentialKey",
	};
	
	/**
	 * Receives the model when the use button is tapped; while null, taps do nothing.
	 */
	public Callbacks.Consumer<ShopCommodityItem> purchaseListener;
	/**
	 * Lockbox consumable for the current model, set in setModel; refresh reads its tier, so it
	 * must be set before any refresh.
	 */
	protected ConsumableItem selectedItem;
	
	/**
	 * Counter label's color as captured in setup, used to restore it after a zero count painted it
	 * red.
	 */
	private Color counterColor = new Color();
	private LockboxController lockboxService = GameApp.getService(LockboxController.class);
    /**
     * Drop icons built by the last refresh; replaced on each refresh and animated by layoutItems.
     */
    private ArrayList<b_2> itemActors = new ArrayList<b_2>();
	
	@Override
    public final void setModel(ShopCommodityItem m) {
        ShopCommodityItem model = (ShopCommodityItem) m;
		GameApp.getService(CaseService.class).findSource(model);
		selectedItem = lockboxService.findLockboxItem(model);
		super.setModel(model);
    }
	
	@Override
	public void refresh() {
	    super.refresh();
        // The source commodity from CaseService supplies keysCount from its first item key, so its
        // items map must not be empty, or next() throws.
        ShopCommodityItem model = GameApp.getService(CaseService.class).findSource(this.model);
		final int lockBoxCount = getKeyCount();
		long keysCount = timeService.getItemCount(model.items.keySet().iterator().next());
		
		a(false, "topKey", "secretKey", "confidentialKey");
		a((String) ArrayUtils.mapOrDefault(selectedItem.tier, null, keyPairs), true);
		setLocalizedText("title", this.model.titleLocKey);
        c("item_descr", L10n.get("base", this.model.descriptionLocKey).toUpperCase());
		setValue("counter", "value", lockBoxCount);
		
		// The ad button is a candidate only after the lockbox-open tutorial, with at least one key
		// and while btn_buy's n() is true; the three checks below can still drop it.
		boolean hasSpot = GameApp.getService(PlayerProfile.class).isTutorialDone(PlayerProfile.TutorialStep.LOCKBOX_OPEN) 
		        && keysCount > 0 && o("btn_buy").n(); 
	    // if a lockbox is on it's time do not show any offers
    	if (hasSpot && CaseService.isLocked(this.model)) hasSpot = false;
        // if the user have coins do not show the offer
        if (hasSpot && EnergyManager.countXcoins(this.model.costs) > 0) hasSpot = false;
    	// check offer availability
    	if (hasSpot && !GameApp.getService(RewardedAdOffer.class).isAvailable()) hasSpot = false;
    	
	    // Exactly one of the watch button and the description is shown.
	    a("btn_watch", hasSpot);
	    a("item_descr", !hasSpot);
		
		a(this.model.bestValue, "best");
		a(this.model.mostPopular, "popular");
		
		// btn_use starts hidden with a counter of 1 and shows below only when both counts are
		// positive.
		setValue("btn_use", "counter", "1");
		a(false, "btn_use");
		
		// With both counts positive, use replaces buy; e.g. counts 2 and 1 show use and hide buy,
		// and restart a repeating two-second glow.
		if (lockBoxCount > 0 && keysCount > 0) {
			a(true, "btn_use");
			a(false, "btn_buy");
			
			// start glow blink
			b_2 glow = b("btn_use", "glow");
			glow.i();
			r.b(0.0F, glow);
			glow.a(b.b(b.c(b.b(2.0F, com.badlogic.gdx.math.e.D), b.a(2.0F, com.badlogic.gdx.math.e.C))));
		}
		// Only when both counts are zero or less do both buttons hide; one positive count leaves
		// buy as the parent refresh set it.
		if (lockBoxCount <= 0 && keysCount <= 0) {
			a(false, "btn_use", "btn_buy");
		}
		
		// Shown for any count of zero or more; zero paints the value red, any other count the
		// color saved in setup.
		a("lockbox_counter", keysCount >= 0);
		setValue("lockbox_counter", "count", "x" + keysCount);
		this.<b_2>b("lockbox_counter", "count").a(keysCount <= 0 ? Color.RED : counterColor);
		
		// Only the table's keys are used: one hidden icon per item id. The table must hold an
		// entry for the tier, and the previous icons go through r.c before the list is cleared.
		HashMap<String, Integer> drop = itemRepository.store.configData.lockboxes.probabilities.get(selectedItem.tier);
		r.c(itemActors);
		itemActors.clear();
		for (String id : drop.keySet()) {
            b_2 item = ItemIcons.consumableIcon(itemRepository.findChapter(id));
            itemActors.add(item);
            a(item);
            r.f(item);
            item.b(false);
        }
	}
	
	/**
	 * Count of the first item in the model's items map, or 0 when it is empty; with one entry that
	 * is its count. The long is cast to int, so counts past Integer.MAX_VALUE wrap.
	 */
	public final int getKeyCount() {
		long keys = 0;
		for (String key : model.items.keySet()) {
			ConsumableItem boost = itemRepository.findChapter(key);
			keys = timeService.getItemCount(boost.id);
			break; // use first only
		}
		return (int)keys;
	}
	
	@Override
    public void setup() {
        super.setup();
        
        // like a normal buy button
        a("btn_buy", new e() {
            public void a(k event) {
            	purchaseService.purchase(model);
            };
        });
        
        // Resolves the lockbox again for the current model; any found lockbox runs l on the watch
        // button, then confidential and secret tiers show their own ad offer, while other tiers
        // show none.
        a("btn_watch", new e() {
        	public void a(k event) {
        		ConsumableItem loot = lockboxService.findLockboxItem(model);
                if (loot != null) {
                	LockboxView.this.l("btn_watch");
                    LockboxType tier = loot.tier;
                    if (tier == LockboxType.CONFIDENTIAL) {
                    	GameApp.getService(RewardedAdOffer.class).showOffer(RewardedAdOffer.OfferType.CONFIDENTIAL_BOX);
                    } else if (tier == LockboxType.SECRET) {
                    	GameApp.getService(RewardedAdOffer.class).showOffer(RewardedAdOffer.OfferType.SECRET_BOX);
                    }
                }
        	};
        });
        
        e.a(PlatformUtils.isDesktop(), o("btn_use"), 66);
        a("btn_use", new e() {
        	public void a(k event) {
        		// Forwards only when the event's f.n() is true, a model is set and a listener is
        		// attached.
        		if (event.f.n() && model != null && purchaseListener != null) {
					purchaseListener.accept(model);
				}
        	};
        });
        
        o("info").a(new e() {
			@Override
			public void a(k event) {
				screenRouter.showPopup(LockboxDropInfoPopup.class, selectedItem);
			}
		});
        
        // Captured after super.setup has built the label; refresh uses it to undo the red
        // zero-count color.
        counterColor.set(b("lockbox_counter", "count").B);
    }
	
	/**
	 * Icons start beside the image centre: offset right by startStepX, and placed 50 units, scaled
	 * by r.d, above the centre. Each waits startDelay before its animation, 0.33 s less per icon.
	 */
	public final void layoutItems() {
		b_2 anchor = o("image");
		anchor.i();
		
		float startStepX = r.c(150.0F);
		float startStepY = r.d(75.0F);
		float middleX = anchor.s_2 + anchor.u_2 * 0.5F;
		float middleY = anchor.t_2 + anchor.v_2 * 0.5F + r.d(50.0F);
		
		// e.g. three icons give delays 0.66, 0.33 and 0, and the image sequence then waits 2.0 +
		// 0.66 − 0.66 = 2.0 s between its two steps; one icon gives delay 0 and a 1.34 s wait.
		float startDelay = (itemActors.size() - 1) * 0.33F;
		
		anchor.a(b.b(b.d(0.5F, 0.33F, null), b.b(2.0F + startDelay - 0.66F), b.d(1.0F, 0.33F, null)));
		
		for (int i = 0; i < itemActors.size(); i++) {
			b_2 item = itemActors.get(i);
			r.b(0.0F, item);
			item.b(true);
			item.a(middleX - item.u_2 * 0.5F + startStepX, middleY - item.v_2 * 0.5F);
			item.h(0.1F);
			item.a(b.c(b.b(startDelay), 
							b.c(b.b(1.0F, com.badlogic.gdx.math.e.x),
								b.d(0.35F, 0.35F, 1.0F, com.badlogic.gdx.math.e.w),
								b.d(b.b(-startStepX, 0.0F, 1.0F, com.badlogic.gdx.math.e.L),
										b.b(0.0F, -startStepY, 1.0F, com.badlogic.gdx.math.e.w))),
							b.c(b.a(1.0F, com.badlogic.gdx.math.e.w),
								b.d(0.1F, 0.1F, 1.0F, com.badlogic.gdx.math.e.x),
								b.d(b.b(-startStepX, 0.0F, 1.0F, com.badlogic.gdx.math.e.M),
										b.b(0.0F, startStepY, 1.0F, com.badlogic.gdx.math.e.x))),
							b.a(false)));
			startDelay -= 0.33F;
		}
	}
}
