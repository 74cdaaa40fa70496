/*
 * Shows the scene-unlocked popup on the hub for the first story hidden-object scene of the current
 * chapter. It checks that the scene's name is the text shown. The scene is taken from ChapterApi's
 * current chapter. The popup is opened on the game's thread through PopupRun and then fetched back
 * from GameScreenManager.
 */
package com.telrilin.projectx.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.core2.GameApp;
import app.screen.Popup;

import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.activity.HogContext;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.server.local.GameServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The story's popups on the hub: a hidden-object scene unlocked by a finished mission. */
@RunWith(RobolectricTestRunner.class)
public class StoryPopupsTest {

	@After
	public void stop() {
		GameServer.stop();
	}

	/** The popup the first-mission handler opens for an unlocked scene shows that scene's name on its first show. */
	@Test
	public void anUnlockedSceneIsShownWithItsName() throws Exception {
		PopupRun.toHub();
		// The first story scene of the current chapter is used; an empty list would make get(0)
		// throw.
		final HogContext scene = GameApp.getService(ChapterApi.class).currentChapter.item.storyHogsContexts.get(0);
		PopupRun.run(() -> SceneUnlockedPopup.show(scene));
		SceneUnlockedPopup popup = GameApp.getService(GameScreenManager.class).getOrCreateActor(SceneUnlockedPopup.class);
		assertSame(Popup.PopupState.SHOW, popup.state);
		// The expected text is that first scene's name as the chapter data gives it.
		assertEquals("The office", ((j) popup.content.findActor("descriptiontext")).b_.toString());
	}
}
