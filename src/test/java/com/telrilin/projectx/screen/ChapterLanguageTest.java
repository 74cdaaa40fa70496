package com.telrilin.projectx.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.Popup;

import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.GameSettings;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.popup.ChapterLanguagePopup;
import com.telrilin.projectx.ui.widget.ItemBox;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** On a device whose language the game doesn't speak, a case's Play first shows the languages the case is told in. */
@RunWith(RobolectricTestRunner.class)
public class ChapterLanguageTest {
	final StoryTest story = new StoryTest();

	@Before
	public void startOnTheHub() throws Exception {
		story.startOnTheHub();
	}

	@After
	public void stopServer() {
		story.stopServer();
	}

	@Test
	public void playShowsTheCasesLanguagesAndContinueGoesOnToTheCase() throws Exception {
		StoryTest.run(() -> GameSettings.SettingKey.LANGUAGE.setValue(Locale.JAPANESE));
		// the first case's story done, the gate opens the case selection (as StoryTest plays it)
		story.complete("ch1.m1", "ch1.m3", "ch1.m4");
		StoryTest.closeOffer(story.screens);
		final CaseSelectionScreen selection = story.play("ch1.m2");
		assertTrue(GameRun.until(() -> GameApp.getService(com.telrilin.projectx.chapter.ShownAnimStore.class).isAnimShown("ch2"), 50));
		for (int i = 0; i < 2; i++) {
			final ItemBox cases = selection.content();
			final com.badlogic.gdx.math.Vector2 centre = cases.b(new com.badlogic.gdx.math.Vector2(cases.u_2 / 2, cases.v_2 / 2));
			GameRun.drag(cases, centre.x, centre.y - 300, 1);
		}
		GameRun.frames(2);
		StoryTest.run(() -> GameRun.tap(selection.findActorById("play")));

		final ChapterLanguagePopup popup = GameApp.getService(GameScreenManager.class).getOrCreateActor(ChapterLanguagePopup.class);
		assertTrue(GameRun.until(() -> popup.state == Popup.PopupState.SHOW, 20));
		// the languages the case is told in, each with its name
		final java.util.List<String> names = new java.util.ArrayList<>();
		for (com.telrilin.projectx.ui.widget.LanguageItem item : com.telrilin.projectx.widget.DebugMenuTest.find(popup.content.findActor("scroll_container"), com.telrilin.projectx.ui.widget.LanguageItem.class)) {
			final j name = item.o("text");
			if (name.n()) names.add(name.b_.toString());
		}
		assertEquals(java.util.List.of("ENGLISH", "РУССКИЙ", "FRANÇAIS", "DEUTSCH", "ESPAÑOL", "ITALIANO"), names);
		assertTrue(story.screens.getCurrentScreen() instanceof CaseSelectionScreen);
		StoryTest.run(() -> GameRun.tap(popup.content.findActor("btn_continue")));
		assertTrue(GameRun.until(() -> popup.state == Popup.PopupState.HIDE, 20));
		assertTrue(story.screens.getCurrentScreen() instanceof CaseProgressScreen);
		assertTrue(GameApp.getService(PlayerProfile.class).getLanguagePopupAccepted().get("ch1"));
	}
}
