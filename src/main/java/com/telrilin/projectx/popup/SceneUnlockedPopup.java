package com.telrilin.projectx.popup;

import app.functional.Consumer;
import app.core2.GameApp;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.badlogic.gdx.utils.ak;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.activity.HogActivity;
import com.telrilin.projectx.activity.HogContext;
import com.telrilin.projectx.screens.PopupScreen;
import com.telrilin.projectx.screen.GameScreen;

/**
 * Shows the hidden-object scene that a finished mission unlocked (sceneUnlock); the data must be
 * set before onShown.
 */
public class SceneUnlockedPopup extends PopupScreen implements Consumer {
	public HogContext sceneUnlock;
	private float previewWidth;
	private float previewHeight;

	@Override
	public final void accept(Object data) {
		sceneUnlock = (HogContext) data;
	}

	public SceneUnlockedPopup() {
		super("base.popup.scene_unlocked");
		// remember the layout size of the preview, the image is resized on every show
		b_2 preview = (i) content.b("preview");
		previewWidth = preview.u_2;
		previewHeight = preview.v_2;
	}

	public static void show(HogContext sceneUnlock) {
		GameApp.getService(GameScreenManager.class).showPopup(GameScreen.class, SceneUnlockedPopup.class, sceneUnlock);
	}

	@Override
	public final void onShown() {
		super.onShown();
		// Without data the popup keeps whatever the last show filled in.
		if (sceneUnlock == null) {
			return;
		}
		ChapterApi chapterApi = GameApp.getService(ChapterApi.class);
		HogActivity scene = chapterApi.findHogById(sceneUnlock.activityId);
		i preview = (i) content.b("preview");
		preview.a(f.b.CENTER.k);
		preview.a(ak.fillX);
		// Assumes findHogById finds the id; a missing scene would fail on resourceId.
		preview.b(chapterApi.getPopupPreview(scene.resourceId));
		preview.c(previewWidth, previewHeight);
		((j) content.b("descriptiontext"))
				.a(chapterApi.getLocalizedText(null, sceneUnlock.name));
	}

	public final Object getData() {
		return sceneUnlock;
	}
}
