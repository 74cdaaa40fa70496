/*
 * Keeps debug settings in two stores: debugPrefs, keyed by DebugKey, and config, keyed by strings
 * such as DebugOption names, whose entries setup copies into the app settings. setup creates both
 * stores, so the other methods depend on it having run first. setup also applies the offline flag,
 * may start the time-log HTTP server, and hooks chapter progress and version text onto the debug
 * screen. It then syncs the safe-zone flag. updateTimeLog owns the server and dispose stops it;
 * chapter selection resets later chapters' unlock stats and saves the pick.
 */
package com.telrilin.projectx.widget;

import app.util.Callbacks;
import app.collect2.ArrayMap;
import app.common.Utils;
import app.reflect.ClassUtils;
import app.trace.report.TraceReport;
import app.web.server.Server;
import app.core.AppControl;
import app.core.AppInfo;
import app.core.PlatformUtils;
import app.core.PropertyReader;
import app.core2.AppScreen;
import app.core2.GameApp;
import app.core2.Setupable;
import app.platform.io.AppSupport;
import app.platform.io.ExceptionHandler;
import app.platform.io.StorageManager;
import app.screen.ScreenManager;
import app.screen.debug.DebugScreen;
import app.events.Keyed;
import app.serial.EnumStorage;
import app.serial.StringKeyStore;

import com.badlogic.gdx.Gdx;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.minigame3.BoardScene;
import com.telrilin.projectx.serialization.ObjectSerializer;

import java.io.IOException;

/**
 * Special Debug Menu Screen
 */
public class DebugMenu extends AppScreen implements Setupable {

	/**
	 * Enum-keyed preferences holding the time-log flag, the log flag and the chosen debug chapter;
	 * each change made here is followed by saveIfDirty.
	 */
	private EnumStorage<DebugKey> debugPrefs;

	@Override
	public final void setup() {
		debugPrefs = new EnumStorage<>("debugApi.brb", "daerasda");
		debugPrefs.load();
		// config is registered with StorageManager, and each of its entries is then pushed into
		// the app settings as a string, so a stored true becomes "true".
		config = GameApp.getService(StorageManager.class).add(new StringKeyStore("debugExternalApi.brb", "daerasda"));
		ArrayMap entries = config.getMap();
		for (int i = 0; i < entries.size; i++) {
			GameApp.putSetting(((String[]) entries.keys)[i], String.valueOf(entries.values[i]));
		}
		// When the stored offline flag is set, offline mode is switched on here.
		if (isOptionOn(DebugOption.QA_OFFLINE.toString())) {
			GameApp.getService(AppSupport.class).setOffline(true);
		}

		// The first call applies the flags already stored. If the timeLog property is set, the
		// flag is forced on and saved, and the second call then starts the server because
		// timeLogServer is still null.
		updateTimeLog();
		if (PropertyReader.getBoolean("timeLog")) {
			debugPrefs.put(DebugKey.ENABLE_TIMELOG, true);
			debugPrefs.saveIfDirty();
			updateTimeLog();
		}

		final DebugScreen screen = GameApp.getService(ScreenManager.class).getDebugScreen();
		if (screen != null && !PlatformUtils.isWeb()) {
			// Each progress value is wrapped in a Runnable handed to GameApp.postSync, rather than
			// written to the label inside the callback itself.
			GameApp.getService(ChapterManager.class).store.progressChain.callback = new Callbacks.IntListener() {
				@Override
				public final void accept(final int value) {
					GameApp.postSync(new Runnable() {
						@Override
						public final void run() {
							screen.statusLabel.label.c(String.valueOf(value));
						}
					});
				}
			};

			final String resName = ObjectSerializer.findFieldName(ChapterManager.getResolution());
			// The version text reads versionCode-name-version, where the middle part is the field
			// name ObjectSerializer finds for the current resolution.
			final String version = AppInfo.getVersionCode() + "-" + resName + "-" + AppInfo.getVersion();
			if (!PlatformUtils.isWeb()) {
				screen.infoLabel.label.c(version);
			}
		}

		// A screen without a safe zone stores false. A missing stored value stores true and
		// returns before visibility is applied. Only a stored value on a screen that has a safe
		// zone reaches setSafeZoneVisible.
		if (AppInfo.initialized && screen != null) {
			String key = DebugOption.QA_SAFEZONES.toString();
			if (!screen.hasSafeZone()) {
				setRemoteFlag(key, false);
				return;
			}
			if (config.getAs(key, (Class) null) == null) {
				setRemoteFlag(key, true);
				return;
			}
			screen.setSafeZoneVisible(isOptionOn(key));
		}
	}

	/**
	 * The running time-log server, or null; set by updateTimeLog and cleared by dispose.
	 */
	private Server timeLogServer;

	/** Setup HTTP server. Use http:<ip>/timelog on browser. */
	private void updateTimeLog() {
		// A server is created only when the flag is on and none exists yet, so repeated calls
		// start at most one. Turning the flag off does not stop a running server.
		boolean timelog = debugPrefs.getBoolean(DebugKey.ENABLE_TIMELOG, false);
		if (timelog && timeLogServer == null) {
			TraceReport.getInstance().enabled = true;
			if (timeLogServer != null || Gdx.app.e() == com.badlogic.gdx.a_2.a_3.WebGL) {
				throw new IllegalStateException();
			}
			// The server class comes from the HTTP_SERVER_IMPL setting and is instantiated by
			// reflection. A start failure goes to ExceptionHandler.throwCallFailed, and the
			// /timelog handler is added after start.
			timeLogServer = (Server) ClassUtils.newInstance((Class) GameApp.getSettings().get("HTTP_SERVER_IMPL"));
			timeLogServer.useDefaultPort();
			try {
				Thread t = timeLogServer.start();
				GameApp.getService(ExceptionHandler.class).setThreadName(t, "debugHttpServer-" + timeLogServer.getPort());
			} catch (IOException e) {
				ExceptionHandler.throwCallFailed(e, this, 9876);
			}
			timeLogServer.addHandler(TraceReport.getInstance(), "/timelog");
		}

		// The log level changes only when ENABLE_LOG has a stored value: true gives 3, false gives
		// 1, and an absent key leaves the level as it was.
		if (debugPrefs.getAs(DebugKey.ENABLE_LOG, (Class) null) != null) {
			AppControl.setLogLevel(debugPrefs.getBoolean(DebugKey.ENABLE_LOG, false) ? 3 : 1);
		}
	}

	@Override
	public final void dispose() {
		// Errors from stopping the server are swallowed by the outer catch so super.dispose still
		// runs; timeLogServer is cleared only after a stop that did not throw.
		if (timeLogServer != null && timeLogServer.isRunning()) {
			try {
				if (timeLogServer == null) {
					throw new IllegalStateException();
				}
				try {
					timeLogServer.stop();
				} catch (IOException e) {
					ExceptionHandler.throwCallFailed(e, this);
				}
				timeLogServer = null;
			} catch (Exception ignored) {
			}
		}
		super.dispose();
	}

	private void setRemoteFlag(String key, boolean value) {
		config.put(key, value);
	}

	/**
	 * Returns false until AppInfo.initialized is set and for any key with no stored value. Keys
	 * are DebugOption names, e.g. DebugOption.QA_OFFLINE.toString() gives "QA_OFFLINE".
	 */
	public final boolean isOptionOn(String key) {
		return AppInfo.initialized && config.getBoolean(key, false);
	}

	public final boolean toggleFlag(String key) {
		// Stores the negation of the current value and returns config.put's result unboxed, with
		// null read as false. Before AppInfo.initialized is set, nothing is written and false is
		// returned.
		return AppInfo.initialized && Utils.unboxOrFalse((Boolean) config.put(key, !config.getBoolean(key, false)));
	}

	/**
	 * Clears unlock stats for every chapter ordered after the given one, e.g. CH1 clears CH2, then
	 * saves the choice.
	 */
	public final void setChapter(Chapter chapter) {
		for (Chapter check : Chapter.values()) {
			// Only chapters whose stat is nonzero are written, so chapters that are already
			// cleared are left untouched.
			if (check.ordinal() > chapter.ordinal() && StatType.UNLOCKED_CHAPTERS.getValue(check.id) != 0) {
				StatType.UNLOCKED_CHAPTERS.setValue(check.id, 0);
			}
		}
		// Saved at once under the same key that getChapter reads back.
		debugPrefs.put(DebugKey.DEBUG_CHAPTER, chapter);
		debugPrefs.saveIfDirty();
	}

	public final Chapter getChapter() {
		// CH1 is used when no chapter has been stored.
		return debugPrefs.getOrDefault(DebugKey.DEBUG_CHAPTER, Chapter.CH1);
	}

	/**
	 * A menu entry whose label doubles as its key and whose category groups it. extra is an
	 * optional payload: a context id string, a class such as BoardScene.class, or null when only
	 * two arguments are given.
	 */
	public enum DebugOption implements Keyed, DebugCategory.CategoryHolder {
		DEV_SP(DebugCategory.DEVELOPER, "Superpowered"),
		DEV_RENDERER(DebugCategory.DEVELOPER, "Debug Renderer"),
		DEV_GRAPH(DebugCategory.DEVELOPER, "Chapter Graph"),
		DEV_MISSION_INFO(DebugCategory.DEVELOPER, "Mission Info"),
		DEV_CHARACTER_ANIM_TEST(DebugCategory.DEVELOPER, "Anim Test"),
		DEV_HOG_DIFF_EDITOR(DebugCategory.DEVELOPER, "hogDiffEditor"),
		DEV_CUSTOMIZATION(DebugCategory.DEVELOPER, "Customization"),
		DEV_ANIMATION_TEST(DebugCategory.DEVELOPER, "AnimationTest"),
		DEV_CASE_REPORT(DebugCategory.DEVELOPER, "Case report"),
		DEV_SYNC_WITH_SERVER(DebugCategory.DEVELOPER, "Sync with server"),
		DEV_SYNC_RESOURCES(DebugCategory.DEVELOPER, "Sync resources"),
		DEV_SYNC_PROFILE(DebugCategory.DEVELOPER, "Sync profile"),
		DEV_DISABLE_ASSET_UPDATE(DebugCategory.DEVELOPER, "Update Enabled"),
		DEV_ID_TO_CLIPBOARD(DebugCategory.DEVELOPER, "Copy AppID"),
		DEV_VER_TO_CLIPBOARD(DebugCategory.DEVELOPER, "Copy Versions"),
		DEV_DEBUG_CRASH(DebugCategory.DEVELOPER, "CrashGame"),
		DEV_ADVERT_SHOW(DebugCategory.DEVELOPER, "Show AD"),
		DEV_SHARE_LINK(DebugCategory.DEVELOPER, "Share link"),
		DEV_SHARE_IMAGE(DebugCategory.DEVELOPER, "Share img"),
		DEV_SHARE_BADGE(DebugCategory.DEVELOPER, "Share badge"),
		DEV_SKIP_TUTORIAL(DebugCategory.DEVELOPER, "Skip Tutorial"),
		DEV_SHOW_ACHIEVEMENTS(DebugCategory.DEVELOPER, "Show achievements"),
		DEV_CREDITS(DebugCategory.DEVELOPER, "Credits"),

		QA_UNLOCK(DebugCategory.QA, "Unlock HOGs"),
		QA_RESET(DebugCategory.QA, "Reset Progress"),
		QA_HINT_CHEAT(DebugCategory.QA, "hintCheat"),
		QA_OFFLINE(DebugCategory.QA, "Offline"),
		QA_INVENTORY(DebugCategory.QA, "Inventory "),

		QA_OPEN_LOCKBOXES(DebugCategory.QA, "Open Lockboxes"),
		QA_FINALIZE_TRANSACTIONS(DebugCategory.QA, "Finalize transaction"),
		QA_RESTORE_NONCONSUMABLE_TRANSACTIONS_IOS(DebugCategory.QA, "Restore iOS nonconsumable"),
		QA_SAFEZONES(DebugCategory.QA, "Safezones"),

		MG_SCOPE(DebugCategory.MINIGAME, "Scope", "ch0.chemicalanalysis.story.bloodiedclotheschemanalysis"),
		MG_REPORT(DebugCategory.MINIGAME, "Case Report", "ch1.casereport.story.report"),
		MG_PUZZLE(DebugCategory.MINIGAME, "Puzzle", "ch2.jigsawpuzzle.story.jigsawpuzzlem24b1"),
		MG_PUZZLE_HAPPY_FAMILY(DebugCategory.MINIGAME, "Puzzle Happy Family", "ch0.jigsawpuzzle.story.happyfamilypuzzle"),
		MG_TRIANGULATION(DebugCategory.MINIGAME, "Trianglulation", "ch2.triangulation.story.triangulationm271"),
		MG_LOCKPICK(DebugCategory.MINIGAME, "Lock pick", "ch2.lockpicking.story.lockpickingm3a"),
		MG_FINDING_CLUE(DebugCategory.MINIGAME, "Finding Business Card", "ch2.findingclues.story.findingcluesm11"),
		MG_FINDING_CLUE3(DebugCategory.MINIGAME, "Finding Purse", "ch2.findingclues.story.findingcluesm20c1"),
		MG_AUTOPSY(DebugCategory.MINIGAME, "Autopsy", "ch2.autopsy.story.autopsym21"),
		MG_TEST_CASEBOARD(DebugCategory.MINIGAME, "CaseBoard"),
		MG_SEARCH_AREA(DebugCategory.MINIGAME, "SearchArea", "ch2.searcharea.story.search_for_area2"),
		MG_BASEMENT_SCRIPT(DebugCategory.MINIGAME, "BasementScript", "ch0.cutscene.basement_monster_in_the_dark"),
		MG_DECISION(DebugCategory.MINIGAME, "Decide!", "ch0.decision.story.ch0storydecision"),
		MG_WIRES(DebugCategory.MINIGAME, "ConnectWires", BoardScene.class),

		HOG_ALL_ITEMS(DebugCategory.HOG, "All Items"),
		HOG_COLLECT_BY_NAME(DebugCategory.HOG, "Collect by Name"),
		HOG_CONSTANT_HINT(DebugCategory.HOG, "Highlight Items"),

		DLG_ANIMATION(DebugCategory.DIALOGUE, "Skip Animation"),
		DLG_GRAPH(DebugCategory.DIALOGUE, "Graph"),
		DLG_DEBUG_INFO(DebugCategory.DIALOGUE, "Debug Info"),
		;
		final String label;
		Object extra;
		private final DebugCategory category;

		DebugOption(DebugCategory category, String label) {
			this(category, label, null);
		}

		DebugOption(DebugCategory category, String label, Object extra) {
			this.category = category;
			this.label = label;
			this.extra = extra;
		}

		@Override
		public final CharSequence getKey2() {
			return label;
		}

		@Override
		public final DebugCategory getCategory() {
			return category;
		}
	}

	public enum Chapter {
		CH1("ch1"),
		CH2("ch2"),;

		/**
		 * Used as the key into StatType.UNLOCKED_CHAPTERS when setChapter resets later chapters.
		 */
		public final String id;

		Chapter(String id) {
			this.id = id;
		}
	}

	/**
	 * Keys into debugPrefs; the enum constant itself is the stored key.
	 */
	private enum DebugKey {
		ENABLE_TIMELOG,
		ENABLE_LOG,
		DEBUG_CAREER,
		DEBUG_UNLOCK_ALL,
		DEBUG_PURCHASE_OFFERS,
		DEBUG_CHAPTER,
	}

	/**
	 * String-keyed store behind isOptionOn, toggleFlag and setRemoteFlag; assigned in setup.
	 */
	public StringKeyStore config;
}
