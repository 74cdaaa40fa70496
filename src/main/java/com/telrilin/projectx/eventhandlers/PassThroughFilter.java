/*
 * Requires ChapterApi and leaves every transition unchanged, since its enter body is empty.
 */
package com.telrilin.projectx.eventhandlers;

import app.screen.BaseScreen2;
import app.screen.ScreenManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;

public final class PassThroughFilter extends BaseScreen2 {
	public PassThroughFilter() {
		setRequiredTypes(ChapterApi.class);
	}

	@Override
	public final void enter(ScreenManager paramScreenManager, ScreenManager.ScreenContext paramScreenContext) {
	}
}
