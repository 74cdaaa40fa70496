/*
 * Spine item with kind code 5, also used for sprite animations.
 */
package com.telrilin.overlap2d.model;

/** A spine animation item (sprite animations are read into the same form). */
public class SpineVO extends MainItemVO {
    public String animationName;

    public SpineVO() { type = 5; }
}
