package com.telrilin.projectx.customization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.Popup;
import app.screen.ScreenManager;

import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.customization2.Slot;
import com.telrilin.projectx.screen.CustomizationScreen2;
import com.telrilin.projectx.screen.GameScreen;
import com.telrilin.projectx.server.local.GameServer;
import com.telrilin.projectx.ui.widget.SelectableCell;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A new player dresses the avatar in the customization tutorial the start chapter opens from the hub. */
@RunWith(RobolectricTestRunner.class)
public class CustomizationTutorialTest {

	@After
	public void stopServer() {
		GameServer.stop();
	}

	@Test
	public void theTutorialFromTheHubDressesTheAvatarInThePickedItemsAndKeepsThem() throws Exception {
		final ScreenManager screens = GameRun.toHub();
		for (Popup left : screens.getScreenListeners().toArray(Popup.class)) left.requestHide();
		final CustomizationService service = GameApp.getService(CustomizationService.class);
		GameApp.postSync(new Runnable() {
			@Override public void run() {
				GameApp.getService(ChapterApi.class).startActivity("ch1.openscreen.story.customization");
			}
		});
		GameRun.until(() -> screens.getCurrentScreen() instanceof CustomizationScreen2, 50);
		final CustomizationScreen2 screen = (CustomizationScreen2) screens.getCurrentScreen();
		// the rows hold the config's body, hair styles and coats of the avatar's gender, each row starting with one picked:
		// the hair style not picked yet is picked
		SelectableCell hair = null;
		for (com.badlogic.gdx.scenes.scene2d.b_2 actor : screen.root.I)
			if (actor instanceof SelectableCell && ((SelectableCell) actor).getKey() != null && ((SelectableCell) actor).getKey().slot == Slot.HAIR
					&& !((SelectableCell) actor).isSelected()) hair = (SelectableCell) actor;
		GameRun.tap(hair);
		GameRun.frames(1);
		assertTrue(hair.isSelected());
		GameRun.tap(screen.root.findActor("save"));
		GameRun.frames(3);
		GameRun.tap(screen.root.findActor("btn_save"));
		GameRun.until(() -> screens.getCurrentScreen() instanceof GameScreen, 50);
		// saved: the avatar wears it, and the screen is left for the hub
		assertEquals(hair.getKey().id, CustomizationService.findItem(service.getActualItems(), service.getGender(), CustomizationItem.SlotType.SLOT_HAIR).id);
	}
}
