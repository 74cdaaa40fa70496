/*
 * Runs the QA build end to end under Robolectric. startQa launches AndroidLauncher with the
 * "debug" extra and the local GameServer's address, then plays on to the hub, and openMenu taps
 * the HUD's Debug button. showTab, choose and pick then drive the menu's tabs, options and drag
 * selectors by taps and drags. The tests check what each option leaves on screen, in the settings
 * or on the launcher. The static helpers and stop are also used by DebugMiniGamesTest and
 * PopupTabTest, and stop clears the settings and server a test leaves behind.
 */
package com.telrilin.projectx.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.core.AppInfo;
import app.core2.GameApp;
import app.functional.ContainerUtils;
import app.platform.io.AppSupport;
import app.screen.Popup;
import app.screen.ScreenLayout;
import app.screen.ScreenManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.telrilin.projectx.AndroidLauncher;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.activity.Mission;
import com.telrilin.projectx.chapter.GameSettings;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.debugscreens.DialogueTreeScreen;
import com.telrilin.projectx.debugscreens.MissionInfoPanel;
import com.telrilin.projectx.screen.GameScreen;
import com.telrilin.projectx.server.local.GameServer;
import com.telrilin.projectx.ui.widget.CharacterSlot2;
import com.telrilin.projectx.ui.widget.MissionWidget;
import com.telrilin.projectx.widget.DebugMenu.DebugOption;

import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A QA build: started with the setting "debug", its HUD's Debug button opens the debug menu, whose options run the tools. */
@RunWith(RobolectricTestRunner.class)
public class DebugMenuTest {

	@After
	public void stop() {
		// The setting-off test expects AppInfo.initialized to be false, so it is cleared after
		// every test.
		AppInfo.initialized = false;
		// Removed so the next test starts without these settings.
		GameApp.getSettings().remove("debug");
		GameApp.getSettings().remove("hogDiffEditor");
		GameApp.getSettings().remove("lockCheat2");  // the menu's lockpick option turns on the lock's cheat for the settings' life
		GameServer.stop();
	}

	/** The activity that the last startQa started. */
	static AndroidLauncher launcher;

	/** Starts the game as Android does with the intent's setting "debug" on, against the server stand-in, and plays on to the hub. */
	public static ScreenManager startQa() throws Exception {
		if (com.badlogic.gdx.Gdx.app != null) {
			// the last game's saves end first (as GameRun.start waits for them)
			final CountDownLatch saved = new CountDownLatch(1);
			// The latch is counted down by a task posted behind whatever the game has already
			// queued, so the wait ends once those tasks have run. The result of the 30-second wait
			// is not checked.
			GameApp.postAsync(saved::countDown);
			saved.await(30, TimeUnit.SECONDS);
		}
		// Port 0 lets the server choose a free port, and both the client endpoint and the internet
		// check point at it.
		final int port = GameServer.start(0);
		// setup() takes the activity through its start-up lifecycle, and get() returns it; it is
		// kept in launcher for checks such as the achievements one.
		launcher = Robolectric.buildActivity(AndroidLauncher.class, new Intent(RuntimeEnvironment.getApplication(), AndroidLauncher.class)
				.putExtra("debug", "true").putExtra("clientEndPoint", "http://127.0.0.1:" + port + "/")
				.putExtra("internetCheckHost", "127.0.0.1:" + port)).setup().get();
		// GameRun.play returns the ScreenManager once the game is running; openMenu then checks
		// that the hub is current.
		return GameRun.play();
	}

	/** In a QA build on the hub, taps the HUD's Debug button: the debug menu opens. */
	public static DebugScreen openMenu() throws Exception {
		assertTrue(startQa().getCurrentScreen() instanceof GameScreen);
		return tapDebug();
	}

	/** Taps the HUD's Debug button: the debug menu opens. */
	static DebugScreen tapDebug() throws Exception {
		final ScreenManager screens = GameApp.getService(ScreenManager.class);
		// Every TextButton found among the debug screen stage's actors is tapped, not just the
		// first.
		for (b_2 actor : screens.getDebugScreen().getStage().I)
			if (actor instanceof TextButton) GameRun.tap(actor);
		// The wait's result is not asserted, so callers get whatever screen is current after it.
		GameRun.until(() -> screens.getCurrentScreen() instanceof DebugScreen, 20);
		return (DebugScreen) screens.getCurrentScreen();
	}

	/** Taps the menu's tab of the option's category. */
	public static void showTab(final DebugScreen menu, final DebugOption option) {
		// Tabs are looked up by the category's ordinal, so their order follows DebugCategory's
		// declaration order.
		GameRun.tap((b_2) menu.tabs.e_4[option.getCategory().ordinal()]);
	}

	/** Taps the menu's tab of the option's category, then the option. */
	public static void choose(final DebugScreen menu, final DebugOption option) throws InterruptedException {
		showTab(menu, option);
		// findByKeyVarargs picks the menu item keyed by the option, and the five frames after the
		// tap let the option's action run before the caller checks.
		GameRun.tap(ContainerUtils.findByKeyVarargs(option, menu.devItems));
		GameRun.frames(5);
	}

	@Test
	public void aQaBuildReachesTheHubAndItsMenuShowsEachTabsOptions() throws Exception {
		final DebugScreen menu = openMenu();
		for (DebugCategory category : DebugCategory.values()) {
			// Each tab is shown before its items are checked, and items of other categories are
			// skipped.
			GameRun.tap((b_2) menu.tabs.e_4[category.ordinal()]);
			for (EnumListItem<DebugOption> item : menu.devItems) {
				if (item.getValue().getCategory() != category) continue;
				assertTrue(item + " shows", item.b((b_2) menu.content) && item.n() && item.u_2 > 0);
			}
		}
	}

	/** On a selector, a drag to the left shows the next value and a tap picks it. */
	static void pick(final DragSelector<?> selector) throws InterruptedException {
		// The selector's centre in its own coordinates is turned by b into the point the drag
		// starts from. The drag goes 100 to the left over 5 steps and is followed by a tap on the
		// selector.
		final Vector2 centre = selector.b(new Vector2(selector.u_2 / 2, selector.v_2 / 2));
		GameRun.drag(selector, centre.x - 100, centre.y, 5);
		GameRun.frames(2);
		GameRun.tap(selector);
		GameRun.frames(10);
	}

	/** The actors of the type in the tree below the root, in order. */
	public static <T> java.util.List<T> find(final b_2 root, final Class<T> type) {
		final java.util.List<T> found = new java.util.ArrayList<>();
		// Pre-order: the root comes before its children and the children keep their order, so
		// get(0) is the first match in the tree.
		if (type.isInstance(root)) found.add(type.cast(root));
		// Only actors of the scene2d class j are descended into, and any other actor ends its
		// branch.
		if (root instanceof com.badlogic.gdx.scenes.scene2d.j)
			for (b_2 child : ((com.badlogic.gdx.scenes.scene2d.j) root).I) found.addAll(find(child, type));
		return found;
	}

	@Test
	public void qaUnlockShowsTheHubsLockedHogAsPlayableAndOfflineTakesTheGameOffline() throws Exception {
		final DebugScreen menu = openMenu();
		// Offline is chosen after unlock, and the platform's AppSupport then reports not ready.
		choose(menu, DebugOption.QA_UNLOCK);
		choose(menu, DebugOption.QA_OFFLINE);
		assertFalse(GameApp.getService(AppSupport.class).isReady());

		final ScreenManager screens = GameApp.getService(ScreenManager.class);
		// The first CaptionWidget on the menu's stage leads back to the hub, as the other tests
		// also use it.
		GameRun.tap(find(menu.getStage(), CaptionWidget.class).get(0));
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof GameScreen, 20));
		// The hub's actor named "ActivityComponent" holds both state actors; once unlocked, only
		// state_normal passes n().
		final com.badlogic.gdx.scenes.scene2d.j slot = screens.getStage().e.b("ActivityComponent");
		assertTrue(slot.b("state_normal").n());
		assertFalse(slot.b("state_locked").n());
	}

	@Test
	public void theChapterGraphShowsTheMissionsAndItsTitleTheInfoOfTheLastAvailable() throws Exception {
		final DebugScreen menu = openMenu();
		choose(menu, DebugOption.DEV_GRAPH);
		final b_2 graph = GameApp.getService(ScreenManager.class).getCurrentScreen().getStage();
		final java.util.List<CaptionWidget> captions = find(graph, CaptionWidget.class);
		// The graph has one caption more than the current chapter has missions.
		assertEquals(GameApp.getService(ChapterApi.class).currentChapter.item.missions.size() + 1, captions.size());

		// The last caption is tapped, and the MissionInfoPanel then holds mission ch1.m1.
		GameRun.tap(captions.get(captions.size() - 1));
		assertEquals("Talk to your partner", captions.get(captions.size() - 1).getKey2().toString());
		final MissionInfoPanel info = find(graph, MissionInfoPanel.class).get(0);
		assertTrue(info.l_2.l_2.n() && info.u_2 > 0);
		assertEquals("ch1.m1", ((Mission) info.d_4).id);

		// its chapter selector picks the shipped second chapter: the graph shows that chapter's missions
		final DragSelector<?> chapters = find(graph, DragSelector.class).get(0);
		// a_8.a_5 holds the value the selector shows, and one pick moves it from CH1 to CH2.
		assertEquals(DebugMenu.Chapter.CH1, chapters.a_8.a_5);
		pick(chapters);
		assertEquals(DebugMenu.Chapter.CH2, chapters.a_8.a_5);
		// the chapter loads through the server's download, which may take longer than the pick's frames on a busy machine
		GameRun.until(() -> "ch2".equals(GameApp.getService(ChapterApi.class).currentChapter.item.id), 200);
		assertEquals("ch2", GameApp.getService(ChapterApi.class).currentChapter.item.id);
		// The caption count is again one more than the mission count, now for ch2's missions.
		assertEquals(GameApp.getService(ChapterApi.class).currentChapter.item.missions.size() + 1, find(graph, CaptionWidget.class).size());
	}

	/** The texts of the mission items on the tab of the option's category. */
	static java.util.List<String> missionItems(final DebugScreen menu, final DebugOption option) {
		// Only the mission items in the shown tab's content are read, in tree order.
		showTab(menu, option);
		final java.util.List<String> texts = new java.util.ArrayList<>();
		for (MissionListItem item : find(menu.content, MissionListItem.class)) texts.add(item.getKey2().toString());
		return texts;
	}

	@Test
	public void theHogAndMinigameTabsListTheChaptersMissionsByTheirTitles() throws Exception {
		final DebugScreen menu = openMenu();
		// The texts carry libGDX colour markup around the mission id.
		assertEquals("Id: [GREEN]([GOLD]ch1.hogm[GREEN]) hog ch1-Search the office", missionItems(menu, DebugOption.HOG_ALL_ITEMS).get(0));
		assertTrue(missionItems(menu, DebugOption.MG_SCOPE).contains("Id: [GREEN]([GOLD]ch1.mg.hacking[GREEN]) hacking ch1-Hack the phone"));
	}

	@Test
	public void showAchievementsAsksThePlatformsAchievementsService() throws Exception {
		choose(openMenu(), DebugOption.DEV_SHOW_ACHIEVEMENTS);
		// Exactly one request must reach the launcher's achievements object.
		assertEquals(1, launcher.achievements.requests);
	}

	@Test
	public void theAnimationTestShowsBothAvatarsPlaysATappedAnimationAndTheMenuOpensAgain() throws Exception {
		choose(openMenu(), DebugOption.DEV_ANIMATION_TEST);
		final b_2 screen = GameApp.getService(ScreenManager.class).getCurrentScreen().getStage();
		final java.util.List<CharacterSlot2> avatars = find(screen, CharacterSlot2.class);
		assertEquals(2, avatars.size());
		for (CharacterSlot2 avatar : avatars) {
			// Each preview's centre, converted by b, must lie inside the screen layout's width and
			// height.
			final Vector2 centre = avatar.preview.b(new Vector2(avatar.preview.u_2 / 2, avatar.preview.v_2 / 2));
			assertTrue(centre.x > 0 && centre.x < ScreenLayout.screenWidth && centre.y > 0 && centre.y < ScreenLayout.screenHeight);
		}

		final CaptionWidget animation = find(screen, CaptionWidget.class).get(0);
		// Tapping the first animation caption sets the same animation name on both previews.
		GameRun.tap(animation);
		for (CharacterSlot2 avatar : avatars) assertEquals(animation.getKey2().toString(), avatar.preview.currentAnimationName);
		// The HUD's Debug button must still open the menu from the animation screen.
		tapDebug();
		assertTrue(GameApp.getService(ScreenManager.class).getCurrentScreen() instanceof DebugScreen);
	}

	@Test
	public void shareBadgeHandsThePlayersBadgeToTheShareSheet() throws Exception {
		choose(openMenu(), DebugOption.DEV_SHARE_BADGE);
		// Robolectric's shadow of the application records the chooser the share started, and the
		// share intent itself sits in its EXTRA_INTENT.
		final Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		final Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/png", share.getType());
		// The file opened as share.png must have a length above 0.
		assertTrue(GameApp.getService(app.platform.io.FileIo.class).open("share.png").g().length() > 0);
	}

	@Test
	public void theAlignmentCheatRaisesTheTappedStatAndUpdateEnabledShowsTheFlagItSets() throws Exception {
		final DebugScreen menu = openMenu();
		showTab(menu, DebugOption.DEV_SP);
		// The value is read before the tap, so the rise can be checked as exactly one.
		final int humanist = StatType.HUMANIST.getValue();
		com.badlogic.gdx.scenes.scene2d.ui.j label = null;
		for (com.badlogic.gdx.scenes.scene2d.ui.j text : find(find(menu.content, AlignmentPanel.class).get(0), com.badlogic.gdx.scenes.scene2d.ui.j.class))
			if (text.b_.toString().startsWith("Humanist ")) label = text;
		GameRun.tap(label);
		assertEquals(humanist + 1, StatType.HUMANIST.getValue());
		// In libGDX markup '[[' is the escape for a literal '[', so the label shows Humanist [n].
		assertEquals("Humanist [[" + (humanist + 1) + "]", label.b_.toString());

		// Choosing the option once turns the disable_download preference on and changes the label
		// to "Update Enabled off"; choosing it again turns the label back.
		choose(menu, DebugOption.DEV_DISABLE_ASSET_UPDATE);
		assertEquals("Update Enabled off", ContainerUtils.findByKeyVarargs(DebugOption.DEV_DISABLE_ASSET_UPDATE, menu.devItems).getKey2().toString());
		assertTrue(menu.prefs.isOptionOn("disable_download"));
		choose(menu, DebugOption.DEV_DISABLE_ASSET_UPDATE);
		assertEquals("Update Enabled on", ContainerUtils.findByKeyVarargs(DebugOption.DEV_DISABLE_ASSET_UPDATE, menu.devItems).getKey2().toString());
	}

	@Test
	public void thePopupTabsPopupsOpenAndCloseWithTheirButtons() throws Exception {
		final DebugScreen menu = openMenu();
		final ScreenManager screens = GameApp.getService(ScreenManager.class);
		for (String name : new String[] {"ConnectToFacebookPopup", "PopupObb", "BanPopup", "ManageStoragePopup", "NewChapterComingSoonPopup"}) {
			// Each round shows DEV_SP's tab first, then the popup tab, and taps the button
			// captioned with the popup's name.
			showTab(menu, DebugOption.DEV_SP);
			GameRun.tap((b_2) menu.tabs.e_4[DebugCategory.POPUP.ordinal()]);
			for (CaptionWidget button : find(menu.content, CaptionWidget.class))
				if (name.equals(button.getKey2().toString())) GameRun.tap(button);
			GameRun.frames(5);
			// The top screen listener must be a Popup in SHOW, and closePopups clears it before
			// the next name.
			assertEquals(name, Popup.PopupState.SHOW, ((Popup) screens.getScreenListeners().b()).state);
			GameRun.closePopups();
		}
	}

	@Test
	public void missionInfoListsTheShippedChaptersStoryMissions() throws Exception {
		final DebugScreen menu = openMenu();
		choose(menu, DebugOption.DEV_MISSION_INFO);
		final b_2 list = GameApp.getService(ScreenManager.class).getCurrentScreen().getStage();
		// the chapters load one after another, and the start chapter last again
		GameRun.until(() -> "ch1".equals(GameApp.getService(ChapterApi.class).currentChapter.item.id) && find(list, MissionWidget.class).size() == 5, 50);
		// Five mission widgets are expected once the start chapter ch1 is current again.
		assertEquals(5, find(list, MissionWidget.class).size());
		assertEquals("ch1", GameApp.getService(ChapterApi.class).currentChapter.item.id);
	}

	@Test
	public void theDebugRendererDrawsTheDialogueTreesNodesAndLinks() throws Exception {
		final DebugScreen menu = openMenu();
		choose(menu, DebugOption.DEV_RENDERER);
		choose(menu, DebugOption.DLG_GRAPH);
		final ScreenManager screens = GameApp.getService(ScreenManager.class);
		assertEquals("ch1.d1", ((DialogueTreeScreen) screens.getCurrentScreen()).conversation.id);
		// The r.shapes count read here must rise over two frames, so the renderer keeps drawing.
		final int drawn = screens.getStage().r.shapes;
		GameRun.frames(2);
		assertTrue(screens.getStage().r.shapes > drawn);
	}

	@Test
	public void theLanguageSelectorShowsTheHeldLanguageAndKeepsAPickedOne() throws Exception {
		startQa();
		// the game holds the device's locale, a country variant such as a French device's fr_FR: the selector shows French
		GameSettings.SettingKey.LANGUAGE.setValue(Locale.FRANCE);
		final DebugScreen menu = tapDebug();
		GameRun.tap((b_2) menu.tabs.e_4[DebugCategory.QA.ordinal()]);
		DragSelector<?> languages = null;
		for (DragSelector<?> selector : find(menu.content, DragSelector.class))
			if (selector.a_8.a_5 instanceof Locale) languages = selector;
		assertEquals(Locale.FRENCH, languages.a_8.a_5);

		// One pick moves the selector to Italian and also stores Italian as the LANGUAGE setting.
		pick(languages);
		assertEquals(Locale.ITALIAN, languages.a_8.a_5);
		assertEquals(Locale.ITALIAN, GameSettings.SettingKey.LANGUAGE.getValue());
	}

	@Test
	public void withTheSettingOffThereIsNoHudAndStoredFlagsTakeNoEffect() throws Exception {
		// Started without the "debug" extra, the game has no QA state.
		GameRun.start();
		GameApp.setupServices();
		final DebugMenu menu = GameApp.getService(DebugMenu.class);
		// A QA_UNLOCK flag is put straight into the menu's stored config.
		menu.config.put("QA_UNLOCK", true);

		assertFalse(AppInfo.initialized);
		assertNull(GameApp.getService(ScreenManager.class).getDebugScreen());
		// Without AppInfo.initialized the stored flag still reads as off.
		assertFalse(menu.isOptionOn("QA_UNLOCK"));
	}
}
