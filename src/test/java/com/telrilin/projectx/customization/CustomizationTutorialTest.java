/*
 * Drives the customization tutorial end to end on a Robolectric run. openTutorial completes
 * mission ch1.m1, taps the tutorial's hub card and waits for CustomizationScreen2, and it fills
 * the screens and screen fields that every other helper reads, so each test calls it first. The
 * tests then tap item cells, tap save, answer the first-name and last-name dialogs in that order
 * through answer, and return to the hub through saveNames. Each UI action goes through
 * GameApp.postSync and is followed by a few frames, so the game loop has applied it before the
 * asserts read state.
 */
package com.telrilin.projectx.customization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import app.core2.GameApp;
import app.screen.ScreenManager;

import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.customization2.Slot;
import com.telrilin.projectx.model.ResourceType;
import com.telrilin.projectx.screen.CustomizationScreen2;
import com.telrilin.projectx.screen.GameScreen;
import com.telrilin.projectx.server.local.GameServer;
import com.telrilin.projectx.ui.widget.MissionWidget;
import com.telrilin.projectx.ui.widget.SelectableCell;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A new player dresses the avatar and names the agent in the customization tutorial that the start chapter offers on the hub. */
@RunWith(RobolectricTestRunner.class)
public class CustomizationTutorialTest {
	/**
	 * Set by openTutorial. card and saveNames read it, so they are only valid after openTutorial
	 * has run.
	 */
	ScreenManager screens;
	CustomizationScreen2 screen;

	@After
	public void stopServer() {
		// Runs after every test, whether it passed or failed.
		GameServer.stop();
	}

	/** From the start to the tutorial: the partner's welcome done, the tutorial's card on the hub is tapped. */
	void openTutorial() throws Exception {
		screens = GameRun.toHub();
		final ChapterApi chapters = GameApp.getService(ChapterApi.class);
		// Finishing this mission first is the order the helper's own doc gives: the tutorial's
		// card is looked for only after it, and the 30 frames let the hub update before card
		// searches it.
		GameApp.postSync(() -> chapters.completeMission(chapters.getMission("ch1.m1"), false));
		GameRun.frames(30);
		final MissionWidget card = card("ch1.mcust");
		GameApp.postSync(() -> GameRun.tap(card));
		// until polls up to its limit of 50. A false result fails here, rather than as a
		// ClassCastException on the cast that follows.
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof CustomizationScreen2, 50));
		screen = (CustomizationScreen2) screens.getCurrentScreen();
		GameRun.frames(3);
	}

	/** The hub's card of the mission, if it shows one. */
	MissionWidget card(String missionId) {
		// The predicate matches only a MissionWidget whose model id equals missionId. The first
		// test expects null here once the tutorial's mission is done.
		return (MissionWidget) com.badlogic.gdx.scenes.scene2d.r.a(screens.getStage().e,
				(actor, index) -> actor instanceof MissionWidget && ((MissionWidget) actor).model.id.equals(missionId));
	}

	/** The text dialog on top: types the text and confirms it, or cancels it when the text is null. */
	static void answer(String text) throws InterruptedException {
		// A one-element array lets the polling lambda hand the dialog back, since a lambda cannot
		// assign a local variable.
		final AlertDialog[] top = new AlertDialog[1];
		assertTrue(GameRun.until(() -> {
			// Every dialog still showing is visited, so when several are up the last one in the
			// list is kept. The cast fails if that one is not an AlertDialog.
			for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) if (shown.isShowing()) top[0] = (AlertDialog) shown;
			return top[0] != null;
		}, 20));
		if (text == null) {
			// Null means cancel: no text is typed, and the negative button is clicked.
			top[0].getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		} else {
			((EditText) shadowOf(top[0]).getView()).setText(text);
			top[0].getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		}
		// The frames let the game react, for example by opening the last-name dialog, before the
		// caller's next answer looks for it.
		GameRun.frames(3);
	}

	/** Saves the name panel and goes back to the hub. */
	void saveNames() throws Exception {
		GameApp.postSync(() -> GameRun.tap(screen.root.findActor("btn_save")));
		// Success is the current screen becoming a GameScreen within the limit of 50.
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof GameScreen, 50));
	}

	@Test
	public void theTutorialDressesTheAvatarInThePickedItemsAndNamesTheAgentAsTyped() throws Exception {
		openTutorial();
		final CustomizationService service = GameApp.getService(CustomizationService.class);
		// the rows hold the config's body, hair styles and coats of the avatar's gender, each row starting with one picked:
		// the hair style not picked yet is picked
		SelectableCell hair = null;
		// Scans the root's children, and the last unpicked HAIR cell found wins. If every hair
		// cell is already picked, hair stays null and the isSelected check after the tap throws.
		for (com.badlogic.gdx.scenes.scene2d.b_2 actor : screen.root.I)
			if (actor instanceof SelectableCell && ((SelectableCell) actor).getKey() != null && ((SelectableCell) actor).getKey().slot == Slot.HAIR
					&& !((SelectableCell) actor).isSelected()) hair = (SelectableCell) actor;
		// Copied into a final local because the lambda needs an effectively final variable, and
		// hair is reassigned inside the loop.
		final SelectableCell picked = hair;
		GameApp.postSync(() -> GameRun.tap(picked));
		GameRun.frames(1);
		assertTrue(hair.isSelected());

		// save opens the name panel and the text dialog of the first name, whose answer opens the last name's
		GameApp.postSync(() -> GameRun.tap(screen.root.findActor("save")));
		answer("Dana");
		answer("Reed");
		saveNames();
		// saved: the avatar wears it and the agent has the typed name
		assertEquals(hair.getKey().id, CustomizationService.findItem(service.getActualItems(), service.getGender(), CustomizationItem.SlotType.SLOT_HAIR).id);
		final PlayerProfile profile = GameApp.getService(PlayerProfile.class);
		assertEquals("Dana Reed", profile.getFirstName() + " " + profile.getLastName());
		// the tutorial's mission is done: its card is gone from the hub
		assertEquals(null, card("ch1.mcust"));
	}

	@Test
	public void tryingEveryItemOfTheRowsAndSavingOwnsNoPricedOrLevelLockedItem() throws Exception {
		openTutorial();
		// every cell of the body, hair and coat rows is tapped in turn, then the tutorial is saved
		final int[] cellsOfRow = new int[3];
		// The cells are collected first, so the taps run outside the iteration over the root's
		// children.
		final java.util.List<SelectableCell> cells = new java.util.ArrayList<>();
		for (com.badlogic.gdx.scenes.scene2d.b_2 actor : screen.root.I)
			if (actor instanceof SelectableCell && ((SelectableCell) actor).getKey() != null) cells.add((SelectableCell) actor);
		for (final SelectableCell cell : cells) {
			cellsOfRow[cell.getKey().slot.value]++;
			GameApp.postSync(() -> GameRun.tap(cell));
			GameRun.frames(1);
		}
		GameApp.postSync(() -> GameRun.tap(screen.root.findActor("save")));
		answer("Dana");
		answer("Reed");
		saveNames();
		// each row held an item, and no item the player now owns has a price or a level above the player's
		assertTrue(cellsOfRow[0] > 0 && cellsOfRow[1] > 0 && cellsOfRow[2] > 0);
		final CustomizationService service = GameApp.getService(CustomizationService.class);
		// Walks every configured item, not only those shown in the rows, and checks only the owned
		// ones. Every cost entry must be 0 or less, and a LEVEL_POINTS condition, where present,
		// must be at most the player's level points.
		for (com.telrilin.projectx.customization2.CustomizationItem item : GameApp.getService(ChapterManager.class).store.configData.customization.customizationItems) {
			if (!service.isOwned(item)) continue;
			for (Long price : item.cost.values()) assertTrue(item.id + " is owned unpaid", price <= 0);
			final Long level = item.conditions.get(ResourceType.LEVEL_POINTS);
			assertTrue(item.id + " is owned below its level", level == null || level <= StatType.LEVEL_POINTS.getValue());
		}
	}

	@Test
	public void aBlankFirstNameBecomesTheDefaultAndACancelledLastNameStays() throws Exception {
		openTutorial();
		final PlayerProfile profile = GameApp.getService(PlayerProfile.class);
		// Captured before the dialogs, so the cancelled last name can be compared with what the
		// profile held beforehand.
		final String lastName = profile.getLastName();
		GameApp.postSync(() -> GameRun.tap(screen.root.findActor("save")));
		// A single space is the blank first name, and the expected result is the service's default
		// first name.
		answer(" ");
		// Null cancels the last-name dialog.
		answer(null);
		saveNames();
		assertEquals(GameApp.getService(CustomizationService.class).getDefaultFirstName() + " " + lastName, profile.getFirstName() + " " + profile.getLastName());
	}
}
