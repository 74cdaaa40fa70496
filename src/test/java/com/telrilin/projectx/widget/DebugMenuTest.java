package com.telrilin.projectx.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.core.AppInfo;
import app.core2.GameApp;
import app.functional.ContainerUtils;
import app.platform.io.AppSupport;
import app.screen.ScreenManager;
import app.serial.StringKeyStore;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.activity.Chapter;
import com.telrilin.projectx.activity.HogContext;
import com.telrilin.projectx.cache.ChapterEntry;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.debugscreens.HogDiffEditor;
import com.telrilin.projectx.screen.HogScreen;
import com.telrilin.projectx.server.local.GameServer;
import com.telrilin.projectx.widget.DebugMenu.DebugOption;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DebugMenuTest {

	@After
	public void stop() {
		AppInfo.initialized = false;
		GameApp.getSettings().remove("hogDiffEditor");
		GameServer.stop();
	}

	/** A loaded chapter whose only grind hog is still locked. */
	static ChapterApi chapterWithLockedHog() {
		Chapter chapter = new Chapter();
		chapter.id = "ch1";
		chapter.missions = new ArrayList<>();
		HogContext hog = new HogContext();
		hog.id = "ch1.hog.locked";
		chapter.challengeHogsContexts = new ArrayList<>();
		chapter.challengeHogsContexts.add(hog);
		ChapterApi game = GameApp.getService(ChapterApi.class);
		game.currentChapter = new ChapterEntry(chapter, 1);
		return game;
	}

	/** Starts a debug build on a chapter with a locked grind hog and opens the debug menu with the HUD's button. */
	static DebugScreen openMenu() throws Exception {
		AppInfo.markInitialized();
		GameRun.start();
		GameApp.setupServices();
		chapterWithLockedHog();
		ScreenManager screens = GameApp.getService(ScreenManager.class);
		for (b_2 actor : screens.getDebugScreen().getStage().I)
			if (actor instanceof TextButton) GameRun.tap(actor);
		return (DebugScreen) screens.getCurrentScreen();
	}

	@Test
	public void withTheDebugSettingOnTheHudOpensTheMenuAndQaUnlockOpensTheLockedHogs() throws Exception {
		DebugScreen menu = openMenu();
		ChapterApi game = GameApp.getService(ChapterApi.class);
		assertTrue(game.getHogContexts().isEmpty());

		GameRun.tap((b_2) menu.tabs.e_4[DebugCategory.QA.ordinal()]);
		GameRun.tap(ContainerUtils.findByKeyVarargs(DebugOption.QA_UNLOCK, menu.devItems));
		assertTrue(GameApp.getService(DebugMenu.class).getScreenType("QA_UNLOCK"));
		assertEquals("ch1.hog.locked", game.getHogContexts().get(0).id);
	}

	@Test
	public void theMenusDiffEditorOptionTurnsTheEditorsScreenFilterOnAndOff() throws Exception {
		EnumListItem<DebugOption> option = ContainerUtils.findByKeyVarargs(DebugOption.DEV_HOG_DIFF_EDITOR, openMenu().devItems);
		ScreenManager.ScreenContext request = new ScreenManager.ScreenContext();
		GameRun.tap(option);
		request.nextScreenType = HogScreen.class;
		HogDiffEditor.diffEditorHook.enter(null, request);
		assertSame(HogDiffEditor.class, request.nextScreenType);

		GameRun.tap(option);
		request.nextScreenType = HogScreen.class;
		HogDiffEditor.diffEditorHook.enter(null, request);
		assertSame(HogScreen.class, request.nextScreenType);
	}

	@Test
	public void withTheSettingOffThereIsNoHudAndStoredFlagsTakeNoEffect() throws Exception {
		GameRun.start();
		GameApp.setupServices();
		ChapterApi game = chapterWithLockedHog();
		DebugMenu menu = GameApp.getService(DebugMenu.class);
		menu.config.put("QA_UNLOCK", true);

		assertNull(GameApp.getService(ScreenManager.class).getDebugScreen());
		assertFalse(menu.getScreenType("QA_UNLOCK"));
		assertTrue(game.getHogContexts().isEmpty());
	}

	@Test
	public void aStoredOfflineFlagTakesTheGameOfflineAtSetup() throws Exception {
		AppInfo.markInitialized();
		GameRun.start();
		StringKeyStore stored = new StringKeyStore("debugExternalApi.brb", "daerasda");
		stored.release();
		stored.put("QA_OFFLINE", true);
		stored.saveIfDirty();
		assertTrue(GameApp.getService(AppSupport.class).isReady());

		GameApp.setupServices();
		assertFalse(GameApp.getService(AppSupport.class).isReady());
		assertEquals("true", GameApp.getSetting("QA_OFFLINE"));
	}
}
