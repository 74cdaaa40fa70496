/*
 * Runnable that walks the HUD's booster widgets and, for each one flagged active, passes
 * BoosterWidget.activeColor to what o("state") returns; inactive ones are left as they are.
 */
package com.telrilin.projectx.hog.hud;

import com.telrilin.projectx.ui.widget.BoosterWidget;

public final class BoosterResetTask implements Runnable {
	final HogHud hud;

	public BoosterResetTask(HogHud hud) {
		this.hud = hud;
	}

	@Override
	public final void run() {
		// restore the state indicator of every active booster
		for (int i = 0; i < hud.boosters.length; i++) {
			if (hud.boosters[i].active) {
				hud.boosters[i].o("state").a(BoosterWidget.activeColor);
			}
		}
	}
}
