/*
 * A notice dispatcher holding three public load flags. Nothing here ever resets them, so once set
 * they stay set for the life of the service. ScreenPreloader is an inner class so that it can set
 * chapterLoaded on its owner.
 */
package com.telrilin.projectx.chapter;

import app.core2.GameApp;
import app.notice.NoticeDispatcher;
import app.screen.Screen;
import app.screen.ScreenManager;

/**
 * Load state of the session that the loading screen drives: the chapter is loaded once the target
 * screen has been preloaded, the app once the loading screen ends; settingEnabled asks the next
 * loading screen to press play by itself (set after a language switch).
 */
public class ScreenAssetController extends NoticeDispatcher {
    public boolean chapterLoaded;
    public boolean appLoaded;
    public boolean settingEnabled;

    public final ScreenPreloader screenPreloader = new ScreenPreloader();

    /** Posts the named load event to the listeners of this service. */
    public final void trackEvent(String event) {
        post(event);
    }

    public final class ScreenPreloader {
        /** Loads the assets of the screen that follows the loading screen. */
        public final void preload(Class<? extends Screen> screenType) {
            // A null screen type skips preloading, but chapterLoaded is still set. The chapter
            // therefore counts as loaded either way.
            if (screenType != null) {
                GameApp.getService(ScreenManager.class).preloadScreen(screenType);
            }
            chapterLoaded = true;
        }
    }
}
