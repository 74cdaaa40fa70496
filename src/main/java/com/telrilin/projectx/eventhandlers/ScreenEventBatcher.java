/*
 * Collects delivery-type consumables reported by InventoryManager and shows them together in a
 * UfoDeliveryPopup the next time GameScreen is entered.
 */
package com.telrilin.projectx.eventhandlers;

import app.screen.BaseScreen2;
import app.screen.ScreenManager;
import app.notice.Notice;
import app.core2.GameApp;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.consumable.ConsumableItem;
import com.telrilin.projectx.consumable.ItemType;
import com.telrilin.projectx.popup.UfoDeliveryPopup;
import com.telrilin.projectx.screen.GameScreen;

import java.util.ArrayList;

public final class ScreenEventBatcher extends BaseScreen2 {

	/**
	 * Delivery items waiting to be shown. The list grows with each matching notice and is emptied
	 * only after the popup is requested.
	 */
	private ArrayList<ConsumableItem> pendingEntries = new ArrayList<ConsumableItem>();

	public ScreenEventBatcher() {
		setRequiredTypes(InventoryManager.class);
	}

	@Override
	public final void setConfig(Notice notice) {
		super.setConfig(notice);
		if (notice.matchesId(InventoryManager.eventItemConsumed)) {
			// The consumed item is argument 1 of the notice, not argument 0.
			ConsumableItem consumable = (ConsumableItem) notice.arg(1);
			if (consumable.type == ItemType.DELIVERY) {
				pendingEntries.add(consumable);
			}
		}
	}

	@Override
	public final void enter(ScreenManager screenManager, ScreenManager.ScreenContext screenContext) {
		// An empty batch shows nothing. Items collected while other screens are active wait until
		// GameScreen is next entered, and clearing afterwards starts a fresh batch.
		if (screenContext.nextScreenType == GameScreen.class && pendingEntries.size() > 0) {
			GameScreenManager manager = GameApp.getService(GameScreenManager.class);
			manager.showPopup(GameScreen.class, UfoDeliveryPopup.class, pendingEntries);
			pendingEntries.clear();
		}
	}
}
