/*
 * Puts a CaseService with a one-item catalog into GameApp and records which of its three
 * purchase-related notices it sends. The catalog item cash_pack maps SHOP_KIND_0 to the store id
 * com.game.cash_pack. One test buys it and expects nothing to happen; the other restores a
 * transaction carrying that same id and expects it to be opened once.
 */
package com.telrilin.projectx.c.specialoffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.core2.Environment;
import app.core2.GameApp;
import app.notice.Notice;
import app.notice.NoticeListener;

import com.badlogic.gdx.pay.h;
import com.badlogic.gdx.pay.i;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;
import com.telrilin.projectx.shop.commodity.ShopConfig;
import com.telrilin.projectx.shop.commodity.ShopItemKind;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.telrilin.projectx.GameRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Real-money purchases go through the store; the store that can't be reached here never charges. */
public class CaseServiceTest {

	/**
	 * These fields are rebuilt for every test, so notices starts empty each time.
	 */
	final CaseService shop = new CaseService();
	final List<String> notices = new ArrayList<>();
	final ShopCommodityItem pack = new ShopCommodityItem();

	@Before
	public void setUp() {
		GameRun.storage();
		// The service is registered in GameApp before setup runs, and the catalog is replaced only
		// after setup, so the single pack is the catalog the tests see, whatever setup put there.
		GameApp.addServiceByType(shop);
		shop.setup();
		pack.itemId = "cash_pack";
		pack.realPurchasesId = new HashMap<>();
		pack.realPurchasesId.put(ShopItemKind.SHOP_KIND_0, "com.game.cash_pack");
		shop.catalog = new ShopConfig();
		shop.catalog.items = new ArrayList<>();
		shop.catalog.items.add(pack);
		h.a(new com.badlogic.gdx.pay.e());
		shop.registerScreen(new NoticeListener() {
			@Override public void setConfig(Notice notice) {
				// Only these three ids are recorded; any other notice the service sends is
				// ignored, so the lists in the tests compare purchase outcomes alone.
				for (String id : new String[] {CaseService.EVENT_PURCHASED, CaseService.EVENT_CASE_PURCHASED, CaseService.EVENT_CASE_OPENED}) {
					if (notice.matchesId(id)) notices.add(id);
				}
			}
		});
	}

	@After
	public void tearDown() {
		// setUp changes static state through h.a, GameApp.appHolder and Environment.current. Each
		// is set back to null here, so the next test class does not see this one's service.
		h.a(null);
		GameApp.appHolder = null;
		Environment.current = null;
	}

	@Test
	public void aRealMoneyPurchaseTheStoreDoesNotChargeGivesNothing() {
		// canPurchase and purchase both refuse, no amount is paid, and none of the three notices
		// is sent.
		assertFalse(shop.canPurchase(pack));
		assertFalse(shop.purchase(pack));
		assertEquals(0L, shop.getPaidAmount());
		assertEquals(new ArrayList<String>(), notices);
	}

	@Test
	public void aPurchaseTheStoreRestoresIsGivenAgain() {
		i owned = new i();
		// The id is the one the pack maps SHOP_KIND_0 to. The restore then yields exactly one
		// notice, EVENT_CASE_OPENED, and no purchase notice.
		owned.a = "com.game.cash_pack";
		h.a().a(owned);
		CaseService.restoreNonConsumableTransactions();
		assertEquals(1, notices.size());
		assertEquals(CaseService.EVENT_CASE_OPENED, notices.get(0));
	}
}
