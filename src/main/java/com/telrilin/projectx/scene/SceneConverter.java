package com.telrilin.projectx.scene;

import com.telrilin.overlap2d.model.SceneVO;

/** An interface that converts a SceneVO to an object. */
public interface SceneConverter<T> {
    /**
     * Builds one result object from a parsed scene model.
     */
    T convert(SceneVO sceneVO);
}
