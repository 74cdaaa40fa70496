/*
 * Shop card for a commodity whose items run on timers. While any item's expiration is ahead of
 * now, buy is hidden, nextInTimer shows and the countdown runs to the soonest such expiry;
 * otherwise buy shows. The countdown's finish refreshes the card, and info opens the income popup
 * for the model.
 */
package com.telrilin.projectx.ui.widget;

import app.core2.GameApp;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;
import app.util.Refreshable;

import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.k;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.popup.IncomePopup;

import java.util.HashMap;

public class TimerItemView extends ShopItemView {
	@Override
    public final void setup() {
		a("btn_buy", new e() {
            public void a(k event) {
            	purchaseService.purchase(model);
            };
        });
		a("info", new e() {
			@Override
			public void a(k event) {
				GameApp.getService(GameScreenManager.class).showPopup(IncomePopup.class, model);
			}
		});
		
		final CountdownLabel timeLabel = (CountdownLabel) o("timer");
        // Each finish refreshes the card, which either restarts the countdown for the next running
        // item or brings the buy button back.
        timeLabel.onFinish = Refreshable.Refreshables.asRunnable(this);
        
		super.setup();
    }
	
	@Override
	public final void refresh() {
	    super.refresh();
	    boolean isOnTimer = isOnTimer(model);
		a("nextInTimer", isOnTimer);
		a("btn_buy", !isOnTimer);
		if (isOnTimer) {
			HashMap<String, Long> items = model.items;
			// -1 marks "no value yet"; the soonest expiry among the still running items wins, and
			// an empty map leaves -1.
			long delay = -1;
			for (String boostId : items.keySet()) {
				long expire = timeService.getExpiration(boostId);
				if (expire <= System.currentTimeMillis()) continue;
				if (delay < 0) delay = expire;
				else delay = Math.min(delay, expire);
			}
			CountdownLabel timeLabel = (CountdownLabel) o("timer");
			// e.g. items expiring in 5 and 2 minutes give a 2-minute countdown.
			timeLabel.restart(delay - System.currentTimeMillis());
		}
		setLocalizedText("title", model.titleLocKey);
		setLocalizedText("item_descr", model.descriptionLocKey);
	}

	/** True while one of the commodity's timed items is still running. */
	private boolean isOnTimer(ShopCommodityItem item) {
		// The same expiration-after-now test as the loop in refresh; an empty items map gives
		// false.
		for (String id : item.items.keySet()) if (timeService.getExpiration(id) > System.currentTimeMillis()) return true;
		return false;
	}
}
