/*
 * Builds a server data folder with ch1 offered for download, plays ch1 past its gate into ch2, and
 * then uses the settings' storage popup to keep and then delete ch1's stored files. The folder's
 * path reaches the game through the server.data system property. The property and the folder are
 * set before each test and both removed after it. open reaches the popup from the settings screen,
 * rows reads its list, stored lists the files under the app's ext_assets, and text returns the
 * string the test compares.
 */
package com.telrilin.projectx.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.Popup;
import app.screen.ScreenManager;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.screen.GameScreen;
import com.telrilin.projectx.screen.SettingsScreen;
import com.telrilin.projectx.screen.SplashScreen;
import com.telrilin.projectx.server.local.GameServer;
import com.telrilin.projectx.ui.widget.CaseMessageView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings' storage: a case the game downloaded and stored, once played past, is deleted by touch. */
@RunWith(RobolectricTestRunner.class)
public class StoragePopupTest {

	/**
	 * Temporary folder for one test, created in serverData and removed in stopServer.
	 */
	private Path data;

	/** The server's data: the shipped files, and ch1's assets offered for download at version 1. */
	@Before
	public void serverData() throws Exception {
		data = Files.createTempDirectory("server-data");
		// Only plain files at the top of src/main/assets are copied; folders are skipped.
		for (File file : new File("src/main/assets").listFiles()) if (file.isFile()) Files.copy(file.toPath(), data.resolve(file.getName()));
		// ch1 is offered at version 1, the value getLocalVersion later reports. Its index lists
		// its entries one per line.
		Files.write(data.resolve("ch1_version.txt"), "1".getBytes());
		Files.write(data.resolve("ch1_index.txt"), "ch1_chapter.bin\nch1.cutscene.arrival\nch1.hog.garage\n".getBytes());
		// The property is set before the test starts the game.
		System.setProperty("server.data", data.toString());
	}

	@After
	public void stopServer() throws Exception {
		GameServer.stop();
		// The property is cleared and the folder emptied before it is deleted, since File.delete
		// does not remove a non-empty folder.
		System.clearProperty("server.data");
		for (File file : data.toFile().listFiles()) file.delete();
		data.toFile().delete();
	}

	@Test
	public void aStoredCaseIsListedOnceKeptByNoAndDeletedByYes() throws Exception {
		final ScreenManager screens = GameRun.toHub();
		final ChapterManager store = GameApp.getService(ChapterManager.class);
		// On reaching the hub, ch1 is stored at version 1 with five files under ext_assets.
		assertEquals(1, store.store.getLocalVersion("ch1"));
		assertEquals(5, stored().length);
		// ch1 played through to its gate, which unlocks ch2, and ch2 played: ch1 is stored, neither the current case nor the last unlocked
		final ChapterApi chapters = GameApp.getService(ChapterApi.class);
		// Missions are completed one per PopupRun.run, so each has its three frames before the
		// next one.
		for (String id : new String[]{"ch1.m1", "ch1.m3", "ch1.m4", "ch1.m2"}) PopupRun.run(() -> chapters.completeMission(chapters.getMission(id), false));
		// ch2 is entered through the splash screen, given the chapter and the target screen. The
		// wait then allows up to 100 for ch2 to be current on the game screen.
		PopupRun.run(() -> screens.transitionTo(SplashScreen.class, "chapter", "ch2", "screen", GameScreen.class));
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof GameScreen && "ch2".equals(chapters.getCurrentChapterId()), 100));
		GameRun.frames(20);
		GameRun.closePopups();
		assertEquals("ch2", chapters.getLastUnlockedChapterId());

		StoragePopup popup = open();
		// The popup is opened, closed and opened again, and must list ch1 once each time, so
		// reopening adds no row.
		assertEquals(1, rows(popup).size());
		GameRun.closePopups();
		popup = open();
		final List<b_2> rows = rows(popup);
		assertEquals(1, rows.size());
		// While a row is listed, the empty-list text actor must answer false.
		assertFalse(popup.content.findActor("no_cases_to_delete_txt").n());
		assertEquals("The First Case - Case #0", text(((CaseMessageView) rows.get(0)).o("message_text")));

		// no keeps the case
		PopupRun.tap(((CaseMessageView) rows.get(0)).o("btn_delete"));
		final b_2 confirm = popup.content.findActor("confirm_delete");
		assertTrue(confirm.n());
		PopupRun.tap(popup.content.findActor("btn_no"));
		assertFalse(confirm.n());
		assertEquals(1, store.store.getLocalVersion("ch1"));
		assertEquals(1, rows(popup).size());

		// yes deletes its stored files
		PopupRun.tap(((CaseMessageView) rows(popup).get(0)).o("btn_delete"));
		// Yes removes ch1: its local version drops to 0, ext_assets is left with no files, the
		// list empties and the empty-list text shows.
		PopupRun.tap(popup.content.findActor("btn_yes"));
		assertFalse(confirm.n());
		assertEquals(0, store.store.getLocalVersion("ch1"));
		assertEquals(0, stored().length);
		assertEquals(0, rows(popup).size());
		assertTrue(popup.content.findActor("no_cases_to_delete_txt").n());
		assertEquals("No cases to delete", text(popup.content.findActor("no_cases_to_delete_txt")));
	}

	private static StoragePopup open() throws Exception {
		final SettingsScreen settings = (SettingsScreen) (GameApp.getService(ScreenManager.class).getCurrentScreen() instanceof SettingsScreen
				? GameApp.getService(ScreenManager.class).getCurrentScreen() : GameRun.settings());
		PopupRun.tap(settings.findActorById("storage"));
		// The popup is looked up after the tap, then awaited until it is in its show state, within
		// 50.
		final StoragePopup popup = GameApp.getService(com.telrilin.projectx.chapter.GameScreenManager.class).findActor(StoragePopup.class);
		assertTrue(GameRun.until(() -> popup.state == Popup.PopupState.SHOW, 50));
		return popup;
	}

	/** The files the game stored under its local storage's ext_assets. */
	private static String[] stored() {
		final String[] names = new File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "ext_assets").list();
		// A missing ext_assets folder makes File.list return null, which is reported as no files.
		return names == null ? new String[0] : names;
	}

	private static List<b_2> rows(StoragePopup popup) {
		return ((com.telrilin.projectx.ui.widget.ItemBox) popup.content.findActor("scrollArea")).getItems();
	}

	private static String text(b_2 label) {
		return ((com.badlogic.gdx.scenes.scene2d.ui.j) label).b_.toString();
	}
}
