/*
 * Tests the bank popup by tapping its tabs and tiles, then checking the player's cash, xcoins and
 * inventory. openTheBank reaches the hub, clears popups, taps the top bar's energy add button and
 * waits for the bank to show, recording the cash so each test can compare against it. tab switches
 * tabs by each enum value's place in a fixed order and returns the tiles then in the scroll area.
 * tile picks one by class and item id, and inView taps the right arrow until it lies in view.
 * priced gives a good a store price before its popup is opened.
 */
package com.telrilin.projectx.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.Popup;
import app.screen.ScreenManager;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.c.specialoffer.CaseService;
import com.telrilin.projectx.c.specialoffer.SpecialOfferManager;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.hud.CountdownWidget;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.server.local.GameServer;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;
import com.telrilin.projectx.lockboxes.LockboxType;
import com.telrilin.projectx.ui.widget.BonusItemView;
import com.telrilin.projectx.ui.widget.BuyItemPanel;
import com.telrilin.projectx.ui.widget.GetItemPanel;
import com.telrilin.projectx.ui.widget.ShopItemView;
import com.telrilin.projectx.ui.widget.TimedItemPanel;
import com.telrilin.projectx.ui.widget.TimerItemView;
import com.telrilin.projectx.ui.widget.UseItemPanel;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bank opened from the hub's top bar (the energy's add button): its goods on their tabs, bought with cash or (unpaid) with real money. */
@RunWith(RobolectricTestRunner.class)
public class BankPopupTest {
	ScreenManager screens;
	public BankPopup bank;
	/**
	 * Cash when the bank opened; every test asserts cash relative to this value.
	 */
	long cash;

	@Before
	public void openTheBank() throws Exception {
		screens = GameRun.toHub();
		GameRun.closePopups();
		GameRun.tap(screens.getStage().e.o("energy_res_add"));  // the shop button gives way to the offer button while the new player's special offer runs
		bank = GameApp.getService(GameScreenManager.class).getOrCreateActor(BankPopup.class);
		// The bank is fetched after the tap and its state is polled, since showing takes frames.
		assertTrue(GameRun.until(() -> bank.state == Popup.PopupState.SHOW, 50));
		cash = StatType.CASH.getValue();
	}

	@After
	public void stopServer() {
		GameServer.stop();
		com.badlogic.gdx.pay.h.a(new com.badlogic.gdx.pay.e());
	}

	/** The store knows the good's price (the store stand-in's own setting for tests; it still never charges). */
	static void priced(ShopCommodityItem item, String text, int cents) {
		// Builds a price with display text, an amount in cents and the currency USD, then
		// registers it under the good's first real-purchase id only.
		com.badlogic.gdx.pay.a_2.a_3 price = com.badlogic.gdx.pay.a_2.a();
		price.c = text; price.d = cents; price.e = "USD";
		com.badlogic.gdx.pay.h.a().a(item.realPurchasesId.values().iterator().next(), price.a());
	}

	List<b_2> tab(BankPopup.Tab tab) throws Exception {
		// The tab's index in this fixed list picks the button, so the list must follow the order
		// of bank.tabs; for example, Tab.CASH is index 2. The assertSame confirms that the tap
		// really switched the tab.
		PopupRun.tap(bank.tabs[Arrays.asList(BankPopup.Tab.ENERGY, BankPopup.Tab.XCOINS, BankPopup.Tab.CASH, BankPopup.Tab.LOCKBOX, BankPopup.Tab.OFFERS).indexOf(tab)]);
		assertSame(tab, bank.getKey());
		// Read after the switch, so it reflects the tab just selected.
		return bank.scrollArea.f();
	}

	static <T extends ShopItemView> T tile(List<b_2> tiles, Class<T> type, String id) {
		// A match needs both the class and the item id, so a tile of another class with the same
		// id is passed over. No match fails the test and lists the tiles that were searched.
		for (b_2 tile : tiles) if (type.isInstance(tile) && ((ShopItemView) tile).getItem().itemId.equals(id)) return type.cast(tile);
		throw new AssertionError(id + " not among " + tiles);
	}

	/** Steps the bank's row on with its right arrow, as a player does, until the tile lies in view. */
	<T extends b_2> T inView(T tile) throws Exception {
		// At most ten arrow taps; if the condition still holds after that, the tile is returned
		// anyway and the caller's later tap decides the outcome.
		for (int step = 0; step < 10 && tile.s_2 + tile.l_2.s_2 + tile.u_2 > bank.scrollArea.u_2; step++) PopupRun.tap(bank.content.findActor("arrow_right"));
		return tile;
	}

	/** The bank opens on energy; xcoins are bought with cash: the cash falls by the price and the xcoins rise by the pack. */
	@Test
	public void theTopBarOpensTheBankAndXcoinsAreBoughtWithCash() throws Exception {
		assertSame(BankPopup.Tab.ENERGY, bank.getKey());
		UseItemPanel coffee = tile(bank.scrollArea.f(), UseItemPanel.class, "shop.energy.coffee");
		// The coffee tile must total 30 energy, and its description must say the same.
		assertEquals(30, coffee.totalEnergy());
		assertEquals("30 energy", coffee.<com.badlogic.gdx.scenes.scene2d.ui.j>findNamedActor("item_descr").b_.toString());
		long xcoins = StatType.XCOINS.getValue();
		GetItemPanel pack = tile(tab(BankPopup.Tab.XCOINS), GetItemPanel.class, "shop.xcoins.small");
		// The small pack shows 10 xcoins for 100 cash. After the buy, cash falls by exactly 100
		// and xcoins rise by exactly 10, so no other charge or bonus applies.
		assertEquals("10", pack.<com.badlogic.gdx.scenes.scene2d.ui.j>b("data", "value").b_.toString());
		assertEquals("100", pack.<com.badlogic.gdx.scenes.scene2d.ui.j>b("btn_buy", "value").b_.toString());
		PopupRun.tap(pack.findNamedActor("btn_buy"));
		assertEquals(cash - 100, StatType.CASH.getValue());
		assertEquals(xcoins + 10, StatType.XCOINS.getValue());
	}

	/** A good the player's cash can't pay gives nothing and turns the bank to its cash packs (the game's answer to missing cash). */
	@Test
	public void aGoodTheCashCannotPayGivesNothingAndTurnsTheBankToTheCashPacks() throws Exception {
		long xcoins = StatType.XCOINS.getValue();
		GetItemPanel big = tile(tab(BankPopup.Tab.XCOINS), GetItemPanel.class, "shop.xcoins.big");
		// The test relies on the starting balance rather than setting it, so it holds only while
		// the opening cash stays under 1000.
		assertTrue(cash < 1000);
		PopupRun.tap(big.findNamedActor("btn_buy"));
		// Both balances unchanged shows that nothing was charged or given. The bank then has 20
		// rounds to switch to CASH, where the big cash pack must be among the tiles.
		assertEquals(cash, StatType.CASH.getValue());
		assertEquals(xcoins, StatType.XCOINS.getValue());
		assertTrue(GameRun.until(() -> bank.getKey() == BankPopup.Tab.CASH, 20));
		tile(bank.scrollArea.f(), BuyItemPanel.class, "shop.cash.big");
	}

	/** A cash pack is bought with real money: the store doesn't charge, so the purchase ends unpaid and gives nothing. */
	@Test
	public void aCashPackForRealMoneyEndsUnpaid() throws Exception {
		BuyItemPanel pack = tile(tab(BankPopup.Tab.CASH), BuyItemPanel.class, "shop.cash.small");
		// The pack must count as a store item, so the buy goes to the store instead of spending
		// cash.
		assertTrue(CaseService.isStoreItem(pack.getItem()));
		PopupRun.tap(pack.findNamedActor("btn_buy"));
		assertEquals(cash, StatType.CASH.getValue());
		// A paid amount of zero and the bank still shown mean the purchase neither completed nor
		// closed the bank.
		assertEquals(0L, GameApp.getService(CaseService.class).getPaidAmount());
		assertSame(Popup.PopupState.SHOW, bank.state);
	}

	/** The offers tab shows the month's income; its info opens the offer, whose buy (real money) ends unpaid and closes it. */
	@Test
	public void theIncomeOfferOpensFromTheOffersTabAndItsBuyEndsUnpaid() throws Exception {
		TimerItemView offer = inView(tile(tab(BankPopup.Tab.OFFERS), TimerItemView.class, "shop.income.month"));
		// Priced before info is tapped, so the income popup's buy text reads $4.99.
		priced(offer.getItem(), "$4.99", 499);
		PopupRun.tap(offer.findNamedActor("info"));
		IncomePopup popup = GameApp.getService(GameScreenManager.class).getOrCreateActor(IncomePopup.class);
		assertTrue(GameRun.until(() -> popup.state == Popup.PopupState.SHOW, 20));
		assertEquals("Monthly income", ((com.badlogic.gdx.scenes.scene2d.ui.j) popup.content.findActor("title")).b_.toString());
		assertEquals("$4.99", ((com.badlogic.gdx.scenes.scene2d.ui.j) popup.content.findActor("buy_text")).b_.toString());
		PopupRun.tap(popup.content.findActor("buy"));
		// Unlike the special offer's popup, this one hides after the unpaid buy; still, no monthly
		// income item arrives and cash is unchanged.
		assertTrue(GameRun.until(() -> popup.state == Popup.PopupState.HIDE, 20));
		assertEquals(0L, GameApp.getService(InventoryManager.class).getItemCount("item.income.month"));
		assertEquals(cash, StatType.CASH.getValue());
	}

	/** Without a store price the income offer hides its buy; the popups' shared close button leaves it for the bank. */
	@Test
	public void theIncomeOfferWithNoStorePriceIsLeftByItsClose() throws Exception {
		PopupRun.tap(inView(tile(tab(BankPopup.Tab.OFFERS), TimerItemView.class, "shop.income.month")).findNamedActor("info"));
		IncomePopup popup = GameApp.getService(GameScreenManager.class).getOrCreateActor(IncomePopup.class);
		assertTrue(GameRun.until(() -> popup.state == Popup.PopupState.SHOW, 20));
		// This test never calls priced, which is what leaves the buy hidden.
		assertFalse(popup.content.findActor("buy").n());
		PopupRun.tap(popup.content.o("close"));
		assertTrue(GameRun.until(() -> popup.state == Popup.PopupState.HIDE, 20));
		assertSame(Popup.PopupState.SHOW, bank.state);
	}

	/** Once the game has loaded a special offer runs: the offers tab shows it with its time left; when that runs out the game shows it in its popup, whose buy (real money) ends unpaid. */
	@Test
	public void theSpecialOfferShowsInTheOffersTabAndItsPopupsBuyEndsUnpaid() throws Exception {
		// The game's loading in openTheBank must already have set currentOffer.
		final ShopCommodityItem special = GameApp.getService(SpecialOfferManager.class).currentOffer;
		assertEquals("shop.offer.special", special.itemId);
		TimedItemPanel panel = tile(tab(BankPopup.Tab.OFFERS), TimedItemPanel.class, "shop.offer.special");
		// A remaining time above zero shows the offer's timer is running when the tab opens.
		assertTrue(panel.<CountdownWidget>findNamedActor("timer").remainingMillis() > 0);
		// Popups are closed first, so the special offer's popup is polled on its own.
		GameRun.closePopups();
		priced(special, "$2.99", 299);
		PopupRun.run(() -> SpecialOfferManager.showOffer(special));  // what the offer's timer runs when it ends
		SpecialBundlePopup popup = GameApp.getService(GameScreenManager.class).getOrCreateActor(SpecialBundlePopup.class);
		assertTrue(GameRun.until(() -> popup.state == Popup.PopupState.SHOW, 20));
		assertEquals("Special offer", ((com.badlogic.gdx.scenes.scene2d.ui.j) popup.content.findActor("title")).b_.toString());
		// The bundle's first item shows a count of 3, matching the three cups named in the
		// description tested below.
		assertEquals("3", ((com.badlogic.gdx.scenes.scene2d.ui.j) popup.content.<com.badlogic.gdx.scenes.scene2d.j>b("item1").b("count")).b_.toString());
		assertEquals(false, ((com.telrilin.projectx.hud.MultiStateButton) popup.content.findActor("btnBuy")).disabled);
		long coffee = GameApp.getService(InventoryManager.class).getItemCount("item.coffee");
		PopupRun.tap(popup.content.findActor("btnBuy"));
		// Coffee count and cash unchanged, with the popup still shown: the unpaid buy neither
		// grants the bundle nor dismisses the popup.
		assertEquals(coffee, GameApp.getService(InventoryManager.class).getItemCount("item.coffee"));
		assertEquals(cash, StatType.CASH.getValue());
		assertSame(Popup.PopupState.SHOW, popup.state);
	}

	/** The special offer's popup shows its description and the price before its discount, cents written with two digits. */
	@Test
	public void theSpecialOfferPopupShowsItsDescriptionAndItsOldPrice() throws Exception {
		final ShopCommodityItem special = GameApp.getService(SpecialOfferManager.class).currentOffer;
		GameRun.closePopups();
		// A price of $1.03 must yield an old price of USD 2.06, which is 103 cents doubled to 206.
		// The zero leading the cents checks that they are written with two digits.
		priced(special, "$1.03", 103);
		PopupRun.run(() -> SpecialOfferManager.showOffer(special));
		SpecialBundlePopup popup = GameApp.getService(GameScreenManager.class).getOrCreateActor(SpecialBundlePopup.class);
		assertTrue(GameRun.until(() -> popup.state == Popup.PopupState.SHOW, 20));
		assertTrue(popup.content.findActor("description").n());
		assertEquals("50% off: three cups of coffee", ((com.badlogic.gdx.scenes.scene2d.ui.j) popup.content.findActor("description")).b_.toString());
		assertEquals("USD 2.06", ((com.badlogic.gdx.scenes.scene2d.ui.j) popup.content.findActor("old_price")).b_.toString());
	}

	/** The lockbox popup shown when the box bought came in. */
	public <T extends LockboxPopup> T boxBought(Class<T> type, String id) throws Exception {
		// Switches to the LOCKBOX tab, brings the tile into view and taps its buy. The caller
		// names the popup class to wait for: the first box bought brings TutorialLockboxPopup, a
		// later one LockboxPopup.
		BonusItemView tile = inView(tile(tab(BankPopup.Tab.LOCKBOX), BonusItemView.class, id));
		PopupRun.tap(tile.findNamedActor("btn_buy"));
		final T popup = GameApp.getService(GameScreenManager.class).getOrCreateActor(type);
		assertTrue(GameRun.until(() -> popup.state == Popup.PopupState.SHOW, 20));
		return popup;
	}

	/** Taps the popup's button and waits for the box to show its reward, whose collect button then closes the popup. */
	static void opened(final LockboxPopup popup, String button) throws Exception {
		PopupRun.tap(popup.content.findActor(button));
		// Waits up to 100 rounds for both closeReward and textRewardName to pass n() before
		// collecting.
		assertTrue(GameRun.until(() -> popup.content.findActor("closeReward").n() && popup.content.findActor("textRewardName").n(), 100));
		PopupRun.tap(popup.content.findActor("closeReward"));
		assertTrue(GameRun.until(() -> popup.state == Popup.PopupState.HIDE, 20));
	}

	/** Without a key each lockbox tile sells its box for cash; the first box opens in its tutorial, the next with a key bought in its popup, and both are used up for a reward of the tier's pool. */
	@Test
	public void lockboxesAreBoughtInTheirTabAndTheKeyInTheBoxsPopup() throws Exception {
		BonusItemView tile = tile(tab(BankPopup.Tab.LOCKBOX), BonusItemView.class, "shop.lockbox.confidential");
		assertEquals("Confidential", tile.<com.badlogic.gdx.scenes.scene2d.ui.j>findNamedActor("title").b_.toString());
		assertEquals("Opens with a key", tile.<com.badlogic.gdx.scenes.scene2d.ui.j>findNamedActor("item_descr").b_.toString());
		assertEquals("100", tile.<com.badlogic.gdx.scenes.scene2d.ui.j>b("btn_buy", "value").b_.toString());
		opened(boxBought(TutorialLockboxPopup.class, "shop.lockbox.confidential"), "btn_use");
		// Minus 100 for the box, plus 1000 after the tutorial box was opened; starting from 300
		// cash, for example, the balance ends at 1200.
		assertEquals(cash - 100 + 1000, StatType.CASH.getValue());

		// the tier's pool down to its hint, so that the reward is known
		final InventoryManager inventory = GameApp.getService(InventoryManager.class);
		PopupRun.run(() -> {
			// Copies the configured CONFIDENTIAL probabilities and zeroes every entry but the
			// hint, then puts the copy into the lockbox pool, so the next box can only yield a
			// hint. The configuration map itself is left unchanged.
			java.util.HashMap<String, Integer> pool = new java.util.HashMap<>(inventory.itemRepository.store.configData.lockboxes.probabilities.get(LockboxType.CONFIDENTIAL));
			pool.replaceAll((item, count) -> item.equals("item.booster.hint") ? count : 0);
			inventory.getLockboxPool().put(LockboxType.CONFIDENTIAL, pool);
		});
		long hints = inventory.getItemCount("item.booster.hint"), before = StatType.CASH.getValue();
		LockboxPopup popup = boxBought(LockboxPopup.class, "shop.lockbox.confidential");
		// The key is sold for 500 cash on the box popup's buy button.
		assertEquals("500", ((com.badlogic.gdx.scenes.scene2d.ui.j) popup.content.<com.badlogic.gdx.scenes.scene2d.j>b("btn_buy").b("value")).b_.toString());
		opened(popup, "btn_buy");
		// Box 100 plus key 500 leaves cash 600 lower. Key and box counts back at zero show that
		// both were used up by the opening.
		assertEquals(before - 100 - 500, StatType.CASH.getValue());
		assertEquals(0, inventory.getItemCount("item.key.confidential"));
		assertEquals(0, inventory.getItemCount("item.lockbox.confidential"));
		assertEquals(hints + 1, inventory.getItemCount("item.booster.hint"));
	}
}
