/*
 * Reacts to CaseService's case-opened notice by reading the notice's first argument; entering a
 * screen triggers nothing.
 */
package com.telrilin.projectx.eventhandlers;

import app.screen.BaseScreen2;
import app.screen.ScreenManager;
import app.notice.Notice;
import com.telrilin.projectx.c.specialoffer.CaseService;

public final class ConsumableEventHandler extends BaseScreen2 {

	public ConsumableEventHandler() {
		// Names CaseService as the one type this handler requires.
		setRequiredTypes(CaseService.class);
	}

	@Override
	public final void setConfig(Notice notice) {
		super.setConfig(notice);
		if (notice.matchesId(CaseService.EVENT_CASE_OPENED)) {
			notice.rawArg(0);
		}
	}

	@Override
	public final void enter(ScreenManager screenManager, ScreenManager.ScreenContext screenContext) {
	}
}
