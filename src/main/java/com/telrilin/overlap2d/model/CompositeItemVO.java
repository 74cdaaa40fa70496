/*
 * Composite item with kind code 2; its nested composite starts empty, not null, when the JSON has
 * none.
 */
package com.telrilin.overlap2d.model;

/** A group item holding a nested composite. */
public class CompositeItemVO extends MainItemVO {
    public CompositeVO composite = new CompositeVO();
    public float width, height;

    public CompositeItemVO() { type = 2; }
}
