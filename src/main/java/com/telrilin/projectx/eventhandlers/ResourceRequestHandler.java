/*
 * Responds when the player lacks a resource, and may push an energy offer when returning to
 * GameScreen after a hog finishes. setConfig turns the no-resources notice into a shop tab, toast
 * or popup, and records HogController's finish notice in shopRequested. enter reads and resets
 * that flag on each move to GameScreen.
 */
package com.telrilin.projectx.eventhandlers;

import app.core.PropertyReader;
import app.screen.BaseScreen2;
import app.screen.ScreenManager;
import app.notice.Notice;
import app.core2.GameApp;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.HogController;
import com.telrilin.projectx.chapter.Toast2;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.c.specialoffer.SpecialOfferManager;
import com.telrilin.projectx.model.Resource;
import com.telrilin.projectx.model.ResourceType;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.popup.BankPopup;
import com.telrilin.projectx.popup.NoStarsPopup;
import com.telrilin.projectx.popup.OutOfEnergyPopup;
import com.telrilin.projectx.screen.GameScreen;

public final class ResourceRequestHandler extends BaseScreen2 {

	/**
	 * Cleared on every transition into GameScreen, so one finished hog allows at most one offer
	 * check.
	 */
	private boolean shopRequested;

	public ResourceRequestHandler() {
		setRequiredTypes(PlayerProfile.class, HogController.class);
	}

	@Override
	public final void enter(ScreenManager screenManager, ScreenManager.ScreenContext screenContext) {
		if (screenContext.nextScreenType == GameScreen.class) {
			// By De Morgan the test passes only when the current chapter has no active happy hour,
			// a hog finished since the last reset, and energy is below 20. For example, energy 15
			// with the flag set and no happy hour shows an offer, while energy 20 shows nothing.
			if (!(GameApp.getService(InventoryManager.class).hasActiveHappyHour(GameApp.getService(ChapterApi.class).getCurrentChapterId()) 
					|| !shopRequested || StatType.ENERGY.getValue() >= 20)) {
				SpecialOfferManager offerManager = GameApp.getService(SpecialOfferManager.class);
				ShopCommodityItem pendingOffer = offerManager.pendingOffer;
				ShopCommodityItem alternateOffer = offerManager.alternateOffer;
				// Either offer being non-null is enough to show the pair; only when both are null
				// does the out-of-energy popup appear.
				if (pendingOffer != null || alternateOffer != null) {
					GameApp.getService(GameScreenManager.class).showOffer(pendingOffer, alternateOffer);
				} else {
					OutOfEnergyPopup.createFor(GameScreen.class);
				}
			}

			shopRequested = false;
		}
	}

	@Override
	public final void setConfig(Notice notice) {
		super.setConfig(notice);
		if (notice.matchesId(PlayerProfile.EVENT_NO_RESOURCES)) {
			ResourceType resourceType = ((Resource) notice.rawArg(0)).type;
			// For cash, coins and energy, the disable_shop property replaces the shop with a
			// localized toast. Stars always get NoStarsPopup, and any other type gets no response.
			if (resourceType == ResourceType.CASH) {
				if (PropertyReader.getBoolean("disable_shop")) {
					Toast2.show(L10n.get("base", "m.resource.no-cash"));
				} else {
					BankPopup.openTab(BankPopup.Tab.CASH);
				}
			} else if (resourceType == ResourceType.COINS) {
				if (PropertyReader.getBoolean("disable_shop")) {
					Toast2.show(L10n.get("base", "m.resource.no-coins"));
				} else {
					BankPopup.openTab(BankPopup.Tab.XCOINS);
				}
			} else if (resourceType == ResourceType.ENERGY) {
				if (PropertyReader.getBoolean("disable_shop")) {
					Toast2.show(L10n.get("base", "m.resource.no-energy"));
				} else {
					OutOfEnergyPopup.create();
				}
			} else if (resourceType == ResourceType.STARS) {
				GameApp.getService(GameScreenManager.class).showPopup(NoStarsPopup.class);
			}
		} else if (notice.matchesId(HogController.eventHogFinished)) {
			shopRequested = true;
		}
	}
}
