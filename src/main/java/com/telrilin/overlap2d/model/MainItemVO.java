/*
 * Base of every scene item model; SceneReader fills its public fields for every subclass.
 */
package com.telrilin.overlap2d.model;

/**
 * Fields shared by every item of a scene: identity, layer, tags, custom variables ("key:value;..."),
 * transform, tint and an optional shape. {@code type} is the kind code the scene builders switch on
 * (0 image, 1 nine-patch, 2 composite, 3 label, 4 particle effect, 5 spine); each subclass sets it.
 */
public class MainItemVO {
    public int uniqueId;
    public String itemIdentifier = "";
    public String layerName;
    public String[] tags;
    public String customVars = "";
    public float x, y;
    /**
     * Scale starts at 1, so an item whose JSON omits scale keeps its size.
     */
    public float scaleX = 1, scaleY = 1;
    public float originX, originY;
    public float rotation;
    public int zIndex;
    public float[] tint;
    public ShapeVO shape;
    public String shaderName;
    /**
     * Being transient keeps SceneReader from touching it; -1 remains only on items built as plain
     * MainItemVO, such as lights.
     */
    public transient int type = -1;
}
