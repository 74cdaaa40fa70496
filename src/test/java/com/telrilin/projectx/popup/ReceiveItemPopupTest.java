package com.telrilin.projectx.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.Popup;

import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.ui.widget.UseItemPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A good bought in the bank comes in with the receive popup, which finds the good's tile by its key and flies the good there. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveItemPopupTest {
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
		assertEquals(shop.cash - 30, StatType.CASH.getValue());
		final ReceiveItemPopup popup = GameApp.getService(GameScreenManager.class).getOrCreateActor(ReceiveItemPopup.class);
		assertSame(Popup.PopupState.SHOW, popup.state);
		assertEquals("You got it!", ((com.badlogic.gdx.scenes.scene2d.ui.j) popup.content.findActor("title")).b_.toString());
		// it shows the good bought, the tile's own
		assertTrue(com.badlogic.gdx.scenes.scene2d.r.a("shop.energy.coffee", (com.badlogic.gdx.scenes.scene2d.b_2) popup).n());
		// the good flies to its tile, then the popup closes itself and the bank shows on
		assertTrue(GameRun.until(() -> popup.state == Popup.PopupState.HIDE, 50));
		assertSame(Popup.PopupState.SHOW, shop.bank.state);
	}
}
