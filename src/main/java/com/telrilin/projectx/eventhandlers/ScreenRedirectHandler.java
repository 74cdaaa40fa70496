/*
 * Reroutes screen transitions through SplashScreen. A transition to a listed screen goes to
 * SplashScreen instead, with the intended screen stored under "screen" and its open parameters
 * under "params". enter runs three checks in order on the same context. Each check is skipped when
 * the current screen is SplashScreen, so moves out of the splash keep their destination.
 */
package com.telrilin.projectx.eventhandlers;

import app.screen.BaseScreen2;
import app.screen.Screen;
import app.screen.ScreenManager;
import app.collections.ArrayUtils;
import com.telrilin.projectx.activity.HogContext;
import com.telrilin.projectx.screen.HogScreen;
import com.telrilin.projectx.screen.HogTutorialScreen;
import com.telrilin.projectx.screen.HopaScreen;
import com.telrilin.projectx.screen.SplashScreen;

public final class ScreenRedirectHandler extends BaseScreen2 {

	Class<? extends Screen>[] redirectSourceScreens = ArrayUtils.arrayOf(new Class[]{HopaScreen.class});
	Class<? extends Screen>[] redirectTargetScreens = ArrayUtils.arrayOf(new Class[]{HogScreen.class});

	@Override
	public final void enter(ScreenManager screenManager, ScreenManager.ScreenContext screenContext) {
		Class targetScreenType;

		if (screenContext.currentScreenType != SplashScreen.class && ArrayUtils.isInstanceOfAny(screenContext.nextScreenType, redirectSourceScreens)) {
			targetScreenType = screenContext.nextScreenType;
			screenContext.putParam("screen", targetScreenType);
			screenContext.putParam("params", screenContext.openParams);
			screenContext.nextScreenType = SplashScreen.class;
		}

		// This runs after the Hopa redirect. Its == comparison only matches transitions still
		// headed exactly to HogScreen.
		if (screenContext.currentScreenType != SplashScreen.class && screenContext.nextScreenType == HogScreen.class) {
			// This expects openParams to hold a HogContext under "context_id". When the context's
			// tutorial flag is set, the destination becomes HogTutorialScreen before the final
			// redirect check.
			boolean redirectToTutorial = screenContext.openParams != null && ((HogContext) ArrayUtils.mapOrDefault("context_id", null, screenContext.openParams)).tutorial;

			if (redirectToTutorial) {
				targetScreenType = HogTutorialScreen.class;

				screenContext.nextScreenType = targetScreenType;
			}
		}

		if (screenContext.currentScreenType != SplashScreen.class && ArrayUtils.isInstanceOfAny(screenContext.nextScreenType, redirectTargetScreens)) {
			targetScreenType = screenContext.nextScreenType;
			screenContext.putParam("screen", targetScreenType);
			screenContext.putParam("params", screenContext.openParams);
			screenContext.nextScreenType = SplashScreen.class;
		}
	}
}
