package com.telrilin.projectx.popup;

import app.kit.common.functional.DataHolder;
import app.core2.GameApp;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.badlogic.gdx.utils.ak;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.model.data.scene.Scene;
import com.telrilin.projectx.model.data.scene.SceneUnlock;
import com.telrilin.projectx.screens.PopupScreen;
import com.telrilin.projectx.screens.main.MainScreen;

/**
 * Shows the scene named by sceneUnlock; the data must be set before onPrepare.
 */
public class SceneUnlockedPopup extends PopupScreen implements DataHolder {
	public SceneUnlock sceneUnlock;
	private float previewWidth;
	private float previewHeight;

	@Override
	public final void setData(Object data) {
		sceneUnlock = (SceneUnlock) data;
	}

	public SceneUnlockedPopup() {
		super("base.popup.scene_unlocked");
		// remember the layout size of the preview, the image is resized on every show
		b_2 preview = (i) content.b("preview");
		previewWidth = preview.u_2;
		previewHeight = preview.v_2;
	}

	public static void show(SceneUnlock sceneUnlock) {
		GameApp.getService(GameScreenManager.class).showPopupOnScreen(MainScreen.class, SceneUnlockedPopup.class, sceneUnlock);
	}

	@Override
	public final void onPrepare() {
		super.onPrepare();
		// Without data the popup keeps whatever the last show filled in.
		if (sceneUnlock == null) {
			return;
		}
		ChapterApi chapterApi = GameApp.getService(ChapterApi.class);
		Scene scene = chapterApi.findScene(sceneUnlock.sceneId);
		i preview = (i) content.b("preview");
		preview.a(f.b.CENTER.k);
		preview.a(ak.fillX);
		// Assumes findScene finds the id; a missing scene would fail on imagePath.
		preview.b(chapterApi.getImage(scene.imagePath));
		preview.c(previewWidth, previewHeight);
		((j) content.b("descriptiontext"))
				.a(L10n.get(chapterApi.getBundleName(), sceneUnlock.descriptionKey));
	}

	@Override
	public final Object getData() {
		return sceneUnlock;
	}
}
