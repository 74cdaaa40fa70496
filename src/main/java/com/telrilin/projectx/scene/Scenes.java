/*
 * Static entry points that fetch the SceneLoader service from GameApp on every call and ask it to
 * load a scene by name. A scene is loaded either into a NamedActorGroup through one of the
 * loader's two button handlers, or through a converter the caller supplies. sceneExists checks for
 * the scene's file on the platform before any load.
 */
package com.telrilin.projectx.scene;

import app.core.PlatformUtils;
import app.core2.GameApp;
import app.common.TextUtils2;
import com.telrilin.projectx.chapter.SceneLoader;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.scene.builder.ButtonSceneHandler;

/**
 * Loads scenes created via the Overlap2D editor.
 */
public final class Scenes {
    public static NamedActorGroup createSceneActor(String sceneName) {
        SceneLoader loader = GameApp.getService(SceneLoader.class);
        ButtonSceneHandler sceneBuilder = loader.sceneData;
        // When sceneData.hasScene() is true, sceneCache is passed instead, so the load does not go
        // to a handler that already reports a scene.
        if (sceneBuilder.hasScene()) {
            sceneBuilder = loader.sceneCache;
        }
        NamedActorGroup sceneActor = (NamedActorGroup) loader.loadScene(sceneName, sceneBuilder);
        // An empty p_3 on the loaded group is filled with the scene name; a null result is
        // returned unchanged.
        if (sceneActor != null && TextUtils2.isEmpty(sceneActor.p_3)) {
            sceneActor.p_3 = sceneName;
        }
        return sceneActor;
    }

    /** Builds the scene with the given converter; the result is typed as the caller takes it. */
    @SuppressWarnings("unchecked")
    public static <T> T createSceneActor(String sceneName, SceneConverter converter) {
        // Because the converter is raw and the cast is unchecked, a type mismatch shows up as a
        // ClassCastException where the caller assigns the result.
        return (T) GameApp.getService(SceneLoader.class).loadScene(sceneName, converter);
    }

    public static <T> T loadConverted(String sceneName, SceneConverter<T> converter) {
        SceneLoader loader = GameApp.getService(SceneLoader.class);
        return loader.loadScene(sceneName, converter);
    }

    public static boolean sceneExists(String sceneName) {
        SceneLoader loader = GameApp.getService(SceneLoader.class);
        // Prints to standard error when the file is absent.
        boolean result = PlatformUtils.fileExists(loader.sceneNames.a(sceneName));
        if (!result) System.err.println(" Scene not exists " + sceneName);
        return result;
    }
}
