package com.telrilin.projectx.debugscreens;

import static org.junit.Assert.assertSame;

import app.core2.GameApp;
import app.screen.ScreenManager;

import com.telrilin.projectx.screen.HogScreen;
import com.telrilin.projectx.screen.TitleScreen;

import org.junit.After;
import org.junit.Test;

/** The diff editor's screen filter puts the editor in place of a requested hidden-object scene only while its setting is on. */
public class HogDiffEditorTest {

	static Class<?> filtered(Class<? extends app.screen.Screen> requested) {
		ScreenManager.ScreenContext request = new ScreenManager.ScreenContext();
		request.nextScreenType = requested;
		HogDiffEditor.diffEditorHook.enter(null, request);
		return request.nextScreenType;
	}

	@After
	public void clear() {
		GameApp.getSettings().remove("hogDiffEditor");
	}

	@Test
	public void withTheSettingOnAHogSceneOpensInTheEditorAndOtherScreensStay() {
		GameApp.putSetting("hogDiffEditor", "true");
		assertSame(HogDiffEditor.class, filtered(HogScreen.class));
		assertSame(TitleScreen.class, filtered(TitleScreen.class));
	}

	@Test
	public void withTheSettingOffTheHogSceneStays() {
		GameApp.putSetting("hogDiffEditor", "false");
		assertSame(HogScreen.class, filtered(HogScreen.class));
	}
}
