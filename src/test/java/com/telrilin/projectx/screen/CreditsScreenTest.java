/*
 * Opens the credits from the settings screen and searches the credits stage's actor tree. A
 * predicate search looks for a "Sound" label and for a CaseSoonScreen with a model. A recursive
 * count checks that such polaroids appear every time the credits are shown. Closing must return to
 * the settings; the second test opens and closes twice against the same SettingsScreen instance.
 */
package com.telrilin.projectx.screen;

import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.ScreenManager;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.server.local.GameServer;
import com.telrilin.projectx.ui.widget.CaseSoonScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreditsScreenTest {

	@After
	public void stopServer() {
		GameServer.stop();
	}

	/** Whether the actor or one of its descendants passes the test. */
	static boolean any(b_2 actor, java.util.function.Predicate<b_2> test) {
		// The actor is tested before its children, and the search stops at the first match.
		if (test.test(actor)) return true;
		if (actor instanceof com.badlogic.gdx.scenes.scene2d.e) {
			// Null entries from I.i() are skipped before recursing, so only non-null children are
			// searched.
			for (b_2 child : ((com.badlogic.gdx.scenes.scene2d.e) actor).I.i()) if (child != null && any(child, test)) return true;
		}
		return false;
	}

	@Test
	public void theCreditsFromTheSettingsShowTheTeamAndTheCasesAndCloseBackToTheSettings() throws Exception {
		final ScreenManager screens = GameRun.toHub();
		GameRun.tap(GameRun.settings().findActorById("credits"));
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof CreditsScreen, 100));
		final CreditsScreen credits = (CreditsScreen) screens.getCurrentScreen();
		// contentEquals compares b_ as a character sequence, so the label must read exactly
		// "Sound".
		assertTrue(any(credits.getStage(), a -> a instanceof com.badlogic.gdx.scenes.scene2d.ui.j && "Sound".contentEquals(((com.badlogic.gdx.scenes.scene2d.ui.j) a).b_)));
		// a polaroid for each of the config's cases besides the template
		assertTrue(any(credits.getStage(), a -> a instanceof CaseSoonScreen && ((CaseSoonScreen) a).model != null));

		GameRun.tap(credits.findActorById("close"));
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof SettingsScreen, 50));
	}

	/** The cases' polaroids in the actor's tree as it is now. */
	static int polaroids(b_2 actor) {
		int n = actor instanceof CaseSoonScreen && ((CaseSoonScreen) actor).model != null ? 1 : 0;
		if (actor instanceof com.badlogic.gdx.scenes.scene2d.e) {
			for (Object child : ((com.badlogic.gdx.scenes.scene2d.e) actor).I.toArray(Object.class)) n += polaroids((b_2) child);
		}
		return n;
	}

	@Test
	public void theCreditsShownAgainShowTheCasesAgain() throws Exception {
		final ScreenManager screens = GameRun.toHub();
		final SettingsScreen settings = GameRun.settings();
		// Two rounds, showing 0 and 1, open and close the credits from the same settings screen.
		for (int showing = 0; showing < 2; showing++) {
			GameRun.tap(settings.findActorById("credits"));
			assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof CreditsScreen, 100));
			final CreditsScreen credits = (CreditsScreen) screens.getCurrentScreen();
			// The count is polled rather than read once, and any count above zero passes.
			assertTrue(GameRun.until(() -> polaroids(credits.getStage()) > 0, 20));
			GameRun.tap(credits.findActorById("close"));
			// The screen must be the saved settings instance itself, not just any SettingsScreen,
			// so the next round taps that screen's credits button.
			assertTrue(GameRun.until(() -> screens.getCurrentScreen() == settings, 50));
		}
	}
}
