/*
 * Reads a scene description by name. getSceneVO asks the asset manager for the SceneVO only when
 * PlatformUtils.fileExists accepts the value sceneNames returns for that name. loadScene runs the
 * given converter on the result, or logs the name and returns null when the scene is missing.
 */
package com.telrilin.projectx.chapter;

import app.core.PlatformUtils;
import app.assets.AssetManagerFacade;
import app.core2.GameApp;

import com.telrilin.overlap2d.model.SceneVO;
import com.telrilin.projectx.scene.SceneConverter;
import com.telrilin.projectx.scene.builder.ButtonSceneHandler;

public class SceneLoader {
	public AssetManagerFacade sceneRegistry = GameApp.getService(AssetManagerFacade.class);
	public ButtonSceneHandler sceneData = new ButtonSceneHandler();
	public ButtonSceneHandler sceneCache = new ButtonSceneHandler();
	public com.badlogic.gdx.a.a.q sceneNames = new com.badlogic.gdx.a.a.q();

	public final <T> T loadScene(String scene, SceneConverter<T> transform) {
		SceneVO vo = getSceneVO(scene);
		if (vo == null) {
			System.err.println("couldn't find: " + scene);
			return null;
		}
		return transform.convert(vo);
	}

	public final SceneVO getSceneVO(final String sceneName) {
		if (PlatformUtils.fileExists(sceneNames.a(sceneName))) {
			return sceneRegistry.get(sceneName, SceneVO.class);
		}
		return null;
	}
}
