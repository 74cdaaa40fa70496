package com.telrilin.projectx.scene.builder;

/** create regular actors */
public final class DefaultSceneHandler extends AbstractSceneHandler {

}
