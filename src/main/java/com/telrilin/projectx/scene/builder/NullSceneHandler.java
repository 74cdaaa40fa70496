/*
 * Scene converter that builds nothing: convert and buildScene always return null, and sceneName is
 * never read here.
 */
package com.telrilin.projectx.scene.builder;

import com.telrilin.overlap2d.model.SceneVO;
import com.telrilin.projectx.scene.SceneConverter;

public class NullSceneHandler implements SceneConverter {
    public String sceneName = null;

    @Override
    public Object convert(SceneVO sceneVO) {
        return buildScene(sceneVO);
    }

    public SceneVO buildScene(SceneVO sceneVO) {
        return null;
    }
}
