package com.telrilin.projectx.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.ScreenManager;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.customization.CustomizationItem;
import com.telrilin.projectx.customization.CustomizationItem.Gender;
import com.telrilin.projectx.customization.CustomizationItem.SlotType;
import com.telrilin.projectx.customization.CustomizationService;
import com.telrilin.projectx.hud.MultiStateButton;
import com.telrilin.projectx.server.local.GameServer;
import com.telrilin.projectx.ui.widget.AssetPreviewComponent;
import com.telrilin.projectx.ui.widget.ItemBox;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The full customization screen, opened from the hub's button: items put on from the tabs' grids, and the gender tabs. */
@RunWith(RobolectricTestRunner.class)
public class CustomizationScreenTest {
	ScreenManager screens;
	CustomizationScreen screen;
	CustomizationService service;

	@Before
	public void openTheCustomization() throws Exception {
		screens = GameRun.toHub();
		GameRun.closePopups();
		service = GameApp.getService(CustomizationService.class);
		StoryTest.run(() -> GameRun.tap(((GameScreen) screens.getCurrentScreen()).currentScene.o("customization")));
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof CustomizationScreen, 50));
		screen = (CustomizationScreen) screens.getCurrentScreen();
	}

	@After
	public void stopServer() {
		GameServer.stop();
	}

	/** Closes the screen with its close button, which saves what was put on, back to the hub. */
	void close() throws Exception {
		StoryTest.run(() -> GameRun.tap(screens.getStage().e.o("close")));
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof GameScreen, 50));
	}

	@Test
	public void anItemPutOnInEachTabIsWornOnceSaved() throws Exception {
		final ItemBox grids = (ItemBox) screen.findActorById("scroll_container");
		final List<String> picked = new ArrayList<String>();
		// the config's avatar items fill the first three tabs (body, hair, coats); the accessories' tab has none
		for (int tab = 0; tab < 3; tab++) {
			final MultiStateButton button = (MultiStateButton) screen.findActorById("tab" + (tab + 1));
			StoryTest.run(() -> GameRun.tap(button));
			// the tab stays picked with its grid at the top of the list
			assertTrue(button.isSelected());
			assertEquals(tab, grids.getCurrentIndex());
			AssetPreviewComponent cell = null;
			for (b_2 actor : ((com.badlogic.gdx.scenes.scene2d.e) grids.getItems().get(tab)).I)
				if (cell == null && !service.dispatch(((AssetPreviewComponent) actor).model)) cell = (AssetPreviewComponent) actor;
			final b_2 wear = cell.o("btn_equip");
			StoryTest.run(() -> GameRun.tap(wear));
			picked.add(cell.model.id);
		}
		close();
		final List<String> worn = new ArrayList<String>();
		for (CustomizationItem item : service.getActualItems()) worn.add(item.id);
		assertTrue(worn + "", worn.containsAll(picked));
	}

	@Test
	public void afterAGenderSwitchBothGendersWearAnItemInEachSlotThatHasItems() throws Exception {
		final Gender first = service.getGender(), other = first == Gender.GENDER_MALE ? Gender.GENDER_FEMALE : Gender.GENDER_MALE;
		StoryTest.run(() -> GameRun.tap(screen.findActorById(other == Gender.GENDER_FEMALE ? "gender_f" : "gender_m")));
		assertEquals(other, service.getGender());
		close();
		for (Gender gender : new Gender[] {first, other}) {
			for (SlotType slot : new SlotType[] {SlotType.SLOT_BODY, SlotType.SLOT_HAIR, SlotType.SLOT_CLOTHES}) {
				assertNotNull(gender + " " + slot, CustomizationService.findItem(service.getClothes(), gender, slot));
			}
		}
		assertNotEquals(0, service.getActualItems().size());
	}
}
