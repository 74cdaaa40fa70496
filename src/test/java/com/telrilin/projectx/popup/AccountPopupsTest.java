/*
 * Drives the settings screen's language and forget-me popups with taps, then polls until the game
 * reaches the state each test asserts. open taps a settings button and waits until the topmost
 * entry of the screen manager's listeners is a shown popup of the wanted type. tap presses a named
 * child of that popup's content and then runs two frames before the next check. Each test must set
 * screens from GameRun.toHub before top or open is used, and the server is stopped after every
 * test.
 */
package com.telrilin.projectx.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import app.core2.GameApp;
import app.screen.Popup;
import app.screen.ScreenManager;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.AppLoader;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.chapter.GameSettings.SettingKey;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.hud.MultiStateButton;
import com.telrilin.projectx.rpc.Rank;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.screen.GameScreen;
import com.telrilin.projectx.screen.SettingsScreen;
import com.telrilin.projectx.server.local.GameServer;
import com.telrilin.projectx.ui.widget.ItemBox;
import com.telrilin.projectx.ui.widget.LanguageItem;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings' popups on the shipped scenes: language, forget me. */
@RunWith(RobolectricTestRunner.class)
public class AccountPopupsTest {
	/**
	 * Assigned at the start of each test; top reads from it, so it must be set before open runs.
	 */
	ScreenManager screens;

	@After
	public void stopServer() {
		GameServer.stop();
	}

	SettingsScreen settings() throws Exception {
		return GameRun.settings();
	}

	/** Taps the settings' button and waits for the popup it opens on top. */
	<T extends Popup> T open(SettingsScreen settings, String button, Class<T> type) throws Exception {
		GameRun.tap(settings.findActorById(button));
		// Polls for up to 50 rounds; requiring SHOW as well as the type keeps a popup that is
		// still coming up from being returned before its content takes taps.
		assertTrue(GameRun.until(() -> type.isInstance(top()) && top().state == Popup.PopupState.SHOW, 50));
		return type.cast(top());
	}

	Popup top() {
		// Returns null while b is zero, so type.isInstance in open is false and the wait keeps
		// polling instead of failing.
		return screens.getScreenListeners().b == 0 ? null : screens.getScreenListeners().b();
	}

	void tap(Popup popup, String name) throws Exception {
		GameRun.tap(((com.telrilin.projectx.screens.PopupScreen) popup).content.findActor(name));
		// The two frames let the tap's handler run before the caller checks its effect.
		GameRun.frames(2);
	}

	@Test
	public void aLanguagePickedInTheSettingsIsKeptAndTheGameRestartsInIt() throws Exception {
		screens = GameRun.toHub();
		LanguagePopup popup = open(settings(), "language", LanguagePopup.class);
		ItemBox list = (ItemBox) popup.content.findActor("scroll_container");
		// The list must hold exactly one item here, so german has to search beneath that item to
		// reach the German row.
		assertEquals(1, list.getItems().size());
		GameRun.tap(german(list));
		tap(popup, "accept");
		// saved at the server, the game schedules its own relaunch and exits
		assertTrue(GameRun.until(() -> shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE))
				.getScheduledAlarms().size() == 1, 100));
		// The chosen locale is already stored in the LANGUAGE setting by the time the relaunch
		// alarm has been scheduled.
		assertEquals("de", ((Locale) SettingKey.LANGUAGE.getValue()).getLanguage());

		// Stopping the server and going to the hub again brings the game back up, and German must
		// still be the current locale there.
		GameServer.stop();
		screens = GameRun.toHub();
		assertTrue(screens.getCurrentScreen() instanceof GameScreen);
		assertEquals("de", L10n.getCurrentLocale().getLanguage());
	}

	/** The language item of German among the actor's descendants. */
	static LanguageItem german(b_2 actor) {
		// Depth-first search: the actor itself matches when it is a LanguageItem keyed
		// Rank.GERMAN; otherwise the children of an e are searched in order. The result is null
		// when no German row exists anywhere below.
		if (actor instanceof LanguageItem && Rank.GERMAN.equals(((LanguageItem) actor).getKey())) return (LanguageItem) actor;
		LanguageItem found = null;
		if (actor instanceof com.badlogic.gdx.scenes.scene2d.e) {
			// Once found is set, the remaining children are no longer searched, so the first
			// German item in child order wins.
			for (b_2 child : ((com.badlogic.gdx.scenes.scene2d.e) actor).I.i()) found = found != null ? found : german(child);
		}
		return found;
	}

	@Test
	public void forgetMeErasesThePlayerOnlyOnceBothBoxesAreTicked() throws Exception {
		screens = GameRun.toHub();
		final PlayerProfile profile = GameApp.getService(PlayerProfile.class);
		// a returning player's login syncs the profile, which holds the token that lets the player be forgotten
		GameApp.postSync(AppLoader::showLoadingScreen);
		// Waits up to 200 rounds for the sync to bring the deletion token.
		assertTrue(GameRun.until(() -> profile.getPlayerDeletionToken() != null, 200));
		GameRun.play();
		String appId = profile.getAppId();
		SettingsScreen settings = settings();
		assertTrue(settings.findActorById("forgetme").n());
		EraseDataPopup popup = open(settings, "forgetme", EraseDataPopup.class);
		MultiStateButton erase = (MultiStateButton) popup.content.findActor("erase");
		assertTrue(erase.disabled);
		// With only the progress box ticked, erase stays disabled, and a tap on it must leave the
		// app id unchanged, showing that nothing was erased.
		tap(popup, "checkBoxProgress");
		assertTrue(erase.disabled);
		tap(popup, "erase");
		assertEquals(appId, profile.getAppId());
		tap(popup, "checkBoxPurchases");
		// Ticking the purchases box as well is what enables erase.
		assertFalse(erase.disabled);

		tap(popup, "erase");
		// the server forgets the player and the game starts over as a new one
		assertTrue(GameRun.until(() -> !appId.equals(GameApp.getService(PlayerProfile.class).getAppId()), 200));
	}
}
