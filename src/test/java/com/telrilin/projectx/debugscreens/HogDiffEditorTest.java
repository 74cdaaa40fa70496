/*
 * Drives the HOG difficulty editor through DebugMenuTest's helpers. The editor option is turned
 * on, the office story HOG is tapped in the HOG tab, and the test waits for HogDiffEditor to
 * become the current screen. Once the round's start button is tapped and the HogController is
 * active, it checks three things: the editor lists the visible items, a key press sets and saves
 * one item's difficulty, and a difficulty toggle filters the list. stop clears AppInfo.initialized
 * and the debug and hogDiffEditor settings, so they do not carry into other tests.
 */
package com.telrilin.projectx.debugscreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.core.AppInfo;
import app.core2.GameApp;
import app.screen.ScreenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.activity.Mission;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.HogController;
import com.telrilin.projectx.hog.HogItem;
import com.telrilin.projectx.popup.HogStartPopup;
import com.telrilin.projectx.server.local.GameServer;
import com.telrilin.projectx.widget.DebugMenu.DebugOption;
import com.telrilin.projectx.widget.DebugMenuTest;
import com.telrilin.projectx.widget.DebugScreen;
import com.telrilin.projectx.widget.MissionListItem;

import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The HOG difficulty editor: with the debug menu's option on, a HOG opens in the editor, whose keys set and save its items' difficulty. */
@RunWith(RobolectricTestRunner.class)
public class HogDiffEditorTest {

	@After
	public void stop() {
		AppInfo.initialized = false;
		GameApp.getSettings().remove("debug");
		GameApp.getSettings().remove("hogDiffEditor");
		GameServer.stop();
	}

	/** Presses and releases a key, as a player does on a keyboard. */
	static void press(final int keycode) throws InterruptedException {
		// Both the down and the up event are sent, so the key is not left held for later input.
		// Two frames let the screen handle them.
		Gdx.input.key(keycode, true);
		Gdx.input.key(keycode, false);
		GameRun.frames(2);
	}

	@Test
	public void withTheOptionOnAHogOpensInTheEditorWhoseFKeySavesTheSelectedItemsDifficulty() throws Exception {
		final DebugScreen menu = DebugMenuTest.openMenu();
		DebugMenuTest.choose(menu, DebugOption.DEV_HOG_DIFF_EDITOR);
		// the HOG tab lists the chapter's HOG missions; a tap starts one
		DebugMenuTest.showTab(menu, DebugOption.HOG_ALL_ITEMS);
		for (MissionListItem item : DebugMenuTest.find(menu.getStage(), MissionListItem.class))
			if ("ch1.hog.story.office".equals(((Mission) item.getKey()).contextId)) GameRun.tap(item);
		final ScreenManager screens = GameApp.getService(ScreenManager.class);
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof HogDiffEditor, 20));
		final HogDiffEditor editor = (HogDiffEditor) screens.getCurrentScreen();
		final HogController hog = GameApp.getService(HogController.class);
		// the round's start puts its items on the board, all shown in the editor
		GameRun.tap(GameApp.getService(GameScreenManager.class).findActor(HogStartPopup.class).content.b("startButton"));
		assertTrue(GameRun.until(() -> hog.active, 60));
		assertEquals(hog.visibleItems.b, editor.items.size());

		// F3 gives the selected item difficulty 2, saves it into the scene's saved copy and selects the next item
		final HogItem item = editor.items.get(0);
		// F1 + 2 is F3, because libGDX's F-key codes are consecutive; the offset from F1 is the
		// difficulty given, here 2.
		press(Input.Keys.F1 + 2);
		assertEquals(2, item.difficulty);
		// diffIndex moved from 0 to 1, so the next item is now the selected one.
		assertSame(editor.items.get(1), editor.items.get(editor.diffIndex));
		final String saved = new String(Files.readAllBytes(Gdx.files.c("scenesSave/" + hog.scene.resourceId + ".dt").g().toPath()));
		// Either key order is accepted, so the check does not depend on the order the pair is
		// written in. On failure, the message prints the whole file.
		assertTrue(saved, saved.contains("locid:m.item." + item.itemId + ";diff:2") || saved.contains("diff:2;locid:m.item." + item.itemId));

		// the difficulty's toggle, tapped on and off again, hides that difficulty's items
		GameRun.tap(editor.diffButtons[2]);
		assertTrue(editor.diffButtons[2].isSelected());
		GameRun.tap(editor.diffButtons[2]);
		assertFalse(editor.items.contains(item));
		// Only the item just set to 2 has that difficulty among those checked, so the list is
		// exactly one shorter than the visible items.
		assertEquals(hog.visibleItems.b - 1, editor.items.size());
	}
}
