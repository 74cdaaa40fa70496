package com.telrilin.projectx.scene.builder;

/**
 * Marker interface with no members.
 */
public interface SceneMarker {
}
