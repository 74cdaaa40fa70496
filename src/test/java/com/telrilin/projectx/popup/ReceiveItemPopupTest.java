/*
 * Buys the coffee energy good in the bank and follows the receive popup it opens. A BankPopupTest
 * instance opens the bank before each test and stops the server after it. It also supplies the
 * starting cash and the tile lookup. The test checks the price taken, the popup's title and the
 * good shown on it. It then checks that the popup closes on its own while the bank stays, and that
 * the good's point ends within 1 of the tile picture's.
 */
package com.telrilin.projectx.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.Popup;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.ui.widget.UseItemPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A good bought in the bank comes in with the receive popup, which finds the good's tile by its key and flies the good onto its picture. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveItemPopupTest {
	/**
	 * One helper instance is shared by setup, test and teardown, so the bank it opened and the
	 * cash it recorded stay the same ones throughout.
	 */
	final BankPopupTest shop = new BankPopupTest();

	@Before
	public void openTheBank() throws Exception {
		shop.openTheBank();
	}

	@After
	public void stopServer() {
		shop.stopServer();
	}

	@Test
	public void aGoodBoughtInTheBankShowsTheReceivePopupOfItsTile() throws Exception {
		final UseItemPanel coffee = BankPopupTest.tile(shop.bank.scrollArea.f(), UseItemPanel.class, "shop.energy.coffee");
		PopupRun.tap(coffee.findNamedActor("btn_buy"));
		// The coffee costs 30, so cash must drop by exactly that from the amount the bank test
		// recorded on opening.
		assertEquals(shop.cash - 30, StatType.CASH.getValue());
		final ReceiveItemPopup popup = GameApp.getService(GameScreenManager.class).getOrCreateActor(ReceiveItemPopup.class);
		assertSame(Popup.PopupState.SHOW, popup.state);
		assertEquals("You got it!", ((com.badlogic.gdx.scenes.scene2d.ui.j) popup.content.findActor("title")).b_.toString());
		// it shows the good bought, the tile's own
		final b_2 good = com.badlogic.gdx.scenes.scene2d.r.a("shop.energy.coffee", (b_2) popup);
		assertTrue(good.n());
		// the good flies to its tile, then the popup closes itself and the bank shows on
		assertTrue(GameRun.until(() -> popup.state == Popup.PopupState.HIDE, 50));
		assertSame(Popup.PopupState.SHOW, shop.bank.state);
		// on this first purchase after the start as on later ones, the good lands on the tile's picture (stage points)
		final b_2 picture = coffee.findNamedActor("image");
		// Both points are taken the same way on each actor, at half of the same two values, and
		// converted by the same call. This compares the good and the picture like for like, with a
		// delta of 1 in each axis for rounding.
		final Vector2 landed = good.b(new Vector2(good.u_2 / 2, good.v_2 / 2)), onto = picture.b(new Vector2(picture.u_2 / 2, picture.v_2 / 2));
		assertEquals(onto.x, landed.x, 1);
		assertEquals(onto.y, landed.y, 1);
	}
}
