/*
 * Debug module that, on initialize, loads its saved debug switches and copies every entry of a
 * registered external key-value store into the app settings. It then applies time logging and the
 * log level from those switches. When the timeLog feature flag is on, the time-log switch is
 * stored and applied again, which starts an HTTP server exposing TimeLog at /timelog. If a screen
 * is current and ThreadGuard is inactive, it also hooks download progress and the version text
 * into that screen's labels. dispose stops the server if it is running before the base dispose
 * runs.
 */
package com.telrilin.projectx.debug;

import cm.common.save.KeyValueData;
import cm.common.save.SaveData;
import cm.common.gdx.app.BaseApplication;
import cm.common.gdx.app.GameModule;
import app.core2.GameApp;
import cm.common.gdx.api.common.SaveApi;
import cm.common.gdx.api.common.SystemApi;
import cm.common.gdx.api.screen.ScreenApi;
import cm.common.gdx.api.screen.base.BaseScreen;
import cm.common.gdx.ui.Labeled;
import cm.common.gdx.ThreadGuard;
import cm.common.gdx.Logger;
import cm.common.gdx.FeatureFlags;
import cm.common.util.Callback;
import app.common.TextUtils2;
import app.collect2.ArrayMap;
import cm.common.util.net.HttpServer;
import app.reflect.ClassUtils;
import cm.common.util.timelog.TimeLog;

import com.badlogic.gdx.Gdx;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.screen.CaseRewardScreen;
import com.telrilin.projectx.minigame3.BoardScene;
import com.telrilin.projectx.util.ResolutionUtils;

import java.io.IOException;

public final class DebugApi extends BaseApplication implements GameModule {
    /**
     * ENABLE_LOG is read as three states; applyTimelog shows how each maps to a log level.
     */
    private enum Keys {
        /** enable timeLogging */ ENABLE_TIMELOG,
        /** log level switch. Null - is default*/ ENABLE_LOG, DEBUG_CAREER, DEBUG_UNLOCK_ALL, DEBUG_PURCHASE_OFFERS, DEBUG_CHAPTER
    }

    /**
     * Labeled debug entries, each tagged with a DebugType group; an entry may also carry data,
     * either a dotted string id or a screen or scene class.
     */
    public static enum DebugItems implements Labeled {
        // developer
        DEV_SP                                   (DebugType.DEVELOPER, "Superpowered"),
        DEV_RENDERER                             (DebugType.DEVELOPER, "Debug Renderer"),
        DEV_GRAPH                                (DebugType.DEVELOPER, "Chapter Graph"),
        DEV_MISSION_INFO                         (DebugType.DEVELOPER, "Mission Info"),
        DEV_CHARACTER_ANIM_TEST                  (DebugType.DEVELOPER, "Anim Test"),
        DEV_HOG_DIFF_EDITOR                      (DebugType.DEVELOPER, "hogDiffEditor"),
        DEV_CUSTOMIZATION                        (DebugType.DEVELOPER, "Customization"),
        DEV_ANIMATION_TEST                       (DebugType.DEVELOPER, "AnimationTest"),
        DEV_CASE_REPORT                          (DebugType.DEVELOPER, "Case report"),
        DEV_SYNC_WITH_SERVER                     (DebugType.DEVELOPER, "Sync with server"),
        DEV_SYNC_RESOURCES                       (DebugType.DEVELOPER, "Sync resources"),
        DEV_DISABLE_ASSET_UPDATE                 (DebugType.DEVELOPER, "Update Enabled"),
        DEV_ID_TO_CLIPBOARD                      (DebugType.DEVELOPER, "Copy AppID"),
        DEV_DEBUG_CRASH                          (DebugType.DEVELOPER, "CrashGame"),
        DEV_ADVERT_SHOW                          (DebugType.DEVELOPER, "Show AD"),
        DEV_SHARE_LINK                           (DebugType.DEVELOPER, "Share link"),
        DEV_SKIP_TUTORIAL                        (DebugType.DEVELOPER, "Skip Tutorial"),
        DEV_SHOW_ACHIEVEMENTS                    (DebugType.DEVELOPER, "Show achievements"),
        // QA
        QA_UNLOCK                                (DebugType.QA, "Unlock HOGs"),
        QA_RESET                                 (DebugType.QA, "Reset Progress"),
        QA_HINT_CHEAT                            (DebugType.QA, "hintCheat"),
        QA_OFFLINE                               (DebugType.QA, "Offline"),
        QA_INVENTORY                             (DebugType.QA, "Inventory "),
        QA_OPEN_LOCKBOXES                        (DebugType.QA, "Open Lockboxes"),
        QA_FINALIZE_TRANSACTIONS                 (DebugType.QA, "Finalize transaction"),
        QA_RESTORE_NONCONSUMABLE_TRANSACTIONS_IOS(DebugType.QA, "Restore iOS nonconsumable"),
        QA_SAFEZONES                             (DebugType.QA, "Safezones"),
        // minigame
        MG_SCOPE                                  (DebugType.MINIGAME,"Scope", "ch0.chemicalanalysis.story.bloodiedclotheschemanalysis"),
        MG_REPORT                                 (DebugType.MINIGAME,"Case Report", CaseRewardScreen.class),
        MG_PUZZLE                                 (DebugType.MINIGAME,"Puzzle", "ch2.jigsawpuzzle.story.jigsawpuzzlem24b1"),
        MG_PUZZLE_HAPPY_FAMILY                    (DebugType.MINIGAME,"Puzzle Happy Family", "ch0.jigsawpuzzle.story.happyfamilypuzzle"),
        MG_TRIANGULATION                          (DebugType.MINIGAME,"Trianglulation", "ch2.triangulation.story.triangulationm271"),
        MG_LOCKPICK                               (DebugType.MINIGAME,"Lock pick", "ch2.lockpicking.story.lockpickingm3a"),
        MG_FINDING_CLUE                           (DebugType.MINIGAME,"Finding Business Card", "ch2.findingclues.story.findingcluesm11"),
        MG_FINDING_CLUE3                          (DebugType.MINIGAME,"Finding Purse", "ch2.findingclues.story.findingcluesm20c1"),
        MG_AUTOPSY                                (DebugType.MINIGAME,"Autopsy", "ch2.autopsy.story.autopsym21"),
        MG_TEST_CASEBOARD                         (DebugType.MINIGAME,"CaseBoard"),
        MG_SEARCH_AREA                            (DebugType.MINIGAME,"SearchArea", "ch2.minigame.search_for_area2"),
        MG_BASEMENT_SCRIPT                        (DebugType.MINIGAME,"BasementScript", "ch0.cutscene.basement_monster_in_the_dark"),
        MG_DECISION                               (DebugType.MINIGAME,"Decide!", "ch0.decision.story.ch0storydecision"),
        MG_WIRES                                  (DebugType.MINIGAME,"ConnectWires", BoardScene.class),
        // HOG
        HOG_ALL_ITEMS                             (DebugType.HOG,"All Items"),
        HOG_COLLECT_BY_NAME                       (DebugType.HOG,"Collect by Name"),
        HOG_CONSTANT_HINT                         (DebugType.HOG,"Highlight Items"),
        // DIALOGUE
        DLG_ANIMATION                             (DebugType.DIALOGUE, "Skip Animation"),
        DLG_GRAPH                                 (DebugType.DIALOGUE, "Graph"),
        DLG_DEBUG_INFO                            (DebugType.DIALOGUE, "Debug Info");

        private final String label;
        private final DebugType debugType;
        /**
         * Null for entries built with the two-argument constructor; unlike label and debugType it
         * is not final.
         */
        private Object data;

        /** Get view label */
        @Override
        public final CharSequence getLabel() {
            return label;
        }

        /**
         * Delegates with null data, as used by entries such as DEV_SP and HOG_ALL_ITEMS.
         */
        private DebugItems(DebugType type, String label) {
            this(type, label, null);
        }

        private DebugItems(DebugType type, String label, Object data) {
            this.debugType = type;
            this.label = label;
            this.data = data;
        }
    }

    /**
     * Registered with SaveApi; its entries are copied into the app settings during initialize.
     */
    private KeyValueData externalApi;
    /**
     * Loaded directly rather than registered, and saved explicitly when the time-log flag changes
     * it.
     */
    private SaveData<Keys> debugKeys;
    /**
     * Null until applyTimelog starts the server; dispose sets it back to null after stopping it.
     */
    private HttpServer httpServer;

    @Override
    public final void initialize() {
        // Must be loaded before applyTimelog reads ENABLE_TIMELOG and ENABLE_LOG.
        debugKeys = new SaveData<Keys>("debugApi.brb", "daerasda");
        debugKeys.load();

        externalApi = GameApp.getService(SaveApi.class).register(new KeyValueData("debugExternalApi.brb", "daerasda"));
        ArrayMap<String, String> prefVars = externalApi.getValues();
        // Walks the first size slots of the parallel keys and values arrays; an empty store adds
        // no settings.
        for (int index = 0; index < prefVars.size; index++) {
            GameApp.putSetting(prefVars.keys[index], String.valueOf(prefVars.values[index]));
        }

        DebugItems.QA_OFFLINE.toString();

        // First pass applies whatever was saved earlier; if ENABLE_TIMELOG was already true, the
        // server starts here.
        applyTimelog();

        // Stores the switch and applies again. Example: saved false and flag on, so the first pass
        // does nothing for time logging, the key becomes true and the second pass starts the
        // server. If the first pass already started it, the httpServer null check makes this pass
        // skip it, so one server is created.
        if (FeatureFlags.isEnabled("timeLog")) {
            debugKeys.put(Keys.ENABLE_TIMELOG, true);
            debugKeys.save();
            applyTimelog();
        }

        // build info label
        final BaseScreen screen = GameApp.getService(ScreenApi.class).getCurrentScreen();
        // Label wiring happens only with a current screen and outside the ThreadGuard; otherwise
        // the download listener is left unchanged.
        if (screen != null && !ThreadGuard.isActive()) {
            GameApp.getService(ConfigApi.class).downloadManager.progress.listener = new Callback.IntCallback() {
                @Override
                public void call(final int totalKb) {
                    // The label text is set inside a posted runnable rather than directly in the
                    // callback, with totalKb formatted by TextUtils2.formatSize.
                    GameApp.postAsync(new Runnable() {
                        @Override
                        public void run() {
                            screen.downloadInfo.label.setText(TextUtils2.formatSize(totalKb));
                        }
                    });
                }
            };

            String resolution = ResolutionUtils.getName(ConfigApi.getResolution());
            // With no versionCode flag this reads "0-<resolution name>-2.0.13".
            String text = FeatureFlags.getInt("versionCode", 0) + "-" + resolution + "-2.0.13";

            if (!ThreadGuard.isActive()) {
                screen.versionInfo.label.setText(text);
            }
        }
    }

    /** Starts the time log HTTP server when enabled and applies the stored log level. */
    private void applyTimelog() {
        // The null check keeps a second call from starting another server; TimeLog is enabled in
        // the same branch.
        if (debugKeys.getBoolean(Keys.ENABLE_TIMELOG, false) && httpServer == null) {
            TimeLog.getInstance().enabled = true;
            if (httpServer != null || Gdx.app.e() == com.badlogic.gdx.a_2.a_3.WebGL) {
                throw new IllegalStateException();
            }

            // The implementation class comes from the HTTP_SERVER_IMPL property and is created
            // reflectively, then initialized before start.
            httpServer = (HttpServer) ClassUtils.newInstance((Class) GameApp.getProperties().get("HTTP_SERVER_IMPL"));
            httpServer.init();
            try {
                // start returns the server's thread, which SystemApi starts under the name
                // debugHttpServer-<port>; an IOException goes to SystemApi.handleError, and the
                // handler is still registered afterwards.
                Thread thread = httpServer.start();
                GameApp.getService(SystemApi.class).startThread(thread, "debugHttpServer-" + httpServer.getPort());
            } catch (IOException e1) {
                SystemApi.handleError(e1, this, 9876);
            }
            httpServer.addHandler(TimeLog.getInstance(), "/timelog");
        }

        // Reading with a null class only tests whether the key is present: stored true sets level
        // 3, stored false sets level 1, and an absent key leaves the level as it is.
        if (debugKeys.get(Keys.ENABLE_LOG, (Class) null) != null) {
            Logger.setLevel(debugKeys.getBoolean(Keys.ENABLE_LOG, false) ? 3 : 1);
        }
    }

    @Override
    public final void dispose() {
        // Only a running server is stopped; otherwise the method goes straight to super.dispose.
        if (httpServer != null && httpServer.isRunning()) {
            // Any exception while stopping is swallowed so super.dispose still runs; an
            // IOException from stop is first reported through SystemApi.handleError.
            try {
                if (httpServer == null) {
                    throw new IllegalStateException();
                }
                try {
                    httpServer.stop();
                } catch (IOException e1) {
                    SystemApi.handleError(e1, this);
                }
                // Cleared so that applyTimelog's null check would allow a new server to start.
                httpServer = null;
            } catch (Exception e) {}
        }
        // Base cleanup runs whether or not a server existed.
        super.dispose();
    }
}
