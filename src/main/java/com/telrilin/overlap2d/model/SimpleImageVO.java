/*
 * Image item with kind code 0, whose name yields its atlas.
 */
package com.telrilin.overlap2d.model;

/** An image item; {@code imageName} is "atlas>region". */
public class SimpleImageVO extends MainItemVO {
    public String imageName;

    public SimpleImageVO() { type = 0; }
}
