/*
 * Redirects a GameScreen transition to MailboxScreen when AppSupport is available and MailManager
 * has old messages. The redirect happens at most once per filter instance.
 */
package com.telrilin.projectx.eventhandlers;

import app.core2.GameApp;
import app.platform.io.AppSupport;
import app.screen.BaseScreen2;
import app.screen.ScreenManager;
import com.telrilin.projectx.mail.MailManager;
import com.telrilin.projectx.screen.GameScreen;
import com.telrilin.projectx.screen.MailboxScreen;

public final class TutorialRedirectFilter extends BaseScreen2 {
	/**
	 * Starts true and is cleared after the first redirect. Nothing here sets it again.
	 */
	private boolean redirectArmed = true;

	@Override
	public final void enter(ScreenManager paramScreenManager, ScreenManager.ScreenContext paramScreenContext) {
		if ((this.redirectArmed) && ((GameApp.getService(AppSupport.class)).isAvailable()) && ((paramScreenContext.nextScreenType == GameScreen.class)) && (GameApp.getService(MailManager.class).getOldMessages().size() > 0)) {
			paramScreenContext.nextScreenType = MailboxScreen.class;
			this.redirectArmed = false;
		}
	}
}
