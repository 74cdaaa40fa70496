/*
 * Nine-patch item with kind code 1; its imageName feeds the atlas list the same way a simple
 * image's does.
 */
package com.telrilin.overlap2d.model;

/** A nine-patch image item with the size it is stretched to. */
public class Image9patchVO extends MainItemVO {
    public String imageName;
    public float width, height;

    public Image9patchVO() { type = 1; }
}
