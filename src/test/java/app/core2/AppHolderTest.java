/*
 * Drives AppHolder through GameApp's static holder with modules that log each callback into calls.
 * The tests check service lookup and the order of the lifecycle phases.
 */
package app.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class AppHolderTest {

	final List<String> calls = new ArrayList<>();

	/**
	 * Implements every callback interface, so one log shows which phases reach each module.
	 */
	class Module implements Lifecycle, Setupable, SetupListener, Updatable {
		final String name;
		Module(String name) { this.name = name; }
		@Override public void create() { calls.add(name + ":create"); }
		@Override public void resize(int width, int height) { calls.add(name + ":resize"); }
		@Override public void dispose() { calls.add(name + ":dispose"); }
		@Override public void resume() { calls.add(name + ":resume"); }
		@Override public void pause() { calls.add(name + ":pause"); }
		@Override public void setup() { calls.add(name + ":setup"); }
		@Override public void setupDone() { calls.add(name + ":setupDone"); }
		@Override public void update(float deltaTime) { calls.add(name + ":update"); }
	}

	@After
	public void clear() {
		// GameApp.appHolder is static, so each test resets it to keep services from leaking into
		// the next.
		GameApp.appHolder = null;
	}

	@Test
	public void servicesAreFoundByTheTypeTheyWereAddedUnder() {
		GameApp.appHolder = new AppHolder();
		Module byInterface = new Module("a");
		Module byType = new Module("b");
		GameApp.addService(Lifecycle.class, byInterface);
		GameApp.addServiceByType(byType);

		assertSame(byInterface, GameApp.getService(Lifecycle.class));
		assertSame(byType, GameApp.getService(Module.class));
		// A service is found only under the type it was added by, not under other interfaces it
		// implements, and a missing one gives null.
		assertFalse(GameApp.hasService(Setupable.class));
		assertNull(GameApp.getService(Updatable.class));
	}

	@Test
	public void everyPhaseReachesTheRegisteredObjectsInRegistrationOrder() {
		AppHolder holder = GameApp.appHolder = new AppHolder();
		GameApp.addService(Module.class, new Module("a"));
		// registerObject takes part in every phase like a service, after the service added first.
		GameApp.registerObject(new Module("b"));

		holder.create();
		GameApp.setupServices();
		holder.update(0.016f);
		holder.pause();
		holder.resume();
		holder.dispose();

		// Every setup comes before any setupDone, and each phase reaches a before b.
		assertEquals(Arrays.asList("a:create", "b:create", "a:setup", "b:setup", "a:setupDone", "b:setupDone",
				"a:update", "b:update", "a:pause", "b:pause", "a:resume", "b:resume", "a:dispose", "b:dispose"), calls);
		assertNull(holder.getService(Module.class));
	}
}
