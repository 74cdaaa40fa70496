/*
 * Scene root; chapterId is transient, so the reader never fills it.
 */
package com.telrilin.overlap2d.model;

/** A scene: its name, its root composite and the chapter it was loaded for. */
public class SceneVO {
    public String sceneName = "";
    public CompositeVO composite;
    public transient String chapterId;
}
