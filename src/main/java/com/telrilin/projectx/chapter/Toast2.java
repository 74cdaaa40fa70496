/*
 * Every call builds a fresh toast from the hud package, adds it to the current screen's stage,
 * centres it and gives it one action sequence. No reference to the toast is kept, so calls do not
 * interact.
 */
package com.telrilin.projectx.chapter;

import app.core2.GameApp;
import app.screen.ScreenManager;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.p;

/**
 * Shows a short message in the middle of the current stage for two seconds, then fades it out
 * and removes it.
 */
public final class Toast2 {
	public static void show(String message) {
		p stage = GameApp.getService(ScreenManager.class).getStage();
		com.telrilin.projectx.hud.Toast2 toast = new com.telrilin.projectx.hud.Toast2();
		toast.setMessage(message);
		stage.e.a(toast);
		f.a(toast, stage.e, f.a_2.CENTER);
		toast.a(b.b(b.b(2f), b.d(0f, 0.5f, null), b.b()));
	}
}
