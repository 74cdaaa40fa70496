package com.telrilin.projectx;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.core2.GameApp;

import com.telrilin.projectx.server.local.GameServer;

import java.io.IOException;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts the game as Android does, against the game server stand-in on a free local port, and runs its frames. */
public final class GameRun {

	public static AndroidLauncher start() throws IOException {
		final int port = GameServer.start(0);
		final ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).create();
		GameApp.putSetting("clientEndPoint", "http://127.0.0.1:" + port + "/");
		GameApp.putSetting("internetCheckHost", "127.0.0.1:" + port);
		return controller.start().resume().visible().get();
	}

	/** Runs the given number of frames of 100 ms each. */
	public static void frames(final int count) throws InterruptedException {
		for (int i = 0; i < count; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(10);
		}
	}
}
