/*
 * Checks that ScreenManager2 moves between screens given by class, passes extra arguments to the
 * new screen, and comes back on back. start boots a GameApp inside a Robolectric activity, and the
 * Runnable handed to GameApp builds the manager with the registry below and registers it as the
 * ScreenManager service.
 */
package app.screen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.core2.GameApp;
import app.functional.ContainerUtils;

import android.os.Looper;

import com.badlogic.gdx.backends.android.b;
import com.badlogic.gdx.backends.android.d;
import com.badlogic.gdx.utils.aa;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenManager2Test {

	public static class First extends BaseScreen {}

	public static class Second extends BaseScreen {}

	/**
	 * Name lookups answer null and the name list is empty, so screens here are reached only by
	 * class; createScreen instantiates the class handed to transitionTo, and names are simple
	 * class names.
	 */
	static final ScreenRegistry registry = new ScreenRegistry() {
		@Override public Class<? extends Screen> findScreenClass(String screenName) { return null; }
		@Override public Class<? extends Popup> findPopupClass(String popupName) { return null; }
		@Override public String[] getScreenNames() { return new String[0]; }
		@Override public Screen createScreen(Class<? extends Screen> screenClass) { return ContainerUtils.newInstance(screenClass); }
		@Override public String getScreenName(Class<? extends Screen> screen) { return screen.getSimpleName(); }
	};

	ScreenManager2 manager;

	/**
	 * The viewport settings go in before GameApp is built; manager is assigned only inside the
	 * Runnable, so it is read after the activity is set up and the main looper idled.
	 */
	ScreenManager2 start() {
		GameApp.putSetting("viewportWidth", "1280");
		GameApp.putSetting("viewportHeight", "720");
		GameApp app = new GameApp(new Runnable() {
			@Override
			public void run() {
				manager = new ScreenManager2(registry, new aa<Class<?>, app.assets.AssetBundle>());
				manager.setScreenConfig(new ScreenConfig());
				GameApp.addService(ScreenManager.class, manager);
			}
		});
		b activity = Robolectric.buildActivity(b.class).setup().get();
		activity.a(app, new d());
		shadowOf(Looper.getMainLooper()).idle();
		return manager;
	}

	@Test
	public void aTransitionPutsTheNewScreenOnStageWithItsParamsAndBackReturns() {
		ScreenManager2 screens = start();
		screens.transitionTo(First.class);
		Screen first = screens.getCurrentScreen();
		assertTrue(first instanceof First);
		// The same stage check on the first screen's stage must hold now, fail once Second is
		// shown and hold again after onBack.
		assertTrue(screens.getStage().e.I.a(first.getStage(), true));

		screens.transitionTo(Second.class, "chapter", 2);
		Screen second = screens.getCurrentScreen();
		assertTrue(second instanceof Second);
		// The arguments after the class come back as the stash's data, in the order given.
		assertArrayEquals(new Object[] {"chapter", 2}, second.getStash().getData());
		assertFalse(screens.getStage().e.I.a(first.getStage(), true));
		assertSame(First.class, screens.getPreviousScreenType());

		second.onBack();
		// onBack gives back the very same First instance, not a new one built from its class.
		assertSame(first, screens.getCurrentScreen());
		assertTrue(screens.getStage().e.I.a(first.getStage(), true));
	}
}
