/*
 * Checks ScreenRegistry's mapping between full class names, short names and screen or popup
 * classes, without starting the game and without Robolectric. The debug entries depend on the
 * static AppInfo.initialized flag. The tests set that flag, and clearFlag resets it after each one
 * so no later test inherits it.
 */
package com.telrilin.projectx.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.core.AppInfo;
import app.screen.Popup;

import com.telrilin.projectx.debugscreens.DialogueTreeScreen;
import com.telrilin.projectx.ui.screens.ItemListScreen;
import com.telrilin.projectx.widget.DebugScreen;

import org.junit.After;
import org.junit.Test;

public class ScreenRegistryTest {
	/**
	 * An empty BaseScreen subclass the registry knows nothing about, used to check the null
	 * answers for unknown classes.
	 */
	static class OtherScreen extends com.telrilin.projectx.screens.BaseScreen {}

	/**
	 * JUnit makes a new test object for every test, so each test gets its own registry.
	 */
	final ScreenRegistry registry = new ScreenRegistry();

	@After
	public void clearFlag() {
		AppInfo.initialized = false;
	}

	@Test
	public void aVersionBScreenNameResolvesToTheGameScreenWhoseShortNameLeadsBack() {
		// Names are looked up under the screen.impl package while the classes returned live in
		// this package. GameScreen's short name is MissionScreen, not its simple class name, so
		// the round trip from class to name and back is what is checked.
		assertSame(CaseSelectionScreen.class, registry.findScreenClass("com.telrilin.projectx.screen.impl.CaseSelectionScreen"));
		assertEquals("CaseSelectionScreen", registry.getScreenName(CaseSelectionScreen.class));
		assertEquals("MissionScreen", registry.getScreenName(GameScreen.class));
		assertSame(GameScreen.class, registry.findScreenClass("com.telrilin.projectx.screen.impl." + registry.getScreenName(GameScreen.class)));
		assertSame(CustomizationScreen2.class, registry.findScreenClass("com.telrilin.projectx.screen.impl." + registry.getScreenName(CustomizationScreen2.class)));
	}

	@Test
	public void unknownNamesAndClassesAreRefusedWithNull() {
		// A short name without its package prefix is refused, even though the same class resolves
		// from its full name above.
		assertNull(registry.findScreenClass("CaseSelectionScreen"));
		assertNull(registry.findScreenClass("com.telrilin.projectx.screen.impl.NoSuchScreen"));
		assertNull(registry.findPopupClass("com.telrilin.projectx.screen.popup.NoSuchPopup"));
		assertNull(registry.createScreen(OtherScreen.class));
		assertNull(registry.getScreenName(OtherScreen.class));
		// A class that is not a popup has no popup name.
		assertNull(ScreenRegistry.getPopupName(String.class));
	}

	@Test
	public void debugScreensAndPopupsExistOnlyWhileTheAppIsInitialized() {
		// The flag is set explicitly rather than relied on from its default, so the first half of
		// the test holds whatever an earlier test left.
		AppInfo.initialized = false;
		assertNull(registry.findScreenClass("com.telrilin.projectx.debug.DebugScreen"));
		assertNull(registry.getScreenName(DebugScreen.class));
		assertNull(registry.createScreen(DialogueTreeScreen.class));
		assertNull(registry.findPopupClass("com.telrilin.projectx.screen.test.popup.HopaGraphPopup"));
		assertNull(ScreenRegistry.getPopupName(ItemListScreen.class));

		AppInfo.initialized = true;
		assertSame(DebugScreen.class, registry.findScreenClass("com.telrilin.projectx.debug.DebugScreen"));
		assertEquals("DebugScreen", registry.getScreenName(DebugScreen.class));
		// The popup name HopaGraphPopup resolves to ItemListScreen, so popup names are not taken
		// from the simple names of the classes they map to.
		assertSame(ItemListScreen.class, registry.findPopupClass("com.telrilin.projectx.screen.test.popup.HopaGraphPopup"));
		assertEquals("HopaGraphPopup", ScreenRegistry.getPopupName(ItemListScreen.class));
	}

	@Test
	public void everyListedPopupNameResolvesToAPopupNamedByItsTail() {
		// Every name from getScreenNames is checked as a popup name, and the assertions carry the
		// name, so a failure reports which entry broke.
		String[] names = registry.getScreenNames();
		for (String name : names) {
			Class<? extends Popup> type = registry.findPopupClass(name);
			assertNotNull(name, type);
			// Compares the text after the last dot with the popup name; for example,
			// com.telrilin.projectx.screen.test.popup.HopaGraphPopup must map back to
			// HopaGraphPopup. A name with no dot gives -1 plus 1, so the whole name is compared.
			assertEquals(name, name.substring(name.lastIndexOf('.') + 1), ScreenRegistry.getPopupName(type));
		}
		// Nulling the first entry of the returned array and then asking again checks that the
		// registry's own list does not change with the caller's array.
		names[0] = null;
		assertNotNull(registry.getScreenNames()[0]);
	}
}
