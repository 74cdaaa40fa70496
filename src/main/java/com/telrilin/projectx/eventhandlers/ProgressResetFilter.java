/*
 * On the first transition into GameScreen, calls canRun on AppSupport, resets HogController's
 * excluded slot to -1, and removes itself so that it acts only once.
 */
package com.telrilin.projectx.eventhandlers;

import app.core2.GameApp;
import app.platform.io.AppSupport;
import app.screen.BaseScreen2;
import app.screen.ScreenManager;
import com.telrilin.projectx.chapter.HogController;
import com.telrilin.projectx.screen.GameScreen;

public final class ProgressResetFilter extends BaseScreen2 {
	@Override
	public final void enter(ScreenManager paramScreenManager, ScreenManager.ScreenContext paramScreenContext) {
		if (paramScreenContext.nextScreenType == GameScreen.class) {
			HogController localts = GameApp.getService(HogController.class);
			AppSupport localdg = GameApp.getService(AppSupport.class);
			localdg.canRun();
			localts.excludedSlot = -1;
			// Removing the filter here means later GameScreen transitions no longer reach it.
			paramScreenManager.removeBaseScreen(this);
		}
	}
}
