/*
 * Test helpers that run the whole game under Robolectric and act on it as a player would. start
 * launches AndroidLauncher against a GameServer on a free local port; frames and until advance the
 * main looper 100 ms per frame; tap and drag turn an actor's centre into a screen point, checked
 * by a hit test, and send it through Gdx.input.touch with 0 for down, 2 for a move and 1 for up.
 * play walks the loading screen to the hub, so it needs that screen current, as it is right after
 * start.
 */
package com.telrilin.projectx;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.core2.GameApp;
import app.screen.ScreenManager;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.chapter.ScreenAssetController;
import com.telrilin.projectx.screen.GameScreen;
import com.telrilin.projectx.screen.LoadingScreen;
import com.telrilin.projectx.screen.LoadingScreen$10;
import com.telrilin.projectx.screens.PopupScreen;
import com.telrilin.projectx.server.local.GameServer;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Starts the game as Android does, against the game server stand-in on a free local port, and runs its frames. */
public final class GameRun {

	/** Whether toHub prints each screen it passes (the stage's actors as text). */
	public static boolean print;

	public static AndroidLauncher start() throws IOException, InterruptedException {
		// a game saves on a thread of its own, into the files of whichever test runs then: the last game's saves end first
		if (com.badlogic.gdx.Gdx.app != null) {
			final CountDownLatch saved = new CountDownLatch(1);
			// Only when Gdx.app is already set; the first start in the JVM skips the wait.
			GameApp.postAsync(saved::countDown);
			saved.await(30, TimeUnit.SECONDS);
		}
		// Port 0 lets the server choose; the port it returns goes into all three extras.
		final int port = GameServer.start(0);
		// the settings that point the game at this machine's server come as the intent's extras, which override the manifest's
		final android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), AndroidLauncher.class)
				.putExtra("clientEndPoint", "http://127.0.0.1:" + port + "/").putExtra("internetCheckHost", "127.0.0.1:" + port)
				.putExtra("facebookGraphHost", "127.0.0.1:" + port);
		return Robolectric.buildActivity(AndroidLauncher.class, intent).create().start().resume().visible().get();
	}

	/** Without the game: the framework's file storage alone, for services tested by themselves. */
	public static void storage() {
		// The Environment gets only an AppState, whose stores are plain FileStore and
		// FileCacheStore objects; a new AppHolder is set before StorageManager is created and
		// registered by its type.
		app.core2.Environment.current = new app.core2.Environment(null, null, null, null, new app.core.AppState() {
			@Override public app.serial.NamedSerializer createBackupFile() { return new app.serial.FileStore(); }
			@Override public app.serial.NamedSerializer createFileStore() { return new app.serial.FileStore(); }
			@Override public app.cache.CacheStore createFileCacheStore() { return new app.cache.FileCacheStore(); }
		}, null);
		GameApp.appHolder = new app.core2.AppHolder();
		final app.platform.io.StorageManager storage = new app.platform.io.StorageManager();
		storage.create();
		GameApp.addServiceByType(storage);
	}

	/** Runs the given number of frames of 100 ms each. */
	public static void frames(final int count) throws InterruptedException {
		for (int i = 0; i < count; i++) {
			// idleFor moves the looper's clock by 100 ms and runs what falls due; the 10 ms sleep
			// gives the game's other threads real time, so frames(3) is 300 ms of looper time and
			// about 30 ms of wall time.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(10);
		}
	}

	/** Runs frames until the condition holds, at most the given number; says whether it holds. */
	public static boolean until(final BooleanSupplier condition, final int maxFrames) throws InterruptedException {
		// The condition is checked before each frame, so one that already holds costs no frame,
		// and once more after the loop for the answer; until(c, 50) runs at most 50 frames, 5
		// seconds of looper time.
		for (int i = 0; i < maxFrames && !condition.getAsBoolean(); i++) frames(1);
		return condition.getAsBoolean();
	}

	static void show(final ScreenManager screens) {
		if (print) System.out.println(screens.getCurrentScreen().getClass().getSimpleName() + ":\n" + com.badlogic.gdx.scenes.scene2d.ui.j.a(screens.getStage().e));
	}

	/** Touches the actor's centre as a finger does: down and up at its screen point, through the input that the game set; fails when that point lies outside the drawn area or the touch would land on another actor. */
	public static void tap(final b_2 actor) {
		final int[] point = screenPoint(actor);
		com.badlogic.gdx.Gdx.input.touch(0, point[0], point[1], 0);
		com.badlogic.gdx.Gdx.input.touch(1, point[0], point[1], 0);
	}

	/** The screen point (y down) of the actor's centre, checked to lie in the drawn area and to reach the actor when touched. */
	public static int[] screenPoint(final b_2 actor) {
		final com.badlogic.gdx.scenes.scene2d.p stage = actor.k_3;
		if (stage == null) throw new AssertionError("not on the stage: " + describe(actor));
		// The centre, half of u_2 and v_2, goes through actor.b before toScreen, which takes stage
		// coordinates.
		final com.badlogic.gdx.math.Vector2 centre = actor.b(new com.badlogic.gdx.math.Vector2(actor.u_2 / 2, actor.v_2 / 2));
		final int[] point = toScreen(stage, centre.x, centre.y);
		// The rounded screen point goes back through stage.a as a touch would, so rounding to
		// whole pixels or another actor lying on top is caught here; the found actor must pass
		// hit.b(actor), else the error lists it followed by each of its l_2 parents joined by " <
		// ".
		final com.badlogic.gdx.math.Vector2 touch = stage.a(new com.badlogic.gdx.math.Vector2(point[0], point[1]));
		final b_2 hit = stage.a(touch.x, touch.y);
		if (hit == null || !hit.b(actor)) {
			final StringBuilder path = new StringBuilder(describe(hit));
			for (b_2 parent = hit == null ? null : hit.l_2; parent != null; parent = parent.l_2) path.append(" < ").append(describe(parent));
			throw new AssertionError("a touch on " + describe(actor) + " at " + point[0] + "," + point[1] + " lands on " + path);
		}
		return point;
	}

	static String describe(final b_2 actor) {
		return actor == null ? "nothing" : (actor.p_3 != null ? actor.p_3 + " " : "") + "(" + actor.getClass().getSimpleName() + " " + actor.s_2 + "," + actor.t_2 + " " + actor.u_2 + "x" + actor.v_2 + ")";
	}

	/** The screen point (y down) of a stage point, checked to lie in the drawn area (the world, which the viewport shows) and on the screen. */
	static int[] toScreen(final com.badlogic.gdx.scenes.scene2d.p stage, final float stageX, final float stageY) {
		final com.badlogic.gdx.utils.c.d view = stage.c;
		// The ranges are half-open: a point equal to view.b or view.c is refused.
		if (stageX < 0 || stageY < 0 || stageX >= view.b || stageY >= view.c) throw new AssertionError("stage point " + stageX + "," + stageY + " lies outside the drawn area " + view.b + "x" + view.c);
		// x is scaled by view.f / view.b and shifted by view.d: with view.b 1280, view.f 2560 and
		// view.d 0, stage x 100 gives screen x 200. y is subtracted so that it grows downwards, as
		// screen points do.
		final int x = Math.round(view.d + stageX * view.f / view.b), y = Math.round(view.g + view.e - stageY * view.g / view.c);
		// A point inside the stage but off the bounds from Gdx.graphics.b() and c() fails here.
		if (x < 0 || y < 0 || x >= com.badlogic.gdx.Gdx.graphics.b() || y >= com.badlogic.gdx.Gdx.graphics.c()) throw new AssertionError("stage point " + stageX + "," + stageY + " lies off the screen at " + x + "," + y);
		return new int[] {x, y};
	}

	/** Drags as a finger does: down on the actor's centre, moved in five steps (a frame each) to the stage point, held there for the given frames, then lifted. */
	public static void drag(final b_2 actor, final float stageX, final float stageY, final int holdFrames) throws InterruptedException {
		final int[] from = screenPoint(actor), to = toScreen(actor.k_3, stageX, stageY);
		com.badlogic.gdx.Gdx.input.touch(0, from[0], from[1], 0);
		for (int step = 1; step <= 5; step++) {
			// Integer steps of a fifth: from x 100 to 200 the moves go to 120, 140, 160, 180 and
			// 200, so the last one lands exactly on the target.
			com.badlogic.gdx.Gdx.input.touch(2, from[0] + (to[0] - from[0]) * step / 5, from[1] + (to[1] - from[1]) * step / 5, 0);
			frames(1);
		}
		frames(holdFrames);
		com.badlogic.gdx.Gdx.input.touch(1, to[0], to[1], 0);
	}

	/** Closes the popups open over the screen as a player does, with each one's close button. */
	public static void closePopups() throws InterruptedException {
		final ScreenManager screens = GameApp.getService(ScreenManager.class);
		// The bound is read once from getScreenListeners().b; each pass taps close on the last
		// entry and runs 3 frames, so a popup opened by a close is not chased but trips the check
		// below.
		for (int left = screens.getScreenListeners().b; left > 0; left--) {
			tap(com.badlogic.gdx.scenes.scene2d.r.a("close", (b_2) screens.getScreenListeners().a(screens.getScreenListeners().b - 1)));
			frames(3);
		}
		if (screens.getScreenListeners().b > 0) throw new AssertionError("popups left open");
	}

	/** On the hub, opens the settings from the hub's settings button. */
	public static com.telrilin.projectx.screen.SettingsScreen settings() throws Exception {
		final ScreenManager screens = GameApp.getService(ScreenManager.class);
		if (!until(() -> screens.getCurrentScreen() instanceof GameScreen, 100)) throw new AssertionError("not on the hub");
		tap(((GameScreen) screens.getCurrentScreen()).findActorById("settings"));
		if (!until(() -> screens.getCurrentScreen() instanceof com.telrilin.projectx.screen.SettingsScreen, 50)) throw new AssertionError("no settings");
		return (com.telrilin.projectx.screen.SettingsScreen) screens.getCurrentScreen();
	}

	/** Starts the game and plays on as a player does: accepts the terms on the title menu if not done yet, waits for the loading, and opens the hub. */
	public static ScreenManager toHub() throws Exception {
		start();
		return play();
	}

	/** On the loading screen, plays on as a player does: accepts the terms if not done yet, waits for the title menu, and opens the hub. */
	public static ScreenManager play() throws Exception {
		final ScreenManager screens = GameApp.getService(ScreenManager.class);
		// The cast needs the loading screen current. In the wait below && binds tighter than ||:
		// it ends on END, or once the step tracker reaches 30 and the play actor's first m_2 entry
		// is a LoadingScreen$10.
		final LoadingScreen loading = (LoadingScreen) screens.getCurrentScreen();
		// the title's play button waits for the terms once the config is synced, the services set up and the terms fetched
		until(() -> loading.pendingState == LoadingScreen.State.END || loading.stepTracker.getTotal() >= 30
				&& loading.getMenu().findActor("play").m_2.a(0) instanceof LoadingScreen$10, 200);
		show(screens);
		// Without END, the first popup of getScreenListeners is taken as the terms, and the check
		// box is tapped before continue.
		if (loading.pendingState != LoadingScreen.State.END) {
			// a player who has not accepted the terms yet gets them in a popup first
			until(() -> screens.getScreenListeners().b > 0, 20);
			final PopupScreen terms = (PopupScreen) screens.getScreenListeners().a(0);
			tap(terms.content.findActor("checkBox"));
			tap(terms.content.findActor("continue"));
			until(() -> loading.pendingState == LoadingScreen.State.END, 200);
		}
		// the title menu shows once the loading's last animation has ended, when the game has loaded
		until(() -> GameApp.getService(ScreenAssetController.class).appLoaded && loading.getMenu().n(), 100);
		// None of the waits in play fail by themselves; if one runs out, the tap or the caller's
		// check that follows is what fails.
		tap(loading.getMenu().findActor("play"));
		until(() -> screens.getCurrentScreen() instanceof GameScreen, 50);
		show(screens);
		return screens;
	}
}
