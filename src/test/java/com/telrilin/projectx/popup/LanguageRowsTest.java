/*
 * Publishes every Rank value, opens the language popup from the settings and checks each row's
 * name and flag, then taps one row and checks that it alone becomes selected. rows takes the
 * LanguageItem instances that DebugMenuTest.find yields under the list and writes each as its
 * name, flag region and the number from the flag's u().b(). The order find returns is therefore
 * the order the expected list must follow.
 */
package com.telrilin.projectx.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.Popup;
import app.screen.ScreenManager;
import app.util.Selectable.Selectables;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.rpc.Rank;
import com.telrilin.projectx.server.local.GameServer;
import com.telrilin.projectx.ui.widget.LanguageItem;
import com.telrilin.projectx.widget.DebugMenuTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The language rows: each shows its language's name and its own flag, and a tap picks it. */
@RunWith(RobolectricTestRunner.class)
public class LanguageRowsTest {
	@After
	public void stopServer() {
		GameServer.stop();
	}

	/** Each shown row's name, flag region and the flag's place on its atlas page, in the rows' order. */
	public static List<String> rows(final b_2 list) {
		final List<String> rows = new ArrayList<>();
		for (LanguageItem item : DebugMenuTest.find(list, LanguageItem.class)) {
			final j name = item.o("text");
			final i flag = item.o("flag");
			// A row whose text or flag fails n() fails the test here instead of producing a
			// string.
			assertTrue(name.n() && flag.n());
			rows.add(name.b_ + " " + flag.d_5 + " " + flag.u().b());
		}
		return rows;
	}

	@Test
	public void theSettingsLanguageRowsShowEachLanguagesNameAndFlagAndATapPicksOne() throws Exception {
		final ScreenManager screens = GameRun.toHub();
		final com.telrilin.projectx.screen.SettingsScreen settings = GameRun.settings();
		// a config that publishes all six languages
		GameApp.getService(ChapterManager.class).store.configData.publishedLanguages = new ArrayList<>(Arrays.asList(Rank.VALUES));
		GameRun.tap(settings.findActorById("language"));
		assertTrue(GameRun.until(() -> screens.getScreenListeners().b > 0 && screens.getScreenListeners().b() instanceof LanguagePopup
				&& screens.getScreenListeners().b().state == Popup.PopupState.SHOW, 50));
		final b_2 list = ((LanguagePopup) screens.getScreenListeners().b()).content.findActor("scroll_container");
		assertEquals(Arrays.asList("ENGLISH base-generic>US 16", "FRANÇAIS base-generic>FR 4", "ITALIANO base-generic>IT 8",
				"DEUTSCH base-generic>DE 0", "ESPAÑOL base-generic>ES 12", "РУССКИЙ base-generic>RU 20"), rows(list));

		final LanguageItem[] items = DebugMenuTest.find(list, LanguageItem.class).toArray(new LanguageItem[0]);
		// items[4] is the fifth row, ESPAÑOL in the order asserted above, which is why the
		// selected value must be Rank.ES.
		GameRun.tap(items[4]);
		GameRun.frames(2);
		// A count of 1 means the tap also left every other row unselected.
		assertEquals(1, Selectables.countSelected(items));
		assertEquals(Rank.ES, Selectables.selectedValue(items));
	}
}
