/*
 * Opens the bank from the hub and taps through its five tabs, checking after each tap that only
 * that tab is selected and that the bank's key follows. Every tab must still show the same word,
 * selected or not. words keeps only children of type j for which n() holds on the child and on
 * every ancestor reached through l_2, so a text under a parent failing n() is left out.
 */
package com.telrilin.projectx.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.Popup;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.server.local.GameServer;
import com.telrilin.projectx.ui.widget.SelectableWidget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bank's tabs show their words, the selected tab's as the others'. */
@RunWith(RobolectricTestRunner.class)
public class BankTabsTest {

	@After
	public void stopServer() {
		GameServer.stop();
	}

	/** The words the tabs show: the text of each label drawn on a tab (it and all above it visible). */
	static List<String> words(SelectableWidget<?>[] tabs) {
		List<String> words = new ArrayList<>();
		for (SelectableWidget<?> tab : tabs) {
			for (b_2 child : tab.I) {
				boolean drawn = child instanceof com.badlogic.gdx.scenes.scene2d.ui.j;
				// Walks up from the child through l_2 until null; a single false n() anywhere
				// drops the text.
				for (b_2 actor = child; actor != null; actor = actor.l_2) drawn &= actor.n();
				if (drawn) words.add(((com.badlogic.gdx.scenes.scene2d.ui.j) child).b_.toString());
			}
		}
		return words;
	}

	/** The bank opens on energy; each tab tapped becomes the selected one, and all five tabs keep their words. */
	@Test
	public void eachTabShowsItsWordSelectedOrNot() throws Exception {
		PopupRun.toHub();
		GameRun.tap(GameApp.getService(app.screen.ScreenManager.class).getStage().e.o("energy_res_add"));
		final BankPopup bank = GameApp.getService(GameScreenManager.class).getOrCreateActor(BankPopup.class);
		assertTrue(GameRun.until(() -> bank.state == Popup.PopupState.SHOW, 50));
		final List<String> all = Arrays.asList("Energy", "Coins", "Cash", "Lockboxes", "Offers");
		final BankPopup.Tab[] keys = {BankPopup.Tab.ENERGY, BankPopup.Tab.XCOINS, BankPopup.Tab.CASH, BankPopup.Tab.LOCKBOX, BankPopup.Tab.OFFERS};
		assertTrue(bank.tabs[0].isSelected());
		assertEquals(all, words(bank.tabs));
		// The order 1, 2, 3, 4, 0 leaves the initial ENERGY tab, visits every other tab and ends
		// back on the first, so reselecting the first tab is tested too.
		for (int i : new int[] {1, 2, 3, 4, 0}) {
			PopupRun.tap(bank.tabs[i]);
			assertSame(keys[i], bank.getKey());
			// Exactly one tab is selected: tab i, and none of the others.
			for (int other = 0; other < keys.length; other++) assertEquals(other == i, bank.tabs[other].isSelected());
			assertEquals(all, words(bank.tabs));
		}
	}
}
